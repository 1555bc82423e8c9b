/*
 * Holds a report request: a tId string and a Data payload with a location id, an ipos_deviceid and
 * a nested IPOSData of fromDate, toDate, LookupRestServiceId and OrdStatus strings. Each
 * constructor takes the level inside it, so callers build IPOSData first, then Data, then the
 * outer object. The date and status fields are plain strings, and no format or range is checked
 * here.
 */
package com.taldedex.pos.model;

public class OrderReportRequestModel {
    String tId;
    Data data;

    public OrderReportRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        /**
         * Has no getter or setter, unlike locationId and ipos_deviceid, so it can only be supplied
         * through the constructor or from the same package.
         */
        IPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.iPOSData = iPOSData;
        }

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

        public static class IPOSData {
            String fromDate;
            String toDate;
            String LookupRestServiceId;
            String OrdStatus;

            public IPOSData(String fromDate, String toDate, String lookupRestServiceId, String ordStatus) {
                this.fromDate = fromDate;
                this.toDate = toDate;
                this.LookupRestServiceId = lookupRestServiceId;
                // Assigns without this because the parameter ordStatus and the field OrdStatus
                // differ in case, and Java names are case-sensitive, so they do not clash.
                OrdStatus = ordStatus;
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

            public String getLookupRestServiceId() {
                return LookupRestServiceId;
            }

            public void setLookupRestServiceId(String lookupRestServiceId) {
                LookupRestServiceId = lookupRestServiceId;
            }

            public String getOrdStatus() {
                return OrdStatus;
            }

            public void setOrdStatus(String ordStatus) {
                OrdStatus = ordStatus;
            }
        }
    }
}
