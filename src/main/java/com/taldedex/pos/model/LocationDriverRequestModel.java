/*
 * Bundles a transaction id with a location id and a device id, and because it has no accessors,
 * its fields can be reached only from code in the same package.
 */
package com.taldedex.pos.model;

public class LocationDriverRequestModel {

   String tId;
   Data data;

    public LocationDriverRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
       int locationId;
       String ipos_deviceid;

        public Data(int locationId, String ipos_deviceid) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
        }

    }
}
