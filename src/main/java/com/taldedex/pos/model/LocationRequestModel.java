/*
 * Carries a location request: a transaction id and app code on the outer object, and in Data a
 * location id, a mobile URL string, a POS flag, a device id and an app version. Values go in
 * through constructors or setters and come back unchanged from getters, with no validation
 * anywhere.
 */
package com.taldedex.pos.model;

public class LocationRequestModel {
    String tId;
    String AppCode;

    Data data;

    /**
     * The parameter shares the capitalised field name AppCode, which is why this. is needed here.
     */
    public LocationRequestModel(String tId, String AppCode, Data data) {
        this.tId = tId;
        this.AppCode = AppCode;
        this.data = data;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        int locationId;

        /**
         * All five values are required and the int and String parameters interleave, so swapping
         * mobUrl, ipos_deviceid or ipos_AppVersion with one another still compiles.
         */
        public Data(int locationId, String mobUrl, int isPOS, String ipos_deviceid, String ipos_AppVersion) {
            this.locationId = locationId;
            this.mobUrl = mobUrl;
            this.isPOS = isPOS;
            this.ipos_deviceid = ipos_deviceid;
            this.ipos_AppVersion = ipos_AppVersion;
        }

        String mobUrl;
        /**
         * Kept as an int rather than a boolean, so any int value is accepted; nothing here limits
         * it to 0 or 1.
         */
        int isPOS;
        String ipos_deviceid;
        String ipos_AppVersion;


        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getMobUrl() {
            return mobUrl;
        }

        public void setMobUrl(String mobUrl) {
            this.mobUrl = mobUrl;
        }

        public int getIsPOS() {
            return isPOS;
        }

        public void setIsPOS(int isPOS) {
            this.isPOS = isPOS;
        }

        public String getIpos_deviceid() {
            return ipos_deviceid;
        }

        public void setIpos_deviceid(String ipos_deviceid) {
            this.ipos_deviceid = ipos_deviceid;
        }

        public String getIpos_AppVersion() {
            return ipos_AppVersion;
        }

        public void setIpos_AppVersion(String ipos_AppVersion) {
            this.ipos_AppVersion = ipos_AppVersion;
        }

    }
}
