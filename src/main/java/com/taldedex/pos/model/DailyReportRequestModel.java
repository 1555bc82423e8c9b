/*
 * Request body for a report query: a tId string and Data with the location id, the device id and a
 * nested IPOSData holding from and to dates and an order status, all as strings. Data has getters
 * and setters for its location and device ids but none for iPOSData, which only the constructor
 * can set. IPOSData has accessors for all three of its fields.
 */
package com.taldedex.pos.model;

public class DailyReportRequestModel {
    String tId;
    Data data;

    public DailyReportRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getIpos_deviceid() {
            return ipos_deviceid;
        }

        public void setIpos_deviceid(String ipos_deviceid) {
            this.ipos_deviceid = ipos_deviceid;
        }

        /**
         * Written with the full nested name, but this is the same IPOSData class declared below.
         */
        DailyReportRequestModel.Data.IPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, DailyReportRequestModel.Data.IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.iPOSData = iPOSData;
        }

        public static class IPOSData {

            String fromDate;
            String toDate;
            /**
             * The field keeps the capitalised name OrdStatus while its setter's parameter is
             * ordStatus. Under Gson the JSON key follows the field name, OrdStatus.
             */
            String OrdStatus;

            public IPOSData(String fromDate, String toDate, String OrdStatus) {
                this.fromDate = fromDate;
                this.toDate = toDate;
                this.OrdStatus = OrdStatus;
            }

            public String getFromDate() {
                return fromDate;
            }

            public void setFromDate(String fromDate) {
                this.fromDate = fromDate;
            }

            public String getToDate() {
                return toDate;
            }

            public void setToDate(String toDate) {
                this.toDate = toDate;
            }

            public String getOrdStatus() {
                return OrdStatus;
            }

            public void setOrdStatus(String ordStatus) {
                this.OrdStatus = ordStatus;
            }
        }
    }
}
