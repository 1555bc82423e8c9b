/*
 * Describes an order lookup: a transaction id on the outer object and, in Data, the location and
 * device ids plus filters for a start date, an end date, an order number, a customer name and a
 * service name. The dates are plain strings, so their format is whatever the caller passes in.
 */
package com.taldedex.pos.model;

public class LookUpRequestModel {

    String tId;
    Data data;

    public LookUpRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        int locationId;
        /**
         * All seven values must be given at construction, and six of them are Strings in a row, so
         * passing the customer name where the service name belongs, for example, is not caught by
         * the compiler.
         */
        public Data(int locationId, String ipos_deviceid, String POSOrdStartDate, String POSOrdEndDate, String orderNumber, String POSOrdCustName, String POSOrdServiceName) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.POSOrdStartDate = POSOrdStartDate;
            this.POSOrdEndDate = POSOrdEndDate;
            // OrderNumber is capitalised and differs from its parameter name, so it needs no this.
            // prefix, unlike the other String fields.
            OrderNumber = orderNumber;
            this.POSOrdCustName = POSOrdCustName;
            this.POSOrdServiceName = POSOrdServiceName;
        }

        String ipos_deviceid;
        /**
         * Start and end are independent strings, and nothing checks that either is present or that
         * the start comes before the end.
         */
        String POSOrdStartDate;
        String POSOrdEndDate;
        String OrderNumber;
        String POSOrdCustName;
        String POSOrdServiceName;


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

        public String getPOSOrdStartDate() {
            return POSOrdStartDate;
        }

        public void setPOSOrdStartDate(String POSOrdStartDate) {
            this.POSOrdStartDate = POSOrdStartDate;
        }

        public String getPOSOrdEndDate() {
            return POSOrdEndDate;
        }

        public void setPOSOrdEndDate(String POSOrdEndDate) {
            this.POSOrdEndDate = POSOrdEndDate;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getPOSOrdCustName() {
            return POSOrdCustName;
        }

        public void setPOSOrdCustName(String POSOrdCustName) {
            this.POSOrdCustName = POSOrdCustName;
        }

        public String getPOSOrdServiceName() {
            return POSOrdServiceName;
        }

        public void setPOSOrdServiceName(String POSOrdServiceName) {
            this.POSOrdServiceName = POSOrdServiceName;
        }
    }
}
