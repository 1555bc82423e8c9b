/*
 * Holds a driver's name, current status and a list of events, each event being a message and a
 * creation time kept as strings. The constructor stores the list reference as given, so later
 * changes to that list show through getEvents.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class DeliveryDriverResponseModel {
    String DriverName;
    String CurrentStatus;
    ArrayList<Events> Events;

    /**
     * A null events argument is stored as it is, so getEvents can then return null.
     */
    public DeliveryDriverResponseModel(String driverName, String currentStatus, ArrayList<com.taldedex.pos.model.DeliveryDriverResponseModel.Events> events) {
        DriverName = driverName;
        CurrentStatus = currentStatus;
        Events = events;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public ArrayList<com.taldedex.pos.model.DeliveryDriverResponseModel.Events> getEvents() {
        return Events;
    }

    public void setEvents(ArrayList<com.taldedex.pos.model.DeliveryDriverResponseModel.Events> events) {
        Events = events;
    }

    /**
     * Events has no no-argument constructor, so each instance takes both its message and its time
     * when it is built. CreatedOn is never parsed.
     */
    public static class Events{
         String MsgText;
         String CreatedOn;

        public Events(String msgText, String createdOn) {
            MsgText = msgText;
            CreatedOn = createdOn;
        }

        public String getMsgText() {
            return MsgText;
        }

        public void setMsgText(String msgText) {
            MsgText = msgText;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }
    }
}
