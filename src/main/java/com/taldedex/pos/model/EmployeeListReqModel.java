/*
 * Wraps an id string, a location id and a device id into a request object that has no accessors.
 */
package com.taldedex.pos.model;

public class EmployeeListReqModel {

    String tId;
    Data data;

    public EmployeeListReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid ;

        public Data(int locationId, String ipos_deviceid) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;

        }
    }
}
