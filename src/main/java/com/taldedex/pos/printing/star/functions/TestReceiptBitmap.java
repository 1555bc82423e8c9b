/*
 * Prints a test receipt. create picks a header from the printer's brand and connection type, lays
 * out two blank rows, a bold centred header, a dashed rule and two more blank rows, and renders
 * them through PrinterFunctions.createBitmapFromText at the configured paper size.
 * createRasterData wraps that bitmap in a Star command document that ends with a partial cut and
 * paper feed, and returns the command bytes.
 */
package com.taldedex.pos.printing.star.functions;

import android.graphics.Bitmap;
import android.text.Layout;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.printing.PrinterHelperModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.util.ArrayList;

public class TestReceiptBitmap {

    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The emulation picks the printer command set the builder emits; the document holds only the
     * one bitmap and the cut.
     */
    public static byte[] createRasterData(PrinterHelperModel printingDataModel, StarIoExt.Emulation emulation){
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();

        builder.appendBitmap(create(printingDataModel), false);
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();

        // Called after endDocument so the returned bytes hold the whole finished document.
        return builder.getCommands();
    }

    public static Bitmap create(PrinterHelperModel printingDataModel) {
        ArrayList<StarPrintingDataModel> printingDataModelArrayList = new ArrayList<>();

        String header;
        // Fallback header, kept when the brand is neither "GENERIC" nor "STAR" or when printerType
        // is not one of the exact, case-sensitive strings below; brand "STAR" with type "WIFI"
        // still prints "TEST PRINT", because the case label is "Wifi". Both brand and printerType
        // must be non-null, or equals or the switch throws NullPointerException.
        header = "TEST PRINT";
        if(printingDataModel.printerDBModel.brand.equals("GENERIC")){
            switch (printingDataModel.printerDBModel.printerType){
                case "USB":
                    header = "TEST PRINT GENERIC USB";
                    break;
                case "BLE":
                    header = "TEST PRINT GENERIC BLE";
                    break;
                case "Wifi":
                    header = "TEST PRINT GENERIC WIFI";
                    break;
            }
        }else if(printingDataModel.printerDBModel.brand.equals("STAR")){
            switch (printingDataModel.printerDBModel.printerType){
                case "USB":
                    header = "TEST PRINT STAR USB";
                    break;
                case "BLE":
                    header = "TEST PRINT STAR BLE";
                    break;
                case "Wifi":
                    header = "TEST PRINT STAR WIFI";
                    break;
            }
        }

        printingDataModelArrayList.add(PrinterFunctions.emptyLine());
        printingDataModelArrayList.add(PrinterFunctions.emptyLine());
        // Header row: centred, headerTextsSize, bold, not underlined, not dotted, and advancing to
        // the next line.
        printingDataModelArrayList.add(new StarPrintingDataModel(header, Layout.Alignment.ALIGN_CENTER, PrinterFunctions.headerTextsSize, true, false, false, true));
        printingDataModelArrayList.add(PrinterFunctions.dashedLine());
        printingDataModelArrayList.add(PrinterFunctions.emptyLine());
        printingDataModelArrayList.add(PrinterFunctions.emptyLine());

        return PrinterFunctions.createBitmapFromText(printingDataModelArrayList, ConstantVariables.PAPER_SIZE, false);
    }
}
