/*
 * Wraps an id string and a location, device id and driver id into a request. The driver id is text
 * here, whereas DriverOrder keeps DriverId as an int.
 */
package com.taldedex.pos.model;

public class DriverOrdersRequestModel {
    String tId;
    Data data;

    public DriverOrdersRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid, driverId ;

        public Data(int locationId, String ipos_deviceid, String driverId) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.driverId = driverId;
        }
    }
}
