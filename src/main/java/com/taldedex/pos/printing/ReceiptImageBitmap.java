/*
 * Turns a print job into a receipt bitmap, and for Star printers into raster command bytes. create
 * builds a test image, reuses a cached bitmap for one fixed address, or downloads and decodes the
 * image at the job's URL. createRasterData wraps that image in a Star command document ending with
 * a partial cut.
 */
package com.taldedex.pos.printing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.printing.star.functions.TestReceiptBitmap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ReceiptImageBitmap {

    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Throws IllegalStateException when create yields no image, so callers get an exception rather
     * than a document without a receipt.
     */
    public static byte[] createRasterData(PrinterHelperModel model,StarIoExt.Emulation emulation) {

        byte[] commands;
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();

        Bitmap bitmap = create(model);
        if (bitmap == null) {
            throw new IllegalStateException("No receipt image for order " + model.orderNum);
        }
        builder.appendBitmap(bitmap, false);
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        commands = builder.getCommands();

        return commands;
    }

    /**
     * Returns null on any failure, including network errors, undecodable data, and calls on
     * Android's main thread, where the network access throws and is caught.
     */
    public static Bitmap create(PrinterHelperModel model) {
        Bitmap bitmap = null;
        try {
            URL url1 = null;
            String url = model.url;
            if(model.isTestConn) {
                bitmap = TestReceiptBitmap.create(model);
            }else {
                // Skips the download when this fixed address is asked for and a cached bitmap
                // exists.
                if (url.equals("http://receipts.example/ConvertHTMLtoImage/images/ord4.jpg") && ConstantVariables.testPrintBITMAP != null) {
                    return ConstantVariables.testPrintBITMAP;
                }
                url1 = new URL(url);
                URLConnection conn1 = url1.openConnection();
                try (InputStream input = conn1.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
            }
        } catch (Exception e) {
            Log.d("msg", "######Exception: " + e.getMessage());
            bitmap = null;
        }

        return bitmap;
    }
}
