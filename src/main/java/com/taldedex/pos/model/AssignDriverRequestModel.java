/*
 * Request body that pairs an order with a driver at a location: a tId string and Data holding the
 * location id, the device id, and the order and driver ids as strings.
 */
package com.taldedex.pos.model;

public class AssignDriverRequestModel {
    String tId;
    Data data;

    public AssignDriverRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        String orderId;
        String driverId;

        public Data(int locationId, String ipos_deviceid, String orderId, String driverId) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.orderId = orderId;
            this.driverId = driverId;
        }
    }
}
