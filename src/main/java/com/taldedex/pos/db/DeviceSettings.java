/*
 * Stores device configuration as name/value rows, where each row pairs a NodeName with a NodeValue
 * and both are kept as text. The constants supply ready-made strings for NodeName, so code that
 * writes a setting and code that reads it can use the same key. Rows are read, written and updated
 * by name through DeviceSettingsDao, and any conversion of a value to another type is left to the
 * caller.
 */
package com.taldedex.pos.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "DeviceSettings")
public class DeviceSettings {
    /**
     * Each constant's value is identical to its name. The table does not restrict NodeName to
     * these strings, and the schema has no unique index on NodeName, so several rows can share one
     * name.
     */
    public static final String TALDEDEXFac = "TALDEDEXFac";
    public static final String AnnexNumber = "AnnexNumber";
    public static final String AppLogoMain = "AppLogoMain";
    public static final String AppLogoReceipt = "AppLogoReceipt";
    public static final String BannerImage = "BannerImage";
    public static final String BrandName = "BrandName";
    public static final String CouponAdded_SoundFileUrl = "CouponAdded_SoundFileUrl";
    public static final String DashboardImage = "DashboardImage";
    public static final String EatInImage = "EatInImage";
    public static final String FontBoldFileReceiptUrl = "FontBoldFileReceiptUrl";
    public static final String FontBoldFileUrl = "FontBoldFileUrl";
    public static final String FontBoldMenuFileUrl = "FontBoldMenuFileUrl";
    public static final String FontLightFileUrl = "FontLightFileUrl";
    public static final String FontRegularFileReceiptUrl = "FontRegularFileReceiptUrl";
    public static final String FontRegularFileUrl = "FontRegularFileUrl";
    public static final String FontRegularMenuFileUrl = "FontRegularMenuFileUrl";
    public static final String InternetDisconnected_SoundFileUrl = "InternetDisconnected_SoundFileUrl";
    public static final String Is_OFFLINE_SIREN_On = "Is_OFFLINE_SIREN_On";
    public static final String Is_ORDER_CONFIRM_SIREN_On = "Is_ORDER_CONFIRM_SIREN_On";
    public static final String Is_PRINTER_WARNINGS_On = "Is_PRINTER_WARNINGS_On";
    public static final String LocationCategoryOrientation = "LocationCategoryOrientation";
    public static final String LocationPageBackgroundColor = "LocationPageBackgroundColor";
    public static final String LocationPrimaryColor = "LocationPrimaryColor";
    public static final String LocationPrimaryDarkColor = "LocationPrimaryDarkColor";
    public static final String LocationPrimaryLightColor = "LocationPrimaryLightColor";
    public static final String LocationPrimaryYellowColor = "LocationPrimaryYellowColor";
    public static final String LoginNow_SoundFileUrl = "LoginNow_SoundFileUrl";
    public static final String ManagerEmail = "ManagerEmail";
    public static final String ManagerName = "ManagerName";
    public static final String ManagerPhone = "ManagerPhone";
    public static final String PlaySoundOnKIOSK = "PlaySoundOnKIOSK";
    public static final String Region = "Region";
    public static final String ReversePrintOn = "ReversePrintOn";
    public static final String StoreNumber = "StoreNumber";
    public static final String SuggestiveSell_SoundFileUrl = "SuggestiveSell_SoundFileUrl";
    public static final String TakeAwayImage = "TakeAwayImage";
    public static final String ThankYouForYourOrder_SoundFileUrl = "ThankYouForYourOrder_SoundFileUrl";
    public static final String UsePinPad_SoundFileUrl = "UsePinPad_SoundFileUrl";
    public static final String Welcome_SoundFileUrl = "Welcome_SoundFileUrl";
    /**
     * Room treats an id of 0 as unset and assigns the next key on insert, so a new row should
     * leave id at its default. Setting an existing id makes the insert collide on the primary key,
     * and the outcome then follows the DAO's conflict setting.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * These field names are used exactly as the column names, so renaming a field changes the
     * table that schema validation expects and makes existing files fail the check.
     */
    public String NodeName;
    public String NodeValue;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNodeName() {
        return this.NodeName;
    }

    public void setNodeName(String nodeName) {
        this.NodeName = nodeName;
    }

    public String getNodeValue() {
        return this.NodeValue;
    }

    /**
     * The value is stored without any check. Null becomes SQL NULL, because the column is
     * nullable.
     */
    public void setNodeValue(String nodeValue) {
        this.NodeValue = nodeValue;
    }
}
