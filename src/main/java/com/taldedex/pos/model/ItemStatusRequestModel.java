/*
 * Holds an item status change in three nested layers: a transaction id on the outer object,
 * location, device and menu ids in Data, and an item id with its status text in Data.IPOSData.
 * Each layer is filled through its constructor or setters and read back through getters, with no
 * checks or conversion on any value.
 */
package com.taldedex.pos.model;

public class ItemStatusRequestModel {
    /**
     * Set only by the constructor and settId, and a null passed to either is stored as given.
     */
    String tId;
    Data data;

    public ItemStatusRequestModel(String tId, Data data) {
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

    /**
     * There is no no-argument constructor, so every Data is built with all four values, though
     * iPOSData may still be passed as null.
     */
    public static class Data {
        int locationId;

        public Data(int locationId, String ipos_deviceid, int menuId, IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            // MenuId is the capitalised field name, so this assignment needs no this. qualifier,
            // and getMenuId and setMenuId read and write this same field.
            MenuId = menuId;
            this.iPOSData = iPOSData;
        }

        String ipos_deviceid;
        int MenuId;
        IPOSData iPOSData;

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

        public int getMenuId() {
            return MenuId;
        }

        public void setMenuId(int menuId) {
            MenuId = menuId;
        }

        public IPOSData getiPOSData() {
            return iPOSData;
        }

        public void setiPOSData(IPOSData iPOSData) {
            this.iPOSData = iPOSData;
        }

        /**
         * Innermost layer: one item id and its status string, with no limit on which status text
         * is accepted.
         */
        public static class IPOSData {
            int ItemId;

            public IPOSData(int itemId, String status) {
                ItemId = itemId;
                Status = status;
            }

            String Status;

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int itemId) {
                ItemId = itemId;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                Status = status;
            }
        }
    }
}
