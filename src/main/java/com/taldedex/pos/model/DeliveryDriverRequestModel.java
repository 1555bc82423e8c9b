/*
 * Wraps an id string and a location, device id and order id into one request object. There are no
 * accessors, so the constructors set every value.
 */
package com.taldedex.pos.model;

public class DeliveryDriverRequestModel {
    String tId;
    Data data;

    public DeliveryDriverRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid, OrderId ;

        public Data(int locationId, String ipos_deviceid, String orderId) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            OrderId = orderId;
        }
    }
}
