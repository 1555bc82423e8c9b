/*
 * Printer resolution as CP_Printer_GetPrinterResolutionInfo reports it: dots per inch across and
 * along the paper, and dots in one printed line; gives the dots per millimetre and the print width.
 */
package com.bratatix.autoreplyprint.caprint;

public class CAPrinterResolution {
    private final int horz_pixelsPerInch;
    private final int vert_pixelsPerInch;
    private final int dotsPerLine;

    public CAPrinterResolution(int horz_pixelsPerInch, int vert_pixelsPerInch, int dotsPerLine) {
        this.horz_pixelsPerInch = horz_pixelsPerInch;
        this.vert_pixelsPerInch = vert_pixelsPerInch;
        this.dotsPerLine = dotsPerLine;
    }

    /** 203 dpi gives 8. */
    public int getDotsPerMM() {
        return (int) Math.round(horz_pixelsPerInch / 25.4);
    }

    /** 576 dots at 8 dots/mm give 72. */
    public int getWidthMM() {
        return getDotsPerMM() > 0 ? dotsPerLine / getDotsPerMM() : 0;
    }
}
