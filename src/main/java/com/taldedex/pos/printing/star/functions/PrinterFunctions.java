/*
 * Builds receipt bitmaps from StarPrintingDataModel lines: text lines (alignment, size, bold,
 * underline, typeface), dashed separators and images, stacked top to bottom on white paper of the
 * given width in dots. A line whose isGotoNextLine is false shares its row with the next line.
 */
package com.taldedex.pos.printing.star.functions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

public class PrinterFunctions {
    /**
     * Text size for emptyLine and dashedLine; a dashed line also takes this many dots of height.
     */
    private static final int textSize = 24;
    /**
     * Public and mutable, and not read in this file.
     */
    public static int headerTextsSize = 36;

    /**
     * A single space, not an empty string, so the layout still produces one line of text height.
     */
    public static StarPrintingDataModel emptyLine() {
        return new StarPrintingDataModel(" ", Layout.Alignment.ALIGN_NORMAL, textSize, false, false, false, true);
    }

    public static StarPrintingDataModel dashedLine() {
        return new StarPrintingDataModel("", Layout.Alignment.ALIGN_NORMAL, textSize, false, false, true, true);
    }

    /** reversePrint turns the finished receipt upside down (180 degrees). */
    public static Bitmap createBitmapFromText(ArrayList<StarPrintingDataModel> lines, int width, boolean reversePrint) {
        // Two passes: the first measures every line and records its top and its prepared image or
        // layout, and the second draws them.
        int count = lines.size();
        Object[] items = new Object[count];
        int[] tops = new int[count];
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            StarPrintingDataModel line = lines.get(i);
            int height;
            if (line.getImageData() != null) {
                Bitmap image = BitmapFactory.decodeByteArray(line.getImageData(), 0, line.getImageData().length);
                if (image != null && image.getWidth() > width) {
                    // Only images wider than the paper are scaled, and the aspect ratio is kept: a
                    // 1000x500 image on width 576 becomes 576x288, with the integer division
                    // dropping any fraction.
                    image = Bitmap.createScaledBitmap(image, width, image.getHeight() * width / image.getWidth(), true);
                }
                items[i] = image;
                // An image that fails to decode leaves items[i] null and takes no height, so it
                // draws nothing.
                height = image == null ? 0 : image.getHeight();
            } else if (line.isDotLine()) {
                // Dashed lines store no item; the drawing pass finds them through isDotLine.
                height = line.getTextSizes();
            } else {
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTextSize(line.getTextSizes());
                paint.setTypeface(line.getTypeface());
                paint.setFakeBoldText(line.isBold());
                paint.setUnderlineText(line.isUnderline());
                String text = line.getLine() == null ? "" : line.getLine();
                // The layout wraps text at width, so its height covers every wrapped line.
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                        .setAlignment(line.getAlignment() == null ? Layout.Alignment.ALIGN_NORMAL : line.getAlignment())
                        .build();
                items[i] = layout;
                height = layout.getHeight();
            }
            // Lines keep the same top until one ends the row, and the row is as tall as its
            // tallest line: a height of 30 that does not end the row followed by 40 that does both
            // sit at 0, and the next line starts at 40.
            tops[i] = y;
            rowHeight = Math.max(rowHeight, height);
            if (line.isGotoNextLine()) {
                y += rowHeight;
                rowHeight = 0;
            }
        }
        // Adds the last row when the final line did not end its row.
        y += rowHeight;

        // At least 1 dot tall, because createBitmap rejects a zero height, as an empty list would
        // give.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(y, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is filled white first.
        canvas.drawColor(Color.WHITE);
        Paint dashPaint = new Paint();
        dashPaint.setColor(Color.BLACK);
        dashPaint.setStrokeWidth(2);
        // Dashes are 10 on and 6 off, drawn with a 2-dot stroke.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        for (int i = 0; i < count; i++) {
            if (items[i] instanceof Bitmap) {
                canvas.drawBitmap((Bitmap) items[i], 0, tops[i], null);
            } else if (items[i] instanceof StaticLayout) {
                // Translating draws the layout at its top, and restore keeps that offset from
                // moving the next line.
                canvas.save();
                canvas.translate(0, tops[i]);
                ((StaticLayout) items[i]).draw(canvas);
                canvas.restore();
            } else if (lines.get(i).isDotLine()) {
                // The dash is drawn through the middle of its band: a top of 100 with size 24 puts
                // it at 112.
                float middle = tops[i] + lines.get(i).getTextSizes() / 2f;
                canvas.drawLine(0, middle, width, middle, dashPaint);
            }
        }

        if (reversePrint) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            // Rotating by 180 degrees keeps the same width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
