/*
 * Builds a request that marks a menu item by id, with an out-of-stock flag and from and to dates,
 * for a given location and device, wrapped with an id string. The constructor sets all six Data
 * values together, and each value has its own getter and setter. The flag and both dates are plain
 * strings, so their format and whether the dates form a valid range are not checked here.
 */
package com.taldedex.pos.model;

public class ItemOutOfStockRequestModel {
    String tId;
    com.taldedex.pos.model.ItemOutOfStockRequestModel.Data data;


    public ItemOutOfStockRequestModel(String tId, com.taldedex.pos.model.ItemOutOfStockRequestModel.Data data) {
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

    public void setData(com.taldedex.pos.model.ItemOutOfStockRequestModel.Data data) {
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;

        int MenuItemId;
        /**
         * The out-of-stock flag is a string rather than a boolean, so any text the caller passes
         * is stored unchanged.
         */
        String isItemOutofStock;
        String OOSFromDate;
        String OOSToDate;


        /**
         * Arguments are assigned in parameter order without checks, so swapped OOSFromDate and
         * OOSToDate values would be stored as given.
         */
        public Data(int locationId, String ipos_deviceid, int menuItemId, String isItemOutofStock, String OOSFromDate, String OOSToDate) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            MenuItemId = menuItemId;
            this.isItemOutofStock = isItemOutofStock;
            this.OOSFromDate = OOSFromDate;
            this.OOSToDate = OOSToDate;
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

        public int getMenuItemId() {
            return MenuItemId;
        }

        public void setMenuItemId(int menuItemId) {
            MenuItemId = menuItemId;
        }

        /**
         * The accessor names keep the field's is prefix and capitalize it, as in
         * getIsItemOutofStock.
         */
        public String getIsItemOutofStock() {
            return isItemOutofStock;
        }

        public void setIsItemOutofStock(String isItemOutofStock) {
            this.isItemOutofStock = isItemOutofStock;
        }

        public String getOOSFromDate() {
            return OOSFromDate;
        }

        public void setOOSFromDate(String OOSFromDate) {
            this.OOSFromDate = OOSFromDate;
        }

        public String getOOSToDate() {
            return OOSToDate;
        }

        public void setOOSToDate(String OOSToDate) {
            this.OOSToDate = OOSToDate;
        }
    }
}
