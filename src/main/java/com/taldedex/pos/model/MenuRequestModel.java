/*
 * Holds a request made of a string tId and a nested MenuRequestData payload with a menu id, a
 * location id, a mobUrl string and an isPOS integer. The outer class has no getters or setters, so
 * its two fields can be reached only from the same package or by reflection.
 */
package com.taldedex.pos.model;

public class MenuRequestModel {
    String tId;
    MenuRequestData data;

    public MenuRequestModel(String tId, MenuRequestData data) {
        this.tId = tId;
        this.data = data;
    }

    public static class MenuRequestData {
        int menuId;
        int locationId;
        String mobUrl;
        /**
         * isPOS is an int, not a boolean, and the class does not limit which values it may hold.
         */
        int isPOS;

        public MenuRequestData(int menuId, int locationId, String mobUrl, int isPOS) {
            this.menuId = menuId;
            this.locationId = locationId;
            this.mobUrl = mobUrl;
            this.isPOS = isPOS;
        }

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getMobUrl() {
            return mobUrl;
        }

        public void setMobUrl(String mobUrl) {
            this.mobUrl = mobUrl;
        }

        public int getIsPOS() {
            return isPOS;
        }

        public void setIsPOS(int isPOS) {
            this.isPOS = isPOS;
        }
    }
}
