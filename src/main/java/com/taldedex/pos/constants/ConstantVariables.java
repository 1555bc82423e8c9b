/*
 * Holds the app's shared static configuration and helpers: server endpoint URLs built from one
 * base, display and default-setting constants, date patterns, and mutable globals such as the
 * loaded location, menu and employee lists. Outgoing request bodies are made by Base64-encoding a
 * JSON string and wrapping it in a {"postData": ...} object, and responses are read back with the
 * matching decoder. Location time is derived from two saved preference strings: the location time
 * and the device time at which it was saved. To these it adds the device time elapsed since then
 * and the time-zone offsets of locationModelG. The text, ASAP and two-hour helpers all build on
 * getLocationCalender, so the preferences and locationModelG must be set before they give location
 * time instead of device time.
 */
package com.taldedex.pos.constants;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taldedex.pos.model.EmployeeListModel;
import com.taldedex.pos.model.LocationModel;
import com.taldedex.pos.model.MenuModel;
import com.taldedex.pos.model.SosResModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every member is static, so each field assigned here is process-wide and shared by all code that
 * reads it.
 */
public class ConstantVariables {

    public static boolean isNewVersionAvailable = false;
    public static String newAppVersionUrl = "";
    public static String newAppVersion = "";
    public static Bitmap testPrintBITMAP = null;
    /**
     * Gates the logging in the Base64 helpers below; when true, whole encoded request bodies and
     * decoded responses are written to logcat.
     */
    public static boolean isDebugMode = false;


    public static boolean isHideGenericPrinters = true;


    /**
     * VERSION_NAME is built from this Double, so Double.toString gives "1.0"; a value of 2 would
     * give "2.0", not "2".
     */
    public static final Double VERSION_CODE = 1.0;
    public static final String VERSION_NAME = VERSION_CODE + "";
    public static String CurrentVersion = "1.0";
    /**
     * Both start at -1, a value no real screen size can have, so a reader can tell they have not
     * been assigned yet.
     */
    public static int DEVICE_WIDTH = -1;
    public static int DEVICE_HEIGHT = -1;
    /**
     * Shared-preferences file name; getSaveTimeOfLocationCurrentDate and getLocationCalender read
     * their saved times from this file, so renaming it makes them fall back to device time.
     */
    public static final String PREFNAME = "aafespos";

    /**
     * Encodes the payload string with the platform default charset, and NO_WRAP keeps the Base64
     * on one line so it can sit inside a JSON string literal. For example "{}" becomes e30= and
     * the body sent is {"postData":"e30="}. Base64's alphabet has no quote or backslash, which is
     * why plain concatenation yields valid JSON.
     */
    public static RequestBody getBase64RequestJson(String strPostData) {
        byte[] data = strPostData.getBytes();
        String base64Url = Base64.encodeToString(data, Base64.NO_WRAP);
        strPostData = "{\"postData\":\"" + base64Url + "\"}";
        if (isDebugMode) {
            Log.d("msg", "###### ------->  " + strPostData);
        }
        return RequestBody.create(MediaType.parse("application/json"), strPostData);
    }

    /**
     * Same encoding as the one-argument overload; apiMethod is only used in the debug log line to
     * tell calls apart.
     */
    public static RequestBody getBase64RequestJson(String strPostData, String apiMethod) {
        byte[] data = strPostData.getBytes();
        String base64Url = Base64.encodeToString(data, Base64.NO_WRAP);
        strPostData = "{\"postData\":\"" + base64Url + "\"}";
        if (isDebugMode)
            Log.d("msg", "###### apiMethod: " + apiMethod + " ------->  " + strPostData);
        return RequestBody.create(MediaType.parse("application/json"), strPostData);
    }


    /**
     * Reverses the request encoding for responses, and DEFAULT mode accepts line breaks in the
     * input. Any decode failure, such as characters outside the Base64 alphabet, is swallowed and
     * turns into an empty string, so callers can't tell bad input from an empty payload.
     */
    public static String getStringFromEncodedBase64String(String respResult) {
        try {
            byte[] data = Base64.decode(respResult, Base64.DEFAULT);
            String decodedString = new String(data);
            if (isDebugMode)
                Log.d("msg", "###### ------->  decodedString" + decodedString);
            respResult = decodedString;
        } catch (Exception e) {
            respResult = "";
        }
        return respResult;
    }


    public static final String TESTPRINTURL = "http://admin.posvendor.example/ConvertHTMLtoImage/images/ord4.jpg";


    /**
     * Every endpoint below is SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + a method name, so
     * changing the host or service path here moves all of them together. The end path is empty, so
     * method names follow the mid path directly. Constant names don't always match the method:
     * GetOrderDetail_SERVE calls iGetOrderList, and SaveItemOutOfStock and iSaveItemOutOfStock
     * resolve to the same URL.
     */
    public static final String SERVE_P = "https://api.posvendor.example/";

    public static final String SERVE_P_MID_PATH = "PosService.svc/";
    public static final String SERVE_P_END_PATH = "";
    public final static String URL_CHECK_UPDATE_SERVER = "https://updates.posvendor.example/update_ipos.json";
    public static final String DoLogin_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "DoLogin";
    public static final String RegisterPOSDevice_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "RegisterPOSDevice";
    public static final String iGetRestServices_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetRestServices";
    public static final String GetMenuDetail_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "GetMenuDetail";
    public static final String iSaveFCMToken_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSavePOSFCMToken";
    public static final String GetOrderDetail_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetOrderList";
    public static final String GetNewToken_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "GetNewToken";
    public static final String GetLocationdetails_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "GetLocationdetails";
    public static final String GetDeliveryDriverDetails = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetDeliveryDriverDetails";
    public static final String iSetOpenClose_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSetOpenClose";
    public static final String iSetServiceDelay_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSetServiceDelay";
    public static final String SetDeliveryStatus = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSetDeliveryStatus";
    public static final String iGetOrderDetailBySearchCharacter_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetOrderDetailBySearchCharacter";
    public static final String iGetLocationCalender_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetLocationCalender";
    public static final String SaveItemOutOfStock = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveItemOutOfStock";
    public static final String iGetDriverListByLocation = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetDriverListByLocation";
    public static final String iGetDriverList = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetDriverList";
    public static final String iAssignDriverToOrder = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iAssignDriverToOrder";
    public static final String iUnassignDriverFromOrder = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iUnassignDriverFromOrder";
    public static final String iGetDriverOrderList = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetDriverOrderList";
    public static final String iGetAvgDeliveryTime = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetAvgDeliveryTime";
    public static final String iSaveItemAddOnOptionOutOfStock = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveItemAddOnOptionOutOfStock";
    public static final String iGetOrderReport_SERVE = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetOrderReport";
    public static final String iSaveItemOutOfStock = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveItemOutOfStock";
    public static final String CancelOrder = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iCancelOrder";
    public static final String iSaveDeliveryDriver = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveDeliveryDriver";
    public static final String saveItemStatus = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveItemStatus";
    public static final String SendNotification = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSendNotification";
    public static final String GetCustomerDetailsByOrdId = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetCustomerDetailsByOrdId";
    public static final String GetManageDelivery = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iManageDelivery";
    public static final String GetItemList = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetItemList";
    public static final String iGetEmployeeData = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetEmployeeData";
    public static final String iSaveEmployeeData = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveEmployeeData";
    public static final String iDeleteEmployeeData = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iDeleteEmployeeData";
    public static final String GetPOSLocationReport = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetPOSLocationReport";
    public static final String iGetRestAlerts = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iGetRestAlerts";
    public static final String iSaveRestaurantAlert = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iSaveRestaurantAlert";
    public static final String iPOSConfirmPOSStatus = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iPOSConfirmPOSStatus";
    public static final String iPOSOrderReadySent = SERVE_P + SERVE_P_MID_PATH + SERVE_P_END_PATH + "iPOSOrderReadySent";
    /**
     * Orientation codes are plain ints, and the default is the vertical value, 2.
     */
    public static final int CATEGORY_ORIENTATION_HORIZONTAL = 1;
    public static final int CATEGORY_ORIENTATION_VERTICAL = 2;
    public static final int DEFAULT_CATEGORY_ORIENTATION = CATEGORY_ORIENTATION_VERTICAL;


    public static final int API_CALL_TRY_COUNT = 3;


    /**
     * Defaults for on/off settings are kept as the strings "1" and "0" rather than booleans, so
     * comparisons against them must use string equality.
     */
    public static final String DEFAULT_Is_ORDER_CONFIRM_SIREN_On = "1";
    public static final String DEFAULT_Is_PLAY_VOICE_PROMPTS_On = "1";
    public static final String DEFAULT_Is_PRINTER_WARNINGS_On = "1";


    public static final String DEFAULT_Is_REVERSE_PRINT_ON = "1";

    public static boolean isNewVersionFirsTimeApiCalled = false;

    public static boolean isScreenPinning = false;


    /*
     * custom eventhandler constants
     * */

    public static final String ACTION_BROADCAST = ".aafesposbroadcast";
    /**
     * Only ACTION_BROADCAST is used by broadcastMessage in this class; both values are
     * dot-prefixed suffixes.
     */
    public static final String ACTION_BROADCAST_RECEIVE = ".receivebroadcast";

    public static final String adm_t = "YOUR_ADMIN_TOKEN";
    public static LocationModel locationModelG = null;
    public static MenuModel menuModelG = null;
    /**
     * These shared lists start empty rather than null, so they can be iterated before anything
     * fills them. locationModelG, menuModelG and sosResModel start null instead, and
     * getLocationCalender dereferences locationModelG.
     */
    public static ArrayList<EmployeeListModel.IPOSemployees> iPOSemployees = new ArrayList<>();
    public static ArrayList<EmployeeListModel.IPOSEmpRoles> iPOSEmpRoles = new ArrayList<>();
    public static SosResModel sosResModel = null;


    public static String dine_in_name = "dine in";

    public static String dine_in_name_normal_case = "Dine In";

    public static String to_go_name = "counter";
    public static String to_go_name_normal_case = "Counter";


    public static int togo_id = 6;


    //    Android Broadcas Message Handler 1st constant message to be sent
    public static final int MSG_ON_ORDER_LIST_REFRESHED = 1;

    //    Android Broadcas Message Handler 2nd constant message to be sent
    public static final int MSG_ON_ORDER_LIST_API_CALL_START = 2;

    //    Android Broadcas Message Handler 3rd constant message to be sent
    public static final int MSG_ON_ORDER_LIST_API_CALL_END = 3;

    //    Android Broadcast Message Handler 4th constant message To be sent
    public static final int MSG_ON_NOTIFICATION_ALERT_TYPE = 4;

    //    Android Broadcast Message Handler 5th constant message To be sent
    public static final int MSG_ON_EVERY_SEC = 5;


    //    Android Broadcast Message Handler 6th constant message To be sent
    public static final int MSG_ON_INTERNET_GONE = 6;

    //    Android Broadcast Message Handler 7th constant message To be sent
    public static final int MSG_ON_INTERNET_AVAIL = 7;

    //    Android Broadcast Message Handler 8th constant message To be sent
    public static final int MSG_ON_EMPLOYEE_FETCHED = 8;

    /**
     * Continues the message-code sequence after 8, and the codes 1 through 10 are all distinct.
     */
    public static final int MSG_ON_SOS_REFRESHED = 9;

    public static final int MSG_ON_VERSION_CHECK = 10;


    public static final int MODEL_INDEX = 2;


    public static final int PAPER_SIZE = 576;

    public static final int db_version = 1;


    public static final String itemImageLoadBase = "https://s3.amazonaws.com/v1.0/images/menuitemimages/";


    public static final String color_primary_default = "#502314";
    public static final String color_primary_dark_default = "#421D10";
    public static final String color_primary_light_default = "#d62300";


    public static final String color_primary_yellow = "#FFAA00";



    public static final String color_page_background = "#f5ebdc";

    public static final int SET_DATABASE_VERSION = 1;
    public static final String SET_DATABASE_NAME = "aafesposDataLocal";
    /**
     * NEW_TIMESTAMP_FORMAT uses hh with a, a 12-hour clock with an AM/PM marker.
     * OLD_TIMESTAMP_FORMAT uses kk, the 1-24 hour field, so midnight is written as 24 rather than
     * the 00 that HH gives in the other patterns.
     */
    public static final String NEW_TIMESTAMP_FORMAT = "MM-dd-yyyy hh:mm a"; // 11-10-2018 10:25 AM
    public static final String OLD_TIMESTAMP_FORMAT = "yyyy-MM-dd kk:mm:ss"; //2018-11-10 10:25:32
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"; //2018-11-10T10:25:32
    /**
     * When SimpleDateFormat parses the S field, the digits are read as a count of milliseconds,
     * not a fraction, so .51 means 51 ms rather than 510.
     */
    public static final String TIMESTAMP_FORMAT_SS = "yyyy-MM-dd'T'HH:mm:ss.SS"; //2018-11-10T10:25:32.51
    public static final String MMMM = "yyyy-MM-dd"; //2018-11-10
    public static final String TIMESTAMP_TIME_ONLY = "HH:mm:ss"; //10:25:32
    public static final String TIMESTAMP_DATE = "MM/d/yyyy"; //10/21/2019


    /**
     * Same address as URL_CHECK_UPDATE_SERVER, but the two constants are separate, so editing one
     * leaves the other unchanged.
     */
    public static final String CHECK_UPDATE = "https://updates.posvendor.example/update_ipos.json";
    public static final String Default_CHECK_UPDATE = "https://updates.posvendor.example/";

    public static final String SERVER_IP_CHECK_UPDATE = "https://updates.posvendor.example/";

    /**
     * Mutable and starting with the same symbol as CURRENCY_DEFAULT, so it can be reassigned while
     * the fixed default stays available.
     */
    public static String LOCATION_CURRENCY = "$";
    public static final String CURRENCY_DEFAULT = "$";

    public static final String TIMESTAMP_FORMAT_NEW = "yyyy-MM-dd HH:mm:ss"; //2018-11-10 10:25:32


    /*font Name Brand Guideliens*/
    public static final String DEFAULT_FontRegularReceiptFileUrl = "https://drive.google.com/uc?id=1W8wRE5RaWE5UAi9_eR3L4fflJkZojbzE&export=download";
    public static final String DEFAULT_FontRegularFileUrl = "https://drive.google.com/uc?id=1yf4gig69A3cPhAM0D1pNEWsSI-MopFxa&export=download";
    public static final String DEFAULT_FontBoldReceiptFileUrl = "https://drive.google.com/uc?id=11ez1I6IZdwZdHyRcbmplO5y1YLlim0pP&export=download";
    public static final String DEFAULT_FontBoldFileUrl = "https://drive.google.com/uc?id=14XQfnJzRm_V0s-4725WDCQ1-qHm4pf6V&export=download";
    public static final String DEFAULT_FontLightFileUrl = "https://drive.google.com/uc?id=1Z0v7fPPSwhJ8lKGNkVspYSLkXPuRHoqf&export=download";
    public static final String DEFAULT_BannerImage = "";
    public static final String DEFAULT_DashboardImage = "";
    public static final String DEFAULT_AppLogoMainImageFileUrl = "";
    public static final String DEFAULT_AppLogoReceiptFileUrl = "";
    public static final String DEFAULT_LoginNowFileUrl = "";
    public static final String DEFAULT_WelcomeFileUrl = "";
    public static final String DEFAULT_TakeAwayImageFileUrl = "";
    public static final String DEFAULT_EatInImageImageFileUrl = "";
    public static final String DEFAULT_ThankYouForYourOrderFileUrl = "";
    public static final String DEFAULT_CouponAddedFileUrl = "";
    public static final String DEFAULT_SuggestiveSellFileUrl = "";

    public static final String DEFAULT_UsePinPadFileUrl = "";

    public static final String DEFAULT_InternetDisconnectedFileUrl = "";


    /**
     * Unlike the siren and prompt defaults above, this one is off ("0").
     */
    public static final String DEFAULT_Is_OFFLINE_SIREN_On = "0";

    /**
     * Builds device local time in yyyy-MM-dd HH:mm:ss, the pattern
     * getSaveTimeOfLocationCurrentDate parses, so a value built here reads back there. It also
     * prints the result to standard output.
     */
    public static String getTimeToSaveLocationCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Locale.US keeps the digits ASCII whatever the device language, so the result stays
        // parseable by the fixed pattern.
        String currentDateTime = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);

        System.out.println("Current DateTime: " + currentDateTime);
        return currentDateTime;
    }


    /**
     * Wraps the bundle in an Intent with action ACTION_BROADCAST and sends it through
     * LocalBroadcastManager, so only receivers registered in this app's process get it. Any
     * exception is dropped silently, so a failed send leaves no trace.
     */
    public static void broadcastMessage(Bundle bundleToSend, Context context) {
        try {
            Intent msgIntent = new Intent(ACTION_BROADCAST);
            msgIntent.putExtras(bundleToSend);
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts from the device's current time and replaces it only if the
     * locationCurrentDateSAVETIME preference parses. A missing or malformed value leaves the
     * calendar at now, which makes the elapsed time computed by getLocationCalender zero.
     */
    public static Calendar getSaveTimeOfLocationCurrentDate(Context context) {
        Calendar oldCalendar = Calendar.getInstance();

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    ConstantVariables.PREFNAME, Context.MODE_PRIVATE);
            String savedTime = sharedPreferences.getString("locationCurrentDateSAVETIME", "");

            // Define the date format based on your input
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                // Parse the date string into a Date object
                Date date = sdf.parse(savedTime);
                // Parsing uses the device default locale, while getTimeToSaveLocationCurrentDate
                // formats with Locale.US; both use the same pattern.
                oldCalendar.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
        return oldCalendar;
    }


    /**
     * Estimates the current time at the location. It takes the saved location time, adds how long
     * the device clock has run since that time was saved, then shifts the result by the POS hour
     * and minute differences from locationModelG.
     */
    public static Calendar getLocationCalender(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    ConstantVariables.PREFNAME, Context.MODE_PRIVATE);
            String locationCurrentDate = sharedPreferences.getString("locationCurrentDate", "");
            Calendar oldCalendar = getSaveTimeOfLocationCurrentDate(context);
            // abs keeps the elapsed time positive even if the saved time is ahead of the device
            // clock, so location time only moves forward from the saved value. For example, a
            // difference of 90061000 ms splits below into 1 day, 1 hour, 1 minute and 1 second.
            long milliseconds = Math.abs(Calendar.getInstance().getTimeInMillis() - oldCalendar.getTimeInMillis());
            long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds) % 24;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60;

            // The % 24 and % 60 keep each part within its unit, so adding all four parts back adds
            // exactly the elapsed time to the second.
            int pastdays = (int) days;
            int pastHours = (int) hours;
            int pastMin = (int) minutes;
            int pastSec = (int) seconds;
            Calendar calendarLocation = Calendar.getInstance();
            // The saved location time must be in MM/dd/yyyy HH:mm:ss with a 24-hour clock, unlike
            // the yyyy-MM-dd save-time pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());

            try {
                // Parse the date string into a Date object
                Date date = dateFormat.parse(locationCurrentDate);
                // parse throws on bad input rather than returning null, so malformed text reaches
                // the catch below, not this branch.
                if (date != null) {
                    // Set calendarLocation with the parsed Date
                    calendarLocation.setTime(date);

                    // Add the time elapsed since the location date was saved
                    calendarLocation.add(Calendar.SECOND, pastSec);
                    calendarLocation.add(Calendar.MINUTE, pastMin);
                    calendarLocation.add(Calendar.HOUR_OF_DAY, pastHours);
                    calendarLocation.add(Calendar.DAY_OF_MONTH, pastdays);
                    // Worked example: a saved location time of 10:00:00 with 1 day 1 h 1 min 1 s
                    // elapsed gives 11:01:01 the next day, and a POS difference of 2 hours and 30
                    // minutes then gives 13:31:01. If locationModelG or its time zone is null, the
                    // exception is caught below and device time is returned instead.
                    int minDel = locationModelG.getTimeZone().getPOSHoursDifference();
                    calendarLocation.add(Calendar.MINUTE, locationModelG.getTimeZone().getPOSMinutesDifference());
                    calendarLocation.add(Calendar.HOUR_OF_DAY, minDel);
                    return calendarLocation;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.toString();
            Log.d("msg", "##########  e : " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        // Any failure, including an empty or malformed locationCurrentDate, falls back to device
        // time with no offsets applied.
        return Calendar.getInstance();
    }

    /**
     * Same layout as getTimeToSaveLocationCurrentDate, but formatted with the default locale and
     * also written to logcat.
     */
    public static String getCurrentDateTimeLocalDevice() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Format the current date and time
        String currentDateTime = String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);

        System.out.println("Current DateTime: " + currentDateTime);

        Log.d("msg", "########## currentDateTime Local Device: " + currentDateTime);
        return currentDateTime;
    }


    /**
     * Returns location time as yyyy-MM-dd HH:mm:ss.SSS text, the pattern isDateTimeInRange expects
     * for its first argument.
     */
    public static String getCurrentDateTimeOfLocation(Context context) {
        Calendar calendar = getLocationCalender(context);
        return getCurrentDateTimeOfLocationText(calendar);

    }

    /**
     * Adds two hours to location time, then truncates to the start of that hour: 10:45:30.250
     * becomes 12:00:00.000. Calendar.add carries past midnight, so 23:10 gives 01:00 the next day.
     */
    public static Calendar getNextTwoHours(Context context) {
        Calendar calendarLocation=getLocationCalender(context);
        // Add 2 hours to the current time
        calendarLocation.add(Calendar.HOUR_OF_DAY, 2);

        // Set minutes to 0
        calendarLocation.set(Calendar.MINUTE, 0);

        // Set seconds to 0
        calendarLocation.set(Calendar.SECOND, 0);

        // Set milliseconds to 0
        calendarLocation.set(Calendar.MILLISECOND, 0);

        return calendarLocation;
    }

    /**
     * Formats any calendar with zero-padded fields and three-digit milliseconds, so hour 9, minute
     * 5 and 7 ms appear as 09, 05 and .007. It uses the default locale.
     */
    public static String getCurrentDateTimeOfLocationText(Calendar calendar) {

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);

        // Format the current date and time
        return String.format("%04d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour, minute, second, millisecond);
    }


    /**
     * Returns location time plus mins minutes, in the same layout as
     * getCurrentDateTimeOfLocationText. Calendar.add carries overflow, so 10:50 plus 15 gives
     * 11:05, and a negative mins moves earlier.
     */
    public static String getAsapDueOnDateTime(int mins, Context context) {

        Calendar calendar = getLocationCalender(context);
        calendar.add(Calendar.MINUTE, mins);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);

        // Format the current date and time
        return String.format("%04d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour, minute, second, millisecond);

    }


    /**
     * Returns true only when strDate, written as MM/dd/yyyy hh:mm:ss with an AM or PM marker,
     * falls on the device's current calendar day. Time of day is ignored, and the comparison uses
     * device time, not getLocationCalender. Unparseable input returns false.
     */
    public static boolean compaireDateStr(String strDate) {
        // Define the format
        String format = "MM/dd/yyyy hh:mm:ss a";

        // Create a SimpleDateFormat instance
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        // Parse the strDate into a Date object
        boolean isSame = false;
        try {
            Date specificDate = sdf.parse(strDate);

            // Create a Calendar instance and set it to the parsed date
            Calendar specificCalendar = Calendar.getInstance();
            specificCalendar.setTime(specificDate);

            // Get the year, month, and day of month from the parsed date
            int specificYear = specificCalendar.get(Calendar.YEAR);
            int specificMonth = specificCalendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
            int specificDay = specificCalendar.get(Calendar.DAY_OF_MONTH);

            // Get the current date
            Calendar currentCalendar = Calendar.getInstance();
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1; // Note: Calendar.MONTH is zero-based
            int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

            // Compare the specific date with the current date
            if (specificYear == currentYear
                    && specificMonth == currentMonth
                    && specificDay == currentDay) {
                isSame = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isSame;

    }


    /**
     * Reparses dateStr with givenFormat and rewrites it as MM/dd/yyyy hh:mm a, dropping seconds
     * and switching to a 12-hour clock, so 14:05:59 becomes 02:05 PM. If parsing fails, the input
     * is returned unchanged rather than null.
     */
    public static String getFormattedDate(String dateStr, String givenFormat) {

        String finaldateofbirth = dateStr;
        try {
            SimpleDateFormat spf = new SimpleDateFormat(givenFormat, Locale.US);
            SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            Date newdate = spf.parse(dateStr);
            finaldateofbirth = originalFormat.format(newdate);

        } catch (Exception e) {

            Log.d("Date exception", "" + e);

        }

        return finaldateofbirth;
    }


    /**
     * Tries givenFormat1 first and givenFormat2 only if that throws. If both fail, the original
     * dateStr comes back, and the second failure is not logged.
     */
    public static String getFormattedDate2(String dateStr, String givenFormat1, String givenFormat2) {

        String finaldateofbirth = dateStr;
        try {
            SimpleDateFormat spf = new SimpleDateFormat(givenFormat1, Locale.US);
            SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            Date newdate = spf.parse(dateStr);
            finaldateofbirth = originalFormat.format(newdate);

        } catch (Exception e) {

            Log.d("Date exception", "" + e);

            try {
                SimpleDateFormat spf = new SimpleDateFormat(givenFormat2, Locale.US);
                SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
                Date newdate = spf.parse(dateStr);
                finaldateofbirth = originalFormat.format(newdate);

            } catch (Exception e2) {

            }

        }

        return finaldateofbirth;
    }


    /**
     * dateStr must match the yyyy-MM-dd HH:mm:ss.SSS text produced by
     * getCurrentDateTimeOfLocationText, while both bounds use MM/dd/yyyy HH:mm:ss. Both ends are
     * exclusive: with a start of 10:00:00, a time of 10:00:00.000 gives false and 10:00:00.001
     * gives true. Any parse failure also gives false.
     */
    public static boolean isDateTimeInRange(String dateStr, String fromDateStr, String toDateStr) {

        String format = "yyyy-MM-dd HH:mm:ss.SSS";
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // Parse the dateStr, fromdate, and todate strings into Date objects
        try {
            Date date = sdf.parse(dateStr);

            // Specific format for the start and end times without milliseconds
            SimpleDateFormat innerSdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            Date startDate = innerSdf.parse(fromDateStr);
            Date endDate = innerSdf.parse(toDateStr);

            // Check if the date is in the range
            return date.after(startDate) && date.before(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


}
