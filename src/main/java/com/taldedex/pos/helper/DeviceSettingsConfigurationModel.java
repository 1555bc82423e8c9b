/*
 * Loads the device's stored settings into one object of display colours, image and logo
 * references, font and sound file URLs, siren and print flags, store number and manager contact
 * details, all kept as strings. The constructor reads every DeviceSettings row through
 * AppDataBase, builds a name-to-value table, then copies each known key into its field in a fixed
 * sequence. Fields start with declared defaults; some are overwritten only when the key has a
 * non-null value, others are assigned straight from the table and so become null when the key is
 * absent. Getters and setters afterwards read and change only this in-memory object.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.util.Log;

import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.DeviceSettings;

import java.util.Hashtable;
import java.util.List;

/**
 * Each instance is a snapshot taken at construction; later changes to the rows are only picked up
 * by building a new instance.
 */
public class DeviceSettingsConfigurationModel {
     // primary color default, overridden by stored device settings
    public String LocationPrimaryColor = "#502314";

     // yellow color default, overridden by stored device settings
    public String LocationPrimaryYellowColor = "#FFAA00";

    // page background color default, overridden by stored device settings
    public String LocationPageBackgroundColor = "#f5ebdc";

    /**
     * Replaced only when a "LocationPrimaryDarkColor" entry is present, like the other colour
     * fields.
     */
    public String LocationPrimaryDarkColor = "#421D10";

    public String LocationPrimaryLightColor = "#d62300";

    /**
     * Overridden only by a non-null "LocationCategoryOrientation" value; otherwise it stays "2".
     */
    public  String LocationCategoryOrientation = "2";

    /**
     * Unlike the colours, DashboardImage and BannerImage are assigned without a null check, so a
     * missing key leaves them null rather than "".
     */
    public  String DashboardImage = "";

    public  String BannerImage = "";

    // font urls
    public  String FontRegularFileUrl = "https://files.example/uc?id=font-regular&export=download";

    /**
     * The font URLs keep their defaults unless their keys are present with non-null values.
     */
    public  String FontLightFileUrl = "https://files.example/uc?id=font-light&export=download";

    public  String FontBoldFileUrl = "https://files.example/uc?id=font-bold&export=download";


    // siren alerts

    public String Is_OFFLINE_SIREN_On = "0";

    /**
     * The two siren flags behave differently: this one keeps "1" when its key is absent, while
     * Is_OFFLINE_SIREN_On becomes null in that case.
     */
    public String Is_ORDER_CONFIRM_SIREN_On = "1";

    public String Is_PRINTER_WARNINGS_On = "1";

    /**
     * Kept at "1" unless a "ReversePrintOn" entry supplies another value.
     */
    public String ReversePrintOn = "1";

   // font for receipts

    public String FontRegularFileReceiptUrl = "https://files.example/uc?id=font-receipt-regular&export=download";

    public String FontBoldFileReceiptUrl = "https://files.example/uc?id=font-receipt-bold&export=download";

    /**
     * The logo, eat-in, take-away and store-number fields are all assigned directly and end up
     * null when their keys are missing.
     */
    public String AppLogoMain = "";

    public String AppLogoReceipt = "";
    public String EatInImage = "";

    public String TakeAwayImage = "";
    public String StoreNumber = "";

    // sounds
    public String Welcome_SoundFileUrlStr = "";
    /**
     * Each sound field is read from a key without the "Str" suffix, for example
     * "UsePinPad_SoundFileUrl" for this field.
     */
    public String UsePinPad_SoundFileUrlStr = "";
    public String ThankYouForYourOrder_SoundFileUrlStr = "";
    public String LoginNow_SoundFileUrlStr = "";
    public String InternetDisconnected_SoundFileUrlStr = "";
    public String CouponAdded_SoundFileUrlStr = "";
    public String SuggestiveSell_SoundFileUrlStr = "";
    /**
     * The constructor reads no key for this flag, so it stays "1" unless setPlaySoundOnposStr
     * changes it.
     */
    public String PlaySoundOnposStr = "1";

    /**
     * The three manager fields are assigned directly; an absent key makes them null.
     */
    public String ManagerName = "";

    public String ManagerEmail = "";

    public String ManagerPhone = "";

    public DeviceSettingsConfigurationModel(Context context) {

        // Keyed by node name, so a later row with the same name replaces an earlier one. Hashtable
        // rejects null keys and values by throwing NullPointerException.
        Hashtable resItem = new Hashtable();

        try {
            // Any failure while fetching the rows goes to the outer catch, which abandons every
            // override.
            List<DeviceSettings> deviceSettings = AppDataBase.getInstance(context).deviceSettingsDao()
                    .getAllDeviceSettings();
            for (int i=0; i<deviceSettings.size();i++){
                try {
                    // A row whose value is null makes Hashtable.put throw, and the catch below
                    // stores "" for that name instead, so such a key counts as present.
                    resItem.put(deviceSettings.get(i).getNodeName(), deviceSettings.get(i).getNodeValue());
                }
                catch (Exception ex)
                {
                    Log.d("" , "  Received , Exception in Log for  " + deviceSettings.get(i).getNodeName());
                    // Because "" is not null, null-checked fields also take it. For example, a
                    // LocationPrimaryColor row with a null value yields LocationPrimaryColor = ""
                    // rather than the default.
                    resItem.put(deviceSettings.get(i).getNodeName(), "");
                }
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
            // Returning here leaves every field at its declared default, including "0" for
            // Is_OFFLINE_SIREN_On and "" for the manager details.
            return;
        }
        // Each field is set in its own try, so a failing lookup or cast leaves only that field
        // unchanged and the remaining keys are still applied. Example: with no
        // "LocationPrimaryColor" entry the value stays "#502314"; with an entry holding "#112233"
        // it becomes "#112233".
        try {
            if (resItem.get("LocationPrimaryColor") != null) {
                LocationPrimaryColor = (String) resItem.get("LocationPrimaryColor");
            }
        }catch (Exception exception)
           {

           }

        try {
            if (resItem.get("LocationPageBackgroundColor") != null) {
                LocationPageBackgroundColor = (String) resItem.get("LocationPageBackgroundColor");
            }
        }catch (Exception exception)
        {

        }
        try {
            if (resItem.get("LocationPrimaryLightColor") != null) {
                LocationPrimaryLightColor = (String) resItem.get("LocationPrimaryLightColor");
            }
            // Prints the light colour to standard output whether or not it was overridden.
            System.out.println(LocationPrimaryLightColor);
        }catch (Exception exception)
        {

        }
        try {
            if (resItem.get("LocationPrimaryDarkColor") != null) {
                LocationPrimaryDarkColor = (String) resItem.get("LocationPrimaryDarkColor");
            }
        }catch (Exception exception)
        {

        }

        try {
            if (resItem.get("LocationPrimaryYellowColor") != null) {
                LocationPrimaryYellowColor = (String) resItem.get("LocationPrimaryYellowColor");
            }
        }catch (Exception exception)
        {

        }
        // No null check: a missing key sets this to null, replacing the "0" default.
        try {
            Is_OFFLINE_SIREN_On = (String) resItem.get("Is_OFFLINE_SIREN_On");
        }catch (Exception exception)
        {

        }
        // Read into a local first, so the "1" default survives a missing key.
        try {
            String Is_ORDER_CONFIRM_SIREN_OnNew = (String) resItem.get("Is_ORDER_CONFIRM_SIREN_On");
            if (Is_ORDER_CONFIRM_SIREN_OnNew != null) Is_ORDER_CONFIRM_SIREN_On = Is_ORDER_CONFIRM_SIREN_OnNew;
        }catch (Exception exception)
        {

        }
        try {
            ManagerName = (String) resItem.get("ManagerName");
        }catch (Exception exception)
        {

        }

        try {
            ManagerPhone = (String) resItem.get("ManagerPhone");
        }catch (Exception exception)
        {

        }

        try {
            ManagerEmail = (String) resItem.get("ManagerEmail");
        }catch (Exception exception)
        {

        }
        // Same pattern as the order-confirm siren: "1" is kept when the key is absent.
        try {
            String Is_PRINTER_WARNINGS_OnNew = (String) resItem.get("Is_PRINTER_WARNINGS_On");
            if (Is_PRINTER_WARNINGS_OnNew != null) Is_PRINTER_WARNINGS_On = Is_PRINTER_WARNINGS_OnNew;
        }catch (Exception exception)
        {

        }
        try {
            String LocationCategoryOrientationNew = (String) resItem.get("LocationCategoryOrientation");
            if (LocationCategoryOrientationNew != null) LocationCategoryOrientation = LocationCategoryOrientationNew;
        }catch (Exception exception)
        {

        }

        try {
            DashboardImage = (String) resItem.get("DashboardImage");
        }catch (Exception exception)
        {

        }

        try {
            BannerImage = (String) resItem.get("BannerImage");
        }catch (Exception exception)
        {

        }

        // The five font URLs (three display, two receipt) all use this local-then-null-check
        // pattern, so each keeps its default when its key is absent.
        try {
            String FontRegularFileUrlNew = (String) resItem.get("FontRegularFileUrl");
            if (FontRegularFileUrlNew != null) FontRegularFileUrl = FontRegularFileUrlNew;
        }catch (Exception exception)
        {

        }
        try {
            String FontLightFileUrlNew = (String) resItem.get("FontLightFileUrl");
            if (FontLightFileUrlNew != null) FontLightFileUrl = FontLightFileUrlNew;
        }catch (Exception exception)
        {

        }

        try {
            String FontBoldFileUrlNew = (String) resItem.get("FontBoldFileUrl");
            if (FontBoldFileUrlNew != null) FontBoldFileUrl = FontBoldFileUrlNew;
        }catch (Exception exception)
        {

        }

        try {
            String FontRegularFileReceiptUrlNew = (String) resItem.get("FontRegularFileReceiptUrl");
            if (FontRegularFileReceiptUrlNew != null) FontRegularFileReceiptUrl = FontRegularFileReceiptUrlNew;
        }catch (Exception exception)
        {

        }
        try {
            String FontBoldFileReceiptUrlNew = (String) resItem.get("FontBoldFileReceiptUrl");
            if (FontBoldFileReceiptUrlNew != null) FontBoldFileReceiptUrl = FontBoldFileReceiptUrlNew;
        }catch (Exception exception)
        {

        }
        try {
            AppLogoMain = (String) resItem.get("AppLogoMain");
        }catch (Exception exception)
        {

        }
        // Unlike the font URLs, the local is copied without a check, so AppLogoReceipt becomes
        // null when its key is missing.
        try {
            String AppLogoMainReceipt = (String) resItem.get("AppLogoReceipt");
            AppLogoReceipt = AppLogoMainReceipt;
        }catch (Exception exception)
        {

        }

        try {
            EatInImage = (String) resItem.get("EatInImage");
        }catch (Exception exception)
        {

        }
        try {
            TakeAwayImage = (String) resItem.get("TakeAwayImage");
        }catch (Exception exception)
        {

        }
        try {
            StoreNumber = (String) resItem.get("StoreNumber");
        }catch (Exception exception)
        {
          
        }

        // None of the seven sound lookups checks for null; a missing key turns the field from ""
        // into null.
        try {
            Welcome_SoundFileUrlStr = (String) resItem.get("Welcome_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            UsePinPad_SoundFileUrlStr = (String) resItem.get("UsePinPad_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            ThankYouForYourOrder_SoundFileUrlStr = (String) resItem.get("ThankYouForYourOrder_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            LoginNow_SoundFileUrlStr = (String) resItem.get("LoginNow_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            InternetDisconnected_SoundFileUrlStr = (String) resItem.get("InternetDisconnected_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            CouponAdded_SoundFileUrlStr = (String) resItem.get("CouponAdded_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        try {
            SuggestiveSell_SoundFileUrlStr = (String) resItem.get("SuggestiveSell_SoundFileUrl");
        }catch (Exception exception)
        {
          
        }
        // The last key applied; ReversePrintOn keeps "1" when the key is absent.
        try {
            String ReversePrintOnFromResult = (String) resItem.get("ReversePrintOn");
            if (ReversePrintOnFromResult != null) ReversePrintOn = ReversePrintOnFromResult;
        }catch (Exception exception)
        {
          
        }
    }


    /**
     * Getters return the current field directly, so callers may receive null for any directly
     * assigned key that was missing.
     */
    public String getFontRegularFileReceiptUrl() {
        return FontRegularFileReceiptUrl;
    }

    public String getStoreNumber() {
        return StoreNumber;
    }
    public String getWelcome_SoundFileUrlStr() {
        return Welcome_SoundFileUrlStr;
    }

    /**
     * Setters change only this object; nothing in this class writes values back to the database.
     */
    public void setWelcome_SoundFileUrlStr(String welcome_SoundFileUrlStr) {
        Welcome_SoundFileUrlStr = welcome_SoundFileUrlStr;
    }

    public String getUsePinPad_SoundFileUrlStr() {
        return UsePinPad_SoundFileUrlStr;
    }

    public void setUsePinPad_SoundFileUrlStr(String usePinPad_SoundFileUrlStr) {
        UsePinPad_SoundFileUrlStr = usePinPad_SoundFileUrlStr;
    }

    public String getThankYouForYourOrder_SoundFileUrlStr() {
        return ThankYouForYourOrder_SoundFileUrlStr;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }

    public String getManagerEmail() {
        return ManagerEmail;
    }

    public void setManagerEmail(String managerEmail) {
        ManagerEmail = managerEmail;
    }

    public String getManagerPhone() {
        return ManagerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        ManagerPhone = managerPhone;
    }

    public void setThankYouForYourOrder_SoundFileUrlStr(String thankYouForYourOrder_SoundFileUrlStr) {
        ThankYouForYourOrder_SoundFileUrlStr = thankYouForYourOrder_SoundFileUrlStr;
    }

    public String getLoginNow_SoundFileUrlStr() {
        return LoginNow_SoundFileUrlStr;
    }

    public void setLoginNow_SoundFileUrlStr(String loginNow_SoundFileUrlStr) {
        LoginNow_SoundFileUrlStr = loginNow_SoundFileUrlStr;
    }

    public String getInternetDisconnected_SoundFileUrlStr() {
        return InternetDisconnected_SoundFileUrlStr;
    }

    public void setInternetDisconnected_SoundFileUrlStr(String internetDisconnected_SoundFileUrlStr) {
        InternetDisconnected_SoundFileUrlStr = internetDisconnected_SoundFileUrlStr;
    }

    public String getCouponAdded_SoundFileUrlStr() {
        return CouponAdded_SoundFileUrlStr;
    }

    public void setCouponAdded_SoundFileUrlStr(String couponAdded_SoundFileUrlStr) {
        CouponAdded_SoundFileUrlStr = couponAdded_SoundFileUrlStr;
    }

    public String getSuggestiveSell_SoundFileUrlStr() {
        return SuggestiveSell_SoundFileUrlStr;
    }

    public void setSuggestiveSell_SoundFileUrlStr(String suggestiveSell_SoundFileUrlStr) {
        SuggestiveSell_SoundFileUrlStr = suggestiveSell_SoundFileUrlStr;
    }

    public String getPlaySoundOnposStr() {
        return PlaySoundOnposStr;
    }

    public void setPlaySoundOnposStr(String playSoundOnposStr) {
        PlaySoundOnposStr = playSoundOnposStr;
    }

    public void setStoreNumber(String storeNumber) {
        StoreNumber = storeNumber;
    }

    public void setFontRegularFileReceiptUrl(String fontRegularFileReceiptUrl) {
        FontRegularFileReceiptUrl = fontRegularFileReceiptUrl;
    }

    public String getFontBoldFileReceiptUrl() {
        return FontBoldFileReceiptUrl;
    }

    public void setFontBoldFileReceiptUrl(String fontBoldFileReceiptUrl) {
        FontBoldFileReceiptUrl = fontBoldFileReceiptUrl;
    }

    public String getAppLogoMain() {
        return AppLogoMain;
    }

    public void setAppLogoMain(String appLogoMain) {
        AppLogoMain = appLogoMain;
    }

    public String getAppLogoReceipt() {
        return AppLogoReceipt;
    }

    public void setAppLogoReceipt(String appLogoReceipt) {
        AppLogoReceipt = appLogoReceipt;
    }

    public String getEatInImage() {
        return EatInImage;
    }

    public void setEatInImage(String eatInImage) {
        EatInImage = eatInImage;
    }

    public String getTakeAwayImage() {
        return TakeAwayImage;
    }

    public void setTakeAwayImage(String takeAwayImage) {
        TakeAwayImage = takeAwayImage;
    }

    public String getLocationPrimaryDarkColor() {
        return LocationPrimaryDarkColor;
    }

    /**
     * Returns null when the rows were read without error but held no "Is_OFFLINE_SIREN_On" entry.
     */
    public String getIs_OFFLINE_SIREN_On() {
        return Is_OFFLINE_SIREN_On;
    }

    public void setIs_OFFLINE_SIREN_On(String is_OFFLINE_SIREN_On) {
        Is_OFFLINE_SIREN_On = is_OFFLINE_SIREN_On;
    }

    public String getIs_ORDER_CONFIRM_SIREN_On() {
        return Is_ORDER_CONFIRM_SIREN_On;
    }

    public void setIs_ORDER_CONFIRM_SIREN_On(String is_ORDER_CONFIRM_SIREN_On) {
        Is_ORDER_CONFIRM_SIREN_On = is_ORDER_CONFIRM_SIREN_On;
    }

    public String getIs_PRINTER_WARNINGS_On() {
        return Is_PRINTER_WARNINGS_On;
    }

    public void setIs_PRINTER_WARNINGS_On(String is_PRINTER_WARNINGS_On) {
        Is_PRINTER_WARNINGS_On = is_PRINTER_WARNINGS_On;
    }

    public String getReversePrintOn() {
        return ReversePrintOn;
    }

    public void setReversePrintOn(String reversePrintOn) {
        ReversePrintOn = reversePrintOn;
    }

    public String getDashboardImage() {
        return DashboardImage;
    }

    public void setDashboardImage(String dashboardImage) {
        DashboardImage = dashboardImage;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public String getFontRegularFileUrl() {
        return FontRegularFileUrl;
    }

    public void setFontRegularFileUrl(String fontRegularFileUrl) {
        FontRegularFileUrl = fontRegularFileUrl;
    }

    public String getFontLightFileUrl() {
        return FontLightFileUrl;
    }

    public void setFontLightFileUrl(String fontLightFileUrl) {
        FontLightFileUrl = fontLightFileUrl;
    }

    public String getFontBoldFileUrl() {
        return FontBoldFileUrl;
    }

    public void setFontBoldFileUrl(String fontBoldFileUrl) {
        FontBoldFileUrl = fontBoldFileUrl;
    }

    public void setLocationPrimaryDarkColor(String locationPrimaryDarkColor) {
        LocationPrimaryDarkColor = locationPrimaryDarkColor;
    }

    public String getLocationPrimaryLightColor() {
        return LocationPrimaryLightColor;
    }

    public void setLocationPrimaryLightColor(String locationPrimaryLightColor) {
        LocationPrimaryLightColor = locationPrimaryLightColor;
    }

    /**
     * Returns "#502314" unless the database or setLocationPrimaryColor supplied another value.
     */
    public String getLocationPrimaryColor() {
        return LocationPrimaryColor;
    }

    public String getLocationPrimaryYellowColor() {
        return LocationPrimaryYellowColor;
    }

    public void setLocationPrimaryYellowColor(String locationPrimaryYellowColor) {
        LocationPrimaryYellowColor = locationPrimaryYellowColor;
    }

    public void setLocationPrimaryColor(String locationPrimaryColor) {
        LocationPrimaryColor = locationPrimaryColor;
    }

    public String getLocationPageBackgroundColor() {
        return LocationPageBackgroundColor;
    }

    public void setLocationPageBackgroundColor(String locationPageBackgroundColor) {
        LocationPageBackgroundColor = locationPageBackgroundColor;
    }

    public String getLocationCategoryOrientation() {
        return LocationCategoryOrientation;
    }

    /**
     * Stores the given value as is, with no check against the values the orientation setting
     * accepts.
     */
    public void setLocationCategoryOrientation(String locationCategoryOrientation) {
        LocationCategoryOrientation = locationCategoryOrientation;
    }
}
