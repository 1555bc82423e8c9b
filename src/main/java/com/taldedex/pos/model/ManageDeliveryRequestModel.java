/*
 * Wraps a transaction id with a location id and a device id for a delivery settings request.
 * Values pass through the constructors and accessors unchanged, and the nested Data has the same
 * two fields as the one in LocationDriverRequestModel but adds getters and setters.
 */
package com.taldedex.pos.model;

public class ManageDeliveryRequestModel {
    String tId;
    Data data;

    public ManageDeliveryRequestModel(String tId, Data data) {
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
     * Unlike the outer tId, locationId is a primitive and can never be null.
     */
    public static class Data {
        int locationId;
        String ipos_deviceid;

        public Data(int locationId, String ipos_deviceid) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
        }

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getIpos_deviceid() {
            return ipos_deviceid;
        }

        public void setIpos_deviceid(String ipos_deviceid) {
            this.ipos_deviceid = ipos_deviceid;
        }
    }
}
