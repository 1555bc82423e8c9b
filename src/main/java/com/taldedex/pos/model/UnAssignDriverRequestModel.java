/*
 * Carries an unassign-driver request: a tId plus a Data holding the location id, ipos_deviceid and
 * the OrderId string, stored as passed with no accessors.
 */
package com.taldedex.pos.model;

public class UnAssignDriverRequestModel {

    String tId;
    Data data;

    public UnAssignDriverRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        String OrderId;

        public Data(int locationId, String ipos_deviceid, String OrderId) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.OrderId = OrderId;
        }
    }
}
