/*
 * Maps the service-delay response onto plain fields: a record's id, name, order limits, readiness
 * values, fee settings and temporary delay and activity markers, plus lists of delivery zones and
 * payments and an opening schedule. The top-level fields are public and also mirrored by getter
 * and setter pairs that read or write them directly with no conversion. Apart from the id and the
 * active flag, every scalar is kept as a String, so parsing and defaults fall to whoever reads it.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

/**
 * This Class use for convert response json in pojo mapping for response of Service Delay Api
 */
public class ServiceDelayResponseModel {

    /**
     * Id is an int and isActive a primitive boolean, so an absent value reads as 0 or false rather
     * than null; every other field here is a reference that stays null when unset.
     */
    public int Id;
    public String Name;
    public String MinFee;
    /**
     * These list and schedule fields use the types nested in LocationModel.Services, not the
     * same-named classes declared further down, so editing those nested classes does not change
     * what these fields hold.
     */
    public ArrayList<LocationModel.Services.DeliveryZones> DeliveryZones;
    public boolean isActive;
    public String DynamicFee;
    public ArrayList<LocationModel.Services.Payment> Payment;
    public LocationModel.Services.OpenOn OpenOn;
    /**
     * Available is text rather than a boolean, so any yes or no meaning comes from interpreting
     * the string.
     */
    public String Available;
    public String MinOrder;
    public String MaxOrder;
    public String MinCharges;
    public String ReadyIn;
    public String ReadyInMin;
    /**
     * The OrderAmt, FlatFee and VarFee fields come in three numbered sets, all Strings; nothing
     * here orders or validates them, so a value such as "10.50" stays text until it is parsed.
     */
    public String OrderAmt1;
    public String OrderAmt2;
    public String OrderAmt3;
    public String FlatFee1;
    public String FlatFee2;
    public String FlatFee3;
    public String VarFee1;
    public String VarFee2;
    public String VarFee3;
    public String MinFlatFee;
    public String MinVarFee;
    /**
     * The temporary delay and activity values and their dates are raw strings, so no date format
     * or time zone is enforced here.
     */
    public String TempMinDelay;
    public String TempMinDelayDate;
    public String TempActive;
    public String TempActiveDate;

    /**
     * Returns the primitive Id, so a missing id cannot be told apart from 0.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMinFee() {
        return MinFee;
    }

    public void setMinFee(String minFee) {
        MinFee = minFee;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public ArrayList<LocationModel.Services.DeliveryZones> getDeliveryZones() {
        return DeliveryZones;
    }

    /**
     * Stores the given list reference as is; null is accepted.
     */
    public void setDeliveryZones(ArrayList<LocationModel.Services.DeliveryZones> deliveryZones) {
        DeliveryZones = deliveryZones;
    }

    public String getDynamicFee() {
        return DynamicFee;
    }

    public void setDynamicFee(String dynamicFee) {
        DynamicFee = dynamicFee;
    }

    public ArrayList<LocationModel.Services.Payment> getPayment() {
        return Payment;
    }

    public void setPayment(ArrayList<LocationModel.Services.Payment> payment) {
        Payment = payment;
    }

    public LocationModel.Services.OpenOn getOpenOn() {
        return OpenOn;
    }

    public void setOpenOn(LocationModel.Services.OpenOn openOn) {
        OpenOn = openOn;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        Available = available;
    }

    public String getMinOrder() {
        return MinOrder;
    }

    public void setMinOrder(String minOrder) {
        MinOrder = minOrder;
    }

    public String getMaxOrder() {
        return MaxOrder;
    }

    public void setMaxOrder(String maxOrder) {
        MaxOrder = maxOrder;
    }

    public String getMinCharges() {
        return MinCharges;
    }

    public void setMinCharges(String minCharges) {
        MinCharges = minCharges;
    }

    public String getReadyIn() {
        return ReadyIn;
    }

    public void setReadyIn(String readyIn) {
        ReadyIn = readyIn;
    }

    public String getReadyInMin() {
        return ReadyInMin;
    }

    public void setReadyInMin(String readyInMin) {
        ReadyInMin = readyInMin;
    }

    public String getOrderAmt1() {
        return OrderAmt1;
    }

    public void setOrderAmt1(String orderAmt1) {
        OrderAmt1 = orderAmt1;
    }

    public String getOrderAmt2() {
        return OrderAmt2;
    }

    public void setOrderAmt2(String orderAmt2) {
        OrderAmt2 = orderAmt2;
    }

    public String getOrderAmt3() {
        return OrderAmt3;
    }

    public void setOrderAmt3(String orderAmt3) {
        OrderAmt3 = orderAmt3;
    }

    public String getFlatFee1() {
        return FlatFee1;
    }

    public void setFlatFee1(String flatFee1) {
        FlatFee1 = flatFee1;
    }

    public String getFlatFee2() {
        return FlatFee2;
    }

    public void setFlatFee2(String flatFee2) {
        FlatFee2 = flatFee2;
    }

    public String getFlatFee3() {
        return FlatFee3;
    }

    public void setFlatFee3(String flatFee3) {
        FlatFee3 = flatFee3;
    }

    public String getVarFee1() {
        return VarFee1;
    }

    public void setVarFee1(String varFee1) {
        VarFee1 = varFee1;
    }

    public String getVarFee2() {
        return VarFee2;
    }

    public void setVarFee2(String varFee2) {
        VarFee2 = varFee2;
    }

    public String getVarFee3() {
        return VarFee3;
    }

    public void setVarFee3(String varFee3) {
        VarFee3 = varFee3;
    }

    public String getMinFlatFee() {
        return MinFlatFee;
    }

    public void setMinFlatFee(String minFlatFee) {
        MinFlatFee = minFlatFee;
    }

    public String getMinVarFee() {
        return MinVarFee;
    }

    public void setMinVarFee(String minVarFee) {
        MinVarFee = minVarFee;
    }

    public String getTempMinDelay() {
        return TempMinDelay;
    }

    public void setTempMinDelay(String tempMinDelay) {
        TempMinDelay = tempMinDelay;
    }

    public String getTempMinDelayDate() {
        return TempMinDelayDate;
    }

    public void setTempMinDelayDate(String tempMinDelayDate) {
        TempMinDelayDate = tempMinDelayDate;
    }

    public String getTempActive() {
        return TempActive;
    }

    public void setTempActive(String tempActive) {
        TempActive = tempActive;
    }

    public String getTempActiveDate() {
        return TempActiveDate;
    }

    public void setTempActiveDate(String tempActiveDate) {
        TempActiveDate = tempActiveDate;
    }

    /**
     * The getter and setter use the bean-style names isActive and setActive for the isActive
     * field, so in JavaBeans terms the property is named active.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * A payment entry carrying only an integer id.
     */
    public static class Payment{
        int Id;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * Describes one delivery zone: its id, name, a fixed charge held as a double, and point, line
     * and fill colour strings stored as received with no parsing.
     */
    public static class DeliveryZones{
        int DeliveryZoneId;
        String ZoneName;
        double FixedCharge;
        String PointString;
        String LineColor;
        String FillColor;

        public int getDeliveryZoneId() {
            return DeliveryZoneId;
        }

        public void setDeliveryZoneId(int deliveryZoneId) {
            DeliveryZoneId = deliveryZoneId;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }

        /**
         * The charge is a binary double, so sums can pick up rounding error; for example 0.1 + 0.2
         * yields 0.30000000000000004, not 0.3.
         */
        public double getFixedCharge() {
            return FixedCharge;
        }

        public void setFixedCharge(double fixedCharge) {
            FixedCharge = fixedCharge;
        }

        public String getPointString() {
            return PointString;
        }

        public void setPointString(String pointString) {
            PointString = pointString;
        }

        public String getLineColor() {
            return LineColor;
        }

        public void setLineColor(String lineColor) {
            LineColor = lineColor;
        }

        public String getFillColor() {
            return FillColor;
        }

        public void setFillColor(String fillColor) {
            FillColor = fillColor;
        }
    }

    /**
     * Holds one string per weekday, Mon through Sun, each stored and returned unchanged with no
     * time format imposed.
     */
    public static class OpenOn{

        String Mon;
        String Tue;
        String Wed;
        String Thu;
        String Fri;
        String Sat;
        String Sun;

        public String getMon() {
            return Mon;
        }

        public void setMon(String mon) {
            Mon = mon;
        }

        public String getTue() {
            return Tue;
        }

        public void setTue(String tue) {
            Tue = tue;
        }

        public String getWed() {
            return Wed;
        }

        public void setWed(String wed) {
            Wed = wed;
        }

        public String getThu() {
            return Thu;
        }

        public void setThu(String thu) {
            Thu = thu;
        }

        public String getFri() {
            return Fri;
        }

        public void setFri(String fri) {
            Fri = fri;
        }

        public String getSat() {
            return Sat;
        }

        public void setSat(String sat) {
            Sat = sat;
        }

        public String getSun() {
            return Sun;
        }

        public void setSun(String sun) {
            Sun = sun;
        }
    }
}
