/*
 * Nests an id string, a location id, a device id and a token string into one request, in which
 * FcmRequestModel holds Data and Data holds IPOSData. Each level takes its values in its
 * constructor and stores the references unchanged.
 */
package com.taldedex.pos.model;

public class FcmRequestModel {
    String tId;
    Data data;

    public FcmRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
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

    /**
     * Data offers accessors only for locationId. ipos_deviceid and iPOSData are set by the
     * constructor or by code in this package.
     */
    public static class Data {
        int locationId;
        String ipos_deviceid;
        IPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.iPOSData = iPOSData;
        }

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public static class IPOSData {
            String FCMToken;

            public IPOSData(String FCMToken) {
                this.FCMToken = FCMToken;
            }

            /**
             * The accessor names spell the field as fCMToken, while the field itself is FCMToken.
             */
            public String getfCMToken() {
                return FCMToken;
            }

            public void setfCMToken(String fCMToken) {
                FCMToken = fCMToken;
            }
        }
    }
}
