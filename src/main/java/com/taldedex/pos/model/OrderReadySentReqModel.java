/*
 * Holds a tId string and a Data payload of a location id, an ipos_deviceid and an order number;
 * there are no accessors, so the values are set through the constructors.
 */
package com.taldedex.pos.model;

public class OrderReadySentReqModel {
    String tId;
    Data data;

    public OrderReadySentReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        String OrderNumber;

        public Data(int locationId, String ipos_deviceid, String orderNumber) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.OrderNumber = orderNumber;
        }
    }
}
