/*
 * Request body that sends one restaurant alert: a tId string and Data with the location id and
 * device id. Data also holds a nested RestAlertD with the alert id, the text, start and end dates
 * as strings, and an active flag.
 */
package com.taldedex.pos.model;

public class AlertAddReqtModel {
    String tId;
    Data data;

    public AlertAddReqtModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        /**
         * The field is named RestAlert with a capital R, so Gson writes it under that key and not
         * restAlert.
         */
        RestAlertD RestAlert;

        public Data(int locationId, String ipos_deviceid, RestAlertD restAlert) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            RestAlert = restAlert;
        }


        public static class RestAlertD {
            int RestAlertId;
            String AlertText;
            String StartDate;
            String EndDate;
            boolean Active;

            public RestAlertD(int restAlertId, String alertText, String startDate, String endDate, boolean active) {
                RestAlertId = restAlertId;
                AlertText = alertText;
                StartDate = startDate;
                EndDate = endDate;
                Active = active;
            }
        }
    }
}
