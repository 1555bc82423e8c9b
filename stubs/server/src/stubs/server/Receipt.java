// Stand-in replacement for the app's backend (for tests and local runs): receipt and test-print images.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.J.*;

/** Draws receipts 576 px wide (the app's paper width) with java.awt in headless mode. */
final class Receipt {
    private Receipt() {}

    private static final int WIDTH = 576, MARGIN = 16;
    private static final Font NORMAL = new Font(Font.SANS_SERIF, Font.PLAIN, 22);
    private static final Font BOLD = new Font(Font.SANS_SERIF, Font.BOLD, 22);
    private static final Font BIG = new Font(Font.SANS_SERIF, Font.BOLD, 34);

    /** One row: left text, optional right text, a font, centred or not; a null left draws a rule. */
    private record Row(String left, String right, Font font, boolean center) {}

    static byte[] orderPng(JsonObject r) throws IOException {
        JsonObject o = r.getAsJsonObject("Order");
        List<Row> rows = new ArrayList<>();
        rows.add(new Row(str(r, "LocationName"), null, BIG, true));
        if (!str(r, "LocationTel").isBlank()) rows.add(new Row(str(r, "LocationTel"), null, NORMAL, true));
        rows.add(new Row(null, null, NORMAL, false));
        rows.add(new Row("Order " + str(o, "OrderNumber"), null, BIG, true));
        if (integer(o, "Status", 0) == 3) rows.add(new Row("*** CANCELLED ***", null, BIG, true));
        rows.add(new Row(str(o, "RestService"), str(o, "orderfrom"), BOLD, false));
        rows.add(new Row("Placed", shortTime(str(o, "CreatedOn")), NORMAL, false));
        rows.add(new Row("Due", shortTime(str(o, "OrderDueOn")), NORMAL, false));
        rows.add(new Row((str(o, "FName") + " " + str(o, "LName")).trim(), str(o, "Telephone"), NORMAL, false));
        if (str(o, "RestService").toLowerCase().contains("delivery")) {
            String street = (str(o, "DelveryAddr1") + " " + str(o, "DelveryAddr2")).trim();
            String addr = String.join(", ", java.util.stream.Stream.of(street, str(o, "DeliveryCity"))
                    .filter(x -> !x.isBlank()).toList());
            if (!addr.isEmpty()) rows.add(new Row(addr, null, NORMAL, false));
            if (!str(o, "DriverName").isBlank()) rows.add(new Row("Driver", str(o, "DriverName"), NORMAL, false));
        }
        if (!str(o, "SpecialInstructions").isBlank()) rows.add(new Row("Note: " + str(o, "SpecialInstructions"), null, BOLD, false));
        rows.add(new Row(null, null, NORMAL, false));
        for (JsonElement e : r.getAsJsonArray("Items")) {
            JsonObject it = e.getAsJsonObject();
            int qty = integer(it, "OrderQty", 1);
            rows.add(new Row(qty + " x " + str(it, "MenuItemName"), "$" + money(dbl(it, "UnitPrice", 0) * qty), BOLD, false));
            for (JsonElement oe : it.getAsJsonArray("Options")) {
                JsonObject op = oe.getAsJsonObject();
                double amt = dbl(op, "AddOnOptionAmt", 0);
                rows.add(new Row("    + " + str(op, "AddOnOptionName"), amt != 0 ? "$" + money(amt) : null, NORMAL, false));
            }
            if (!str(it, "SpecialInstructions").isBlank()) rows.add(new Row("    * " + str(it, "SpecialInstructions"), null, NORMAL, false));
        }
        rows.add(new Row(null, null, NORMAL, false));
        rows.add(new Row("Subtotal", "$" + money(dbl(o, "PreTaxAmt", 0)), NORMAL, false));
        if (dbl(o, "DiscountAmt", 0) > 0) rows.add(new Row("Discount", "-$" + money(dbl(o, "DiscountAmt", 0)), NORMAL, false));
        if (dbl(o, "CouponAmt", 0) > 0) rows.add(new Row("Coupon", "-$" + money(dbl(o, "CouponAmt", 0)), NORMAL, false));
        rows.add(new Row("Tax", "$" + money(dbl(o, "TaxAmt", 0)), NORMAL, false));
        if (dbl(o, "RestSrvcFee", 0) > 0) rows.add(new Row("Service fee", "$" + money(dbl(o, "RestSrvcFee", 0)), NORMAL, false));
        if (dbl(o, "TipAmt", 0) > 0) rows.add(new Row("Tip", "$" + money(dbl(o, "TipAmt", 0)), NORMAL, false));
        rows.add(new Row("TOTAL", "$" + money(dbl(o, "TotalAmt", 0)), BIG, false));
        rows.add(new Row("Paid by " + str(o, "PaymentName", str(o, "PaymentType")), null, NORMAL, false));
        return draw(rows, "png");
    }

    static byte[] testImage(String format) throws IOException {
        List<Row> rows = new ArrayList<>();
        rows.add(new Row("TEST PRINT", null, BIG, true));
        rows.add(new Row(null, null, NORMAL, false));
        rows.add(new Row("Printer connection OK", null, NORMAL, true));
        rows.add(new Row(fmt(LocalDateTime.now(), TRIP_TS), null, NORMAL, true));
        rows.add(new Row("1 x Sample item", "$1.00", NORMAL, false));
        rows.add(new Row("TOTAL", "$1.00", BOLD, false));
        return draw(rows, format);
    }

    private static String shortTime(String ts) {
        LocalDateTime t = parseTime(ts);
        return t == null ? ts : fmt(t, TRIP_TS).substring(0, 16);
    }

    private static byte[] draw(List<Row> rows, String format) throws IOException {
        int height = MARGIN * 2;
        for (Row row : rows) height += row.left == null ? 14 : row.font.getSize() + 12;
        BufferedImage img = new BufferedImage(WIDTH, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, height);
        g.setColor(Color.BLACK);
        int y = MARGIN;
        for (Row row : rows) {
            if (row.left == null) {
                g.drawLine(MARGIN, y + 7, WIDTH - MARGIN, y + 7);
                y += 14;
                continue;
            }
            g.setFont(row.font);
            FontMetrics fm = g.getFontMetrics();
            int base = y + fm.getAscent();
            int rightWidth = row.right == null ? 0 : fm.stringWidth(row.right) + 12;
            String left = fit(row.left, fm, WIDTH - 2 * MARGIN - rightWidth);
            int x = row.center ? (WIDTH - fm.stringWidth(left)) / 2 : MARGIN;
            g.drawString(left, x, base);
            if (row.right != null) g.drawString(row.right, WIDTH - MARGIN - fm.stringWidth(row.right), base);
            y += row.font.getSize() + 12;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static String fit(String s, FontMetrics fm, int width) {
        if (fm.stringWidth(s) <= width) return s;
        while (s.length() > 1 && fm.stringWidth(s + "...") > width) s = s.substring(0, s.length() - 1);
        return s + "...";
    }
}
