/*
 * Groups thirteen lists of records into one Serializable object: order headers, line items,
 * add-ons and add-on option rows, delivery statuses, terminal-response rows, and seven kinds of
 * member-less entries, all typed by static nested classes declared below. The lists do not point
 * at one another. Rows relate only through matching int fields such as OrderId and OrderItemId,
 * and nothing here joins or checks them. The outer constructor fills twelve of the lists and
 * leaves the delivery-status list null until its setter runs. Every method only stores or returns
 * a value, with no validation, copying or derived result, so callers share the list objects they
 * pass in or get back.
 */
package com.taldedex.pos.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The only constructor takes the twelve lists; there is no no-argument form. After construction
 * any list can be replaced through its setter or by writing the public field directly. The outer
 * class and every nested class implement Serializable, and ArrayList and String are serializable
 * too, so standard Java serialization can write the whole graph. No serialVersionUID is declared,
 * so the runtime derives one from each class's structure, and adding, removing or retyping a
 * member stops bytes written before the change from being read back.
 */
public class OrderListResponseModel implements Serializable {


    /**
     * Each list field has the same name as its element type. In a type position such as
     * ArrayList<Order> the name means the nested class. In an expression inside this class, Java's
     * obscuring rule makes the variable win, so Order.x here would read from the list rather than
     * the class. Keep this in mind when renaming either the field or the type.
     */
    public ArrayList<Order> Order;
    /**
     * Public and mutable, like every list field here. Code can replace or edit it without the
     * setter, and the getter returns this same object, so a change made through either route is
     * seen by every holder of the reference.
     */
    public ArrayList<OrderItem> OrderItem;

    /**
     * The constructor does not take this list. It stays null after construction until
     * setOrderDeliveryStatus or a direct field write sets it, so readers must handle null here
     * even when every constructor argument was non-null.
     */
    public ArrayList<OrderDeliveryStatusModel> OrderDeliveryStatus;
    public ArrayList<OrderItemAddOn> OrderItemAddOn;
    /**
     * The element classes of this list and of the OrderItemModifierDetails, OrderCCAdjustments,
     * NativeOrderItems, OrderPOSModifiers, splitDetails and discountAndChargeList lists declare no
     * members. Their entries therefore hold no values, only their presence and count.
     */
    public ArrayList<OrderItemModifier> OrderItemModifier;
    public ArrayList<OrderItemAddOnDetails> OrderItemAddOnDetails;
    public ArrayList<OrderItemModifierDetails> OrderItemModifierDetails;
    public ArrayList<OrderCCAdjustments> OrderCCAdjustments;
    public ArrayList<NativeOrderItems> NativeOrderItems;
    public ArrayList<OrderPOSModifiers> OrderPOSModifiers;
    public ArrayList<splitDetails> splitDetails;
    public ArrayList<discountAndChargeList> discountAndChargeList;
    /**
     * Entries carry a raw terminalResponse string plus int ids; the element class near the end of
     * the file shows the fields.
     */
    public ArrayList<BridgePayJSON> BridgePayJSON;

    /**
     * Stores each argument by reference, with no null check and no copy. A null argument leaves
     * that list null, and later edits to a list the caller still holds show up here. The parameter
     * order differs from the field declaration order, and OrderDeliveryStatus is not among the
     * parameters. Because each parameter is ArrayList of a different element type, passing two
     * lists in swapped positions fails to compile unless raw types are used.
     */
    public OrderListResponseModel(ArrayList<Order> order, ArrayList<OrderItem> orderItem, ArrayList<OrderItemAddOn> orderItemAddOn, ArrayList<OrderItemModifier> orderItemModifier, ArrayList<OrderItemAddOnDetails> orderItemAddOnDetails, ArrayList<OrderItemModifierDetails> orderItemModifierDetails, ArrayList<OrderCCAdjustments> orderCCAdjustments, ArrayList<NativeOrderItems> nativeOrderItems, ArrayList<OrderPOSModifiers> orderPOSModifiers, ArrayList<splitDetails> splitDetails, ArrayList<discountAndChargeList> discountAndChargeList, ArrayList<BridgePayJSON> bridgePayJSON) {
        // The unqualified names on the left resolve to the fields because each parameter starts
        // with a lower-case letter and so does not shadow its field.
        Order = order;
        OrderItem = orderItem;
        OrderItemAddOn = orderItemAddOn;
        OrderItemModifier = orderItemModifier;
        OrderItemAddOnDetails = orderItemAddOnDetails;
        OrderItemModifierDetails = orderItemModifierDetails;
        OrderCCAdjustments = orderCCAdjustments;
        NativeOrderItems = nativeOrderItems;
        OrderPOSModifiers = orderPOSModifiers;
        // Here the parameter has exactly the field's name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.splitDetails = splitDetails;
        this.discountAndChargeList = discountAndChargeList;
        this.BridgePayJSON = bridgePayJSON;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes orders changes this
     * object's state.
     */
    public ArrayList<Order> getOrder() {
        return Order;
    }

    /**
     * Replaces the reference outright. Null is accepted, and later getOrder calls then return
     * null.
     */
    public void setOrder(ArrayList<Order> order) {
        Order = order;
    }

    public ArrayList<OrderItem> getOrderItem() {
        return OrderItem;
    }

    public void setOrderItem(ArrayList<OrderItem> orderItem) {
        OrderItem = orderItem;
    }

    /**
     * Returns null unless the setter below or a direct field write has run, because the
     * constructor never assigns this list.
     */
    public ArrayList<OrderDeliveryStatusModel> getOrderDeliveryStatus() {
        return OrderDeliveryStatus;
    }

    public void setOrderDeliveryStatus(ArrayList<OrderDeliveryStatusModel> orderDeliveryStatus) {
        OrderDeliveryStatus = orderDeliveryStatus;
    }

    /**
     * As with every list getter here, the result is null when the constructor received null for
     * this list.
     */
    public ArrayList<OrderItemAddOn> getOrderItemAddOn() {
        return OrderItemAddOn;
    }

    public void setOrderItemAddOn(ArrayList<OrderItemAddOn> orderItemAddOn) {
        OrderItemAddOn = orderItemAddOn;
    }

    public ArrayList<OrderItemModifier> getOrderItemModifier() {
        return OrderItemModifier;
    }

    public void setOrderItemModifier(ArrayList<OrderItemModifier> orderItemModifier) {
        OrderItemModifier = orderItemModifier;
    }

    public ArrayList<OrderItemAddOnDetails> getOrderItemAddOnDetails() {
        return OrderItemAddOnDetails;
    }

    public void setOrderItemAddOnDetails(ArrayList<OrderItemAddOnDetails> orderItemAddOnDetails) {
        OrderItemAddOnDetails = orderItemAddOnDetails;
    }

    public ArrayList<OrderItemModifierDetails> getOrderItemModifierDetails() {
        return OrderItemModifierDetails;
    }

    public void setOrderItemModifierDetails(ArrayList<OrderItemModifierDetails> orderItemModifierDetails) {
        OrderItemModifierDetails = orderItemModifierDetails;
    }

    public ArrayList<OrderCCAdjustments> getOrderCCAdjustments() {
        return OrderCCAdjustments;
    }

    public void setOrderCCAdjustments(ArrayList<OrderCCAdjustments> orderCCAdjustments) {
        OrderCCAdjustments = orderCCAdjustments;
    }

    public ArrayList<NativeOrderItems> getNativeOrderItems() {
        return NativeOrderItems;
    }

    public void setNativeOrderItems(ArrayList<NativeOrderItems> nativeOrderItems) {
        NativeOrderItems = nativeOrderItems;
    }

    public ArrayList<OrderPOSModifiers> getOrderPOSModifiers() {
        return OrderPOSModifiers;
    }

    public void setOrderPOSModifiers(ArrayList<OrderPOSModifiers> orderPOSModifiers) {
        OrderPOSModifiers = orderPOSModifiers;
    }

    /**
     * The elements of the returned list carry no fields, so only its size and identity are
     * meaningful.
     */
    public ArrayList<splitDetails> getSplitDetails() {
        return splitDetails;
    }

    /**
     * Needs this. for the same reason as in the constructor: the parameter name matches the field
     * exactly.
     */
    public void setSplitDetails(ArrayList<splitDetails> splitDetails) {
        this.splitDetails = splitDetails;
    }

    public ArrayList<discountAndChargeList> getDiscountAndChargeList() {
        return discountAndChargeList;
    }

    public void setDiscountAndChargeList(ArrayList<discountAndChargeList> discountAndChargeList) {
        this.discountAndChargeList = discountAndChargeList;
    }

    public ArrayList<BridgePayJSON> getBridgePayJSON() {
        return BridgePayJSON;
    }

    public void setBridgePayJSON(ArrayList<BridgePayJSON> bridgePayJSON) {
        // Assigns the field without this. That works because the parameter is spelled
        // bridgePayJSON and the field BridgePayJSON, and Java names are case-sensitive.
        BridgePayJSON = bridgePayJSON;
    }


    /**
     * A line item whose fields are public and also exposed through accessor pairs, giving two
     * equal routes to each value. Until set, int fields read 0, double fields 0.0 and String
     * fields null, so a zero id cannot be told apart from one that was never filled in.
     */
    public static class OrderItem implements Serializable {

        public int OrderItemId;

        /**
         * A plain int with no reference to an Order object. Finding the matching header by
         * comparing it with Order.getOrderId() is left to callers.
         */
        public int OrderId;

        public int MenuItemId;

        /**
         * Reads 0 both when no combo applies and when the value was never set; this class does not
         * separate the two.
         */
        public int MenuItemComboId;

        public int MenuCategoryId;

        public String MenuItemName;

        public int OrderItemType;

        /**
         * LookupPortionId and the PortionName and PortionDescription strings are set
         * independently. Nothing here derives the name or description from the id, so they can
         * disagree.
         */
        public int LookupPortionId;

        public String OrderItemDescription;

        public String OrderCategoryName;

        /**
         * OrderQty, UnitPrice and Amt are independent fields, and no code here computes Amt. For
         * example, an item with OrderQty 2 and UnitPrice 4.5 whose Amt was never set reports Amt
         * 0.0, not 9.0.
         */
        public int OrderQty;

        public double UnitPrice;

        public double Amt;

        /**
         * Stored as given. No code here subtracts it from Amt or checks it against UnitPrice.
         */
        public double DiscountAmt;

        /**
         * SpecialInstructions and NameOfThePerson default to null and accept any text, including
         * empty strings.
         */
        public String SpecialInstructions;

        public String NameOfThePerson;

        public String ItemMnemonic;

        public String PortionName;

        public String PortionDescription;

        /**
         * The accessor pairs from here down read and write the public fields one to one, with no
         * side effects.
         */
        public int getOrderItemId() {
            return OrderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            OrderItemId = orderItemId;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public int getMenuItemId() {
            return MenuItemId;
        }

        public void setMenuItemId(int menuItemId) {
            MenuItemId = menuItemId;
        }

        public int getMenuItemComboId() {
            return MenuItemComboId;
        }

        public void setMenuItemComboId(int menuItemComboId) {
            MenuItemComboId = menuItemComboId;
        }

        public int getMenuCategoryId() {
            return MenuCategoryId;
        }

        public void setMenuCategoryId(int menuCategoryId) {
            MenuCategoryId = menuCategoryId;
        }

        public String getMenuItemName() {
            return MenuItemName;
        }

        public void setMenuItemName(String menuItemName) {
            MenuItemName = menuItemName;
        }

        public int getOrderItemType() {
            return OrderItemType;
        }

        public void setOrderItemType(int orderItemType) {
            OrderItemType = orderItemType;
        }

        public int getLookupPortionId() {
            return LookupPortionId;
        }

        public void setLookupPortionId(int lookupPortionId) {
            LookupPortionId = lookupPortionId;
        }

        public String getOrderItemDescription() {
            return OrderItemDescription;
        }

        public void setOrderItemDescription(String orderItemDescription) {
            OrderItemDescription = orderItemDescription;
        }

        public String getOrderCategoryName() {
            return OrderCategoryName;
        }

        public void setOrderCategoryName(String orderCategoryName) {
            OrderCategoryName = orderCategoryName;
        }

        public int getOrderQty() {
            return OrderQty;
        }

        public void setOrderQty(int orderQty) {
            OrderQty = orderQty;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            UnitPrice = unitPrice;
        }

        public double getAmt() {
            return Amt;
        }

        public void setAmt(double amt) {
            Amt = amt;
        }

        public double getDiscountAmt() {
            return DiscountAmt;
        }

        public void setDiscountAmt(double discountAmt) {
            DiscountAmt = discountAmt;
        }

        public String getSpecialInstructions() {
            return SpecialInstructions;
        }

        public void setSpecialInstructions(String specialInstructions) {
            SpecialInstructions = specialInstructions;
        }

        public String getNameOfThePerson() {
            return NameOfThePerson;
        }

        public void setNameOfThePerson(String nameOfThePerson) {
            NameOfThePerson = nameOfThePerson;
        }

        public String getItemMnemonic() {
            return ItemMnemonic;
        }

        public void setItemMnemonic(String itemMnemonic) {
            ItemMnemonic = itemMnemonic;
        }

        public String getPortionName() {
            return PortionName;
        }

        public void setPortionName(String portionName) {
            PortionName = portionName;
        }

        public String getPortionDescription() {
            return PortionDescription;
        }

        public void setPortionDescription(String portionDescription) {
            PortionDescription = portionDescription;
        }
    }

    /**
     * Unlike OrderItem, Order keeps its fields package-private, so code outside
     * com.taldedex.pos.model must use the accessors. Being a static nested class, an instance
     * holds no reference to an enclosing OrderListResponseModel and can be created or serialized
     * on its own.
     */
    public static class Order implements Serializable {

        /**
         * DriverId is a String while CustId, LabourId and OrderId are ints. Ids in this class are
         * not all of one type, so comparisons must use each field's own type.
         */
        String DriverId;

        String DriverName;

        String OrderNumber;

        String POSOrderNumber;

        /**
         * Declared ahead of the field it returns. Member order inside a class does not affect
         * field access from methods, which is why fields and accessors are interleaved throughout
         * Order. This String is separate from the outer class's OrderDeliveryStatus list; they
         * share a name but not a type.
         */
        public String getOrderDeliveryStatus() {
            return OrderDeliveryStatus;
        }

        public void setOrderDeliveryStatus(String orderDeliveryStatus) {
            OrderDeliveryStatus = orderDeliveryStatus;
        }

        String OrderDeliveryStatus;

        String DeviceName;

        String orderfrom;

        int CustId;

        /**
         * CreatedOn, LastChange, OrderDueOn, orderTimeStamp and the coupon dates are all Strings.
         * No parsing or format check happens here, so callers must parse them and handle null.
         */
        String CreatedOn;

        /**
         * Status is an int and OrderStatus further down is a String. They are separate fields, and
         * nothing keeps them in step.
         */
        int Status;

        /**
         * PreTaxAmt, DiscountAmt, CouponAmt, TaxAmt, RestSrvcFee, TipAmt and TotalAmt are
         * independent doubles, and no method here adds them up. For example, PreTaxAmt 10.0,
         * TaxAmt 0.8 and TipAmt 2.0 leave TotalAmt at 0.0 if it was never set.
         */
        double PreTaxAmt;

        double DiscountAmt;

        int DiscountType;

        double CouponAmt;

        int CustCouponId;

        int CouponType;

        double TaxAmt;

        double RestSrvcFee;

        double TipAmt;

        double TotalAmt;

        int LookupPaymentTypeId;

        String PaymentType;

        /**
         * The CC fields are plain Strings stored exactly as given, with no formatting, masking or
         * length check applied by this class.
         */
        String CCFName;

        String CCLName;

        String CCMName;

        String CCAddr1;

        String CCAddr2;

        String CCCity;

        String CCState;

        String CCZIP;

        String CCNumber;

        String CCCVV;

        String CCExpDate;

        int LookupRestServiceId;

        String RestService;

        String DeliveryState;

        /**
         * There are three delivery address-line fields: DelveryAddr1, DeliveryAddr2 and
         * DelveryAddr2. DeliveryAddr2 and DelveryAddr2 are distinct fields, each with its own
         * accessor pair, so setting one leaves the other null. Code that fills a record must write
         * the one its readers use.
         */
        String DelveryAddr1;

        String DeliveryAddr2;

        String DelveryAddr2;

        String DeliveryCity;

        String DeliveryZIP;

        String DeliveryInstructions;

        int OrderTimeSelection;

        String OrderDueOn;

        String SpecialInstructions;

        int LookupPartnerId;

        /**
         * Read with isCallCenter() and written with setCallCenter(). It is false until set.
         */
        boolean CallCenter;

        String LastChange;

        int SessionId;

        int ChangeType;

        String OrderStatus;

        String ReasonCancellation;

        String CancellationRemark;

        String NotificationsChargeable;

        /**
         * Read with isFirstOrder() and written with setFirstOrder(). The accessor names drop the
         * Is prefix that the field carries.
         */
        boolean IsFirstOrder;

        int LabourId;

        String EmployeeName;

        int CustCCId;

        /**
         * The underscore is kept in both accessor names, getBT_CustVaultId and setBT_CustVaultId.
         */
        String BT_CustVaultId;

        boolean ValidationAtSite;

        boolean Favorite;

        String OrderName;

        String ArchiveStatus;
        String orderTimeStamp;

        /**
         * This pair and getIsOrderReadySent/setIsOrderReadySent further down both read and write
         * the single isOrderReadySent field, so either pair sees the other's writes.
         */
        public boolean isOrderReadySent() {
            return isOrderReadySent;
        }

        public void setOrderReadySent(boolean orderReadySent) {
            isOrderReadySent = orderReadySent;
        }

        boolean isOrderReadySent;

        /**
         * Held as a String although OrderId is an int, and no conversion between the two exists
         * here.
         */
        String OldOrderId;

        public String getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(String IPAddress) {
            this.IPAddress = IPAddress;
        }

        String IPAddress;

        /**
         * Stored as text, unlike the double DiscountAmt. Nothing here parses it, so a caller
         * needing a number must convert it and handle null or non-numeric text itself.
         */
        String Discount1Amt;

        String Discount1Type;

        int OrderSequence;

        /**
         * The car fields use lower-case names, and their accessors capitalise only the first
         * letter, as in getCarmake and getCarplatenumber.
         */
        String carmake;

        String carmodel;

        String carcolor;

        String carplatenumber;

        /**
         * A String, while RestSrvcFee above is a double. The two are separate fields, and neither
         * is derived from the other.
         */
        String RestServiceCharge;

        int RestLocationId;

        /**
         * A boolean field whose name already starts with is. Its accessors are isClosedbyPOS() and
         * setClosedbyPOS(), and it reads false until set.
         */
        boolean isClosedbyPOS;

        int RestChainId;

        /**
         * The int that OrderItem.OrderId and the terminal-response rows' orderid can be matched
         * against. Order holds no list of its own items, so that matching happens outside this
         * class.
         */
        int OrderId;

        String RestaurantName;

        String Addr1;

        String Addr2;

        String City;

        String State;

        String ZIP;

        String Fax;

        String Header;

        String RestTelephone;

        String Country;

        /**
         * DeliveryName is a single String, separate from FName, MName and LName. Nothing here
         * builds one from the others.
         */
        String DeliveryName;

        /**
         * email and email1 are two independent Strings, each with its own accessor pair.
         */
        String email;
        String email1;

        String FName;

        String LName;

        String MName;

        String Telephone;

        String DeliveryTelephone;

        /**
         * Kept as a String, so table labels that are not numbers fit. No numeric check is applied.
         */
        String DineInTableNum;

        String Cell;

        String CouponCode;

        String CouponName;

        /**
         * A double distinct from CouponAmt; each is set and read on its own.
         */
        double CouponDiscount;

        String CouponIssueDate;

        String CouponExpDate;

        String PaymentName;

        String PaymentDescription;

        String due;

        /**
         * A boolean, while RestChain1PreTax below is a String. They are independent fields with
         * separate accessors.
         */
        boolean RestChainPreTax;

        String RestChainNotes;

        String RestChain1PreTax;

        String Discount1Name;

        /**
         * A plain int with no unit stated in the code. It reads 0 until set.
         */
        int ServiceDelay;
        /**
         * currencySymbol and currencyHexCode are Strings stored as given. No conversion between
         * them is done here.
         */
        String currencySymbol;
        String currencyHexCode;

        public String getOrderTimeStamp() {
            return orderTimeStamp;
        }

        public void setOrderTimeStamp(String orderTimeStamp) {
            this.orderTimeStamp = orderTimeStamp;
        }

        public String getOldOrderId() {
            return OldOrderId;
        }

        public void setOldOrderId(String oldOrderId) {
            OldOrderId = oldOrderId;
        }


        public String getArchiveStatus() {
            return ArchiveStatus;
        }

        public void setArchiveStatus(String archiveStatus) {
            ArchiveStatus = archiveStatus;
        }

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String orderName) {
            OrderName = orderName;
        }

        /**
         * Second accessor pair over isOrderReadySent; it shares state with isOrderReadySent() and
         * setOrderReadySent().
         */
        public boolean getIsOrderReadySent() {
            return isOrderReadySent;
        }

        public void setIsOrderReadySent(boolean isOrderReadySent) {
            this.isOrderReadySent = isOrderReadySent;
        }


        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getPOSOrderNumber() {
            return POSOrderNumber;
        }

        /**
         * Uses this. because the parameter name matches the field exactly.
         */
        public void setPOSOrderNumber(String POSOrderNumber) {
            this.POSOrderNumber = POSOrderNumber;
        }


        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public int getRestLocationId() {
            return RestLocationId;
        }

        public void setRestLocationId(int restLocationId) {
            RestLocationId = restLocationId;
        }

        public String getOrderfrom() {
            return orderfrom;
        }

        public void setOrderfrom(String orderfrom) {
            this.orderfrom = orderfrom;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public double getPreTaxAmt() {
            return PreTaxAmt;
        }

        public void setPreTaxAmt(double preTaxAmt) {
            PreTaxAmt = preTaxAmt;
        }

        public double getDiscountAmt() {
            return DiscountAmt;
        }

        public void setDiscountAmt(double discountAmt) {
            DiscountAmt = discountAmt;
        }

        public int getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(int discountType) {
            DiscountType = discountType;
        }

        public double getCouponAmt() {
            return CouponAmt;
        }

        public void setCouponAmt(double couponAmt) {
            CouponAmt = couponAmt;
        }

        public int getCustCouponId() {
            return CustCouponId;
        }

        public void setCustCouponId(int custCouponId) {
            CustCouponId = custCouponId;
        }

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int couponType) {
            CouponType = couponType;
        }

        public double getTaxAmt() {
            return TaxAmt;
        }

        public void setTaxAmt(double taxAmt) {
            TaxAmt = taxAmt;
        }

        public double getRestSrvcFee() {
            return RestSrvcFee;
        }

        public void setRestSrvcFee(double restSrvcFee) {
            RestSrvcFee = restSrvcFee;
        }

        public double getTipAmt() {
            return TipAmt;
        }

        public void setTipAmt(double tipAmt) {
            TipAmt = tipAmt;
        }

        public double getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(double totalAmt) {
            TotalAmt = totalAmt;
        }

        public int getLookupPaymentTypeId() {
            return LookupPaymentTypeId;
        }

        public void setLookupPaymentTypeId(int lookupPaymentTypeId) {
            LookupPaymentTypeId = lookupPaymentTypeId;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String paymentType) {
            PaymentType = paymentType;
        }

        public String getCCFName() {
            return CCFName;
        }

        /**
         * The CC setters name their parameter exactly like the field, so they need this. The
         * setters that omit this. depend on a lower-case first letter in the parameter name.
         */
        public void setCCFName(String CCFName) {
            this.CCFName = CCFName;
        }

        public String getCCLName() {
            return CCLName;
        }

        public void setCCLName(String CCLName) {
            this.CCLName = CCLName;
        }

        public String getCCMName() {
            return CCMName;
        }

        public void setCCMName(String CCMName) {
            this.CCMName = CCMName;
        }

        public String getCCAddr1() {
            return CCAddr1;
        }

        public void setCCAddr1(String CCAddr1) {
            this.CCAddr1 = CCAddr1;
        }

        public String getCCAddr2() {
            return CCAddr2;
        }

        public void setCCAddr2(String CCAddr2) {
            this.CCAddr2 = CCAddr2;
        }

        public String getCCCity() {
            return CCCity;
        }

        public void setCCCity(String CCCity) {
            this.CCCity = CCCity;
        }

        public String getCCState() {
            return CCState;
        }

        public void setCCState(String CCState) {
            this.CCState = CCState;
        }

        public String getCCZIP() {
            return CCZIP;
        }

        public void setCCZIP(String CCZIP) {
            this.CCZIP = CCZIP;
        }

        public String getCCNumber() {
            return CCNumber;
        }

        public void setCCNumber(String CCNumber) {
            this.CCNumber = CCNumber;
        }

        public String getCCCVV() {
            return CCCVV;
        }

        public void setCCCVV(String CCCVV) {
            this.CCCVV = CCCVV;
        }

        public String getCCExpDate() {
            return CCExpDate;
        }

        public void setCCExpDate(String CCExpDate) {
            this.CCExpDate = CCExpDate;
        }

        public int getLookupRestServiceId() {
            return LookupRestServiceId;
        }

        public void setLookupRestServiceId(int lookupRestServiceId) {
            LookupRestServiceId = lookupRestServiceId;
        }

        public String getRestService() {
            return RestService;
        }

        public void setRestService(String restService) {
            RestService = restService;
        }

        public String getDeliveryState() {
            return DeliveryState;
        }

        public void setDeliveryState(String deliveryState) {
            DeliveryState = deliveryState;
        }

        public String getDelveryAddr1() {
            return DelveryAddr1;
        }

        public void setDelveryAddr1(String delveryAddr1) {
            DelveryAddr1 = delveryAddr1;
        }

        public String getDeliveryAddr2() {
            return DeliveryAddr2;
        }

        public void setDeliveryAddr2(String deliveryAddr2) {
            DeliveryAddr2 = deliveryAddr2;
        }

        public String getDelveryAddr2() {
            return DelveryAddr2;
        }

        public void setDelveryAddr2(String delveryAddr2) {
            DelveryAddr2 = delveryAddr2;
        }

        public String getDeliveryCity() {
            return DeliveryCity;
        }

        public void setDeliveryCity(String deliveryCity) {
            DeliveryCity = deliveryCity;
        }

        public String getDeliveryZIP() {
            return DeliveryZIP;
        }

        public void setDeliveryZIP(String deliveryZIP) {
            DeliveryZIP = deliveryZIP;
        }

        public String getDeliveryInstructions() {
            return DeliveryInstructions;
        }

        public void setDeliveryInstructions(String deliveryInstructions) {
            DeliveryInstructions = deliveryInstructions;
        }

        public int getOrderTimeSelection() {
            return OrderTimeSelection;
        }

        public void setOrderTimeSelection(int orderTimeSelection) {
            OrderTimeSelection = orderTimeSelection;
        }

        public String getOrderDueOn() {
            return OrderDueOn;
        }

        public void setOrderDueOn(String orderDueOn) {
            OrderDueOn = orderDueOn;
        }

        public String getSpecialInstructions() {
            return SpecialInstructions;
        }

        public void setSpecialInstructions(String specialInstructions) {
            SpecialInstructions = specialInstructions;
        }

        public int getLookupPartnerId() {
            return LookupPartnerId;
        }

        public void setLookupPartnerId(int lookupPartnerId) {
            LookupPartnerId = lookupPartnerId;
        }

        public boolean isCallCenter() {
            return CallCenter;
        }

        public void setCallCenter(boolean callCenter) {
            CallCenter = callCenter;
        }

        public String getLastChange() {
            return LastChange;
        }

        public void setLastChange(String lastChange) {
            LastChange = lastChange;
        }

        public int getSessionId() {
            return SessionId;
        }

        public void setSessionId(int sessionId) {
            SessionId = sessionId;
        }

        public int getChangeType() {
            return ChangeType;
        }

        public void setChangeType(int changeType) {
            ChangeType = changeType;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getReasonCancellation() {
            return ReasonCancellation;
        }

        public void setReasonCancellation(String reasonCancellation) {
            ReasonCancellation = reasonCancellation;
        }

        public String getCancellationRemark() {
            return CancellationRemark;
        }

        public void setCancellationRemark(String cancellationRemark) {
            CancellationRemark = cancellationRemark;
        }

        public String getNotificationsChargeable() {
            return NotificationsChargeable;
        }

        public void setNotificationsChargeable(String notificationsChargeable) {
            NotificationsChargeable = notificationsChargeable;
        }

        public boolean isFirstOrder() {
            return IsFirstOrder;
        }

        public void setFirstOrder(boolean firstOrder) {
            IsFirstOrder = firstOrder;
        }

        public int getCustCCId() {
            return CustCCId;
        }

        public void setCustCCId(int custCCId) {
            CustCCId = custCCId;
        }

        public String getBT_CustVaultId() {
            return BT_CustVaultId;
        }

        public void setBT_CustVaultId(String BT_CustVaultId) {
            this.BT_CustVaultId = BT_CustVaultId;
        }

        public boolean isValidationAtSite() {
            return ValidationAtSite;
        }

        public void setValidationAtSite(boolean validationAtSite) {
            ValidationAtSite = validationAtSite;
        }

        public boolean isFavorite() {
            return Favorite;
        }

        public void setFavorite(boolean favorite) {
            Favorite = favorite;
        }

        public String getDriverId() {
            return DriverId;
        }

        public void setDriverId(String driverId) {
            DriverId = driverId;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String driverName) {
            DriverName = driverName;
        }

        public String getDiscount1Amt() {
            return Discount1Amt;
        }

        public void setDiscount1Amt(String discount1Amt) {
            Discount1Amt = discount1Amt;
        }

        public String getDiscount1Type() {
            return Discount1Type;
        }

        public void setDiscount1Type(String discount1Type) {
            Discount1Type = discount1Type;
        }

        public int getOrderSequence() {
            return OrderSequence;
        }

        public void setOrderSequence(int orderSequence) {
            OrderSequence = orderSequence;
        }

        public String getCarmake() {
            return carmake;
        }

        public void setCarmake(String carmake) {
            this.carmake = carmake;
        }

        public String getCarmodel() {
            return carmodel;
        }

        public void setCarmodel(String carmodel) {
            this.carmodel = carmodel;
        }

        public String getCarcolor() {
            return carcolor;
        }

        public void setCarcolor(String carcolor) {
            this.carcolor = carcolor;
        }

        public String getCarplatenumber() {
            return carplatenumber;
        }

        public void setCarplatenumber(String carplatenumber) {
            this.carplatenumber = carplatenumber;
        }

        public String getRestServiceCharge() {
            return RestServiceCharge;
        }

        public void setRestServiceCharge(String restServiceCharge) {
            RestServiceCharge = restServiceCharge;
        }

        public int getLabourId() {
            return LabourId;
        }

        public void setLabourId(int labourId) {
            LabourId = labourId;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public boolean isClosedbyPOS() {
            return isClosedbyPOS;
        }

        public void setClosedbyPOS(boolean closedbyPOS) {
            isClosedbyPOS = closedbyPOS;
        }

        public int getRestChainId() {
            return RestChainId;
        }

        public void setRestChainId(int restChainId) {
            RestChainId = restChainId;
        }

        public String getRestaurantName() {
            return RestaurantName;
        }

        public void setRestaurantName(String restaurantName) {
            RestaurantName = restaurantName;
        }

        public String getAddr1() {
            return Addr1;
        }

        public void setAddr1(String addr1) {
            Addr1 = addr1;
        }

        public String getAddr2() {
            return Addr2;
        }

        public void setAddr2(String addr2) {
            Addr2 = addr2;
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

        public String getZIP() {
            return ZIP;
        }

        public void setZIP(String ZIP) {
            this.ZIP = ZIP;
        }

        public String getFax() {
            return Fax;
        }

        public void setFax(String fax) {
            Fax = fax;
        }
        public String getEmail1() {
            return email1;
        }

        public void setEmail1(String email1) {
            this.email1 = email1;
        }

        public String getHeader() {
            return Header;
        }

        public void setHeader(String header) {
            Header = header;
        }

        public String getRestTelephone() {
            return RestTelephone;
        }

        public void setRestTelephone(String restTelephone) {
            RestTelephone = restTelephone;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getDeliveryName() {
            return DeliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            DeliveryName = deliveryName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getLName() {
            return LName;
        }

        public void setLName(String LName) {
            this.LName = LName;
        }

        public String getMName() {
            return MName;
        }

        public void setMName(String MName) {
            this.MName = MName;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getDeliveryTelephone() {
            return DeliveryTelephone;
        }

        public void setDeliveryTelephone(String deliveryTelephone) {
            DeliveryTelephone = deliveryTelephone;
        }

        public String getDineInTableNum() {
            return DineInTableNum;
        }

        public void setDineInTableNum(String dineInTableNum) {
            DineInTableNum = dineInTableNum;
        }

        public String getCell() {
            return Cell;
        }

        public void setCell(String cell) {
            Cell = cell;
        }

        public String getCouponCode() {
            return CouponCode;
        }

        public void setCouponCode(String couponCode) {
            CouponCode = couponCode;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        public double getCouponDiscount() {
            return CouponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            CouponDiscount = couponDiscount;
        }

        public String getCouponIssueDate() {
            return CouponIssueDate;
        }

        public void setCouponIssueDate(String couponIssueDate) {
            CouponIssueDate = couponIssueDate;
        }

        public String getCouponExpDate() {
            return CouponExpDate;
        }

        public void setCouponExpDate(String couponExpDate) {
            CouponExpDate = couponExpDate;
        }

        public String getPaymentName() {
            return PaymentName;
        }

        public void setPaymentName(String paymentName) {
            PaymentName = paymentName;
        }

        public String getPaymentDescription() {
            return PaymentDescription;
        }

        public void setPaymentDescription(String paymentDescription) {
            PaymentDescription = paymentDescription;
        }

        public String getDue() {
            return due;
        }

        public void setDue(String due) {
            this.due = due;
        }

        public boolean isRestChainPreTax() {
            return RestChainPreTax;
        }

        public void setRestChainPreTax(boolean restChainPreTax) {
            RestChainPreTax = restChainPreTax;
        }

        public String getRestChainNotes() {
            return RestChainNotes;
        }

        public void setRestChainNotes(String restChainNotes) {
            RestChainNotes = restChainNotes;
        }

        public String getRestChain1PreTax() {
            return RestChain1PreTax;
        }

        public void setRestChain1PreTax(String restChain1PreTax) {
            RestChain1PreTax = restChain1PreTax;
        }

        public String getDiscount1Name() {
            return Discount1Name;
        }

        public void setDiscount1Name(String discount1Name) {
            Discount1Name = discount1Name;
        }

        public int getServiceDelay() {
            return ServiceDelay;
        }

        public void setServiceDelay(int serviceDelay) {
            ServiceDelay = serviceDelay;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getCurrencyHexCode() {
            return currencyHexCode;
        }

        public void setCurrencyHexCode(String currencyHexCode) {
            this.currencyHexCode = currencyHexCode;
        }
        /**
         * Both discount fields from the POS side are Strings. Their getters keep the lower-case i,
         * as in getiPOSDiscountAmt.
         */
        String iPOSDiscountAmt;
        String iPOSDiscountDetail;

        public String getiPOSDiscountAmt() {
            return iPOSDiscountAmt;
        }

        public void setiPOSDiscountAmt(String iPOSDiscountAmt) {
            this.iPOSDiscountAmt = iPOSDiscountAmt;
        }

        public String getiPOSDiscountDetail() {
            return iPOSDiscountDetail;
        }

        public void setiPOSDiscountDetail(String iPOSDiscountDetail) {
            this.iPOSDiscountDetail = iPOSDiscountDetail;
        }

        public int getConfirmPOSStatus() {
            return ConfirmPOSStatus;
        }

        public void setConfirmPOSStatus(int confirmPOSStatus) {
            ConfirmPOSStatus = confirmPOSStatus;
        }

        /**
         * An int that reads 0 until set, with no range check in its setter.
         */
        int ConfirmPOSStatus;

        /**
         * Despite the is prefix this is a String, not a boolean, so callers compare text and must
         * allow null. Its accessors are getIsPOSImportedOrder and setIsPOSImportedOrder.
         */
        public String getIsPOSImportedOrder() {
            return isPOSImportedOrder;
        }

        public void setIsPOSImportedOrder(String isPOSImportedOrder) {
            this.isPOSImportedOrder = isPOSImportedOrder;
        }

        String isPOSImportedOrder;

        public String getDeliverectOrderNumber() {
            return DeliverectOrderNumber;
        }

        public void setDeliverectOrderNumber(String deliverectOrderNumber) {
            DeliverectOrderNumber = deliverectOrderNumber;
        }

        String DeliverectOrderNumber;

        public String getPOSChannelName() {
            return POSChannelName;
        }

        public void setPOSChannelName(String POSChannelName) {
            this.POSChannelName = POSChannelName;
        }

        String POSChannelName;

        /**
         * Also a String rather than a boolean. No code here turns it into true or false, so each
         * caller decides how to read the text.
         */
        public String getOrderIsAlreadyPaid() {
            return orderIsAlreadyPaid;
        }

        public void setOrderIsAlreadyPaid(String orderIsAlreadyPaid) {
            this.orderIsAlreadyPaid = orderIsAlreadyPaid;
        }

        String orderIsAlreadyPaid;

        public String getDasherPickupTime() {
            return DasherPickupTime;
        }

        public void setDasherPickupTime(String dasherPickupTime) {
            DasherPickupTime = dasherPickupTime;
        }

        String DasherPickupTime;

        String StreamSourceName;

        public String getStreamSourceName() {
            return StreamSourceName;
        }

        public void setStreamSourceName(String streamSourceName) {
            StreamSourceName = streamSourceName;
        }

    }

    /**
     * An add-on row tied to a line item only through the int OrderItemId. Its fields are public
     * like OrderItem's.
     */
    public static class OrderItemAddOn implements Serializable {

        public int OrderItemId;

        /**
         * A plain int, and nothing here sorts the add-on list by it, so the list keeps whatever
         * order the producer used.
         */
        public int DisplaySeq;

        public int MenuItemAddOnId;

        /**
         * The field is AddonName with a lower-case o, while AddOnMnemonic uses an upper-case O.
         * Each accessor follows its own field's spelling.
         */
        public String AddonName;

        public String AddOnMnemonic;

        public int getOrderItemId() {
            return OrderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            OrderItemId = orderItemId;
        }

        public int getDisplaySeq() {
            return DisplaySeq;
        }

        public void setDisplaySeq(int displaySeq) {
            DisplaySeq = displaySeq;
        }

        public String getAddonName() {
            return AddonName;
        }

        public void setAddonName(String addonName) {
            AddonName = addonName;
        }

        public int getMenuItemAddOnId() {
            return MenuItemAddOnId;
        }

        public void setMenuItemAddOnId(int menuItemAddOnId) {
            MenuItemAddOnId = menuItemAddOnId;
        }

        public String getAddOnMnemonic() {
            return AddOnMnemonic;
        }

        public void setAddOnMnemonic(String addOnMnemonic) {
            AddOnMnemonic = addOnMnemonic;
        }

    }

    /**
     * Declares no fields or methods. Each instance has only the Serializable marker and the
     * implicit no-argument constructor.
     */
    public static class OrderItemModifier implements Serializable {

    }

    /**
     * Holds one terminalResponse String and three ints (id, orderid and orderId1), all
     * package-private. orderid and orderId1 are separate fields, so setting one leaves the other
     * at 0.
     */
    public static class BridgePayJSON implements Serializable {

        int id;
        int orderid;
        /**
         * Kept as a single raw String. No parsing happens here, so reading any structure inside it
         * is left to the caller.
         */
        String terminalResponse;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getTerminalResponse() {
            return terminalResponse;
        }

        public void setTerminalResponse(String terminalResponse) {
            this.terminalResponse = terminalResponse;
        }

        /**
         * Declared after the earlier accessors. Its getter and setter touch only orderId1, never
         * orderid.
         */
        int orderId1;

        public int getOrderId1() {
            return orderId1;
        }

        public void setOrderId1(int orderId1) {
            this.orderId1 = orderId1;
        }
    }

    /**
     * An option-level row with the same OrderItemId and MenuItemAddOnId int fields that
     * OrderItemAddOn has, so rows can be grouped under an add-on by matching both values. No code
     * here does the grouping. All fields are package-private and read through the accessors.
     */
    public static class OrderItemAddOnDetails implements Serializable {

        int OrderItemAddOnId;
        int OrderItemId;
        int MenuItemAddOnId;
        int MenuAddOnOptionId;
        int OrderDetailType;
        String AddOnName;
        String AddOnOptionName;
        int AddOnOptionPortion;
        /**
         * AddOnOptionUnitPrice, AddOnOptionQty and AddOnOptionAmt are stored separately. For
         * example, a unit price of 0.75 with quantity 3 leaves AddOnOptionAmt at 0.0 rather than
         * 2.25 unless it was set.
         */
        double AddOnOptionUnitPrice;
        int AddOnOptionQty;
        double AddOnOptionAmt;
        /**
         * AddOnOptionQualifier is an int, while AddOnOptionQualifier1 and AddOnOptionQualifier2
         * are Strings, so the three cannot be handled as one sequence. Each has its own accessor
         * pair, as do Label, Label1 and Label2.
         */
        int AddOnOptionQualifier;
        /**
         * Read with isAddOnOptionDefault(). It is false until set.
         */
        boolean AddOnOptionDefault;
        String Label;
        String AddOnOptionQualifier1;
        String Label1;
        String AddOnOptionQualifier2;
        String Label2;
        String AddOnOptionMnemonic;

        public int getOrderItemAddOnId() {
            return OrderItemAddOnId;
        }

        public void setOrderItemAddOnId(int orderItemAddOnId) {
            OrderItemAddOnId = orderItemAddOnId;
        }

        public int getOrderItemId() {
            return OrderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            OrderItemId = orderItemId;
        }

        public int getMenuItemAddOnId() {
            return MenuItemAddOnId;
        }

        public void setMenuItemAddOnId(int menuItemAddOnId) {
            MenuItemAddOnId = menuItemAddOnId;
        }

        public int getMenuAddOnOptionId() {
            return MenuAddOnOptionId;
        }

        public void setMenuAddOnOptionId(int menuAddOnOptionId) {
            MenuAddOnOptionId = menuAddOnOptionId;
        }

        public int getOrderDetailType() {
            return OrderDetailType;
        }

        public void setOrderDetailType(int orderDetailType) {
            OrderDetailType = orderDetailType;
        }

        public String getAddOnName() {
            return AddOnName;
        }

        public void setAddOnName(String addOnName) {
            AddOnName = addOnName;
        }

        public String getAddOnOptionName() {
            return AddOnOptionName;
        }

        public void setAddOnOptionName(String addOnOptionName) {
            AddOnOptionName = addOnOptionName;
        }

        public int getAddOnOptionPortion() {
            return AddOnOptionPortion;
        }

        public void setAddOnOptionPortion(int addOnOptionPortion) {
            AddOnOptionPortion = addOnOptionPortion;
        }

        public double getAddOnOptionUnitPrice() {
            return AddOnOptionUnitPrice;
        }

        public void setAddOnOptionUnitPrice(double addOnOptionUnitPrice) {
            AddOnOptionUnitPrice = addOnOptionUnitPrice;
        }

        public int getAddOnOptionQty() {
            return AddOnOptionQty;
        }

        public void setAddOnOptionQty(int addOnOptionQty) {
            AddOnOptionQty = addOnOptionQty;
        }

        public double getAddOnOptionAmt() {
            return AddOnOptionAmt;
        }

        public void setAddOnOptionAmt(double addOnOptionAmt) {
            AddOnOptionAmt = addOnOptionAmt;
        }

        public int getAddOnOptionQualifier() {
            return AddOnOptionQualifier;
        }

        public void setAddOnOptionQualifier(int addOnOptionQualifier) {
            AddOnOptionQualifier = addOnOptionQualifier;
        }

        public boolean isAddOnOptionDefault() {
            return AddOnOptionDefault;
        }

        public void setAddOnOptionDefault(boolean addOnOptionDefault) {
            AddOnOptionDefault = addOnOptionDefault;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public String getAddOnOptionQualifier1() {
            return AddOnOptionQualifier1;
        }

        public void setAddOnOptionQualifier1(String addOnOptionQualifier1) {
            AddOnOptionQualifier1 = addOnOptionQualifier1;
        }

        public String getLabel1() {
            return Label1;
        }

        public void setLabel1(String label1) {
            Label1 = label1;
        }

        public String getAddOnOptionQualifier2() {
            return AddOnOptionQualifier2;
        }

        public void setAddOnOptionQualifier2(String addOnOptionQualifier2) {
            AddOnOptionQualifier2 = addOnOptionQualifier2;
        }

        public String getLabel2() {
            return Label2;
        }

        public void setLabel2(String label2) {
            Label2 = label2;
        }

        public String getAddOnOptionMnemonic() {
            return AddOnOptionMnemonic;
        }

        public void setAddOnOptionMnemonic(String addOnOptionMnemonic) {
            AddOnOptionMnemonic = addOnOptionMnemonic;
        }
    }

    /**
     * Like OrderItemModifier, this and the next five nested classes declare no members. Lists of
     * them hold entries with no values to read.
     */
    public static class OrderItemModifierDetails implements Serializable {

    }

    public static class OrderCCAdjustments implements Serializable {

    }

    public static class NativeOrderItems implements Serializable {

    }

    public static class OrderPOSModifiers implements Serializable {

    }

    /**
     * The class name is lower case and equals the outer field splitDetails. In type positions the
     * name means this class; in expressions inside the outer class it means the field.
     */
    public static class splitDetails implements Serializable {

    }

    public static class discountAndChargeList implements Serializable {

    }

    /**
     * Package-private fields that code outside this package reaches only through the two accessor
     * pairs. Instances of this class are what the outer OrderDeliveryStatus list holds, which is
     * separate from Order's own String field of the same name.
     */
    public static class OrderDeliveryStatusModel implements Serializable {

        int OrderDeliveryCurrentStatusId;

        String StatusName;

        public int getOrderDeliveryCurrentStatusId() {
            return OrderDeliveryCurrentStatusId;
        }

        public void setOrderDeliveryCurrentStatusId(int orderDeliveryCurrentStatusId) {
            OrderDeliveryCurrentStatusId = orderDeliveryCurrentStatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }
    }

}
