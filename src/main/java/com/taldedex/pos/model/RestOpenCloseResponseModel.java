/*
 * Holds a reply carrying a status string plus the same registration values as
 * RegisterDetailsModel, such as location id, mobUrl, POS user name and password, currOrderIndex
 * and sequencePrefix, along with ThisYearMask and serviceList. Every field is a String,
 * currOrderIndex included. The class has no explicit constructor, so each field stays null until
 * its setter runs. It has no DeviceName field, unlike RegisterDetailsModel.
 */
package com.taldedex.pos.model;

public class RestOpenCloseResponseModel {
    String status;
    String RestLocationId;
    String mobUrl_Id;
    String AppCode;
    String mobUrl;
    String ThisYearMask;
    String POSUserName;
    String POSUserPassword;
    /**
     * A String here but an int in RegisterDetailsModel, so a value such as "12" must be parsed,
     * for example with Integer.parseInt, before it can be stored there; a null or non-numeric
     * value makes that parse throw.
     */
    String currOrderIndex;
    String sequencePrefix;
    String serviceList;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThisYearMask() {
        return ThisYearMask;
    }

    public void setThisYearMask(String thisYearMask) {
        ThisYearMask = thisYearMask;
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

    public String getCurrOrderIndex() {
        return currOrderIndex;
    }

    public void setCurrOrderIndex(String currOrderIndex) {
        this.currOrderIndex = currOrderIndex;
    }

    public String getSequencePrefix() {
        return sequencePrefix;
    }

    public void setSequencePrefix(String sequencePrefix) {
        this.sequencePrefix = sequencePrefix;
    }

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }
}
