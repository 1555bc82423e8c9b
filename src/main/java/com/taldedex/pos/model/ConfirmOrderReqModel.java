/*
 * Request body carrying a tId string and Data with the location id, the device id and a list of
 * status strings stored in ListConfirmPOSStatus.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class ConfirmOrderReqModel {
    String tId;
    Data data;

    public ConfirmOrderReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }


    public static class Data {
        int locationId;
        String ipos_deviceid;
        ArrayList<String> ListConfirmPOSStatus = new ArrayList<>();

        public Data(int locationId, String ipos_deviceid, ArrayList<String> listConfirmPOSStatus) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            // This replaces the empty list from the field initializer, so passing null leaves the
            // field null.
            this.ListConfirmPOSStatus = listConfirmPOSStatus;
        }
    }

}
