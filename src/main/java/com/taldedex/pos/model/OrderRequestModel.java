/*
 * Holds a request made of a tId string and an OrderRequestData payload with a location id and an
 * ipos_deviceid. The outer class has no accessors, but the payload has getters and setters, so it
 * can still be changed after construction through the reference that was passed in.
 */
package com.taldedex.pos.model;

public class OrderRequestModel {
    String tId;
    OrderRequestData data;

    public OrderRequestModel(String tId, OrderRequestData data) {
        this.tId = tId;
        this.data = data;
    }

    public static class OrderRequestData {
        int locationId;
        String ipos_deviceid;

        public OrderRequestData(int locationId, String ipos_deviceid) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
        }

        public String getIpos_deviceid() {
            return ipos_deviceid;
        }

        public void setIpos_deviceid(String ipos_deviceid) {
            this.ipos_deviceid = ipos_deviceid;
        }

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }
    }
}
