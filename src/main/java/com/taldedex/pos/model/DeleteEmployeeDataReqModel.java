/*
 * Builds a request with an id string plus a location, device and labour id, and the Data
 * constructor always fixes the status to "3".
 */
package com.taldedex.pos.model;

public class DeleteEmployeeDataReqModel {

    String tId;
    Data data;

    public DeleteEmployeeDataReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid, labourId;
        String status;

        public Data(int locationId, String ipos_deviceid, String labourId) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.labourId = labourId;
            // Callers cannot choose the status, and no setter exists to change it after
            // construction.
            status="3";
        }
    }
}
