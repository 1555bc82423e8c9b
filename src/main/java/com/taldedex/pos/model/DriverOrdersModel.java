/*
 * Holds a list of driver orders, each with integer order, driver and location ids, an accepted
 * flag, and several timestamps and status values kept as strings. The wrapper only stores the list
 * reference, and the order records have no constructor, so setters fill them. No field is parsed
 * or checked against another, so DeliveredOn can be set while TripStatus still holds an earlier
 * value.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class DriverOrdersModel {


    /**
     * Stays null until setDriverOrderList is called, and the getter returns this same list rather
     * than a copy.
     */
    ArrayList<DriverOrder> DriverOrderList;

    public ArrayList<com.taldedex.pos.model.DriverOrdersModel.DriverOrder> getDriverOrderList() {
        return DriverOrderList;
    }

    public void setDriverOrderList(ArrayList<com.taldedex.pos.model.DriverOrdersModel.DriverOrder> driverOrderList) {
        DriverOrderList = driverOrderList;
    }

    public static class DriverOrder{

        /**
         * The ids are ints, so an unset OrderId, DriverId or RestLocationId reads as 0.
         */
        int OrderId ;
        int DriverId ;
        String OrderNumber;
        String TripStatus;
        int RestLocationId;
        /**
         * All five time fields are strings with no format enforced here, so comparing or sorting
         * them requires the caller to parse them first.
         */
        String CreatedOn;
        String OrderDueOn;
        String DeliveredOn;
        String StartOrderTrip;
        String AcceptedDateTime;
        /**
         * IsAccepted starts false and is independent of AcceptedDateTime, so setting one does not
         * change the other.
         */
        boolean IsAccepted;
        String OrderFrom;



        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public int getDriverId() {
            return DriverId;
        }

        public void setDriverId(int driverId) {
            DriverId = driverId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getTripStatus() {
            return TripStatus;
        }

        public void setTripStatus(String tripStatus) {
            TripStatus = tripStatus;
        }

        public int getRestLocationId() {
            return RestLocationId;
        }

        public void setRestLocationId(int restLocationId) {
            RestLocationId = restLocationId;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public String getOrderDueOn() {
            return OrderDueOn;
        }

        public void setOrderDueOn(String orderDueOn) {
            OrderDueOn = orderDueOn;
        }

        public String getDeliveredOn() {
            return DeliveredOn;
        }

        public void setDeliveredOn(String deliveredOn) {
            DeliveredOn = deliveredOn;
        }

        public String getStartOrderTrip() {
            return StartOrderTrip;
        }

        public void setStartOrderTrip(String startOrderTrip) {
            StartOrderTrip = startOrderTrip;
        }

        public String getAcceptedDateTime() {
            return AcceptedDateTime;
        }

        public void setAcceptedDateTime(String acceptedDateTime) {
            AcceptedDateTime = acceptedDateTime;
        }

        /**
         * isAccepted and setAccepted leave out the Is prefix of the field name.
         */
        public boolean isAccepted() {
            return IsAccepted;
        }

        public void setAccepted(boolean accepted) {
            IsAccepted = accepted;
        }

        public String getOrderFrom() {
            return OrderFrom;
        }

        public void setOrderFrom(String orderFrom) {
            OrderFrom = orderFrom;
        }


    }
}
