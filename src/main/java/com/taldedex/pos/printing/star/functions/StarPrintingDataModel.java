/*
 * Holds one row for the receipt renderer: either a text line with alignment, size, bold, underline
 * and dotted-line flags and a typeface, or a raw image byte array, and both kinds carry a flag for
 * moving to the next line. Each of the three constructors fills only its own fields; the rest keep
 * Java defaults (null, 0, false), except typeface, which starts as normal-weight monospace. The
 * getters and setters read and write the fields directly, with no checks.
 */
package com.taldedex.pos.printing.star.functions;

import android.graphics.Typeface;
import android.text.Layout;

public class StarPrintingDataModel {

    String line;
    Layout.Alignment alignment;
    int textSizes;
    boolean bold;
    boolean underline;
    boolean dotLine;
    boolean isGotoNextLine;
    /**
     * Default for rows built by the seven-argument or image constructor; only the eight-argument
     * constructor or setTypeface replaces it.
     */
    Typeface typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);

    /**
     * Set only by the image constructor or setImageData, so it stays null for text rows.
     */
    byte[] imageData;


    public StarPrintingDataModel(String line, Layout.Alignment alignment, int textSizes, boolean bold, boolean underline, boolean dotLine, boolean isGotoNextLine) {
        this.line = line;
        this.alignment = alignment;
        this.textSizes = textSizes;
        this.bold = bold;
        this.underline = underline;
        this.dotLine = dotLine;
        this.isGotoNextLine = isGotoNextLine;
    }

    /**
     * Same as the seven-argument constructor except that the caller's typeface replaces the
     * monospace default, and a null argument is stored as null.
     */
    public StarPrintingDataModel(String line, Layout.Alignment alignment, int textSize, boolean bold, boolean underline, boolean dottedLine, boolean gotoNextLine, Typeface typeface) {
        Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
        this.line = line;
        this.alignment = alignment;
        this.textSizes = textSize;
        this.bold = bold;
        this.underline = underline;
        this.dotLine = dottedLine;
        this.isGotoNextLine = gotoNextLine;
        this.typeface = typeface;
    }

    /**
     * Image row: line and alignment stay null, textSizes 0 and the style flags false, while
     * typeface keeps its monospace default.
     */
    public StarPrintingDataModel(byte [] imageRawData, boolean isGotoNextLine){
        this.imageData = imageRawData;
        this.isGotoNextLine = isGotoNextLine;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public int getTextSizes() {
        return textSizes;
    }

    public void setTextSizes(int textSizes) {
        this.textSizes = textSizes;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isDotLine() {
        return dotLine;
    }

    public void setDotLine(boolean dotLine) {
        this.dotLine = dotLine;
    }

    public boolean isGotoNextLine() {
        return isGotoNextLine;
    }

    public void setGotoNextLine(boolean gotoNextLine) {
        isGotoNextLine = gotoNextLine;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }
}
