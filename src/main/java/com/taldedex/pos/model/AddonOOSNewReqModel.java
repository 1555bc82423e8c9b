/*
 * Request body that marks one or more add-on options in or out of stock at a location in a single
 * call. The outer object pairs a tId string with Data, which holds the location id, the device id
 * and a list of AddonOptionsListD entries. Each entry names the menu item, add-on and option ids,
 * an out-of-stock flag and a from/to date pair as strings.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class AddonOOSNewReqModel {
    String tId;
    Data data;

    public AddonOOSNewReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data {
        int locationId;
        String ipos_deviceid;
        /**
         * Field names, capital letters included, become JSON keys when Gson serializes this
         * object, so renaming a field changes the request.
         */
        ArrayList<AddonOptionsListD> AddonOptionsList;

        public Data(int locationId, String ipos_deviceid, ArrayList<AddonOptionsListD> addonOptionsList) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.AddonOptionsList = addonOptionsList;
        }

        public static class AddonOptionsListD {
            int MenuItemOutOfStockId;
            int MenuAddOnId;
            int MenuItemAddOnId;
            int MenuAddOnOptionId;
            /**
             * Held as an int, not a boolean, so it is sent as a number rather than true or false.
             */
            int isAddonOptionOutofStock;
            String AddonOptionOOSFromDate;
            String AddonOptionOOSToDate;

            public AddonOptionsListD(int menuItemOutOfStockId, int menuAddOnId, int menuItemAddOnId, int menuAddOnOptionId, int isAddonOptionOutofStock, String addonOptionOOSFromDate, String addonOptionOOSToDate) {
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
}
