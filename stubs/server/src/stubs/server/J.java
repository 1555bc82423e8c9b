// Stand-in replacement for the app's backend (for tests and local runs): JSON, base64 and date helpers.
package stubs.server;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

final class J {
    private J() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    // ---- formats the app reads or writes (see api-spec.md 1.4) ----
    /** Order CreatedOn / OrderDueOn, event CreatedOn, driver-order CreatedOn. */
    static final DateTimeFormatter ORDER_TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.US);
    /** GetNewToken locationCurrentDate and item / option out-of-stock windows. */
    static final DateTimeFormatter CLOCK_TS = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss", Locale.US);
    /** Services TempMinDelayDate. */
    static final DateTimeFormatter DELAY_TS = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /** Alert StartDate / EndDate in responses. */
    static final DateTimeFormatter ALERT_TS = DateTimeFormatter.ofPattern("M/dd/yyyy hh:mm:ss a", Locale.US);
    /** Driver trip StartOrderTrip / DeliveredOn / AcceptedDateTime. */
    static final DateTimeFormatter TRIP_TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    private static final List<DateTimeFormatter> PARSERS = List.of(
            withFraction("yyyy-MM-dd'T'HH:mm:ss"),
            withFraction("yyyy-MM-dd HH:mm:ss"),
            withFraction("MM/dd/yyyy HH:mm:ss"),
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("M/d/yyyy h:mm:ss a").toFormatter(Locale.US),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.US),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US));

    private static DateTimeFormatter withFraction(String pattern) {
        return new DateTimeFormatterBuilder().appendPattern(pattern).optionalStart()
                .appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true).optionalEnd().toFormatter(Locale.US);
    }

    /** Parses any date-time format the app sends or the server emits; null when blank or unknown. */
    static LocalDateTime parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        for (DateTimeFormatter f : PARSERS) {
            try { return LocalDateTime.parse(s, f); } catch (Exception ignored) { }
        }
        try { return LocalDate.parse(s, DAY).atStartOfDay(); } catch (Exception ignored) { }
        return null;
    }

    static LocalDate parseDay(String s) {
        if (s == null || s.isBlank()) return null;
        LocalDateTime t = parseTime(s);
        return t == null ? null : t.toLocalDate();
    }

    static String fmt(LocalDateTime t, DateTimeFormatter f) { return t == null ? "" : t.format(f); }

    // ---- base64 ----
    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
    static String unb64(String s) { return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8); }

    // ---- tolerant readers (the app sends ids sometimes as numbers, sometimes as strings) ----
    static JsonObject obj(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String str(JsonObject o, String k, String def) {
        if (o == null) return def;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return def;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static String str(JsonObject o, String k) { return str(o, k, ""); }

    static long lng(JsonObject o, String k, long def) {
        String s = str(o, k, null);
        if (s == null || s.isBlank()) return def;
        try { return (long) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static int integer(JsonObject o, String k, int def) { return (int) lng(o, k, def); }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k, null);
        if (s == null || s.isBlank()) return def;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        String s = str(o, k, null);
        if (s == null || s.isBlank()) return def;
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    /** Whole-number id text: "5.0" -> "5"; blank stays blank. */
    static String idText(String s) {
        if (s == null) return "";
        s = s.trim();
        try {
            double d = Double.parseDouble(s);
            if (d == Math.rint(d)) return String.valueOf((long) d);
        } catch (NumberFormatException ignored) { }
        return s;
    }

    static void putIfAbsent(JsonObject o, String k, String v) { if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, v); }
    static void putIfAbsent(JsonObject o, String k, Number v) { if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, v); }
    static void putIfAbsent(JsonObject o, String k, Boolean v) { if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, v); }
    static void putIfAbsent(JsonObject o, String k, JsonElement v) { if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, v); }

    static double round2(double d) { return Math.round(d * 100.0) / 100.0; }
    static String money(double d) { return String.format(Locale.US, "%.2f", d); }

    static JsonObject parseObject(String s) {
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new JsonParseException("expected a JSON object");
        return e.getAsJsonObject();
    }
}
