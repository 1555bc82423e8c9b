// Stand-in replacement for the app's backend (for tests and local runs): HTTP/HTTPS front end.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.server.J.*;

/**
 * Routes on the path only (the Host header is ignored):
 * POST /OrderService.svc/{Method}, GET /update_ipos.json, /config.json, /apk/..., /receipt/{OrderId},
 * any .jpg/.png under /ConvertHTMLtoImage/, GET / (connectivity probe), POST /log,
 * and the developer endpoints POST /dev/orders, POST /dev/advance-delivery?orderId=N, GET /dev/fcm-tokens,
 * POST /dev/update-version?v=X[&apk=NAME] (what update_ipos.json names from then on),
 * POST /dev/clock?at=HH:mm (the location's clock reads today at that time; without at, real time again),
 * POST /dev/reset (state back to the seed, as at start).
 */
public final class StubServer implements HttpHandler {

    /** Wire names of every LunchAPI method. */
    static final Set<String> METHODS = Set.of(
            "iGetRestServices", "RegisterPOSDevice", "GetNewToken", "iPOSConfirmPOSStatus", "iGetItemList",
            "iGetOrderList", "GetMenuDetail", "iCancelOrder", "iSetOpenClose", "iSetServiceDelay",
            "iGetDriverOrderList", "iGetDriverListByLocation", "iGetDriverList", "iAssignDriverToOrder",
            "iUnassignDriverFromOrder", "GetLocationdetails", "iGetDeliveryDriverDetails", "iSaveItemOutOfStock",
            "iSaveItemStatus", "iSaveRestaurantAlert", "iSaveItemAddOnOptionOutOfStock", "iManageDelivery",
            "iSetDeliveryStatus", "iGetCustomerDetailsByOrdId", "iGetAvgDeliveryTime", "iGetOrderReport", "DoLogin",
            "iGetOrderDetailBySearchCharacter", "iSavePOSFCMToken", "iGetLocationCalender", "iGetRestAlerts",
            "iPOSOrderReadySent", "iGetEmployeeData", "iSaveEmployeeData", "iDeleteEmployeeData",
            "iSaveDeliveryDriver", "iSendNotification", "iGetPOSLocationReport");

    private static final String APK_NAME = "TaldedexPos-stub.apk";

    private volatile Store store;   // replaced by POST /dev/reset
    private final Path home;
    private final int httpsPort, httpPort;
    private volatile String updateVersion;
    private volatile String updateApk = APK_NAME;

    StubServer(Store store, Path home, int httpsPort, int httpPort, String updateVersion) {
        this.store = store;
        this.home = home;
        this.httpsPort = httpsPort;
        this.httpPort = httpPort;
        this.updateVersion = updateVersion;
    }

    public static void main(String[] args) throws Exception {
        Path home = Paths.get(System.getProperty("stub.home", ".")).toAbsolutePath().normalize();
        Path seed = Paths.get(env("SEED", home.resolve("seed.json").toString()));
        int httpsPort = Integer.parseInt(env("HTTPS_PORT", "443"));
        int httpPort = Integer.parseInt(env("HTTP_PORT", "80"));
        Path keystore = Paths.get(env("KEYSTORE", home.resolve("run/server.p12").toString()));
        char[] password = env("KEYSTORE_PASSWORD", "changeit").toCharArray();

        Store store = new Store();
        store.load(J.parseObject(Files.readString(seed)));
        log("seed loaded from " + seed);
        StubServer handler = new StubServer(store, home, httpsPort, httpPort, env("UPDATE_VERSION", "1.0"));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(env("BIND_ADDR", "127.0.0.1"), httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(env("BIND_ADDR", "127.0.0.1"), httpPort), 0);
        for (HttpServer s : List.of(https, http)) {
            s.createContext("/", handler);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }

        Path incoming = home.resolve("incoming");
        Files.createDirectories(incoming);
        ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor();
        poller.scheduleWithFixedDelay(() -> handler.scanIncoming(incoming), 3, 3, TimeUnit.SECONDS);

        log("stub server ready (https 127.0.0.1:" + httpsPort + ", http 127.0.0.1:" + httpPort + ", incoming " + incoming + ")");
    }

    private static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isBlank() ? def : v;
    }

    private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    static synchronized void log(String line) {
        System.out.println(LocalTime.now().format(LOG_TIME) + " " + line.replace('\n', ' ').replace('\r', ' '));
        System.out.flush();
    }

    private String httpsUrl(String host, String path) {
        return "https://" + host + (httpsPort == 443 ? "" : ":" + httpsPort) + path;
    }

    // =====================================================================================

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            if (verb.equals("POST") && path.startsWith("/OrderService.svc/")) {
                rpc(ex, path.substring("/OrderService.svc/".length()));
            } else if (path.startsWith("/dev/")) {
                dev(ex, verb, path);
            } else if (verb.equals("POST") && path.equals("/log")) {
                log("POST /log " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                sendJson(ex, 200, "{\"status\":\"logged\"}");
            } else if (verb.equals("GET") || verb.equals("HEAD")) {
                get(ex, path);
            } else {
                log(verb + " " + path + " -> 405");
                send(ex, 405, "text/plain", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("ERROR " + ex.getRequestURI() + ": " + e);
            try { send(ex, 500, "text/plain", ("server error: " + e + "\n").getBytes(StandardCharsets.UTF_8)); }
            catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void rpc(HttpExchange ex, String method) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!METHODS.contains(method)) {
            log("POST " + method + " -> 404 unknown method");
            sendJson(ex, 404, envelope("F", "Unknown method " + method, ""));
            return;
        }
        JsonObject req;
        try {
            String postData = str(J.parseObject(body), "postData", null);
            if (postData == null) throw new IllegalArgumentException("postData missing");
            req = J.parseObject(unb64(postData));
        } catch (Exception e) {
            log("POST " + method + " <bad body: " + e.getMessage() + "> -> 400");
            sendJson(ex, 400, envelope("F", "Invalid request: " + e.getMessage(), ""));
            return;
        }
        String status, message, data;
        try {
            Store.Result r = store.call(method, req);
            status = "S";
            message = r.message();
            data = r.data() == null ? "" : b64(GSON.toJson(r.data()));
        } catch (Store.Fail f) {
            status = "F";
            message = f.getMessage();
            data = "";
        }
        log("POST " + method + " " + GSON.toJson(req) + " -> " + status + " " + message);
        sendJson(ex, 200, envelope(status, message, data));
    }

    private static String envelope(String status, String message, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceStatus", status);
        o.addProperty("message", message == null || message.isBlank() ? (status.equals("S") ? "OK" : "Failed") : message);
        o.addProperty("data", data);
        return GSON.toJson(o);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        if (path.equals("/update_ipos.json")) {
            JsonObject o = new JsonObject();
            o.addProperty("versionTaldedexPos", updateVersion);
            o.addProperty("urlTaldedexPos", httpsUrl("updates.orderservice.example", "/apk/" + updateApk));
            reply(ex, path, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/config.json")) {
            JsonObject o = new JsonObject();
            o.addProperty("IMResource", "ipos");
            o.addProperty("IMServiceName", "im2.vendor.example");
            o.addProperty("IMHost", "localhost");
            o.addProperty("TAPConfirmURL", "");
            o.addProperty("OrdToImgURL", httpsUrl("api.orderservice.example", "/receipt/"));
            o.addProperty("TestOrdToImgURL", "http://receipts.example" + (httpPort == 80 ? "" : ":" + httpPort) + "/ConvertHTMLtoImage/images/ord4.jpg");
            o.addProperty("LogToServerURL", httpsUrl("api.orderservice.example", "/log"));
            o.addProperty("MasterPIN", "");
            reply(ex, path, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/apk/" + APK_NAME)) {
            reply(ex, path, 200, "application/vnd.android.package-archive", Files.readAllBytes(home.resolve(APK_NAME)));
        } else if (path.startsWith("/receipt/")) {
            String key = URLDecoder.decode(path.substring("/receipt/".length()), StandardCharsets.UTF_8).replaceFirst("(?i)\\.png$", "");
            JsonObject r;
            try { r = store.receipt(key); }
            catch (Store.Fail f) {
                reply(ex, path, 404, "text/plain", (f.getMessage() + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply(ex, path, 200, "image/png", Receipt.orderPng(r));
        } else if (lower.contains("/converthtmltoimage/") && (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png"))) {
            boolean png = lower.endsWith(".png");
            reply(ex, path, 200, png ? "image/png" : "image/jpeg", Receipt.testImage(png ? "png" : "jpg"));
        } else if (path.equals("/")) {
            reply(ex, path, 200, "text/plain", "OK\n".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, path, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange ex, String path, int code, String type, byte[] body) throws IOException {
        log(ex.getRequestMethod() + " " + path + " -> " + code);
        send(ex, code, type, body);
    }

    // =====================================================================================
    // Developer endpoints and the incoming/ directory
    // =====================================================================================

    private void dev(HttpExchange ex, String verb, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (verb.equals("POST") && path.equals("/dev/orders")) {
            JsonObject result = new JsonObject();
            int code = 200;
            try {
                JsonObject o = store.placeOrder(J.parseObject(body));
                result.addProperty("OrderId", String.valueOf(integer(o, "OrderId", 0)));
                result.addProperty("OrderNumber", str(o, "OrderNumber"));
                result.add("ErrorInfo", new JsonArray());
                result.add("Order", o);
            } catch (Store.Fail | com.google.gson.JsonParseException | IllegalStateException e) {
                code = 400;
                result.addProperty("OrderId", "");
                result.addProperty("OrderNumber", "");
                JsonArray errors = new JsonArray();
                JsonObject err = new JsonObject();
                err.addProperty("Text", e.getMessage());
                errors.add(err);
                result.add("ErrorInfo", errors);
            }
            log("POST /dev/orders " + body + " -> " + code + " " + str(result, "OrderNumber") + str(result, "ErrorInfo", ""));
            sendJson(ex, code, GSON.toJson(result));
        } else if (verb.equals("POST") && path.equals("/dev/advance-delivery")) {
            String q = Optional.ofNullable(ex.getRequestURI().getRawQuery()).orElse("");
            String id = "";
            for (String part : q.split("&")) if (part.startsWith("orderId=")) id = URLDecoder.decode(part.substring(8), StandardCharsets.UTF_8);
            JsonObject result = new JsonObject();
            int code;
            if (!id.matches("\\d+")) {
                code = 400;
                result.addProperty("error", "orderId=<number> is required");
            } else {
                try {
                    result.addProperty("message", store.advanceDelivery(Integer.parseInt(id)));
                    code = 200;
                } catch (Store.Fail f) {
                    code = 409;
                    result.addProperty("error", f.getMessage());
                }
            }
            log("POST /dev/advance-delivery?" + q + " -> " + code + " " + GSON.toJson(result));
            sendJson(ex, code, GSON.toJson(result));
        } else if (verb.equals("POST") && path.equals("/dev/update-version")) {
            String q = Optional.ofNullable(ex.getRequestURI().getRawQuery()).orElse("");
            for (String part : q.split("&")) {
                if (part.startsWith("v=")) updateVersion = URLDecoder.decode(part.substring(2), StandardCharsets.UTF_8);
                if (part.startsWith("apk=")) updateApk = URLDecoder.decode(part.substring(4), StandardCharsets.UTF_8);
            }
            log("POST /dev/update-version?" + q + " -> 200 " + updateVersion + " " + updateApk);
            JsonObject o = new JsonObject();
            o.addProperty("versionTaldedexPos", updateVersion);
            o.addProperty("apk", updateApk);
            sendJson(ex, 200, GSON.toJson(o));
        } else if (verb.equals("POST") && path.equals("/dev/clock")) {
            String q = Optional.ofNullable(ex.getRequestURI().getRawQuery()).orElse("");
            store.setClock(q.isEmpty() ? null : java.time.LocalTime.parse(q.replaceFirst("^at=", "")));
            log("POST /dev/clock?" + q + " -> 200");
            sendJson(ex, 200, "{\"status\":\"clock set\"}");
        } else if (verb.equals("POST") && path.equals("/dev/reset")) {
            Path seed = Paths.get(env("SEED", home.resolve("seed.json").toString()));
            Store fresh = new Store();
            fresh.load(J.parseObject(Files.readString(seed)));
            store = fresh;
            updateVersion = env("UPDATE_VERSION", "1.0");
            updateApk = APK_NAME;
            log("POST /dev/reset -> 200 seed reloaded from " + seed);
            sendJson(ex, 200, "{\"status\":\"reset\"}");
        } else if (verb.equals("GET") && path.equals("/dev/fcm-tokens")) {
            reply(ex, path, 200, "application/json; charset=utf-8", GSON.toJson(store.fcmTokensJson()).getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, path, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Every *.json in incoming/ (one order object, or an array of them) becomes new orders; then *.done (or *.failed). */
    void scanIncoming(Path dir) {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            List<Path> sorted = new ArrayList<>();
            files.forEach(sorted::add);
            Collections.sort(sorted);
            for (Path f : sorted) {
                if (System.currentTimeMillis() - Files.getLastModifiedTime(f).toMillis() < 1000) continue; // still being written
                String base = f.getFileName().toString().replaceFirst("\\.json$", "");
                String outcome;
                try {
                    JsonElement e = JsonParser.parseString(Files.readString(f));
                    List<String> numbers = new ArrayList<>();
                    for (JsonElement one : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
                        if (!one.isJsonObject()) throw new Store.Fail("each order must be a JSON object");
                        numbers.add(str(store.placeOrder(one.getAsJsonObject()), "OrderNumber"));
                    }
                    Files.move(f, dir.resolve(base + ".done"), StandardCopyOption.REPLACE_EXISTING);
                    outcome = "added " + numbers + ", renamed to " + base + ".done";
                } catch (Exception e) {
                    Files.move(f, dir.resolve(base + ".failed"), StandardCopyOption.REPLACE_EXISTING);
                    outcome = "rejected (" + e.getMessage() + "), renamed to " + base + ".failed";
                }
                log("incoming " + f.getFileName() + ": " + outcome);
            }
        } catch (Exception e) {
            log("incoming scan error: " + e);
        }
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }
}
