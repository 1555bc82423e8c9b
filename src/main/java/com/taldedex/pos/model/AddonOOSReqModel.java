/*
 * Request body for the stock state of a single add-on option. It holds a tId string and a flat
 * Data object with the location and device ids. Data also carries the same item, add-on and option
 * ids, int out-of-stock flag and date strings that AddonOOSNewReqModel places in a list.
 */
package com.taldedex.pos.model;

public class AddonOOSReqModel {
    String tId;
    Data data;

    public AddonOOSReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        int MenuItemOutOfStockId;
        int MenuAddOnId;
        int MenuItemAddOnId;
        int MenuAddOnOptionId;
        int isAddonOptionOutofStock;
        String AddonOptionOOSFromDate;
        /**
         * Dates are plain strings, so their format is whatever the caller passes in.
         */
        String AddonOptionOOSToDate;

        public Data(int locationId, String ipos_deviceid, int menuItemOutOfStockId, int menuAddOnId, int menuItemAddOnId, int menuAddOnOptionId, int isAddonOptionOutofStock, String addonOptionOOSFromDate, String addonOptionOOSToDate) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            MenuItemOutOfStockId = menuItemOutOfStockId;
            MenuAddOnId = menuAddOnId;
            MenuItemAddOnId = menuItemAddOnId;
            MenuAddOnOptionId = menuAddOnOptionId;
            this.isAddonOptionOutofStock = isAddonOptionOutofStock;
            AddonOptionOOSFromDate = addonOptionOOSFromDate;
            AddonOptionOOSToDate = addonOptionOOSToDate;
        }
    }
}
