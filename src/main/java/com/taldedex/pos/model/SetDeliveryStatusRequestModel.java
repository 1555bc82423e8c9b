/*
 * Carries a delivery-status change: a tId and a Data whose IPOSData pairs an integer actions code
 * with a ServiceId string.
 */
package com.taldedex.pos.model;

public class SetDeliveryStatusRequestModel {
    String tId;
    Data data;

    public SetDeliveryStatusRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data{
        int locationId;
        String ipos_deviceid;
        IPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.iPOSData = iPOSData;
        }

        public static class IPOSData{
            int actions;
            String ServiceId;

            /**
             * Both values are stored unchecked, and the meaning of each actions number is not
             * defined in this class.
             */
            public IPOSData(int actions, String serviceId) {
                this.actions = actions;
                ServiceId = serviceId;
            }
        }
    }
}
