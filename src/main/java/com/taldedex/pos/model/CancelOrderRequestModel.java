/*
 * Request body for cancelling an order: a tId string and Data holding the location and device ids,
 * a terminal payment response string and a flag that selects a bridge-pay cancel. Data also holds
 * a nested iPOSData with the order id and the reason.
 */
package com.taldedex.pos.model;

public class CancelOrderRequestModel {
    String tId;
    Data data;

    public CancelOrderRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        String viodTerminalPayamentResponse;
        boolean GoForBridgePayCancel;
        /**
         * Gson serializes this under the key iPOSData, as an object holding OrderId and Reason.
         */
        iPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, String viodTerminalPayamentResponse, boolean goForBridgePayCancel, Data.iPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.viodTerminalPayamentResponse = viodTerminalPayamentResponse;
            GoForBridgePayCancel = goForBridgePayCancel;
            this.iPOSData = iPOSData;
        }


        public static class iPOSData {
            String OrderId;
            String Reason;

            public iPOSData(String orderId, String reason) {
                OrderId = orderId;
                Reason = reason;
            }
        }
    }
}
