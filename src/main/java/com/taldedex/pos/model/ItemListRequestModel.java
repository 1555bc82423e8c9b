/*
 * Builds a request that carries a menu category id. An id string wraps Data with a location id, a
 * device id and an IPOSData holding MenuCategoryId. Every level has a constructor plus getters and
 * setters, so any value can be replaced after construction.
 */
package com.taldedex.pos.model;

public class ItemListRequestModel {
    String tId;
    /**
     * The fully qualified type here refers to the same nested Data class declared below.
     */
    com.taldedex.pos.model.ItemListRequestModel.Data data;

    public ItemListRequestModel(String tId, com.taldedex.pos.model.ItemListRequestModel.Data data) {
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

    public void setData(com.taldedex.pos.model.ItemListRequestModel.Data data) {
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        IPOSData iPOSData;

        /**
         * The IPOSData reference is stored as given, so a null argument makes getiPOSData return
         * null.
         */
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

        public IPOSData getiPOSData() {
            return iPOSData;
        }

        public void setiPOSData(IPOSData iPOSData) {
            this.iPOSData = iPOSData;
        }

        /**
         * MenuCategoryId is an int and cannot be null, so 0 passes through like any other id.
         */
        public static class IPOSData {
            int MenuCategoryId;

            public IPOSData(int menuCategoryId) {
                MenuCategoryId = menuCategoryId;
            }

            public int getMenuCategoryId() {
                return MenuCategoryId;
            }

            public void setMenuCategoryId(int menuCategoryId) {
                MenuCategoryId = menuCategoryId;
            }
        }
    }
}
