/*
 * Holds a list of restaurant alerts, read and written only through getters and setters. Each alert
 * has its alert, location and lookup ids, its text, start and end dates as strings, and an active
 * flag. No field has an initial value, so the list is null and the ints are 0 until a setter or a
 * deserializer fills them.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class AlertsModel {
    /**
     * The field name is all lower case, unlike the accessor pair getAlertList/setAlertList. A
     * field-based deserializer such as Gson matches the key alertlist, not alertList.
     */
    ArrayList<AlertList> alertlist;

    public ArrayList<AlertList> getAlertList() {
        return alertlist;
    }

    public void setAlertList(ArrayList<AlertList> alertlist) {
        this.alertlist = alertlist;
    }

    public static class AlertList {
        int RestAlertId;

        public int getRestAlertId() {
            return RestAlertId;
        }

        public void setRestAlertId(int restAlertId) {
            RestAlertId = restAlertId;
        }

        public int getRestLocationId() {
            return RestLocationId;
        }

        public void setRestLocationId(int restLocationId) {
            RestLocationId = restLocationId;
        }

        public int getLookupAlertId() {
            return LookupAlertId;
        }

        public void setLookupAlertId(int lookupAlertId) {
            LookupAlertId = lookupAlertId;
        }

        public String getAlertText() {
            return AlertText;
        }

        public void setAlertText(String alertText) {
            AlertText = alertText;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public boolean isActive() {
            return Active;
        }

        public void setActive(boolean active) {
            Active = active;
        }

        /**
         * These fields are declared below the accessors but are ordinary instance fields; their
         * position does not change how they are read or written.
         */
        int RestLocationId;
        int LookupAlertId;
        String AlertText;
        String StartDate;
        String EndDate;
        boolean Active;
    }
}
