/*
 * Holds one location's configuration as a tree of plain objects. The outer object carries scalar
 * settings and lists of nested records: payment types, services with delivery zones, menus,
 * coupons, discounts, schedules, alerts, currency, NGOs and employee data. No method computes
 * anything. Each getter returns the stored reference and each setter overwrites it, so data goes
 * in through setters or direct field writes and comes out unchanged. Nested objects and lists are
 * shared rather than copied, so a change made through a returned list is seen by every holder of
 * this model. Amounts, flags and times are mostly Strings, and parsing or validating them is left
 * to callers.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

/**
 * Only the implicit no-argument constructor exists. A fresh instance therefore has every reference
 * field null, every int 0, every double 0.0 and every boolean false until a setter or a direct
 * field write runs.
 */
public class LocationModel {
    /**
     * One entry of the location-level payment list. It is a different type from
     * Discounts.PaymentType and cannot be put into a list of that type. Its simple name matches
     * the outer field PaymentTypes, which Java allows because type names and variable names live
     * in separate namespaces.
     */
    public static class PaymentTypes {
        /**
         * Fields here and in most nested records are package-private. Any class in
         * com.taldedex.pos.model can read or write them directly, with the same effect as going
         * through the accessors.
         */
        int Id;
        String Type;
        String Name;
        String Desc;

        String Icon;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }
    }

    /**
     * An unset id reads as 0, so 0 cannot be told apart from an id that was never assigned.
     */
    int Id;
    int RestChainId;
    String Name;
    String Header;
    String HeaderBackgroundImage;
    String RestImage;
    String LogoImg;
    String PortalBkImg;
    String FeaturedNgoId;
    /**
     * The field and the nested type share the name Address. Where a type is expected, a bare
     * Address inside this class resolves to the nested class. The accessors further down spell out
     * the full name.
     */
    Address Address;
    String Tel;
    /**
     * Both coordinates default to 0.0, which is itself a valid point. A location whose Lat and Lon
     * were never set looks the same as one placed at latitude 0 and longitude 0.
     */
    double Lon;
    double Lat;
    /**
     * Stored as a double with no range check. Any money arithmetic built on it inherits binary
     * floating-point rounding; for example 0.1 has no exact double form.
     */
    double Tax;
    /**
     * Inside LocationModel this nested TimeZone shadows java.util.TimeZone. Code added to this
     * class that needs the library type must use its fully qualified name.
     */
    TimeZone TimeZone;
    /**
     * Kept as an opaque String and never read character by character here. Whatever layout it has
     * is decided by its producers and consumers.
     */
    String MiscMask;
    String WLCUrl;
    String MediaCDNURL;
    /**
     * List fields start as null, not as empty lists. A caller iterating Alert, Schedule, Services,
     * Menus, Coupons, Discounts or PaymentTypes must check for null first.
     */
    ArrayList<Alert> Alert;
    String Theme;
    /**
     * Like TimeZone, this nested Calendar shadows java.util.Calendar for the whole class body.
     * Date code written in here must qualify the library class in full.
     */
    Calendar Calendar;
    ArrayList<Schedule> Schedule;

    ArrayList<PaymentTypes> PaymentTypes;
    ArrayList<Services> Services;
    ArrayList<Menus> Menus;
    ArrayList<Coupons> Coupons;
    /**
     * Written fully qualified because the field has the same name as its element type. The
     * elements are the nested Discounts records declared below.
     */
    ArrayList<com.taldedex.pos.model.LocationModel.Discounts> Discounts;
    /**
     * Kept as one String. Nothing here derives it from Schedule, Menus or the TimeZone offsets, so
     * it can disagree with them if only one side is updated.
     */
    String OpenCloseTime;
    String locationCurrentDate;
    /**
     * Flags such as ValidationAtSite, IsVault, isMenuGrubLocation, isUseSurcharge and
     * isNashEnabled are Strings, not booleans. Their truth is whatever text callers compare
     * against, and null means never set.
     */
    String ValidationAtSite;
    String IsVault;
    /**
     * Each payment-provider setting below is a separate String. Nothing here ensures that only one
     * of them is set, so callers that pick a provider decide any precedence themselves.
     */
    String PaymentProviderUSAePay;
    String PaymentProviderMercury;
    String PaymentProviderMiMenu;
    String PaymentProviderPayUMoney;
    String PaymentProviderStripe;
    String PaymentProviderPayFabric;
    String CancelURL;
    String ReturnURL;
    String isMenuGrubLocation;
    String PublishableKey;
    /**
     * Both the surcharge switch and its percentage are Strings. A caller doing arithmetic must
     * parse the percentage first. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text that is not a number.
     */
    String isUseSurcharge;
    String surchargePercentage;
    /**
     * The charge, its type and what it applies on are three independent Strings. No code here ties
     * how the value is read to the type, so updating one without the others can leave them
     * inconsistent.
     */
    String RestServiceCharge;
    String RestServiceChargeType;
    String RestServiceChargeApplyOn;
    /**
     * This top-level currency id sits apart from CurrencyDetail.LookupCurrencyId, and no setter
     * keeps the two in step.
     */
    String LookupCurrencyId;
    String isNashEnabled;
    String POS_Passcode;
    String paymentProviderCCPax;
    String pos_device_name;

    /**
     * Returns the raw String exactly as stored, which may be null. Any comparison should be
     * written so that a null value does not throw.
     */
    public String getIsUseSurcharge() {
        return isUseSurcharge;
    }

    public void setIsUseSurcharge(String isUseSurcharge) {
        this.isUseSurcharge = isUseSurcharge;
    }

    public String getSurchargePercentage() {
        return surchargePercentage;
    }

    public void setSurchargePercentage(String surchargePercentage) {
        this.surchargePercentage = surchargePercentage;
    }

    /**
     * Holds the full currency record, while LookupCurrencyId above holds only an id. Replacing one
     * leaves the other untouched.
     */
    CurrencyDetail currencyDetail;
    /**
     * FeaturedNgoId and each Ngo's RecId are both Strings. Nothing here looks one up in the other,
     * so a featured id with no matching entry is neither detected nor rejected.
     */
    ArrayList<Ngo> ngo;

    /**
     * Returns the nested employee-and-role response attached to this location, or null if none was
     * set. The object is shared, so edits to its lists show through this model.
     */
    public GetEmployeeDataResponseModel getiPOSEmployeeData() {
        return iPOSEmployeeData;
    }

    public void setiPOSEmployeeData(GetEmployeeDataResponseModel iPOSEmployeeData) {
        this.iPOSEmployeeData = iPOSEmployeeData;
    }

    /**
     * Declared after its accessors. Field order in Java has no effect on access or initialisation,
     * so moving it is harmless.
     */
    GetEmployeeDataResponseModel iPOSEmployeeData;

    /**
     * Six independent String parts. Nothing here formats or joins them, so a caller building one
     * display line must handle null parts, such as an absent AddressLine2, on its own.
     */
    public static class Address {
        String AddressLine1;
        String AddressLine2;
        String City;
        String State;
        String Country;
        String Zip;

        public String getAddressLine1() {
            return AddressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            AddressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return AddressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            AddressLine2 = addressLine2;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getZip() {
            return Zip;
        }

        public void setZip(String zip) {
            Zip = zip;
        }
    }

    /**
     * Holds two offset pairs, a POS pair and a plain pair, each split into whole hours and
     * minutes. Nothing here combines them: an offset of 5 hours 30 minutes stays as 5 and 30
     * rather than 330 minutes. Nothing adjusts the sign of the minutes to match the hours either.
     */
    public static class TimeZone {
        public int getPOSHoursDifference() {
            return POSHoursDifference;
        }

        public void setPOSHoursDifference(int POSHoursDifference) {
            this.POSHoursDifference = POSHoursDifference;
        }

        public int getPOSMinutesDifference() {
            return POSMinutesDifference;
        }

        public void setPOSMinutesDifference(int POSMinutesDifference) {
            this.POSMinutesDifference = POSMinutesDifference;
        }

        /**
         * These five fields follow the accessors that use them. All ints default to 0, so a
         * missing offset cannot be told apart from a zero offset.
         */
        int POSHoursDifference;
        int POSMinutesDifference;
        String Name;
        int HoursDifference;
        int MinutesDifference;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getHoursDifference() {
            return HoursDifference;
        }

        public void setHoursDifference(int hoursDifference) {
            HoursDifference = hoursDifference;
        }

        public int getMinutesDifference() {
            return MinutesDifference;
        }

        public void setMinutesDifference(int minutesDifference) {
            MinutesDifference = minutesDifference;
        }
    }

    /**
     * Start and end dates stay as unparsed Strings. Nothing here checks their format or that the
     * start comes before the end, so filtering active alerts is left to callers.
     */
    public static class Alert {
        String Text;
        String StartDate;
        String EndDate;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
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
    }

    /**
     * Two year masks kept as opaque Strings, plus a weekday OpenOn. Each mask is stored and
     * returned unchanged, with no check on length or characters.
     */
    public static class Calendar {
        String OpenOrCloseYearMask;
        String OpenOrCloseNextYearMask;
        /**
         * Fully qualified both because the field shares its name with the type and because
         * Services and Menus each declare their own OpenOn. Those are separate,
         * non-interchangeable types.
         */
        com.taldedex.pos.model.LocationModel.Calendar.OpenOn OpenOn;

        public String getOpenOrCloseYearMask() {
            return OpenOrCloseYearMask;
        }

        public void setOpenOrCloseYearMask(String openOrCloseYearMask) {
            OpenOrCloseYearMask = openOrCloseYearMask;
        }

        public String getOpenOrCloseNextYearMask() {
            return OpenOrCloseNextYearMask;
        }

        public void setOpenOrCloseNextYearMask(String openOrCloseNextYearMask) {
            OpenOrCloseNextYearMask = openOrCloseNextYearMask;
        }

        public com.taldedex.pos.model.LocationModel.Calendar.OpenOn getOpenOn() {
            return OpenOn;
        }

        public void setOpenOn(com.taldedex.pos.model.LocationModel.Calendar.OpenOn openOn) {
            OpenOn = openOn;
        }

        /**
         * One String per weekday, kept exactly as given. Whatever text marks a day open or closed
         * is decided by whoever fills and reads it.
         */
        public static class OpenOn {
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

    /**
     * One row per Day with ten String fields. None of the time values or the Closed marker is
     * parsed, so comparing, ordering or validating times is left to callers.
     */
    public static class Schedule {
        String Day;
        String OT1;
        String CT1;
        String OT2;
        String CT2;
        String FirstDel;
        String LastDel;
        String FirstOrd;
        String LastOrd;
        /**
         * A String rather than a boolean, so it can be null, empty or any text. Checks that treat
         * only one exact spelling as closed will treat every other value as not closed.
         */
        String Closed;

        public String getDay() {
            return Day;
        }

        public void setDay(String day) {
            Day = day;
        }

        public String getOT1() {
            return OT1;
        }

        public void setOT1(String OT1) {
            this.OT1 = OT1;
        }

        public String getCT1() {
            return CT1;
        }

        public void setCT1(String CT1) {
            this.CT1 = CT1;
        }

        public String getOT2() {
            return OT2;
        }

        public void setOT2(String OT2) {
            this.OT2 = OT2;
        }

        public String getCT2() {
            return CT2;
        }

        public void setCT2(String CT2) {
            this.CT2 = CT2;
        }

        public String getFirstDel() {
            return FirstDel;
        }

        public void setFirstDel(String firstDel) {
            FirstDel = firstDel;
        }

        public String getLastDel() {
            return LastDel;
        }

        public void setLastDel(String lastDel) {
            LastDel = lastDel;
        }

        public String getFirstOrd() {
            return FirstOrd;
        }

        public void setFirstOrd(String firstOrd) {
            FirstOrd = firstOrd;
        }

        public String getLastOrd() {
            return LastOrd;
        }

        public void setLastOrd(String lastOrd) {
            LastOrd = lastOrd;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }
    }

    /**
     * One service the location offers: fees, order limits, three numbered tiers of order amounts
     * with flat and variable fees, temporary overrides, delivery zones, accepted payments and its
     * own weekday OpenOn. Every fee and limit is a String stored as given. No tier selection or
     * fee arithmetic happens in this class.
     */
    public static class Services {
        int Id;
        String Name;
        String MinFee;
        /**
         * Typed by the nested DeliveryZones class, whose name is the same as this field. Like the
         * other lists it starts null.
         */
        ArrayList<DeliveryZones> DeliveryZones;
        String DynamicFee;
        ArrayList<Payment> Payment;
        com.taldedex.pos.model.LocationModel.Services.OpenOn OpenOn;
        String Available;
        String MinOrder;
        String MaxOrder;
        String MinCharges;
        /**
         * The OrderAmt, FlatFee and VarFee families are matched only by their suffixes 1 to 3.
         * Adding or removing a tier means touching all three families and their accessors
         * together.
         */
        String OrderAmt1;
        String OrderAmt2;
        String OrderAmt3;
        String FlatFee1;
        String FlatFee2;
        String FlatFee3;
        String VarFee1;
        String VarFee2;
        String VarFee3;
        String MinFlatFee;
        String MinVarFee;
        /**
         * Each temporary value has a paired date String. Nothing here checks whether that date has
         * passed, so an expired override is still returned as stored.
         */
        String TempMinDelay;
        String TempMinDelayDate;
        String TempActive;
        String TempActiveDate;

        /**
         * The only boolean in Services. It defaults to false, and its accessors are named
         * isActive() and setActive() rather than following the getX pattern used elsewhere.
         */
        boolean isActive;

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
         * Returns the live list held by this service, not a copy. Adding or removing zones through
         * it changes the service itself.
         */
        public ArrayList<com.taldedex.pos.model.LocationModel.Services.DeliveryZones> getDeliveryZones() {
            return DeliveryZones;
        }

        public void setDeliveryZones(ArrayList<com.taldedex.pos.model.LocationModel.Services.DeliveryZones> deliveryZones) {
            DeliveryZones = deliveryZones;
        }

        public String getDynamicFee() {
            return DynamicFee;
        }

        public void setDynamicFee(String dynamicFee) {
            DynamicFee = dynamicFee;
        }

        public ArrayList<com.taldedex.pos.model.LocationModel.Services.Payment> getPayment() {
            return Payment;
        }

        public void setPayment(ArrayList<com.taldedex.pos.model.LocationModel.Services.Payment> payment) {
            Payment = payment;
        }

        public com.taldedex.pos.model.LocationModel.Services.OpenOn getOpenOn() {
            return OpenOn;
        }

        public void setOpenOn(com.taldedex.pos.model.LocationModel.Services.OpenOn openOn) {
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

        /**
         * Reads ReadyIn, which is declared further down with ReadyInMin. Both are Strings kept as
         * given.
         */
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

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        /**
         * Placed after the accessors; declaration order has no effect on behaviour.
         */
        String ReadyIn;
        String ReadyInMin;

        /**
         * One delivery area: an int id, a name, a double FixedCharge and drawing data as Strings.
         * PointString is kept as a single unparsed String, and nothing here splits it into points
         * or checks that it forms a closed shape.
         */
        public static class DeliveryZones {
            int DeliveryZoneId;
            String ZoneName;
            /**
             * Defaults to 0.0 when unset, which looks the same as an explicit zero charge.
             */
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
         * Same shape as Calendar.OpenOn and Menus.OpenOn but a separate type. Values cannot be
         * assigned across them; moving data between them means copying field by field.
         */
        public static class OpenOn {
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

        /**
         * Carries only an int Id that marks a payment accepted by this service. No name or other
         * details are stored alongside it.
         */
        public static class Payment {
            int Id;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }
        }

    }

    /**
     * One menu of the location, with its own open and close time Strings and weekday OpenOn.
     * DisplaySq is an int defaulting to 0, and nothing here sorts menus by it.
     */
    public static class Menus {
        int Id;
        String Name;
        String Desc;
        /**
         * ASAP, LT and FO are kept as opaque Strings and never read here.
         */
        String ASAP;
        String LT;
        String FO;
        String OpenTime;
        String CloseTime;
        int DisplaySq;
        com.taldedex.pos.model.LocationModel.Menus.OpenOn OpenOn;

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

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public String getASAP() {
            return ASAP;
        }

        public void setASAP(String ASAP) {
            this.ASAP = ASAP;
        }

        public String getLT() {
            return LT;
        }

        public void setLT(String LT) {
            this.LT = LT;
        }

        public String getFO() {
            return FO;
        }

        public void setFO(String FO) {
            this.FO = FO;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String openTime) {
            OpenTime = openTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String closeTime) {
            CloseTime = closeTime;
        }

        public com.taldedex.pos.model.LocationModel.Menus.OpenOn getOpenOn() {
            return OpenOn;
        }

        public void setOpenOn(com.taldedex.pos.model.LocationModel.Menus.OpenOn openOn) {
            OpenOn = openOn;
        }

        public int getDisplaySq() {
            return DisplaySq;
        }

        public void setDisplaySq(int displaySq) {
            DisplaySq = displaySq;
        }

        /**
         * The Menus variant of the weekday holder. It has the same seven Strings as the other two
         * OpenOn classes but is not assignable to them.
         */
        public static class OpenOn {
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

    /**
     * Unlike most nested records, its fields are public, so any class can change them directly.
     * Direct writes and the accessors reach the same fields, so the setters add no extra checks.
     */
    public static class Coupons {
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        /**
         * The coupon amount is a double here, while Discounts keeps both a double Disc and a
         * String Discount. Code moving values between the two records must convert types.
         */
        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public String getCouponCode() {
            return CouponCode;
        }

        public void setCouponCode(String couponCode) {
            CouponCode = couponCode;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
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

        public String getPreTax() {
            return PreTax;
        }

        public void setPreTax(String preTax) {
            PreTax = preTax;
        }

        /**
         * CType and Type are separate Strings stored independently; setting one never changes the
         * other.
         */
        public String getCType() {
            return CType;
        }

        public void setCType(String CType) {
            this.CType = CType;
        }

        /**
         * An unset minimum reads as 0.0, which cannot be told apart from an explicit zero.
         */
        public double getMinOrderAmt() {
            return MinOrderAmt;
        }

        public void setMinOrderAmt(double minOrderAmt) {
            MinOrderAmt = minOrderAmt;
        }

        public String getCouponCategory() {
            return CouponCategory;
        }

        public void setCouponCategory(String couponCategory) {
            CouponCategory = couponCategory;
        }

        public int Id;
        public String Description;
        public double Discount;
        public String CouponCode;
        public String Type;
        public String StartDate;
        public String EndDate;
        public String PreTax;
        public String CType;
        public double MinOrderAmt;
        public String CouponCategory;

    }

    /**
     * Returns the live Discounts list, or null if none was set. Callers that edit it change this
     * model's state directly.
     */
    public ArrayList<Discounts> getDiscounts() {
        return Discounts;
    }

    public void setDiscounts(ArrayList<Discounts> discounts) {
        Discounts = discounts;
    }

    /**
     * A discount record that can be built only through its thirteen-argument constructor, since no
     * no-argument constructor is declared. It nests the Service, Lookup and PaymentType helper
     * types. It stores the amount twice, as double Disc and as String Discount, and no code here
     * keeps the two in step.
     */
    public static class Discounts {

        /**
         * Static helper pairing an int id with a name. It has only the two-argument constructor,
         * so every instance starts with both values supplied.
         */
        public static class Service {
            public int Id;
            public String ServiceName;

            public Service(int id, String name) {
                Id = id;
                ServiceName = name;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String serviceName) {
                ServiceName = serviceName;
            }
        }

        /**
         * Offers both a no-argument and a two-argument constructor. The empty one leaves LookupId
         * at 0 and LookupName null until set.
         */
        public static class Lookup {
            public int LookupId;
            public String LookupName;

            public Lookup() {
            }

            public Lookup(int LookupId, String LookupName) {
                this.LookupId = LookupId;
                this.LookupName = LookupName;
            }

            public int getLookupId() {
                return LookupId;
            }

            public void setLookupId(int LookupId) {
                this.LookupId = LookupId;
            }

            public String getLookupName() {
                return LookupName;
            }

            public void setLookupName(String LookupName) {
                this.LookupName = LookupName;
            }
        }


        /**
         * Declared without static, so each instance is bound to an enclosing Discounts object. It
         * must be created as discounts.new PaymentType(id, name); a plain new with no enclosing
         * instance does not compile.
         */
        public class PaymentType {
            public int Id;
            public String Name;

            public PaymentType(int Id, String Name) {
                this.Id = Id;
                this.Name = Name;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }


        }

        /**
         * Copies each argument into its field with no checks. minOrderAmt goes into MinAmt, and
         * Disc and discount fill the double and String amounts separately. paymentTypes is stored
         * by reference, so later changes to the caller's list show up here.
         */
        public Discounts(int id, Lookup lookup, String Description, double Disc, String type,
                         double minOrderAmt, String startDate, String endDate, String preTax,
                         Object service, ArrayList<PaymentType> paymentTypes, String discount, String coupon) {

            this.Id = id;
            this.Lookup = lookup;
            this.Description = Description;
            this.Disc = Disc;
            this.Type = type;
            this.MinAmt = minOrderAmt;
            this.StartDate = startDate;
            this.EndDate = endDate;
            this.PreTax = preTax;
            this.Service = service;
            this.PaymentTypes = paymentTypes;
            this.Discount = discount;
            this.Coupon = coupon;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public Lookup getLookup() {
            return Lookup;
        }

        public void setLookup(Lookup lookup) {
            this.Lookup = lookup;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public double getDisc() {
            return Disc;
        }

        public void setDisc(double Disc) {
            this.Disc = Disc;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public double getMinAmt() {
            return MinAmt;
        }

        public void setMinAmt(double minAmt) {
            this.MinAmt = minAmt;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            this.StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            this.EndDate = endDate;
        }

        public String getPreTax() {
            return PreTax;
        }

        public void setPreTax(String preTax) {
            this.PreTax = preTax;
        }

        public Object getService() {
            return Service;
        }

        public void setService(Object service) {
            this.Service = service;
        }

        public ArrayList<PaymentType> getPaymentTypes() {
            return PaymentTypes;
        }

        public void setPaymentTypes(ArrayList<PaymentType> paymentTypes) {
            this.PaymentTypes = paymentTypes;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            this.Discount = discount;
        }


        public String getCoupon() {
            return Coupon;
        }

        public void setCoupon(String coupon) {
            this.Coupon = coupon;
        }


        /**
         * All instance fields are public, as in Coupons. Direct writes have exactly the same
         * effect as the setters.
         */
        public int Id;
        public Lookup Lookup;
        public String Description;
        public double Disc;
        public String Type;
        public double MinAmt;
        public String StartDate;
        public String EndDate;
        public String PreTax;
        public Object Service;
        /**
         * A list of the inner PaymentType class. It is distinct from the outer location-level
         * PaymentTypes list even though the names are alike.
         */
        public ArrayList<PaymentType> PaymentTypes;
        public String Discount;
        public String Coupon;
    }

    /**
     * Returns the date String as stored. Nothing here derives it from TimeZone or from the system
     * clock.
     */
    public String getLocationCurrentDate() {
        return locationCurrentDate;
    }

    public void setLocationCurrentDate(String locationCurrentDate) {
        this.locationCurrentDate = locationCurrentDate;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getRestChainId() {
        return RestChainId;
    }

    public void setRestChainId(int restChainId) {
        RestChainId = restChainId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public String getHeaderBackgroundImage() {
        return HeaderBackgroundImage;
    }

    public void setHeaderBackgroundImage(String headerBackgroundImage) {
        HeaderBackgroundImage = headerBackgroundImage;
    }

    public String getRestImage() {
        return RestImage;
    }

    public void setRestImage(String restImage) {
        RestImage = restImage;
    }

    public String getLogoImg() {
        return LogoImg;
    }

    public void setLogoImg(String logoImg) {
        LogoImg = logoImg;
    }

    public String getPortalBkImg() {
        return PortalBkImg;
    }

    public void setPortalBkImg(String portalBkImg) {
        PortalBkImg = portalBkImg;
    }

    public String getFeaturedNgoId() {
        return FeaturedNgoId;
    }

    public void setFeaturedNgoId(String featuredNgoId) {
        FeaturedNgoId = featuredNgoId;
    }

    /**
     * The fully qualified return type names the nested Address; the short name would resolve to
     * the same class inside this class.
     */
    public com.taldedex.pos.model.LocationModel.Address getAddress() {
        return Address;
    }

    public void setAddress(com.taldedex.pos.model.LocationModel.Address address) {
        Address = address;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    /**
     * Returns the nested TimeZone, never java.util.TimeZone, since the member type shadows any
     * imported type with the same simple name.
     */
    public com.taldedex.pos.model.LocationModel.TimeZone getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(com.taldedex.pos.model.LocationModel.TimeZone timeZone) {
        TimeZone = timeZone;
    }

    public String getMiscMask() {
        return MiscMask;
    }

    public void setMiscMask(String miscMask) {
        MiscMask = miscMask;
    }

    public String getWLCUrl() {
        return WLCUrl;
    }

    public void setWLCUrl(String WLCUrl) {
        this.WLCUrl = WLCUrl;
    }

    public String getMediaCDNURL() {
        return MediaCDNURL;
    }

    public void setMediaCDNURL(String mediaCDNURL) {
        MediaCDNURL = mediaCDNURL;
    }

    public ArrayList<com.taldedex.pos.model.LocationModel.Alert> getAlert() {
        return Alert;
    }

    public void setAlert(ArrayList<com.taldedex.pos.model.LocationModel.Alert> alert) {
        Alert = alert;
    }

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public com.taldedex.pos.model.LocationModel.Calendar getCalendar() {
        return Calendar;
    }

    public void setCalendar(com.taldedex.pos.model.LocationModel.Calendar calendar) {
        Calendar = calendar;
    }

    public ArrayList<com.taldedex.pos.model.LocationModel.Schedule> getSchedule() {
        return Schedule;
    }

    public void setSchedule(ArrayList<com.taldedex.pos.model.LocationModel.Schedule> schedule) {
        Schedule = schedule;
    }

    /**
     * Returns the location-level list of PaymentTypes. Discounts.getPaymentTypes returns lists of
     * a different element type.
     */
    public ArrayList<PaymentTypes> getPaymentTypes() {
        return PaymentTypes;
    }

    public void setPaymentTypes(ArrayList<PaymentTypes> paymentTypes) {
        PaymentTypes = paymentTypes;
    }


    public ArrayList<com.taldedex.pos.model.LocationModel.Services> getServices() {
        return Services;
    }

    public void setServices(ArrayList<com.taldedex.pos.model.LocationModel.Services> services) {
        Services = services;
    }

    public ArrayList<com.taldedex.pos.model.LocationModel.Menus> getMenus() {
        return Menus;
    }

    public void setMenus(ArrayList<com.taldedex.pos.model.LocationModel.Menus> menus) {
        Menus = menus;
    }

    public ArrayList<Coupons> getCoupons() {
        return Coupons;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getCoupons.
     */
    public void setCoupons(ArrayList<com.taldedex.pos.model.LocationModel.Coupons> coupons) {
        Coupons = coupons;
    }

    public String getOpenCloseTime() {
        return OpenCloseTime;
    }

    public void setOpenCloseTime(String openCloseTime) {
        OpenCloseTime = openCloseTime;
    }

    public String getValidationAtSite() {
        return ValidationAtSite;
    }

    public void setValidationAtSite(String validationAtSite) {
        ValidationAtSite = validationAtSite;
    }

    /**
     * Returns the flag's raw text, which may be null; compare it in a null-tolerant way.
     */
    public String getIsVault() {
        return IsVault;
    }

    public void setIsVault(String isVault) {
        IsVault = isVault;
    }

    public String getPaymentProviderUSAePay() {
        return PaymentProviderUSAePay;
    }

    public void setPaymentProviderUSAePay(String paymentProviderUSAePay) {
        PaymentProviderUSAePay = paymentProviderUSAePay;
    }

    public String getPaymentProviderMercury() {
        return PaymentProviderMercury;
    }

    public void setPaymentProviderMercury(String paymentProviderMercury) {
        PaymentProviderMercury = paymentProviderMercury;
    }

    public String getPaymentProviderMiMenu() {
        return PaymentProviderMiMenu;
    }

    public void setPaymentProviderMiMenu(String paymentProviderMiMenu) {
        PaymentProviderMiMenu = paymentProviderMiMenu;
    }

    public String getPaymentProviderPayUMoney() {
        return PaymentProviderPayUMoney;
    }

    public void setPaymentProviderPayUMoney(String paymentProviderPayUMoney) {
        PaymentProviderPayUMoney = paymentProviderPayUMoney;
    }

    public String getPaymentProviderStripe() {
        return PaymentProviderStripe;
    }

    public void setPaymentProviderStripe(String paymentProviderStripe) {
        PaymentProviderStripe = paymentProviderStripe;
    }

    public String getPaymentProviderCCPax() {
        return paymentProviderCCPax;
    }

    public void setPaymentProviderCCPax(String paymentProviderCCPax) {
        this.paymentProviderCCPax = paymentProviderCCPax;
    }

    public String getPaymentProviderPayFabric() {
        return PaymentProviderPayFabric;
    }

    public void setPaymentProviderPayFabric(String paymentProviderPayFabric) {
        PaymentProviderPayFabric = paymentProviderPayFabric;
    }

    /**
     * CancelURL and ReturnURL are plain Strings. Nothing here checks that they are well-formed
     * URLs.
     */
    public String getCancelURL() {
        return CancelURL;
    }

    public void setCancelURL(String cancelURL) {
        CancelURL = cancelURL;
    }

    public String getReturnURL() {
        return ReturnURL;
    }

    public void setReturnURL(String returnURL) {
        ReturnURL = returnURL;
    }

    public String getIsMenuGrubLocation() {
        return isMenuGrubLocation;
    }

    public void setIsMenuGrubLocation(String isMenuGrubLocation) {
        this.isMenuGrubLocation = isMenuGrubLocation;
    }

    public String getPublishableKey() {
        return PublishableKey;
    }

    public void setPublishableKey(String publishableKey) {
        PublishableKey = publishableKey;
    }

    /**
     * Returns the top-level id only. The currency record from getCurrencyDetail carries its own
     * copy, which may differ.
     */
    public String getLookupCurrencyId() {
        return LookupCurrencyId;
    }

    public void setLookupCurrencyId(String lookupCurrencyId) {
        LookupCurrencyId = lookupCurrencyId;
    }

    public String getIsNashEnabled() {
        return isNashEnabled;
    }

    public void setIsNashEnabled(String isNashEnabled) {
        this.isNashEnabled = isNashEnabled;
    }

    public String getPOS_Passcode() {
        return POS_Passcode;
    }

    public void setPOS_Passcode(String POS_Passcode) {
        this.POS_Passcode = POS_Passcode;
    }

    public String getRestServiceCharge() {
        return RestServiceCharge;
    }

    public void setRestServiceCharge(String restServiceCharge) {
        RestServiceCharge = restServiceCharge;
    }

    public String getRestServiceChargeType() {
        return RestServiceChargeType;
    }

    public void setRestServiceChargeType(String restServiceChargeType) {
        RestServiceChargeType = restServiceChargeType;
    }

    public String getRestServiceChargeApplyOn() {
        return RestServiceChargeApplyOn;
    }

    public void setRestServiceChargeApplyOn(String restServiceChargeApplyOn) {
        RestServiceChargeApplyOn = restServiceChargeApplyOn;
    }

    /**
     * Accessor names keep the field's underscores, so any reflection- or name-based mapping must
     * use these exact spellings.
     */
    public String getPos_device_name() {
        return pos_device_name;
    }

    public void setPos_device_name(String pos_device_name) {
        this.pos_device_name = pos_device_name;
    }

    public CurrencyDetail getCurrencyDetail() {
        return currencyDetail;
    }

    public void setCurrencyDetail(CurrencyDetail currencyDetail) {
        this.currencyDetail = currencyDetail;
    }

    public ArrayList<Ngo> getNgo() {
        return ngo;
    }

    public void setNgo(ArrayList<Ngo> ngo) {
        this.ngo = ngo;
    }

    /**
     * Five Strings describing a currency. HexCode is stored as given and never decoded or checked
     * here.
     */
    public static class CurrencyDetail {


        public String getLookupCurrencyId() {
            return LookupCurrencyId;
        }

        public void setLookupCurrencyId(String lookupCurrencyId) {
            LookupCurrencyId = lookupCurrencyId;
        }

        /**
         * Declared after its accessors. This id is separate from the outer
         * LocationModel.LookupCurrencyId.
         */
        String LookupCurrencyId;
        String name;
        String code;
        String symbol;
        String HexCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getHexCode() {
            return HexCode;
        }

        public void setHexCode(String hexCode) {
            HexCode = hexCode;
        }
    }

    /**
     * Every field, including DonateValue and Show, is a String. Amounts and visibility come back
     * as raw text that callers must parse or compare.
     */
    public static class Ngo {

        String RecId;
        String Name;
        String Address;
        String DonateCode;
        String DonateValue;
        String Photo;
        String Show;

        public String getRecId() {
            return RecId;
        }

        public void setRecId(String recId) {
            RecId = recId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getDonateCode() {
            return DonateCode;
        }

        public void setDonateCode(String donateCode) {
            DonateCode = donateCode;
        }

        public String getDonateValue() {
            return DonateValue;
        }

        public void setDonateValue(String donateValue) {
            DonateValue = donateValue;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getShow() {
            return Show;
        }

        public void setShow(String show) {
            Show = show;
        }
    }

    /**
     * Holds two independent lists, employees and roles. An employee's RoleId and a role's RoleId
     * are both Strings, and nothing here links them. Finding a role name means searching
     * iPOSEmpRoles and comparing with equals, not ==.
     */
    public static class GetEmployeeDataResponseModel {
        ArrayList<IPOSemployees> iPOSemployees;

        public ArrayList<IPOSemployees> getiPOSemployees() {
            return iPOSemployees;
        }

        public void setiPOSemployees(ArrayList<IPOSemployees> iPOSemployees) {
            this.iPOSemployees = iPOSemployees;
        }

        public ArrayList<IPOSEmpRoles> getiPOSEmpRoles() {
            return iPOSEmpRoles;
        }

        public void setiPOSEmpRoles(ArrayList<IPOSEmpRoles> iPOSEmpRoles) {
            this.iPOSEmpRoles = iPOSEmpRoles;
        }

        ArrayList<IPOSEmpRoles> iPOSEmpRoles;

        /**
         * One employee record. Clock-in state is split across a boolean flag, a String time and a
         * String record id. Setting one never updates the others, so they stay consistent only
         * when callers change all three together.
         */
        public static class IPOSemployees {
            String LabourId;
            String Name;
            String emailId;
            String Telephone;
            String passcode;
            String status;
            String RoleId;

            public String getLabourId() {
                return LabourId;
            }

            public void setLabourId(String labourId) {
                LabourId = labourId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getEmailId() {
                return emailId;
            }

            public void setEmailId(String emailId) {
                this.emailId = emailId;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String telephone) {
                Telephone = telephone;
            }

            public String getPasscode() {
                return passcode;
            }

            public void setPasscode(String passcode) {
                this.passcode = passcode;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRoleId() {
                return RoleId;
            }

            public void setRoleId(String roleId) {
                RoleId = roleId;
            }

            public String getWages() {
                return Wages;
            }

            public void setWages(String wages) {
                Wages = wages;
            }

            /**
             * Wages is a String like the other fields, so any pay arithmetic must parse it first.
             */
            String Wages;

            /**
             * The accessor name follows the field name is_clocked_in, which gives the doubled
             * "isIs" prefix. Name-based mapping depends on this spelling.
             */
            public boolean isIs_clocked_in() {
                return is_clocked_in;
            }

            public void setIs_clocked_in(boolean is_clocked_in) {
                this.is_clocked_in = is_clocked_in;
            }

            boolean is_clocked_in;

            public String getClocked_in_time() {
                return clocked_in_time;
            }

            public void setClocked_in_time(String clocked_in_time) {
                this.clocked_in_time = clocked_in_time;
            }

            String clocked_in_time;

            public String getClocked_in_recId() {
                return clocked_in_recId;
            }

            public void setClocked_in_recId(String clocked_in_recId) {
                this.clocked_in_recId = clocked_in_recId;
            }

            String clocked_in_recId;

        }

        /**
         * A role pairing a String id with a name. The no-argument constructor leaves both null;
         * the two-argument one sets them together.
         */
        public static class IPOSEmpRoles {

            public IPOSEmpRoles() {

            }

            public IPOSEmpRoles(String roleId, String roleName) {
                RoleId = roleId;
                RoleName = roleName;
            }

            String RoleId;
            String RoleName;

            public String getRoleId() {
                return RoleId;
            }

            public void setRoleId(String roleId) {
                RoleId = roleId;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String roleName) {
                RoleName = roleName;
            }
        }
    }

}
