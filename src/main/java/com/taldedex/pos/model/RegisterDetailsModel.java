/*
 * Holds a device's registration details: location and app identifiers, a mobUrl and its id, a POS
 * user name and password, a device name, and an order counter currOrderIndex with a
 * sequencePrefix. RestOpenCloseResponseModel carries most of these same names as Strings, but
 * currOrderIndex here is an int, so copying it from that response means parsing the string. The
 * no-argument constructor leaves every String null and currOrderIndex at 0, while the
 * nine-argument constructor sets them all.
 */
package com.taldedex.pos.model;

public class RegisterDetailsModel {
    String RestLocationId;
    String mobUrl_Id;
    String AppCode;
    String mobUrl;
    String POSUserName;
    String POSUserPassword;
    int currOrderIndex;
    String sequencePrefix;
    String DeviceName;

    public RegisterDetailsModel() {

    }

    /**
     * Takes the nine values in the order the fields are declared. Most of them are Strings in a
     * row, so passing them in the wrong order still compiles.
     */
    public RegisterDetailsModel(String restLocationId, String mobUrl_Id, String appCode, String mobUrl, String POSUserName, String POSUserPassword, int currOrderIndex, String sequencePrefix, String DeviceName) {
        RestLocationId = restLocationId;
        this.mobUrl_Id = mobUrl_Id;
        AppCode = appCode;
        this.mobUrl = mobUrl;
        this.POSUserName = POSUserName;
        this.POSUserPassword = POSUserPassword;
        this.currOrderIndex = currOrderIndex;
        this.sequencePrefix = sequencePrefix;
        this.DeviceName = DeviceName;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getRestLocationId() {
        return RestLocationId;
    }

    public void setRestLocationId(String restLocationId) {
        RestLocationId = restLocationId;
    }

    public String getMobUrl_Id() {
        return mobUrl_Id;
    }

    public void setMobUrl_Id(String mobUrl_Id) {
        this.mobUrl_Id = mobUrl_Id;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getMobUrl() {
        return mobUrl;
    }

    public void setMobUrl(String mobUrl) {
        this.mobUrl = mobUrl;
    }

    public String getPOSUserName() {
        return POSUserName;
    }

    public void setPOSUserName(String POSUserName) {
        this.POSUserName = POSUserName;
    }

    public String getPOSUserPassword() {
        return POSUserPassword;
    }

    public void setPOSUserPassword(String POSUserPassword) {
        this.POSUserPassword = POSUserPassword;
    }

    public int getCurrOrderIndex() {
        return currOrderIndex;
    }

    public void setCurrOrderIndex(int currOrderIndex) {
        this.currOrderIndex = currOrderIndex;
    }

    public String getSequencePrefix() {
        return sequencePrefix;
    }

    public void setSequencePrefix(String sequencePrefix) {
        this.sequencePrefix = sequencePrefix;
    }
}
