// Stand-in replacement for the app's backend (for tests and local runs): in-memory state and every RPC.
package stubs.server;

import com.google.gson.*;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.*;
import java.util.function.Predicate;

import static stubs.server.J.*;

/** All server state; every public method is synchronized, so one request runs at a time. */
final class Store {

    /** A business failure: answered as serviceStatus "F" with this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** What an RPC answers: message, the JSON put (base64) into data, and whether data is wrapped twice. */
    record Result(String message, JsonElement data, boolean doubleWrap) {
        Result(String message, JsonElement data) { this(message, data, false); }
    }

    private final SecureRandom random = new SecureRandom();

    private JsonObject location;                 // seed location (LocationModel keys)
    private int locationId;
    private final List<JsonObject> registrations = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<JsonObject> fcmTokens = new ArrayList<>();
    private final List<JsonObject> services = new ArrayList<>();
    private String yearMask;
    private String nextYearMask;
    private int maskYear;
    private JsonObject menu;
    private final List<JsonObject> roles = new ArrayList<>();
    private final List<JsonObject> employees = new ArrayList<>();
    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> trips = new ArrayList<>();
    private final List<JsonObject> alerts = new ArrayList<>();
    private final List<JsonObject> deliveryStatuses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> orderItems = new HashMap<>();
    private final Map<Integer, List<JsonObject>> orderAddOns = new HashMap<>();
    private final Map<Integer, List<JsonObject>> orderAddOnDetails = new HashMap<>();
    private final Map<Integer, List<JsonObject>> events = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();

    private int nextOrderId = 5001, nextOrderSeq = 1, nextOrderItemId = 1, nextAddOnDetailId = 1;
    private int nextLabourId = 1, nextDriverId = 1, nextAlertId = 1, nextOosId = 1;
    /** The location's clock: real time plus what POST /dev/clock set (zero after a reset). */
    private Duration clockOffset = Duration.ZERO;

    /** POST /dev/clock?at=HH:mm: from now on the location's clock reads today at that time (null: real time again). */
    synchronized void setClock(LocalTime at) {
        LocalDateTime real = LocalDateTime.now();
        clockOffset = at == null ? Duration.ZERO : Duration.between(real, real.toLocalDate().atTime(at));
    }

    // =====================================================================================
    // Seed
    // =====================================================================================

    synchronized void load(JsonObject seed) {
        LocalDateTime now = LocalDateTime.now();
        location = obj(seed, "location");
        if (location == null) throw new IllegalArgumentException("seed: location missing");
        locationId = integer(location, "Id", 0);
        registrations.addAll(list(seed, "registrations"));
        services.addAll(list(seed, "services"));
        for (JsonObject s : services) {
            if (str(s, "Name").isBlank()) throw new IllegalArgumentException("seed: a service has no Name");
            putIfAbsent(s, "isActive", true);
        }

        // open/close masks: all open except the listed days (relative to today)
        maskYear = now.getYear();
        char[] thisYear = "1".repeat(now.toLocalDate().lengthOfYear() + 1).toCharArray();
        char[] nextYear = "1".repeat(LocalDate.of(maskYear + 1, 1, 1).lengthOfYear() + 1).toCharArray();
        JsonArray closed = arr(obj(seed, "calendar"), "closedDaysFromToday");
        if (closed != null) for (JsonElement e : closed) {
            LocalDate day = now.toLocalDate().plusDays(e.getAsInt());
            if (day.getYear() == maskYear) thisYear[day.getDayOfYear() - 1] = '0';
            else if (day.getYear() == maskYear + 1) {
                nextYear[day.getDayOfYear() - 1] = '0';
                if (day.getDayOfYear() == 1) thisYear[thisYear.length - 1] = '0';
            }
        }
        yearMask = new String(thisYear);
        nextYearMask = new String(nextYear);

        menu = obj(seed, "menu");
        if (menu == null) throw new IllegalArgumentException("seed: menu missing");
        normalizeMenu(now);
        roles.addAll(list(seed, "roles"));
        for (JsonObject emp : list(seed, "employees")) {
            nextLabourId = Math.max(nextLabourId, integer(emp, "LabourId", 0) + 1);
            putIfAbsent(emp, "emailId", "");
            putIfAbsent(emp, "Telephone", "");
            putIfAbsent(emp, "status", "1");
            putIfAbsent(emp, "Wages", "");
            putIfAbsent(emp, "is_clocked_in", false);
            putIfAbsent(emp, "clocked_in_time", "");
            putIfAbsent(emp, "clocked_in_recId", "");
            employees.add(emp);
        }
        for (JsonObject d : list(seed, "drivers")) {
            nextDriverId = Math.max(nextDriverId, integer(d, "DriverId", 0) + 1);
            for (String k : List.of("EmailId", "PhoneNumber", "ProfilePic", "Installation", "LocationName", "BioInfo",
                    "Username", "VehicalNum", "Password", "LicenseNum")) putIfAbsent(d, k, "");
            putIfAbsent(d, "IsActive", true);
            drivers.add(d);
        }
        for (JsonObject a : list(seed, "alerts")) {
            JsonObject alert = new JsonObject();
            alert.addProperty("RestAlertId", nextAlertId++);
            alert.addProperty("RestLocationId", locationId);
            alert.addProperty("LookupAlertId", integer(a, "LookupAlertId", 1));
            alert.addProperty("AlertText", str(a, "AlertText"));
            alert.addProperty("StartDate", fmt(now.minusMinutes(lng(a, "startMinutesAgo", 0)), ALERT_TS));
            alert.addProperty("EndDate", fmt(now.plusMinutes(lng(a, "endInMinutes", 1440)), ALERT_TS));
            alert.addProperty("Active", bool(a, "Active", true));
            alerts.add(alert);
        }
        int statusId = 1;
        JsonArray statuses = arr(seed, "deliveryStatuses");
        if (statuses != null) for (JsonElement e : statuses) {
            JsonObject s = new JsonObject();
            s.addProperty("OrderDeliveryCurrentStatusId", statusId++);
            s.addProperty("StatusName", e.getAsString());
            deliveryStatuses.add(s);
        }
        for (JsonObject o : list(seed, "orders")) addOrder(o, false, now);
    }

    /** Fills every MenuModel key the app declares, and turns relative out-of-stock minutes into a window. */
    private void normalizeMenu(LocalDateTime now) {
        putIfAbsent(menu, "Desc", "");
        putIfAbsent(menu, "ASAP", "1");
        putIfAbsent(menu, "LT", "1");
        putIfAbsent(menu, "FO", "1");
        putIfAbsent(menu, "MenuVersion", 1.0);
        putIfAbsent(menu, "imageRepository", new JsonArray());
        for (JsonObject cat : categories()) {
            for (String k : List.of("CatImage", "NewCatImage", "CategoryImage", "Desc")) putIfAbsent(cat, k, "");
            putIfAbsent(cat, "OpenTime", "00:00");
            putIfAbsent(cat, "CloseTime", "23:59");
            putIfAbsent(cat, "CatType", "1");
            putIfAbsent(cat, "isShowItemImages", "0");
            JsonObject p1 = new JsonObject();
            p1.addProperty("Id", 1);
            p1.addProperty("Name", "Regular");
            putIfAbsent(cat, "P1", p1);
            putIfAbsent(cat, "ItemList", new JsonArray());
            for (JsonObject item : list(cat, "ItemList")) {
                item.addProperty("CatId", integer(cat, "CatId", 0));
                putIfAbsent(item, "POSItemId", String.valueOf(integer(item, "Id", 0)));
                putIfAbsent(item, "Desc", "");
                double p = dbl(item, "P1", 0);
                for (String k : List.of("P2", "P3", "P4", "P5", "P6")) putIfAbsent(item, k, 0.0);
                putIfAbsent(item, "MinP", p);
                putIfAbsent(item, "MaxP", p);
                putIfAbsent(item, "MinQ", 1);
                putIfAbsent(item, "MaxQ", 99);
                for (String k : List.of("Img", "Icon1", "Icon2", "Icon3", "Icon4", "newIcon1", "newIcon2", "newIcon3",
                        "newIcon4", "Icon1Name", "Icon2Name", "Icon3Name", "Icon4Name", "availableServices"))
                    putIfAbsent(item, k, "");
                putIfAbsent(item, "isTaxFree", false);
                putIfAbsent(item, "isAllowCoupon", true);
                putIfAbsent(item, "isAllowDiscount", true);
                putIfAbsent(item, "isShowforSuggestion", "0");
                putIfAbsent(item, "isPOSModifierEnabled", 0);
                putIfAbsent(item, "Status", "1");
                long oosMinutes = lng(item, "outOfStockForMinutes", 0);
                item.remove("outOfStockForMinutes");
                if (oosMinutes > 0) setItemStock(item, true, now, now.plusMinutes(oosMinutes));
                else putIfAbsent(item, "isOutOfStock", "false");
                putIfAbsent(item, "ItemOOSFromDateTime", "");
                putIfAbsent(item, "ItemOOSToDateTime", "");
                putIfAbsent(item, "AddOnList", new JsonArray());
                for (JsonObject addOn : list(item, "AddOnList")) {
                    putIfAbsent(addOn, "Desc", "");
                    putIfAbsent(addOn, "DispType", "checkbox");
                    putIfAbsent(addOn, "Reqd", integer(addOn, "Min", 0) > 0 ? "1" : "0");
                    putIfAbsent(addOn, "Min", 0);
                    putIfAbsent(addOn, "Max", 1);
                    putIfAbsent(addOn, "DsplyPrice", "1");
                    putIfAbsent(addOn, "IsSuggestiveCheck", false);
                    putIfAbsent(addOn, "AddOnOptions", new JsonArray());
                    for (JsonObject opt : list(addOn, "AddOnOptions")) {
                        putIfAbsent(opt, "P1", 0.0);
                        for (String k : List.of("P2", "P3", "P4", "P5", "P6")) putIfAbsent(opt, k, 0.0);
                        putIfAbsent(opt, "Dflt", "0");
                        putIfAbsent(opt, "MenuAddonOptionImage", "");
                        putIfAbsent(opt, "isAddonOptionOutOfStock", "false");
                        putIfAbsent(opt, "AddonOptionOOSFromDateTime", "");
                        putIfAbsent(opt, "AddonOptionOOSToDateTime", "");
                        putIfAbsent(opt, "MenuItemOutOfStockId", 0);
                    }
                }
            }
        }
    }

    // =====================================================================================
    // RPC dispatch
    // =====================================================================================

    synchronized Result call(String method, JsonObject req) {
        Result r = dispatch(method, req);
        // copy while still holding the lock: the reply is written after it is released
        return new Result(r.message(), r.data() == null ? null : r.data().deepCopy(), r.doubleWrap());
    }

    private Result dispatch(String method, JsonObject req) {
        LocalDateTime now = LocalDateTime.now().plus(clockOffset);
        JsonObject d = obj(req, "data");
        if (d == null) d = new JsonObject();
        if (!method.equals("GetNewToken") && !method.equals("RegisterPOSDevice") && d.has("locationId")) {
            int loc = integer(d, "locationId", 0);
            if (loc != locationId) throw new Fail("Unknown location " + loc);
        }
        refreshStock(now);
        switch (method) {
            case "RegisterPOSDevice": return register(d, now);
            case "GetNewToken": return newToken(req, now);
            case "GetLocationdetails": return locationDetails(req, d, now);
            case "DoLogin": return doLogin(req, d);
            case "iSavePOSFCMToken": return saveFcm(d, now);
            case "GetMenuDetail": return menuDetail(req, d);
            case "iGetItemList": return itemList(d);
            case "iSaveItemStatus": return saveItemStatus(d);
            case "iSaveItemOutOfStock": return saveItemStock(d, now);
            case "iSaveItemAddOnOptionOutOfStock": return saveOptionStock(d, now);
            case "iGetLocationCalender": return new Result("Calendar loaded", calendarJson());
            case "iSetOpenClose": return setOpenClose(d, now);
            case "iManageDelivery":
            case "iGetRestServices": return new Result("Services loaded", servicesJson(now));
            case "iSetDeliveryStatus": return setDeliveryStatus(d, now);
            case "iSetServiceDelay": return setServiceDelay(d, now);
            case "iGetEmployeeData": return new Result("Employees loaded", employeeData());
            case "iSaveEmployeeData": return saveEmployee(d);
            case "iDeleteEmployeeData": return deleteEmployee(d);
            case "iGetOrderList": return orderList(now);
            case "iGetAvgDeliveryTime": return new Result("Delivery times computed", sos(now));
            case "iPOSConfirmPOSStatus": return confirmOrders(d, now);
            case "iPOSOrderReadySent": return readyOrder(d, now);
            case "iCancelOrder": return cancelOrder(d, now);
            case "iSendNotification": return sendNotification(d, now);
            case "iGetOrderDetailBySearchCharacter": return lookup(d, now);
            case "iGetCustomerDetailsByOrdId": return customerDetails(d);
            case "iGetDriverListByLocation": return driverList(false);
            case "iGetDriverList": return assignableDrivers(d);
            case "iGetDeliveryDriverDetails": return deliveryDetails(d);
            case "iAssignDriverToOrder": return assignDriver(d, now);
            case "iUnassignDriverFromOrder": return unassignDriver(d, now);
            case "iGetDriverOrderList": return driverOrders(d);
            case "iSaveDeliveryDriver": return saveDriver(d);
            case "iGetRestAlerts": return alertList();
            case "iSaveRestaurantAlert": return saveAlert(d);
            case "iGetOrderReport": return orderReport(d);
            case "iGetPOSLocationReport": return dailyReport(d);
            default: throw new NoSuchElementException(method);
        }
    }

    // =====================================================================================
    // Registration, token, location, login, FCM
    // =====================================================================================

    private Result register(JsonObject d, LocalDateTime now) {
        int loc = integer(d, "locationId", 0);
        String code = str(d, "ipos_passcode");
        String device = str(d, "ipos_deviceid");
        if (device.isBlank()) throw new Fail("Device id is missing");
        JsonObject reg = registrations.stream()
                .filter(r -> integer(r, "locationId", -1) == loc && str(r, "passcode").equals(code))
                .findFirst().orElseThrow(() -> new Fail("Invalid location id or registration code"));
        JsonObject dev = new JsonObject();
        dev.addProperty("ipos_deviceid", device);
        dev.addProperty("locationId", loc);
        dev.addProperty("DeviceName", str(reg, "DeviceName"));
        dev.addProperty("registeredOn", fmt(now, TRIP_TS));
        devices.put(device, dev);
        JsonObject out = new JsonObject();
        out.addProperty("RestLocationId", String.valueOf(loc));
        out.addProperty("mobUrl_Id", str(reg, "mobUrl_Id"));
        out.addProperty("AppCode", str(reg, "AppCode"));
        out.addProperty("mobUrl", str(reg, "mobUrl"));
        out.addProperty("POSUserName", str(reg, "POSUserName"));
        out.addProperty("POSUserPassword", str(reg, "POSUserPassword"));
        out.addProperty("currOrderIndex", nextOrderSeq - 1);
        out.addProperty("sequencePrefix", str(reg, "sequencePrefix"));
        out.addProperty("DeviceName", str(reg, "DeviceName"));
        return new Result("Device registered to " + str(location, "Name"), out);
    }

    private Result newToken(JsonObject req, LocalDateTime now) {
        String appCode = str(req, "AppCode"), mobUrl = str(req, "mobUrl"), mobUrlId = str(obj(req, "data"), "mobUrl");
        JsonObject reg = registrations.stream()
                .filter(r -> str(r, "AppCode").equals(appCode) && str(r, "mobUrl").equals(mobUrl) && str(r, "mobUrl_Id").equals(mobUrlId))
                .findFirst().orElseThrow(() -> new Fail("Unknown AppCode / mobUrl; register the device again"));
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, integer(reg, "locationId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("tId", token);
        out.addProperty("locationCurrentDate", fmt(now, CLOCK_TS));
        return new Result("Token issued", out);
    }

    private JsonObject tokenRegistration(JsonObject req) {
        Integer loc = tokens.get(str(req, "tId"));
        if (loc == null) throw new Fail("Invalid or expired token; call GetNewToken first");
        return registrations.stream().filter(r -> integer(r, "locationId", -1) == loc).findFirst()
                .orElseThrow(() -> new Fail("No registration for location " + loc));
    }

    private Result locationDetails(JsonObject req, JsonObject d, LocalDateTime now) {
        JsonObject reg = tokenRegistration(req);
        if (!str(req, "AppCode").equals(str(reg, "AppCode"))) throw new Fail("AppCode does not match this location");
        JsonObject loc = location.deepCopy();
        loc.addProperty("locationCurrentDate", fmt(now, CLOCK_TS));
        JsonObject tz = obj(loc, "TimeZone");
        if (tz == null) { tz = new JsonObject(); loc.add("TimeZone", tz); }
        tz.addProperty("POSHoursDifference", 0);
        tz.addProperty("POSMinutesDifference", 0);
        putIfAbsent(tz, "HoursDifference", 0);
        putIfAbsent(tz, "MinutesDifference", 0);
        putIfAbsent(tz, "Name", "Local");
        JsonObject cur = new JsonObject();
        cur.addProperty("LookupCurrencyId", "1");
        cur.addProperty("name", "US Dollar");
        cur.addProperty("code", "USD");
        cur.addProperty("symbol", "$");
        cur.addProperty("HexCode", "&#36;");
        putIfAbsent(loc, "currencyDetail", cur);
        loc.add("Services", servicesJson(now));
        JsonArray menus = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("Id", integer(menu, "MenuId", 0));
        m.addProperty("Name", str(menu, "Name"));
        m.addProperty("Desc", str(menu, "Desc"));
        m.addProperty("ASAP", str(menu, "ASAP"));
        m.addProperty("LT", str(menu, "LT"));
        m.addProperty("FO", str(menu, "FO"));
        m.addProperty("OpenTime", "00:00");
        m.addProperty("CloseTime", "23:59");
        m.addProperty("DisplaySq", 1);
        m.add("OpenOn", openOn());
        menus.add(m);
        loc.add("Menus", menus);
        JsonObject cal = new JsonObject();
        cal.addProperty("OpenOrCloseYearMask", yearMask);
        cal.addProperty("OpenOrCloseNextYearMask", nextYearMask);
        cal.add("OpenOn", openOn());
        loc.add("Calendar", cal);
        JsonArray locAlerts = new JsonArray();
        for (JsonObject a : alerts) {
            if (!bool(a, "Active", false)) continue;
            LocalDateTime s = parseTime(str(a, "StartDate")), e = parseTime(str(a, "EndDate"));
            if ((s != null && now.isBefore(s)) || (e != null && now.isAfter(e))) continue;
            JsonObject la = new JsonObject();
            la.addProperty("Text", str(a, "AlertText"));
            la.addProperty("StartDate", str(a, "StartDate"));
            la.addProperty("EndDate", str(a, "EndDate"));
            locAlerts.add(la);
        }
        loc.add("Alert", locAlerts);
        loc.add("iPOSEmployeeData", employeeData());
        for (String k : List.of("Coupons", "Discounts", "ngo", "Schedule")) putIfAbsent(loc, k, new JsonArray());
        putIfAbsent(loc, "PaymentTypes", new JsonArray());
        JsonObject dev = devices.get(str(d, "ipos_deviceid"));
        loc.addProperty("pos_device_name", dev != null ? str(dev, "DeviceName") : str(reg, "DeviceName"));
        return new Result("Location details loaded", loc);
    }

    private static JsonObject openOn() {
        JsonObject o = new JsonObject();
        for (String day : List.of("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")) o.addProperty(day, "1");
        return o;
    }

    private Result doLogin(JsonObject req, JsonObject d) {
        JsonObject reg = tokenRegistration(req);
        // DoLoginRequestModel is missing from the app: take keys naming a user / a password,
        // or else the first two string values in declaration order (user, password).
        String user = null, pass = null;
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String k = e.getKey().toLowerCase(Locale.ROOT), v = e.getValue().getAsString();
            if (k.contains("pass") || k.contains("pwd")) pass = v;
            else if (k.contains("user") || k.contains("name")) user = v;
            else if (!k.equals("locationid") && !k.equals("ipos_deviceid") && !k.equals("mobUrl")) values.add(v);
        }
        if (user == null && !values.isEmpty()) user = values.get(0);
        if (pass == null && values.size() > 1) pass = values.get(1);
        if (!str(reg, "POSUserName").equals(user) || !str(reg, "POSUserPassword").equals(pass))
            throw new Fail("Invalid POS user name or password");
        JsonObject out = new JsonObject();
        out.addProperty("Id", integer(reg, "CustId", 1));
        return new Result("Login successful", out);
    }

    private Result saveFcm(JsonObject d, LocalDateTime now) {
        String token = str(obj(d, "iPOSData"), "FCMToken");
        String device = str(d, "ipos_deviceid");
        if (token.isBlank()) throw new Fail("FCM token is missing");
        fcmTokens.removeIf(t -> str(t, "ipos_deviceid").equals(device));
        JsonObject t = new JsonObject();
        t.addProperty("ipos_deviceid", device);
        t.addProperty("locationId", integer(d, "locationId", 0));
        t.addProperty("FCMToken", token);
        t.addProperty("savedOn", fmt(now, TRIP_TS));
        fcmTokens.add(t);
        return new Result("FCM token saved", new JsonObject());
    }

    synchronized JsonArray fcmTokensJson() {
        JsonArray a = new JsonArray();
        fcmTokens.forEach(t -> a.add(t.deepCopy()));
        return a;
    }

    // =====================================================================================
    // Menu and stock
    // =====================================================================================

    private List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        JsonArray cats = arr(menu, "catList");
        if (cats != null) for (JsonElement e : cats) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> allItems() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories()) out.addAll(list(c, "ItemList"));
        return out;
    }

    private JsonObject findItem(int id) {
        return allItems().stream().filter(i -> integer(i, "Id", -1) == id).findFirst().orElse(null);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = arr(o, key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static void setItemStock(JsonObject item, boolean out, LocalDateTime from, LocalDateTime to) {
        item.addProperty("isOutOfStock", out ? "true" : "false");
        item.addProperty("ItemOOSFromDateTime", out ? fmt(from, CLOCK_TS) : "");
        item.addProperty("ItemOOSToDateTime", out ? fmt(to, CLOCK_TS) : "");
    }

    private void setOptionStock(JsonObject opt, boolean out, LocalDateTime from, LocalDateTime to) {
        opt.addProperty("isAddonOptionOutOfStock", out ? "true" : "false");
        opt.addProperty("AddonOptionOOSFromDateTime", out ? fmt(from, CLOCK_TS) : "");
        opt.addProperty("AddonOptionOOSToDateTime", out ? fmt(to, CLOCK_TS) : "");
        if (!out) opt.addProperty("MenuItemOutOfStockId", 0);
        else if (integer(opt, "MenuItemOutOfStockId", 0) == 0) opt.addProperty("MenuItemOutOfStockId", nextOosId++);
    }

    /** Out-of-stock marks end by themselves once their window is over. */
    private void refreshStock(LocalDateTime now) {
        for (JsonObject item : allItems()) {
            LocalDateTime to = parseTime(str(item, "ItemOOSToDateTime"));
            if (str(item, "isOutOfStock").equals("true") && to != null && now.isAfter(to)) setItemStock(item, false, null, null);
            for (JsonObject addOn : list(item, "AddOnList"))
                for (JsonObject opt : list(addOn, "AddOnOptions")) {
                    LocalDateTime oto = parseTime(str(opt, "AddonOptionOOSToDateTime"));
                    if (str(opt, "isAddonOptionOutOfStock").equals("true") && oto != null && now.isAfter(oto))
                        setOptionStock(opt, false, null, null);
                }
        }
    }

    private static boolean outNow(String flag, String from, String to, LocalDateTime now) {
        if (!"true".equalsIgnoreCase(flag)) return false;
        LocalDateTime f = parseTime(from), t = parseTime(to);
        return (f == null || !now.isBefore(f)) && (t == null || !now.isAfter(t));
    }

    private Result menuDetail(JsonObject req, JsonObject d) {
        tokenRegistration(req);
        int menuId = integer(d, "menuId", -1);
        if (menuId != integer(menu, "MenuId", 0)) throw new Fail("Menu " + menuId + " not found");
        return new Result("Menu loaded", menu);
    }

    private Result itemList(JsonObject d) {
        int catId = integer(obj(d, "iPOSData"), "MenuCategoryId", -1);
        JsonObject cat = categories().stream().filter(c -> integer(c, "CatId", -2) == catId).findFirst()
                .orElseThrow(() -> new Fail("Menu category " + catId + " not found"));
        JsonArray items = new JsonArray();
        for (JsonObject i : list(cat, "ItemList")) {
            JsonObject o = new JsonObject();
            o.addProperty("ItemId", integer(i, "Id", 0));
            o.addProperty("ItemName", str(i, "Name"));
            o.addProperty("ItemDesc", str(i, "Desc"));
            o.addProperty("Price1", money(dbl(i, "P1", 0)));
            o.addProperty("Status", str(i, "Status", "1"));
            o.addProperty("isOutOfStock", str(i, "isOutOfStock", "false"));
            o.addProperty("ItemOOSFromDateTime", str(i, "ItemOOSFromDateTime"));
            o.addProperty("ItemOOSToDateTime", str(i, "ItemOOSToDateTime"));
            JsonArray addOns = new JsonArray();
            for (JsonObject a : list(i, "AddOnList")) {
                JsonObject ao = new JsonObject();
                ao.addProperty("Id", integer(a, "Id", 0));
                ao.addProperty("ItemAddOnId", integer(a, "ItemAddOnId", 0));
                ao.addProperty("Name", str(a, "Name"));
                JsonArray opts = new JsonArray();
                for (JsonObject op : list(a, "AddOnOptions")) {
                    JsonObject oo = new JsonObject();
                    oo.addProperty("Id", integer(op, "Id", 0));
                    oo.addProperty("Name", str(op, "Name"));
                    oo.addProperty("MenuItemOutOfStockId", integer(op, "MenuItemOutOfStockId", 0));
                    oo.addProperty("isAddonOptionOutOfStock", str(op, "isAddonOptionOutOfStock", "false"));
                    oo.addProperty("AddonOptionOOSFromDateTime", str(op, "AddonOptionOOSFromDateTime"));
                    oo.addProperty("AddonOptionOOSToDateTime", str(op, "AddonOptionOOSToDateTime"));
                    opts.add(oo);
                }
                ao.add("AddOnOptions", opts);
                addOns.add(ao);
            }
            o.add("AddOnList", addOns);
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("ItemList", items);
        return new Result(items.size() + " items in " + str(cat, "CatName"), out);
    }

    private Result saveItemStatus(JsonObject d) {
        JsonObject p = obj(d, "iPOSData");
        int id = integer(p, "ItemId", -1);
        String status = str(p, "Status");
        JsonObject item = findItem(id);
        if (item == null) throw new Fail("Menu item " + id + " not found");
        if (!List.of("1", "2", "3").contains(status)) throw new Fail("Invalid item status '" + status + "'");
        item.addProperty("Status", status);
        return new Result(str(item, "Name") + (status.equals("1") ? " is active" : " is inactive"), item);
    }

    private Result saveItemStock(JsonObject d, LocalDateTime now) {
        int id = integer(d, "MenuItemId", -1);
        JsonObject item = findItem(id);
        if (item == null) throw new Fail("Menu item " + id + " not found");
        String flag = str(d, "isItemOutofStock", "-1");
        switch (flag) {
            case "-1":
                return new Result("Stock of " + str(item, "Name") + " unchanged", item);
            case "0":
                setItemStock(item, false, null, null);
                return new Result(str(item, "Name") + " is back in stock", item);
            case "1": {
                LocalDateTime from = parseTime(str(d, "OOSFromDate"));
                LocalDateTime to = parseTime(str(d, "OOSToDate"));
                if (from == null) from = now;
                if (to == null) throw new Fail("Out-of-stock end time is missing or invalid");
                if (!to.isAfter(from)) throw new Fail("Out-of-stock end time must be later than " + fmt(from, TRIP_TS));
                setItemStock(item, true, from, to);
                return new Result(str(item, "Name") + " is out of stock until " + fmt(to, TRIP_TS), item);
            }
            default:
                throw new Fail("Invalid isItemOutofStock '" + flag + "'");
        }
    }

    private Result saveOptionStock(JsonObject d, LocalDateTime now) {
        JsonArray list = arr(d, "AddonOptionsList");
        if (list == null || list.isEmpty()) throw new Fail("No add-on options sent");
        List<Object[]> changes = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            int itemAddOnId = integer(c, "MenuItemAddOnId", -1), addOnId = integer(c, "MenuAddOnId", -1);
            int optionId = integer(c, "MenuAddOnOptionId", -1);
            JsonObject opt = null;
            for (JsonObject item : allItems())
                for (JsonObject a : list(item, "AddOnList")) {
                    boolean sameAddOn = itemAddOnId > 0 ? integer(a, "ItemAddOnId", 0) == itemAddOnId : integer(a, "Id", 0) == addOnId;
                    if (!sameAddOn) continue;
                    for (JsonObject o : list(a, "AddOnOptions")) if (integer(o, "Id", 0) == optionId) opt = o;
                }
            if (opt == null) throw new Fail("Add-on option " + optionId + " of add-on " + itemAddOnId + " not found");
            boolean out = integer(c, "isAddonOptionOutofStock", 0) == 1;
            LocalDateTime from = parseTime(str(c, "AddonOptionOOSFromDate"));
            LocalDateTime to = parseTime(str(c, "AddonOptionOOSToDate"));
            if (from == null) from = now;
            if (to == null) to = now.toLocalDate().atTime(LocalTime.of(23, 59, 59));
            if (out && !to.isAfter(from)) throw new Fail("Out-of-stock end of option " + str(opt, "Name") + " is before its start");
            changes.add(new Object[]{opt, out, from, to});
        }
        int outCount = 0;
        for (Object[] ch : changes) {
            setOptionStock((JsonObject) ch[0], (Boolean) ch[1], (LocalDateTime) ch[2], (LocalDateTime) ch[3]);
            if ((Boolean) ch[1]) outCount++;
        }
        return new Result("Add-on stock updated: " + outCount + " of " + changes.size() + " options out of stock", new JsonObject());
    }

    // =====================================================================================
    // Calendar and services
    // =====================================================================================

    private JsonObject calendarJson() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("RestLocationId", String.valueOf(locationId));
        o.addProperty("ThisYearMask", yearMask);
        return o;
    }

    private boolean openOn(LocalDate day) {
        String mask = day.getYear() == maskYear ? yearMask : day.getYear() == maskYear + 1 ? nextYearMask : null;
        return mask == null || day.getDayOfYear() > mask.length() || mask.charAt(day.getDayOfYear() - 1) == '1';
    }

    private Result setOpenClose(JsonObject d, LocalDateTime now) {
        String mask = str(obj(d, "iPOSData"), "ThisYearMask");
        int min = LocalDate.of(maskYear, 1, 1).lengthOfYear() + 1;
        if (!mask.matches("[01]+")) throw new Fail("The year mask may only hold 0 and 1");
        if (mask.length() < min) throw new Fail("The year mask needs at least " + min + " days, got " + mask.length());
        yearMask = mask;
        if (mask.length() > LocalDate.of(maskYear, 1, 1).lengthOfYear()) {   // days past Dec 31 belong to next January
            int extra = Math.min(mask.length() - LocalDate.of(maskYear, 1, 1).lengthOfYear(), nextYearMask.length());
            nextYearMask = mask.substring(mask.length() - extra) + nextYearMask.substring(extra);
        }
        LocalDate today = now.toLocalDate();
        return new Result("Calendar saved: today " + (openOn(today) ? "open" : "closed") + ", tomorrow "
                + (openOn(today.plusDays(1)) ? "open" : "closed"), calendarJson());
    }

    private String effectiveReadyIn(JsonObject s, LocalDateTime now) {
        LocalDateTime tempDate = parseTime(str(s, "TempMinDelayDate"));
        if (tempDate != null && tempDate.toLocalDate().equals(now.toLocalDate()) && !str(s, "TempMinDelay").isBlank())
            return str(s, "TempMinDelay");
        return str(s, "ReadyInMin", "0");
    }

    private int readyMinutes(JsonObject s, LocalDateTime now) {
        try { return Integer.parseInt(effectiveReadyIn(s, now).trim()); } catch (NumberFormatException e) { return 15; }
    }

    private JsonArray servicesJson(LocalDateTime now) {
        JsonArray a = new JsonArray();
        for (JsonObject s : services) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", integer(s, "Id", 0));
            o.addProperty("Name", str(s, "Name"));
            boolean active = bool(s, "isActive", true);
            o.addProperty("Status", active);
            o.addProperty("isActive", active);
            String ready = effectiveReadyIn(s, now);
            o.addProperty("ReadyIn", ready);
            o.addProperty("ReadyInMin", ready);
            o.addProperty("Available", str(s, "Available", "1"));
            o.addProperty("TempMinDelay", str(s, "TempMinDelay"));
            o.addProperty("TempMinDelayDate", str(s, "TempMinDelayDate"));
            o.addProperty("TempActive", str(s, "TempActive"));
            o.addProperty("TempActiveDate", str(s, "TempActiveDate"));
            for (String k : List.of("MinFee", "DynamicFee", "MinOrder", "MaxOrder", "MinCharges", "OrderAmt1", "OrderAmt2",
                    "OrderAmt3", "FlatFee1", "FlatFee2", "FlatFee3", "VarFee1", "VarFee2", "VarFee3", "MinFlatFee", "MinVarFee"))
                o.addProperty(k, str(s, k, "0"));
            JsonArray zones = arr(s, "DeliveryZones");
            o.add("DeliveryZones", zones == null ? new JsonArray() : zones.deepCopy());
            JsonArray pay = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("Id", 1);
            pay.add(p);
            o.add("Payment", pay);
            o.add("OpenOn", openOn());
            a.add(o);
        }
        return a;
    }

    private JsonObject findService(String idText) {
        String id = idText(idText);
        return services.stream().filter(s -> String.valueOf(integer(s, "Id", 0)).equals(id)).findFirst()
                .orElseThrow(() -> new Fail("Service " + idText + " not found"));
    }

    private JsonObject serviceByName(String name) {
        return services.stream().filter(s -> str(s, "Name").equalsIgnoreCase(name.trim())).findFirst().orElse(null);
    }

    private Result setDeliveryStatus(JsonObject d, LocalDateTime now) {
        JsonObject p = obj(d, "iPOSData");
        JsonObject s = findService(str(p, "ServiceId"));
        int action = integer(p, "actions", -1);
        if (action != 0 && action != 1) throw new Fail("actions must be 0 (close) or 1 (open)");
        s.addProperty("isActive", action == 1);
        return new Result(str(s, "Name") + (action == 1 ? " is now open" : " is now closed"), servicesJson(now));
    }

    private Result setServiceDelay(JsonObject d, LocalDateTime now) {
        JsonArray list = arr(obj(d, "iPOSData"), "Services");
        if (list == null || list.isEmpty()) throw new Fail("No services sent");
        List<Object[]> changes = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            JsonObject s = findService(str(c, "Id"));
            String delay = str(c, "TempMinDelay").trim();
            if (!delay.matches("\\d{1,4}")) throw new Fail("Ready-in minutes for " + str(s, "Name") + " must be a whole number, got '" + delay + "'");
            changes.add(new Object[]{s, String.valueOf(Integer.parseInt(delay))});
        }
        StringBuilder msg = new StringBuilder("Ready-in times saved:");
        for (Object[] ch : changes) {
            JsonObject s = (JsonObject) ch[0];
            String delay = (String) ch[1];
            if (delay.equals(str(s, "ReadyInMin"))) {       // back to the normal time: drop today's override
                s.addProperty("TempMinDelay", "");
                s.addProperty("TempMinDelayDate", "");
            } else {
                s.addProperty("TempMinDelay", delay);
                s.addProperty("TempMinDelayDate", fmt(now, DELAY_TS));
            }
            msg.append(' ').append(str(s, "Name")).append(' ').append(effectiveReadyIn(s, now)).append(" min;");
        }
        return new Result(msg.toString(), servicesJson(now));
    }

    // =====================================================================================
    // Employees
    // =====================================================================================

    private JsonObject employeeData() {
        JsonObject o = new JsonObject();
        JsonArray emps = new JsonArray();
        for (JsonObject e : employees) if (!str(e, "status").equals("3")) emps.add(e.deepCopy());
        JsonArray rs = new JsonArray();
        roles.forEach(r -> rs.add(r.deepCopy()));
        o.add("iPOSemployees", emps);
        o.add("iPOSEmpRoles", rs);
        return o;
    }

    private Result saveEmployee(JsonObject d) {
        JsonObject p = obj(d, "iPOSData");
        if (p == null) throw new Fail("Employee data missing");
        String id = idText(str(p, "emp_Id"));
        String name = str(p, "emp_Name").trim(), code = str(p, "emp_passcode").trim(), role = str(p, "emp_RoleId").trim();
        if (name.isEmpty()) throw new Fail("Employee name is required");
        if (!code.matches("\\d{4}")) throw new Fail("Employee PIN must be 4 digits");
        if (roles.stream().noneMatch(r -> str(r, "RoleId").equals(role))) throw new Fail("Unknown role '" + role + "'");
        boolean isNew = id.isEmpty() || id.equals("0");
        JsonObject emp = isNew ? new JsonObject() : employees.stream()
                .filter(e -> str(e, "LabourId").equals(id) && !str(e, "status").equals("3")).findFirst()
                .orElseThrow(() -> new Fail("Employee " + id + " not found"));
        for (JsonObject other : employees)
            if (other != emp && !str(other, "status").equals("3") && str(other, "passcode").equals(code))
                throw new Fail("PIN " + code + " is already used by " + str(other, "Name"));
        if (isNew) {
            emp.addProperty("LabourId", String.valueOf(nextLabourId++));
            emp.addProperty("is_clocked_in", false);
            emp.addProperty("clocked_in_time", "");
            emp.addProperty("clocked_in_recId", "");
            employees.add(emp);
        }
        emp.addProperty("Name", name);
        emp.addProperty("emailId", str(p, "emp_emailId"));
        emp.addProperty("Telephone", str(p, "emp_Telephone"));
        emp.addProperty("passcode", code);
        String status = str(p, "emp_status", "1");
        emp.addProperty("status", status.isBlank() ? "1" : status);
        emp.addProperty("RoleId", role);
        emp.addProperty("Wages", str(p, "emp_Wages"));
        return new Result((isNew ? "Employee added: " : "Employee updated: ") + name, emp);
    }

    private Result deleteEmployee(JsonObject d) {
        String id = idText(str(d, "labourId"));
        JsonObject emp = employees.stream().filter(e -> str(e, "LabourId").equals(id) && !str(e, "status").equals("3"))
                .findFirst().orElseThrow(() -> new Fail("Employee " + id + " not found"));
        emp.addProperty("status", "3");
        return new Result("Employee deleted: " + str(emp, "Name"), new JsonObject());
    }

    // =====================================================================================
    // Orders: creation
    // =====================================================================================

    /**
     * Creates an order from a seed / dev / incoming spec. Keys are the app's Order keys plus:
     * createdMinutesAgo, dueInMinutes, items [{MenuItemId, OrderQty, AddOnOptionIds[], SpecialInstructions}],
     * state (new|confirmed|ready|dispatched|completed|cancelled), trip {startedMinutesAgo, deliveredMinutesAgo}.
     * With check=true the order must be placeable now (service on, items active and in stock, day open).
     */
    synchronized JsonObject placeOrder(JsonObject spec) {
        return addOrder(spec, true, LocalDateTime.now()).deepCopy();
    }

    private JsonObject addOrder(JsonObject spec, boolean check, LocalDateTime now) {
        refreshStock(now);
        String serviceName = str(spec, "RestService", "Pickup");
        JsonObject service = serviceByName(serviceName);
        if (service == null) throw new Fail("Unknown service '" + serviceName + "'; known: " + serviceNames());
        if (check && !bool(service, "isActive", true)) throw new Fail(str(service, "Name") + " is turned off");

        LocalDateTime created = spec.has("CreatedOn") ? parseTime(str(spec, "CreatedOn")) : now.minusMinutes(lng(spec, "createdMinutesAgo", 0));
        if (created == null) throw new Fail("Invalid CreatedOn '" + str(spec, "CreatedOn") + "'");
        LocalDateTime due;
        if (spec.has("OrderDueOn")) due = parseTime(str(spec, "OrderDueOn"));
        else if (spec.has("dueInMinutes")) due = now.plusMinutes(lng(spec, "dueInMinutes", 0));
        else due = created.plusMinutes(readyMinutes(service, now));
        if (due == null) throw new Fail("Invalid OrderDueOn '" + str(spec, "OrderDueOn") + "'");
        if (check && !openOn(due.toLocalDate())) throw new Fail("The restaurant is closed on " + fmt(due, DAY));

        int orderId = nextOrderId;
        List<JsonObject> items = new ArrayList<>(), addOns = new ArrayList<>(), details = new ArrayList<>();
        JsonArray specItems = arr(spec, "items");
        if (specItems == null || specItems.isEmpty()) {
            JsonObject first = allItems().stream().filter(i -> str(i, "Status").equals("1")
                    && !outNow(str(i, "isOutOfStock"), str(i, "ItemOOSFromDateTime"), str(i, "ItemOOSToDateTime"), now))
                    .findFirst().orElseThrow(() -> new Fail("No item is available to order"));
            specItems = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("MenuItemId", integer(first, "Id", 0));
            specItems.add(one);
        }
        double subtotal = 0;
        int itemId = nextOrderItemId, detailId = nextAddOnDetailId;
        for (JsonElement e : specItems) {
            JsonObject si = e.getAsJsonObject();
            int qty = integer(si, "OrderQty", 1);
            if (qty < 1) throw new Fail("OrderQty must be at least 1");
            JsonObject oi = new JsonObject();
            oi.addProperty("OrderItemId", itemId);
            oi.addProperty("OrderId", orderId);
            int menuItemId = integer(si, "MenuItemId", 0);
            JsonObject mi = menuItemId > 0 ? findItem(menuItemId) : null;
            double unit;
            if (mi != null) {
                if (check && !str(mi, "Status").equals("1")) throw new Fail(str(mi, "Name") + " is inactive");
                if (check && outNow(str(mi, "isOutOfStock"), str(mi, "ItemOOSFromDateTime"), str(mi, "ItemOOSToDateTime"), now))
                    throw new Fail(str(mi, "Name") + " is out of stock");
                unit = dbl(mi, "P1", 0);
                oi.addProperty("MenuItemName", str(mi, "Name"));
                oi.addProperty("MenuCategoryId", integer(mi, "CatId", 0));
                oi.addProperty("OrderCategoryName", categoryName(integer(mi, "CatId", 0)));
                oi.addProperty("OrderItemDescription", str(mi, "Desc"));
            } else {
                if (menuItemId > 0) throw new Fail("Menu item " + menuItemId + " not found");
                if (str(si, "MenuItemName").isBlank()) throw new Fail("Each item needs a MenuItemId or a MenuItemName and UnitPrice");
                unit = dbl(si, "UnitPrice", 0);
                oi.addProperty("MenuItemName", str(si, "MenuItemName"));
                oi.addProperty("MenuCategoryId", 0);
                oi.addProperty("OrderCategoryName", "");
                oi.addProperty("OrderItemDescription", "");
            }
            oi.addProperty("MenuItemId", menuItemId);
            oi.addProperty("MenuItemComboId", 0);
            oi.addProperty("OrderItemType", 1);
            oi.addProperty("LookupPortionId", 1);
            oi.addProperty("PortionName", "Regular");
            oi.addProperty("PortionDescription", "");
            oi.addProperty("OrderQty", qty);
            oi.addProperty("UnitPrice", round2(unit));
            oi.addProperty("DiscountAmt", 0.0);
            oi.addProperty("SpecialInstructions", str(si, "SpecialInstructions"));
            oi.addProperty("NameOfThePerson", str(si, "NameOfThePerson"));
            oi.addProperty("ItemMnemonic", "");
            double lineTotal = unit * qty;
            JsonArray optionIds = arr(si, "AddOnOptionIds");
            if (optionIds != null && optionIds.size() > 0) {
                if (mi == null) throw new Fail("Add-on options need a menu item");
                Set<Integer> usedAddOns = new LinkedHashSet<>();
                for (JsonElement oe : optionIds) {
                    int optId = oe.getAsInt();
                    JsonObject addOn = null, opt = null;
                    for (JsonObject a : list(mi, "AddOnList"))
                        for (JsonObject o : list(a, "AddOnOptions"))
                            if (integer(o, "Id", 0) == optId) { addOn = a; opt = o; }
                    if (opt == null) throw new Fail("Option " + optId + " is not an option of " + str(mi, "Name"));
                    if (check && outNow(str(opt, "isAddonOptionOutOfStock"), str(opt, "AddonOptionOOSFromDateTime"), str(opt, "AddonOptionOOSToDateTime"), now))
                        throw new Fail(str(opt, "Name") + " is out of stock");
                    int itemAddOnId = integer(addOn, "ItemAddOnId", 0);
                    if (usedAddOns.add(itemAddOnId)) {
                        JsonObject ao = new JsonObject();
                        ao.addProperty("OrderItemId", itemId);
                        ao.addProperty("DisplaySeq", usedAddOns.size());
                        ao.addProperty("MenuItemAddOnId", itemAddOnId);
                        ao.addProperty("AddonName", str(addOn, "Name"));
                        ao.addProperty("AddOnMnemonic", "");
                        addOns.add(ao);
                    }
                    double optPrice = dbl(opt, "P1", 0);
                    JsonObject det = new JsonObject();
                    det.addProperty("OrderItemAddOnId", detailId++);
                    det.addProperty("OrderItemId", itemId);
                    det.addProperty("MenuItemAddOnId", itemAddOnId);
                    det.addProperty("MenuAddOnOptionId", optId);
                    det.addProperty("OrderDetailType", 1);
                    det.addProperty("AddOnName", str(addOn, "Name"));
                    det.addProperty("AddOnOptionName", str(opt, "Name"));
                    det.addProperty("AddOnOptionPortion", 1);
                    det.addProperty("AddOnOptionUnitPrice", round2(optPrice));
                    det.addProperty("AddOnOptionQty", qty);
                    det.addProperty("AddOnOptionAmt", round2(optPrice * qty));
                    det.addProperty("AddOnOptionQualifier", 0);
                    det.addProperty("AddOnOptionDefault", str(opt, "Dflt").equals("1"));
                    for (String k : List.of("Label", "Label1", "Label2", "AddOnOptionQualifier1", "AddOnOptionQualifier2", "AddOnOptionMnemonic"))
                        det.addProperty(k, "");
                    details.add(det);
                    lineTotal += optPrice * qty;
                }
            }
            oi.addProperty("Amt", round2(lineTotal));
            subtotal += lineTotal;
            items.add(oi);
            itemId++;
        }

        boolean delivery = str(service, "Name").toLowerCase(Locale.ROOT).contains("delivery");
        double coupon = dbl(spec, "CouponAmt", 0);
        String discType = str(spec, "Discount1Type");
        double discValue = dbl(spec, "Discount1Amt", 0);
        double discount = discType.isBlank() ? 0 : discType.contains("%") ? subtotal * discValue / 100.0 : discValue;
        discount = Math.min(round2(discount), round2(subtotal));
        double fee = spec.has("RestSrvcFee") ? dbl(spec, "RestSrvcFee", 0) : delivery ? dbl(service, "MinFee", 0) : 0;
        double taxable = Math.max(0, subtotal - discount - coupon);
        double tax = round2(taxable * dbl(location, "Tax", 0) / 100.0);
        double tip = dbl(spec, "TipAmt", 0);
        double total = round2(taxable + tax + fee + tip);

        // everything checked: commit
        nextOrderId++;
        nextOrderItemId = itemId;
        nextAddOnDetailId = detailId;
        int seq = nextOrderSeq++;
        JsonObject reg = registrations.stream().filter(r -> integer(r, "locationId", -1) == locationId).findFirst().orElse(new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("OrderId", orderId);
        o.addProperty("OrderNumber", str(reg, "sequencePrefix") + (1000 + seq));
        o.addProperty("POSOrderNumber", "");
        o.addProperty("OrderSequence", seq);
        o.addProperty("RestLocationId", locationId);
        o.addProperty("RestChainId", integer(location, "RestChainId", 1));
        o.addProperty("RestaurantName", str(location, "Name"));
        o.addProperty("RestTelephone", str(location, "Tel"));
        o.addProperty("Header", str(location, "Header"));
        o.addProperty("Status", 1);
        o.addProperty("ConfirmPOSStatus", 0);
        o.addProperty("isOrderReadySent", false);
        o.addProperty("OrderDeliveryStatus", "");
        o.addProperty("OrderStatus", "");
        o.addProperty("RestService", str(service, "Name"));
        o.addProperty("LookupRestServiceId", integer(service, "Id", 0));
        o.addProperty("orderfrom", str(spec, "orderfrom", "Web"));
        o.addProperty("DeviceName", str(spec, "DeviceName"));
        o.addProperty("CustId", integer(spec, "CustId", 0));
        for (String k : List.of("MName", "email", "DeliveryName", "DelveryAddr1", "DelveryAddr2", "DeliveryCity",
                "DeliveryState", "DeliveryZIP", "DeliveryInstructions", "SpecialInstructions", "carmake", "carmodel",
                "carcolor", "carplatenumber", "DineInTableNum", "CouponCode", "CouponName", "Discount1Name"))
            o.addProperty(k, str(spec, k));
        o.addProperty("FName", str(spec, "FName", "Guest"));
        o.addProperty("LName", str(spec, "LName"));
        o.addProperty("Telephone", str(spec, "Telephone"));
        o.addProperty("DeliveryTelephone", str(spec, "DeliveryTelephone", str(spec, "Telephone")));
        o.addProperty("Cell", str(spec, "Telephone"));
        o.addProperty("email1", str(spec, "email"));
        o.addProperty("DeliveryAddr2", str(spec, "DelveryAddr2"));
        o.addProperty("CreatedOn", fmt(created, ORDER_TS));
        o.addProperty("orderTimeStamp", fmt(created, ORDER_TS));
        o.addProperty("OrderDueOn", fmt(due, ORDER_TS));
        o.addProperty("OrderTimeSelection", Duration.between(created, due).toMinutes() > 60 ? 2 : 1);
        o.addProperty("due", "ASAP");
        o.addProperty("ServiceDelay", 0);
        o.addProperty("PreTaxAmt", round2(subtotal));
        o.addProperty("DiscountAmt", discount);
        o.addProperty("Discount1Type", discType);
        o.addProperty("Discount1Amt", discType.isBlank() ? "" : money(discount));
        o.addProperty("iPOSDiscountAmt", money(discount));
        o.addProperty("CouponAmt", round2(coupon));
        o.addProperty("TaxAmt", tax);
        o.addProperty("RestSrvcFee", round2(fee));
        o.addProperty("RestServiceCharge", money(fee));
        o.addProperty("TipAmt", round2(tip));
        o.addProperty("TotalAmt", total);
        String pay = str(spec, "PaymentType", "CC");
        o.addProperty("PaymentType", pay);
        o.addProperty("PaymentName", isCash(pay) ? "Cash" : isCard(pay) ? "Credit Card" : pay);
        o.addProperty("LookupPaymentTypeId", isCash(pay) ? 2 : 1);
        o.addProperty("DriverId", "0");
        o.addProperty("DriverName", "");
        o.addProperty("ReasonCancellation", "");
        o.addProperty("CancellationRemark", "");
        o.addProperty("currencySymbol", "$");
        orders.add(o);
        orderItems.put(orderId, items);
        orderAddOns.put(orderId, addOns);
        orderAddOnDetails.put(orderId, details);
        events.put(orderId, new ArrayList<>());
        event(o, "Order received from " + str(o, "orderfrom"), created);
        applyState(o, spec, created, now);
        return o;
    }

    /** Walks a new order through the same transitions the RPCs use, up to the wanted state. */
    private void applyState(JsonObject o, JsonObject spec, LocalDateTime created, LocalDateTime now) {
        String state = str(spec, "state", "new").toLowerCase(Locale.ROOT);
        List<String> states = List.of("new", "confirmed", "ready", "dispatched", "completed", "cancelled");
        if (!states.contains(state)) throw new Fail("Unknown state '" + state + "'; use one of " + states);
        String driverId = idText(str(spec, "DriverId"));
        JsonObject trip = obj(spec, "trip");
        LocalDateTime t = min(created.plusMinutes(1), now);
        if (state.equals("cancelled")) {
            cancel(o, str(spec, "ReasonCancellation", "Customer request"), min(created.plusMinutes(3), now));
            return;
        }
        if (state.equals("new")) return;
        confirm(o, t);
        boolean wantsReady = List.of("ready", "dispatched", "completed").contains(state);
        if (wantsReady) {
            t = max(t, min(created.plusMinutes(8), now));
            ready(o, t);
        }
        if (!driverId.isEmpty() && !driverId.equals("0")) {
            assign(o, driverById(driverId), t);
        }
        if ((state.equals("dispatched") || state.equals("completed")) && isDelivery(o)) {
            LocalDateTime start = trip != null && trip.has("startedMinutesAgo") ? now.minusMinutes(lng(trip, "startedMinutesAgo", 0)) : min(t.plusMinutes(2), now);
            t = max(t, start);
            dispatch(o, t);
        }
        if (state.equals("completed") && isDelivery(o)) {
            LocalDateTime end = trip != null && trip.has("deliveredMinutesAgo") ? now.minusMinutes(lng(trip, "deliveredMinutesAgo", 0)) : min(t.plusMinutes(15), now);
            complete(o, max(t, end));
        }
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) { return a.isBefore(b) ? a : b; }
    private static LocalDateTime max(LocalDateTime a, LocalDateTime b) { return a.isAfter(b) ? a : b; }

    private String serviceNames() {
        StringJoiner j = new StringJoiner(", ");
        services.forEach(s -> j.add(str(s, "Name")));
        return j.toString();
    }

    private String categoryName(int catId) {
        return categories().stream().filter(c -> integer(c, "CatId", -1) == catId).map(c -> str(c, "CatName")).findFirst().orElse("");
    }

    static boolean isCash(String p) { return p.equalsIgnoreCase("Cash") || p.equals("$$"); }
    static boolean isCard(String p) { return p.equalsIgnoreCase("CC") || p.equalsIgnoreCase("Card") || p.equalsIgnoreCase("Credit Card"); }

    // =====================================================================================
    // Orders: lifecycle (shared by RPCs, seed and dev endpoints)
    // =====================================================================================

    private static boolean isDelivery(JsonObject o) { return str(o, "RestService").toLowerCase(Locale.ROOT).contains("delivery"); }
    private static boolean isCancelled(JsonObject o) { return integer(o, "Status", 0) == 3; }
    private static boolean isConfirmed(JsonObject o) { return integer(o, "ConfirmPOSStatus", 0) == 2; }
    private static boolean hasDriver(JsonObject o) { String d = idText(str(o, "DriverId")); return !d.isEmpty() && !d.equals("0"); }
    private static String label(JsonObject o) { return "Order " + str(o, "OrderNumber"); }

    private void event(JsonObject o, String text, LocalDateTime at) {
        JsonObject e = new JsonObject();
        e.addProperty("MsgText", text);
        e.addProperty("CreatedOn", fmt(at, ORDER_TS));
        events.get(integer(o, "OrderId", 0)).add(e);
    }

    private JsonObject activeTrip(JsonObject o) {
        int id = integer(o, "OrderId", 0);
        return trips.stream().filter(t -> integer(t, "OrderId", 0) == id && !str(t, "TripStatus").equals("CANCELLED"))
                .reduce((a, b) -> b).orElse(null);
    }

    private String confirm(JsonObject o, LocalDateTime at) {
        if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
        if (isConfirmed(o)) return label(o) + " was already confirmed";
        o.addProperty("ConfirmPOSStatus", 2);
        if (str(o, "OrderDeliveryStatus").isBlank()) o.addProperty("OrderDeliveryStatus", "In Progress");
        event(o, "Order confirmed at the POS", at);
        return label(o) + " confirmed";
    }

    private String ready(JsonObject o, LocalDateTime at) {
        if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
        if (!isConfirmed(o)) throw new Fail(label(o) + " must be confirmed before it is ready");
        if (bool(o, "isOrderReadySent", false)) return label(o) + " was already marked ready";
        o.addProperty("isOrderReadySent", true);
        if (isDelivery(o)) {
            if (!str(o, "OrderDeliveryStatus").equals("Dispatched"))
                o.addProperty("OrderDeliveryStatus", hasDriver(o) ? "Trip Not Started" : "Driver Not Assigned");
        } else {
            o.addProperty("OrderDeliveryStatus", "Completed");
            o.addProperty("Status", 2);
        }
        event(o, "Order is ready", at);
        return label(o) + " is ready (" + str(o, "OrderDeliveryStatus") + ")";
    }

    private String assign(JsonObject o, JsonObject driver, LocalDateTime at) {
        if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
        if (!isDelivery(o)) throw new Fail(label(o) + " is not a delivery order");
        if (!isConfirmed(o)) throw new Fail("Please confirm " + label(o) + " first");
        if (hasDriver(o)) throw new Fail("Driver Already Assigned: " + str(o, "DriverName"));
        if (str(o, "OrderDeliveryStatus").equals("Completed")) throw new Fail(label(o) + " is already delivered");
        if (!bool(driver, "IsActive", false)) throw new Fail("Driver " + str(driver, "DriverName") + " is not active");
        o.addProperty("DriverId", String.valueOf(integer(driver, "DriverId", 0)));
        o.addProperty("DriverName", str(driver, "DriverName"));
        o.addProperty("OrderDeliveryStatus", "Trip Not Started");
        JsonObject t = new JsonObject();
        t.addProperty("OrderId", integer(o, "OrderId", 0));
        t.addProperty("DriverId", integer(driver, "DriverId", 0));
        t.addProperty("OrderNumber", str(o, "OrderNumber"));
        t.addProperty("TripStatus", "NOT STARTED");
        t.addProperty("RestLocationId", locationId);
        t.addProperty("CreatedOn", str(o, "CreatedOn"));
        t.addProperty("OrderDueOn", str(o, "OrderDueOn"));
        t.addProperty("DeliveredOn", "");
        t.addProperty("StartOrderTrip", "");
        t.addProperty("AcceptedDateTime", fmt(at, TRIP_TS));
        t.addProperty("IsAccepted", true);
        t.addProperty("OrderFrom", str(o, "orderfrom"));
        trips.add(t);
        event(o, "Assigned to driver " + str(driver, "DriverName"), at);
        return label(o) + " assigned to " + str(driver, "DriverName");
    }

    private String unassign(JsonObject o, LocalDateTime at) {
        if (!hasDriver(o)) throw new Fail("No driver is assigned to " + label(o));
        String st = str(o, "OrderDeliveryStatus");
        if (!st.equals("Trip Not Started") && !st.equals("Dispatched"))
            throw new Fail("The driver cannot be unassigned: " + label(o) + " is " + st);
        JsonObject trip = activeTrip(o);
        if (trip != null) trips.remove(trip);
        String name = str(o, "DriverName");
        o.addProperty("DriverId", "0");
        o.addProperty("DriverName", "");
        o.addProperty("OrderDeliveryStatus", "Driver Not Assigned");
        event(o, "Driver " + name + " unassigned", at);
        return "Driver " + name + " unassigned from " + label(o);
    }

    private String dispatch(JsonObject o, LocalDateTime at) {
        if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
        if (!hasDriver(o)) throw new Fail("No driver is assigned to " + label(o));
        if (!bool(o, "isOrderReadySent", false)) throw new Fail(label(o) + " is not ready yet");
        if (!str(o, "OrderDeliveryStatus").equals("Trip Not Started")) throw new Fail(label(o) + " is " + str(o, "OrderDeliveryStatus"));
        o.addProperty("OrderDeliveryStatus", "Dispatched");
        JsonObject trip = activeTrip(o);
        if (trip != null) {
            trip.addProperty("TripStatus", "DISPATCHED");
            trip.addProperty("StartOrderTrip", fmt(at, TRIP_TS));
        }
        event(o, "Driver " + str(o, "DriverName") + " picked up the order", at);
        return label(o) + " dispatched";
    }

    private String complete(JsonObject o, LocalDateTime at) {
        if (!str(o, "OrderDeliveryStatus").equals("Dispatched")) throw new Fail(label(o) + " is not dispatched");
        o.addProperty("OrderDeliveryStatus", "Completed");
        o.addProperty("Status", 2);
        JsonObject trip = activeTrip(o);
        if (trip != null) {
            trip.addProperty("TripStatus", "COMPLETED");
            trip.addProperty("DeliveredOn", fmt(at, TRIP_TS));
        }
        event(o, "Order delivered by " + str(o, "DriverName"), at);
        return label(o) + " delivered";
    }

    private String cancel(JsonObject o, String reason, LocalDateTime at) {
        if (isCancelled(o)) throw new Fail(label(o) + " is already cancelled");
        o.addProperty("Status", 3);
        o.addProperty("OrderDeliveryStatus", "Cancelled");
        o.addProperty("ReasonCancellation", reason);
        o.addProperty("CancellationRemark", reason);
        JsonObject trip = activeTrip(o);
        if (trip != null && !str(trip, "TripStatus").equals("COMPLETED")) trip.addProperty("TripStatus", "CANCELLED");
        event(o, "Order cancelled: " + reason, at);
        return label(o) + " cancelled";
    }

    /** Driver side (not in the app): Trip Not Started -> Dispatched -> Completed. */
    synchronized String advanceDelivery(int orderId) {
        JsonObject o = orderById(String.valueOf(orderId));
        LocalDateTime now = LocalDateTime.now();
        if (!isDelivery(o)) throw new Fail(label(o) + " is not a delivery order");
        return str(o, "OrderDeliveryStatus").equals("Dispatched") ? complete(o, now) : dispatch(o, now);
    }

    private JsonObject orderById(String idText) {
        String id = idText(idText);
        if (id.isEmpty()) throw new Fail("Order id is missing");
        return orders.stream().filter(o -> String.valueOf(integer(o, "OrderId", 0)).equals(id)).findFirst()
                .orElseThrow(() -> new Fail("Order " + id + " not found"));
    }

    private JsonObject orderByNumber(String number) {
        return orders.stream().filter(o -> str(o, "OrderNumber").equalsIgnoreCase(number.trim())).findFirst()
                .orElseThrow(() -> new Fail("Order " + number + " not found"));
    }

    private JsonObject driverById(String idText) {
        String id = idText(idText);
        return drivers.stream().filter(d -> String.valueOf(integer(d, "DriverId", 0)).equals(id)).findFirst()
                .orElseThrow(() -> new Fail("Driver " + id + " not found"));
    }

    // =====================================================================================
    // Orders: RPCs
    // =====================================================================================

    /** The app's "due" text, from the due time as seen now. */
    private static String dueText(JsonObject o, LocalDateTime now) {
        LocalDateTime due = parseTime(str(o, "OrderDueOn"));
        if (due == null || isCancelled(o) || integer(o, "Status", 0) == 2) return "ASAP";
        if (due.toLocalDate().isAfter(now.toLocalDate())) return "Future Order";
        if (Duration.between(parseTime(str(o, "CreatedOn")), due).toMinutes() > 60 && due.isAfter(now.plusMinutes(60))) return "Later Today";
        return "ASAP";
    }

    private JsonObject orderListJson(List<JsonObject> list, LocalDateTime now) {
        JsonArray os = new JsonArray(), items = new JsonArray(), addOns = new JsonArray(), details = new JsonArray();
        for (JsonObject o : list) {
            JsonObject copy = o.deepCopy();
            copy.addProperty("due", dueText(o, now));
            os.add(copy);
            int id = integer(o, "OrderId", 0);
            orderItems.getOrDefault(id, List.of()).forEach(items::add);
            orderAddOns.getOrDefault(id, List.of()).forEach(addOns::add);
            orderAddOnDetails.getOrDefault(id, List.of()).forEach(details::add);
        }
        JsonObject out = new JsonObject();
        out.add("Order", os);
        out.add("OrderItem", items);
        JsonArray st = new JsonArray();
        deliveryStatuses.forEach(st::add);
        out.add("OrderDeliveryStatus", st);
        out.add("OrderItemAddOn", addOns);
        out.add("OrderItemAddOnDetails", details);
        for (String k : List.of("BridgePayJSON", "OrderItemModifier", "OrderItemModifierDetails", "OrderCCAdjustments",
                "NativeOrderItems", "OrderPOSModifiers", "splitDetails", "discountAndChargeList"))
            out.add(k, new JsonArray());
        return out;
    }

    private List<JsonObject> newestFirst(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (filter.test(o)) out.add(o);
        out.sort(Comparator.comparing((JsonObject o) -> parseTime(str(o, "CreatedOn"))).reversed());
        return out;
    }

    private Result orderList(LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        List<JsonObject> current = newestFirst(o -> parseTime(str(o, "CreatedOn")).toLocalDate().equals(today)
                || !parseTime(str(o, "OrderDueOn")).toLocalDate().isBefore(today));
        return new Result(current.size() + " orders", orderListJson(current, now));
    }

    private Result confirmOrders(JsonObject d, LocalDateTime now) {
        JsonArray numbers = arr(d, "ListConfirmPOSStatus");
        if (numbers == null || numbers.isEmpty()) throw new Fail("No order numbers sent");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : numbers) {
            JsonObject o = orderByNumber(e.getAsString());
            if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
            list.add(o);
        }
        StringJoiner msg = new StringJoiner("; ");
        for (JsonObject o : list) msg.add(confirm(o, now));
        return new Result(msg.toString(), list.size() == 1 ? list.get(0) : new JsonObject());
    }

    private Result readyOrder(JsonObject d, LocalDateTime now) {
        JsonObject o = orderByNumber(str(d, "OrderNumber"));
        return new Result(ready(o, now), o);
    }

    private Result cancelOrder(JsonObject d, LocalDateTime now) {
        JsonObject p = obj(d, "iPOSData");
        JsonObject o = orderById(str(p, "OrderId"));
        String reason = str(p, "Reason").isBlank() ? "Cancelled at the POS" : str(p, "Reason");
        return new Result(cancel(o, reason, now), o);
    }

    private Result sendNotification(JsonObject d, LocalDateTime now) {
        JsonObject o = orderById(str(d, "OrderId"));
        int type = integer(d, "NotificationType", 0);
        String text;
        if (type == 1) {
            String delay = str(d, "DelayTime", "10");
            if (!delay.matches("\\d{1,3}")) throw new Fail("DelayTime must be minutes");
            text = "Customer notified: order delayed by " + delay + " min";
        } else if (type == 4) {
            text = "Customer notified: order is ready";
        } else throw new Fail("Unknown NotificationType " + type);
        if (isCancelled(o)) throw new Fail(label(o) + " is cancelled");
        JsonObject n = new JsonObject();
        n.addProperty("OrderId", integer(o, "OrderId", 0));
        n.addProperty("NotificationType", type);
        n.addProperty("Text", text);
        n.addProperty("To", str(o, "Telephone"));
        n.addProperty("SentOn", fmt(now, TRIP_TS));
        notifications.add(n);
        event(o, text, now);
        return new Result(text + " (" + str(o, "FName") + ")", n);
    }

    private Result lookup(JsonObject d, LocalDateTime now) {
        String number = str(d, "OrderNumber").trim().toLowerCase(Locale.ROOT);
        String name = str(d, "POSOrdCustName").trim().toLowerCase(Locale.ROOT);
        String service = str(d, "POSOrdServiceName").trim().toLowerCase(Locale.ROOT);
        LocalDate from = parseDay(str(d, "POSOrdStartDate")), to = parseDay(str(d, "POSOrdEndDate"));
        List<JsonObject> found = newestFirst(o -> {
            if (!number.isEmpty() && !str(o, "OrderNumber").toLowerCase(Locale.ROOT).contains(number)) return false;
            String full = (str(o, "FName") + " " + str(o, "LName")).toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && !full.contains(name)) return false;
            if (!service.isEmpty() && !service.equals("all services") && !str(o, "RestService").toLowerCase(Locale.ROOT).contains(service)) return false;
            LocalDate day = parseTime(str(o, "CreatedOn")).toLocalDate();
            return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        });
        JsonObject inner = new JsonObject();
        inner.addProperty("serviceStatus", "S");
        inner.addProperty("message", found.size() + " orders found");
        inner.addProperty("data", b64(GSON.toJson(orderListJson(found, now))));
        return new Result(found.size() + " orders found", inner, true);
    }

    private Result customerDetails(JsonObject d) {
        String id = str(d, "OrderId", str(d, "orderId", str(obj(d, "iPOSData"), "OrderId")));
        JsonObject o = orderById(id);
        JsonObject c = new JsonObject();
        for (String k : List.of("CustId", "FName", "LName", "Telephone", "DeliveryTelephone", "email", "DelveryAddr1",
                "DelveryAddr2", "DeliveryCity", "DeliveryState", "DeliveryZIP", "DeliveryInstructions"))
            c.add(k, o.get(k));
        String phone = str(o, "Telephone");
        List<JsonObject> same = newestFirst(x -> !phone.isBlank() && str(x, "Telephone").equals(phone));
        c.addProperty("TotalOrders", same.size());
        c.addProperty("TotalSpent", money(same.stream().filter(x -> !isCancelled(x)).mapToDouble(x -> dbl(x, "TotalAmt", 0)).sum()));
        return new Result("Customer " + str(o, "FName") + " " + str(o, "LName"), c);
    }

    private JsonObject sos(LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        List<Double> minutes = new ArrayList<>();
        int dispatched = 0;
        LocalDateTime latest = null;
        for (JsonObject o : orders) {
            if (!isDelivery(o) || isCancelled(o)) continue;
            LocalDateTime created = parseTime(str(o, "CreatedOn"));
            if (!created.toLocalDate().equals(today)) continue;
            if (latest == null || created.isAfter(latest)) latest = created;
            JsonObject trip = activeTrip(o);
            if (trip == null) continue;
            String ts = str(trip, "TripStatus");
            if (ts.equals("DISPATCHED") || ts.equals("COMPLETED")) dispatched++;
            LocalDateTime delivered = parseTime(str(trip, "DeliveredOn"));
            if (ts.equals("COMPLETED") && delivered != null) minutes.add((double) Duration.between(created, delivered).toMinutes());
        }
        double total = minutes.stream().mapToDouble(Double::doubleValue).sum();
        JsonObject m = new JsonObject();
        m.addProperty("AvgTime", String.valueOf(minutes.isEmpty() ? 0 : Math.round(total / minutes.size())));
        m.addProperty("DispatchCount", (double) dispatched);
        m.addProperty("RecentOrdersInMin", latest == null ? 0 : (int) Duration.between(latest, now).toMinutes());
        m.addProperty("TotalDeliveryTime", total);
        JsonArray a = new JsonArray();
        a.add(m);
        JsonObject out = new JsonObject();
        out.add("AverageTime", a);
        return out;
    }

    // =====================================================================================
    // Drivers
    // =====================================================================================

    private Result driverList(boolean activeOnly) {
        JsonArray a = new JsonArray();
        for (JsonObject d : drivers) if (!activeOnly || bool(d, "IsActive", false)) a.add(d.deepCopy());
        JsonObject out = new JsonObject();
        out.add("DriverList", a);
        return new Result(a.size() + " drivers", out);
    }

    private Result assignableDrivers(JsonObject d) {
        JsonObject o = orderById(str(d, "OrderId"));
        if (!isDelivery(o)) throw new Fail(label(o) + " is not a delivery order");
        return driverList(true);
    }

    private Result deliveryDetails(JsonObject d) {
        JsonObject o = orderById(str(d, "OrderId"));
        JsonObject out = new JsonObject();
        out.addProperty("DriverName", str(o, "DriverName"));
        out.addProperty("CurrentStatus", hasDriver(o)
                ? "Assigned to " + str(o, "DriverName") + " - " + str(o, "OrderDeliveryStatus")
                : isCancelled(o) ? "Order is not assigned (cancelled)" : "Order is not assigned");
        JsonArray ev = new JsonArray();
        events.get(integer(o, "OrderId", 0)).forEach(ev::add);
        out.add("Events", ev);
        return new Result("Delivery status of " + label(o), out);
    }

    private Result assignDriver(JsonObject d, LocalDateTime now) {
        JsonObject o = orderById(str(d, "orderId", str(d, "OrderId")));
        JsonObject driver = driverById(str(d, "driverId", str(d, "DriverId")));
        return new Result(assign(o, driver, now), o);
    }

    private Result unassignDriver(JsonObject d, LocalDateTime now) {
        JsonObject o = orderById(str(d, "OrderId", str(d, "orderId")));
        return new Result(unassign(o, now), o);
    }

    private Result driverOrders(JsonObject d) {
        String id = idText(str(d, "driverId", str(d, "DriverId")));
        if (id.isEmpty() || id.equals("0")) throw new Fail("Driver id is missing");
        JsonObject driver = driverById(id);
        JsonArray a = new JsonArray();
        for (int i = trips.size() - 1; i >= 0; i--)
            if (String.valueOf(integer(trips.get(i), "DriverId", 0)).equals(id)) a.add(trips.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.add("DriverOrderList", a);
        return new Result(a.size() + " trips of " + str(driver, "DriverName"), out);
    }

    private Result saveDriver(JsonObject d) {
        JsonObject p = obj(d, "DriverDetails");
        if (p == null) throw new Fail("Driver details missing");
        String name = str(p, "Name").trim(), user = str(p, "Username").trim();
        if (name.isEmpty()) throw new Fail("Driver name is required");
        if (user.isEmpty()) throw new Fail("Driver user name is required");
        int id = integer(p, "DriverId", 0);
        JsonObject driver = id == 0 ? new JsonObject() : driverById(String.valueOf(id));
        for (JsonObject other : drivers)
            if (other != driver && str(other, "Username").equalsIgnoreCase(user)) throw new Fail("User name " + user + " is taken");
        if (id == 0 && str(p, "Password").isBlank()) throw new Fail("A password is required for a new driver");
        if (id == 0) {
            driver.addProperty("DriverId", nextDriverId++);
            drivers.add(driver);
        }
        driver.addProperty("DriverName", name);
        for (String k : List.of("EmailId", "PhoneNumber", "ProfilePic", "Installation", "LocationName", "BioInfo", "VehicalNum", "LicenseNum"))
            driver.addProperty(k, str(p, k));
        driver.addProperty("Username", user);
        if (!str(p, "Password").isBlank()) driver.addProperty("Password", str(p, "Password"));
        driver.addProperty("IsActive", bool(p, "IsActive", false));
        // keep the name shown on this driver's open orders in step
        for (JsonObject o : orders)
            if (idText(str(o, "DriverId")).equals(String.valueOf(integer(driver, "DriverId", 0)))) o.addProperty("DriverName", name);
        return new Result((id == 0 ? "Driver added: " : "Driver updated: ") + name, driver);
    }

    // =====================================================================================
    // Alerts
    // =====================================================================================

    private Result alertList() {
        JsonArray a = new JsonArray();
        alerts.forEach(x -> a.add(x.deepCopy()));
        JsonObject out = new JsonObject();
        out.add("alertlist", a);
        return new Result(a.size() + " alerts", out);
    }

    private Result saveAlert(JsonObject d) {
        JsonObject p = obj(d, "RestAlert");
        if (p == null) throw new Fail("Alert missing");
        String text = str(p, "AlertText").trim();
        if (text.isEmpty()) throw new Fail("Alert text is required");
        LocalDateTime start = parseTime(str(p, "StartDate")), end = parseTime(str(p, "EndDate"));
        if (start == null || end == null) throw new Fail("Alert start and end dates are required");
        if (!end.isAfter(start)) throw new Fail("Alert end must be after its start");
        int id = integer(p, "RestAlertId", 0);
        JsonObject alert = id == 0 ? new JsonObject() : alerts.stream().filter(a -> integer(a, "RestAlertId", 0) == id)
                .findFirst().orElseThrow(() -> new Fail("Alert " + id + " not found"));
        if (id == 0) {
            alert.addProperty("RestAlertId", nextAlertId++);
            alert.addProperty("RestLocationId", locationId);
            alert.addProperty("LookupAlertId", 1);
            alerts.add(alert);
        }
        alert.addProperty("AlertText", text);
        alert.addProperty("StartDate", fmt(start, ALERT_TS));
        alert.addProperty("EndDate", fmt(end, ALERT_TS));
        alert.addProperty("Active", bool(p, "Active", false));
        return new Result(id == 0 ? "Alert added" : "Alert updated", alert);
    }

    // =====================================================================================
    // Reports
    // =====================================================================================

    private List<JsonObject> reportOrders(JsonObject p, String serviceId) {
        LocalDate from = parseDay(str(p, "fromDate")), to = parseDay(str(p, "toDate"));
        if (from == null || to == null) throw new Fail("fromDate and toDate (yyyy-MM-dd) are required");
        if (to.isBefore(from)) throw new Fail("toDate is before fromDate");
        String status = str(p, "OrdStatus", "-1");
        if (!List.of("-1", "1", "2", "3").contains(status)) throw new Fail("Unknown OrdStatus " + status);
        List<JsonObject> out = new ArrayList<>(newestFirst(o -> {
            LocalDate day = parseTime(str(o, "CreatedOn")).toLocalDate();
            if (day.isBefore(from) || day.isAfter(to)) return false;
            if (!status.equals("-1") && !String.valueOf(integer(o, "Status", 0)).equals(status)) return false;
            return serviceId.equals("-1") || String.valueOf(integer(o, "LookupRestServiceId", 0)).equals(serviceId);
        }));
        Collections.reverse(out);
        return out;
    }

    /** Sales totals leave cancelled orders out unless only cancelled orders were asked for. */
    private static boolean counts(JsonObject o, JsonObject p) { return !isCancelled(o) || str(p, "OrdStatus").equals("3"); }

    private Result orderReport(JsonObject d) {
        JsonObject p = obj(d, "iPOSData");
        List<JsonObject> list = reportOrders(p, idText(str(p, "LookupRestServiceId", "-1")));
        JsonArray rows = new JsonArray();
        double gross = 0, tips = 0, charge = 0, tax = 0, sub = 0, disc = 0, coupon = 0, restCharge = 0;
        for (JsonObject o : list) {
            JsonObject r = new JsonObject();
            r.addProperty("OrderId", String.valueOf(integer(o, "OrderId", 0)));
            r.addProperty("OrderNumber", str(o, "OrderNumber"));
            r.addProperty("Status", String.valueOf(integer(o, "Status", 0)));
            r.addProperty("TotalAmt", money(dbl(o, "TotalAmt", 0)));
            r.addProperty("Tip", money(dbl(o, "TipAmt", 0)));
            r.addProperty("ServiceCharge", money(dbl(o, "RestSrvcFee", 0)));
            r.addProperty("OrderSequence", String.valueOf(integer(o, "OrderSequence", 0)));
            r.addProperty("CCAdjustment", "0.00");
            r.addProperty("PaymentDiscount", "0.00");
            r.addProperty("Discount", money(dbl(o, "DiscountAmt", 0)));
            r.addProperty("RestServiceCharge", money(dbl(o, "RestSrvcFee", 0)));
            r.addProperty("Coupon", money(dbl(o, "CouponAmt", 0)));
            r.addProperty("DueDate", str(o, "OrderDueOn"));
            r.addProperty("TenderType", str(o, "PaymentType"));
            r.addProperty("SubtotalAmt", money(dbl(o, "PreTaxAmt", 0)));
            r.addProperty("TaxAmt", money(dbl(o, "TaxAmt", 0)));
            r.addProperty("CancellationRemark", str(o, "CancellationRemark"));
            r.addProperty("CancellationDetails", str(o, "ReasonCancellation"));
            rows.add(r);
            if (!counts(o, p)) continue;
            gross += dbl(o, "TotalAmt", 0);
            tips += dbl(o, "TipAmt", 0);
            charge += dbl(o, "RestSrvcFee", 0);
            restCharge += dbl(o, "RestSrvcFee", 0);
            tax += dbl(o, "TaxAmt", 0);
            sub += dbl(o, "PreTaxAmt", 0);
            disc += dbl(o, "DiscountAmt", 0);
            coupon += dbl(o, "CouponAmt", 0);
        }
        JsonObject out = new JsonObject();
        out.add("OrderList", rows);
        out.addProperty("GrossTotalAmt", money(gross));
        out.addProperty("GrossTip", money(tips));
        out.addProperty("GrossCharge", money(charge));
        out.addProperty("PayoutsList", "");
        out.addProperty("OrderCount", String.valueOf(list.size()));
        out.addProperty("OrderTotaltax", money(tax));
        out.addProperty("OrderTotalSubTotal", money(sub));
        out.addProperty("OrderTotalDiscount", money(disc));
        out.addProperty("OrderTotalCoupon", money(coupon));
        out.addProperty("OrderTotalRestCharge", money(restCharge));
        out.addProperty("TotalAdjustment", "0.00");
        out.addProperty("TotalPaymentDiscount", "0.00");
        return new Result(list.size() + " orders in report", out);
    }

    private static String channel(JsonObject o) {
        String from = str(o, "orderfrom").toLowerCase(Locale.ROOT);
        if (from.equals("pos") || from.equals("kiosk")) return "pos";
        if (from.contains("doordash") || from.contains("uber") || from.contains("grubhub")) return "third";
        return "online";
    }

    private Result dailyReport(JsonObject d) {
        JsonObject p = obj(d, "iPOSData");
        List<JsonObject> list = reportOrders(p, "-1");
        Map<String, Double> sum = new HashMap<>();
        Map<String, Integer> cnt = new HashMap<>();
        int counted = 0;
        for (JsonObject o : list) {
            if (!counts(o, p)) continue;
            counted++;
            double total = dbl(o, "TotalAmt", 0), disc = dbl(o, "DiscountAmt", 0), coupon = dbl(o, "CouponAmt", 0);
            String ch = channel(o), pay = str(o, "PaymentType");
            String tender = isCash(pay) ? "cash" : isCard(pay) ? "cc" : "other";
            sum.merge("gross", total, Double::sum);
            sum.merge("net", dbl(o, "PreTaxAmt", 0) - disc - coupon, Double::sum);
            sum.merge("tip", dbl(o, "TipAmt", 0), Double::sum);
            sum.merge("tax", dbl(o, "TaxAmt", 0), Double::sum);
            sum.merge("pretax", dbl(o, "PreTaxAmt", 0), Double::sum);
            sum.merge("fee", dbl(o, "RestSrvcFee", 0), Double::sum);
            sum.merge(ch, total, Double::sum);
            cnt.merge(ch, 1, Integer::sum);
            sum.merge(tender + "_" + ch, total, Double::sum);
            cnt.merge(tender + "_" + ch, 1, Integer::sum);
            if (tender.equals("cash")) sum.merge("cash", total, Double::sum);
            if (coupon > 0) { sum.merge("coupon", coupon, Double::sum); cnt.merge("coupon", 1, Integer::sum); }
            if (disc > 0) { sum.merge("discount", disc, Double::sum); cnt.merge("discount", 1, Integer::sum); }
        }
        JsonObject out = new JsonObject();
        java.util.function.BiConsumer<String, String> m = (k, s) -> out.addProperty(k, money(sum.getOrDefault(s, 0.0)));
        java.util.function.BiConsumer<String, String> c = (k, s) -> out.addProperty(k, String.valueOf(cnt.getOrDefault(s, 0)));
        out.addProperty("TotalOrder", String.valueOf(counted));
        m.accept("TotalNetSale", "net");
        m.accept("NetSale2", "net");
        m.accept("TotalGrossSale", "gross");
        m.accept("TotalCollected", "gross");
        m.accept("TotalPOSSale", "pos");
        c.accept("TotalPOSSale_Cnt", "pos");
        m.accept("TotalOnlineSale", "online");
        c.accept("TotalOnlineSale_Cnt", "online");
        m.accept("TotalThirdPartySale", "third");
        c.accept("TotalThirdPartySale_Cnt", "third");
        m.accept("TotalCoupon", "coupon");
        c.accept("TotalCoupon_Cnt", "coupon");
        m.accept("TotalDiscount", "discount");
        c.accept("TotalDiscount_Cnt", "discount");
        m.accept("TotalServiceFee", "fee");
        m.accept("TotalTipAmt", "tip");
        m.accept("TotalTaxAmt", "tax");
        m.accept("TotalPreTaxAmt", "pretax");
        m.accept("TotalCashAmt", "cash");
        m.accept("TotalCashCollected", "cash");
        m.accept("TotalCCInStore", "cc_pos");
        c.accept("TotalCC_Cnt_InStore", "cc_pos");
        m.accept("TotalCCOnline", "cc_online");
        c.accept("TotalCC_Cnt_Online", "cc_online");
        m.accept("TotalCCThirdParty", "cc_third");
        c.accept("TotalCC_Cnt_ThirdParty", "cc_third");
        m.accept("TotalCashInStore", "cash_pos");
        c.accept("TotalCash_Cnt_InStore", "cash_pos");
        m.accept("TotalCashOnline", "cash_online");
        c.accept("TotalCash_Cnt_Online", "cash_online");
        m.accept("TotalCashThirdParty", "cash_third");
        c.accept("TotalCash_Cnt_ThirdParty", "cash_third");
        m.accept("TotalOtherInStore", "other_pos");
        m.accept("TotalOtherOnline", "other_online");
        c.accept("TotalOther_Cnt_Online", "other_online");
        for (String k : List.of("TotalPayouts", "TotalConvenienceCharge", "TotalCCInStore_Online", "TotalAdjustment_Online"))
            out.addProperty(k, "0.00");
        out.addProperty("TotalCC_Cnt_InStore_Online", "0");
        out.addProperty("OrdStatus", str(p, "OrdStatus", "-1"));
        return new Result(counted + " orders in report", out);
    }

    // =====================================================================================
    // Receipt data
    // =====================================================================================

    /** A copy of one order (by OrderId, or by OrderNumber) with its items and options, for the receipt image. */
    synchronized JsonObject receipt(String key) {
        JsonObject o;
        try { o = orderById(key); } catch (Fail f) { o = orderByNumber(key); }
        int id = integer(o, "OrderId", 0);
        JsonObject r = new JsonObject();
        r.add("Order", o.deepCopy());
        r.addProperty("LocationName", str(location, "Name"));
        r.addProperty("LocationTel", str(location, "Tel"));
        JsonArray items = new JsonArray();
        for (JsonObject it : orderItems.getOrDefault(id, List.of())) {
            JsonObject c = it.deepCopy();
            JsonArray opts = new JsonArray();
            for (JsonObject det : orderAddOnDetails.getOrDefault(id, List.of()))
                if (integer(det, "OrderItemId", -1) == integer(it, "OrderItemId", -2)) opts.add(det.deepCopy());
            c.add("Options", opts);
            items.add(c);
        }
        r.add("Items", items);
        return r;
    }

    synchronized String sequencePrefix() {
        return registrations.isEmpty() ? "" : str(registrations.get(0), "sequencePrefix");
    }
}
