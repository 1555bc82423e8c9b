/*
 * Holds one set of daily report totals as plain strings, which are filled in and read back through
 * matching getter and setter pairs. No method computes, parses or checks anything. Each setter
 * overwrites one field and each getter returns it unchanged, so "0", an empty string or null comes
 * back exactly as stored. Every field starts as null because only the default constructor exists.
 * The fields have no access modifier, so other classes in this package can read or write them
 * directly without going through the accessors.
 */
package com.taldedex.pos.model;

public class DailyReportsResponseModel {

    /**
     * The order count and the net and gross totals are kept as text. A caller must parse them
     * before doing arithmetic and must handle a null or non-numeric value itself.
     */
    String TotalOrder;
    String TotalNetSale;
    String TotalGrossSale;

    /**
     * Each channel total is paired with a _Cnt field that holds its count, and the two are stored
     * independently. Setting TotalPOSSale to "40.00" leaves TotalPOSSale_Cnt at whatever it held
     * before, which is null on a fresh object.
     */
    String TotalPOSSale;
    String TotalPOSSale_Cnt;

    /**
     * The online pair follows the same amount-and-count pattern as the TotalPOSSale pair, and
     * nothing checks that the two agree.
     */
    String TotalOnlineSale;
    String TotalOnlineSale_Cnt;

    /**
     * Payouts have no count partner, and the value is always the string last passed to
     * setTotalPayouts.
     */
    String TotalPayouts;

    /**
     * These coupon and discount amounts pair with TotalCoupon_Cnt and TotalDiscount_Cnt, which are
     * declared further down rather than next to them.
     */
    String TotalCoupon;
    String TotalDiscount;
    /**
     * The service fee and convenience charge are separate totals, and nothing in this class adds
     * them into TotalGrossSale or any other field.
     */
    String TotalServiceFee;
    String TotalConvenienceCharge;

    /**
     * TotalCashAmt is stored apart from TotalCashInStore, TotalCashOnline and TotalCashCollected.
     * No method derives one cash figure from the others, so each one must be set on its own.
     */
    String TotalCashAmt;
    String TotalCoupon_Cnt;
    String TotalDiscount_Cnt;

    /**
     * CC totals are split into in-store, in-store-online and online groups, each with its own
     * count field, and the three groups are never summed here.
     */
    String TotalCCInStore;
    String TotalCC_Cnt_InStore;

    String TotalCCInStore_Online;
    String TotalCC_Cnt_InStore_Online;

    String TotalCCOnline;
    String TotalCC_Cnt_Online;

    /**
     * Cash totals use the same in-store and online split as the CC fields above, again as
     * independent amount and count strings.
     */
    String TotalCashInStore;
    String TotalCash_Cnt_InStore;

    String TotalCashOnline;
    String TotalCash_Cnt_Online;

    /**
     * TotalOtherInStore has no count field of its own, while the online group below has
     * TotalOther_Cnt_Online.
     */
    String TotalOtherInStore;

    String TotalOtherOnline;
    String TotalOther_Cnt_Online;

    /**
     * The tip, tax and pre-tax amounts are independent. For example, setting TotalPreTaxAmt to
     * "90.00" and TotalTaxAmt to "9.00" makes no getter return "99.00", because nothing here adds
     * them.
     */
    String TotalTipAmt;
    String TotalTaxAmt;
    String TotalPreTaxAmt;
    /**
     * NetSale2 is held alongside TotalNetSale, and neither is computed from the other.
     */
    String NetSale2;
    /**
     * TotalCollected is not derived from TotalCashCollected or from any other field. Both hold
     * whatever string was last set.
     */
    String TotalCashCollected;
    String TotalCollected;

    /**
     * Third-party totals repeat the amount-and-count pattern and are split again into CC and cash
     * pairs below.
     */
    String TotalThirdPartySale;
    String TotalThirdPartySale_Cnt;

    String TotalCCThirdParty;
    String TotalCC_Cnt_ThirdParty;

    String TotalCashThirdParty;
    String TotalCash_Cnt_ThirdParty;

    /**
     * This adjustment has no count field and, like every other value here, is kept as text.
     */
    String TotalAdjustment_Online;

    /**
     * OrdStatus is the only field that is not a total. This class stores it as a plain string with
     * no fixed set of allowed values.
     */
    String OrdStatus;

    /**
     * Returns the stored string as it is, which is null until setTotalOrder runs. Every other
     * getter in the class behaves the same way.
     */
    public String getTotalOrder() {
        return TotalOrder;
    }

    /**
     * Overwrites the previous value without validation, so a non-numeric or empty string is
     * accepted. Every setter in the class works alike.
     */
    public void setTotalOrder(String totalOrder) {
        TotalOrder = totalOrder;
    }

    public String getTotalNetSale() {
        return TotalNetSale;
    }

    public void setTotalNetSale(String totalNetSale) {
        TotalNetSale = totalNetSale;
    }

    public String getTotalGrossSale() {
        return TotalGrossSale;
    }

    public void setTotalGrossSale(String totalGrossSale) {
        TotalGrossSale = totalGrossSale;
    }

    public String getTotalPOSSale() {
        return TotalPOSSale;
    }

    public void setTotalPOSSale(String totalPOSSale) {
        TotalPOSSale = totalPOSSale;
    }

    public String getTotalPOSSale_Cnt() {
        return TotalPOSSale_Cnt;
    }

    public void setTotalPOSSale_Cnt(String totalPOSSale_Cnt) {
        TotalPOSSale_Cnt = totalPOSSale_Cnt;
    }

    public String getTotalOnlineSale() {
        return TotalOnlineSale;
    }

    public void setTotalOnlineSale(String totalOnlineSale) {
        TotalOnlineSale = totalOnlineSale;
    }

    public String getTotalOnlineSale_Cnt() {
        return TotalOnlineSale_Cnt;
    }

    public void setTotalOnlineSale_Cnt(String totalOnlineSale_Cnt) {
        TotalOnlineSale_Cnt = totalOnlineSale_Cnt;
    }

    public String getTotalPayouts() {
        return TotalPayouts;
    }

    public void setTotalPayouts(String totalPayouts) {
        TotalPayouts = totalPayouts;
    }

    public String getTotalCoupon() {
        return TotalCoupon;
    }

    public void setTotalCoupon(String totalCoupon) {
        TotalCoupon = totalCoupon;
    }

    public String getTotalDiscount() {
        return TotalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        TotalDiscount = totalDiscount;
    }

    public String getTotalServiceFee() {
        return TotalServiceFee;
    }

    public void setTotalServiceFee(String totalServiceFee) {
        TotalServiceFee = totalServiceFee;
    }

    public String getTotalConvenienceCharge() {
        return TotalConvenienceCharge;
    }

    public void setTotalConvenienceCharge(String totalConvenienceCharge) {
        TotalConvenienceCharge = totalConvenienceCharge;
    }

    public String getTotalCashAmt() {
        return TotalCashAmt;
    }

    public void setTotalCashAmt(String totalCashAmt) {
        TotalCashAmt = totalCashAmt;
    }

    public String getTotalCoupon_Cnt() {
        return TotalCoupon_Cnt;
    }

    public void setTotalCoupon_Cnt(String totalCoupon_Cnt) {
        TotalCoupon_Cnt = totalCoupon_Cnt;
    }

    public String getTotalDiscount_Cnt() {
        return TotalDiscount_Cnt;
    }

    public void setTotalDiscount_Cnt(String totalDiscount_Cnt) {
        TotalDiscount_Cnt = totalDiscount_Cnt;
    }

    public String getTotalCCInStore() {
        return TotalCCInStore;
    }

    public void setTotalCCInStore(String totalCCInStore) {
        TotalCCInStore = totalCCInStore;
    }

    /**
     * The accessors are not declared in field order. This getter comes before the one for
     * TotalCC_Cnt_InStore.
     */
    public String getTotalCCInStore_Online() {
        return TotalCCInStore_Online;
    }

    public void setTotalCCInStore_Online(String totalCCInStore_Online) {
        TotalCCInStore_Online = totalCCInStore_Online;
    }

    public String getTotalCC_Cnt_InStore() {
        return TotalCC_Cnt_InStore;
    }

    public void setTotalCC_Cnt_InStore(String totalCC_Cnt_InStore) {
        TotalCC_Cnt_InStore = totalCC_Cnt_InStore;
    }

    public String getTotalCC_Cnt_InStore_Online() {
        return TotalCC_Cnt_InStore_Online;
    }

    public void setTotalCC_Cnt_InStore_Online(String totalCC_Cnt_InStore_Online) {
        TotalCC_Cnt_InStore_Online = totalCC_Cnt_InStore_Online;
    }

    public String getTotalCC_Cnt_Online() {
        return TotalCC_Cnt_Online;
    }

    public void setTotalCC_Cnt_Online(String totalCC_Cnt_Online) {
        TotalCC_Cnt_Online = totalCC_Cnt_Online;
    }

    public String getTotalCCOnline() {
        return TotalCCOnline;
    }

    public void setTotalCCOnline(String totalCCOnline) {
        TotalCCOnline = totalCCOnline;
    }

    public String getTotalCashInStore() {
        return TotalCashInStore;
    }

    public void setTotalCashInStore(String totalCashInStore) {
        TotalCashInStore = totalCashInStore;
    }

    public String getTotalCash_Cnt_InStore() {
        return TotalCash_Cnt_InStore;
    }

    public void setTotalCash_Cnt_InStore(String totalCash_Cnt_InStore) {
        TotalCash_Cnt_InStore = totalCash_Cnt_InStore;
    }

    public String getTotalCashOnline() {
        return TotalCashOnline;
    }

    public void setTotalCashOnline(String totalCashOnline) {
        TotalCashOnline = totalCashOnline;
    }

    public String getTotalCash_Cnt_Online() {
        return TotalCash_Cnt_Online;
    }

    public void setTotalCash_Cnt_Online(String totalCash_Cnt_Online) {
        TotalCash_Cnt_Online = totalCash_Cnt_Online;
    }

    public String getTotalOtherInStore() {
        return TotalOtherInStore;
    }

    public void setTotalOtherInStore(String totalOtherInStore) {
        TotalOtherInStore = totalOtherInStore;
    }

    public String getTotalOtherOnline() {
        return TotalOtherOnline;
    }

    public void setTotalOtherOnline(String totalOtherOnline) {
        TotalOtherOnline = totalOtherOnline;
    }

    public String getTotalOther_Cnt_Online() {
        return TotalOther_Cnt_Online;
    }

    public void setTotalOther_Cnt_Online(String totalOther_Cnt_Online) {
        TotalOther_Cnt_Online = totalOther_Cnt_Online;
    }

    public String getTotalTipAmt() {
        return TotalTipAmt;
    }

    public void setTotalTipAmt(String totalTipAmt) {
        TotalTipAmt = totalTipAmt;
    }

    public String getTotalTaxAmt() {
        return TotalTaxAmt;
    }

    public void setTotalTaxAmt(String totalTaxAmt) {
        TotalTaxAmt = totalTaxAmt;
    }

    public String getTotalPreTaxAmt() {
        return TotalPreTaxAmt;
    }

    public void setTotalPreTaxAmt(String totalPreTaxAmt) {
        TotalPreTaxAmt = totalPreTaxAmt;
    }

    public String getNetSale2() {
        return NetSale2;
    }

    public void setNetSale2(String netSale2) {
        NetSale2 = netSale2;
    }

    public String getTotalCashCollected() {
        return TotalCashCollected;
    }

    public void setTotalCashCollected(String totalCashCollected) {
        TotalCashCollected = totalCashCollected;
    }

    public String getTotalCollected() {
        return TotalCollected;
    }

    public void setTotalCollected(String totalCollected) {
        TotalCollected = totalCollected;
    }

    public String getTotalThirdPartySale() {
        return TotalThirdPartySale;
    }

    public void setTotalThirdPartySale(String totalThirdPartySale) {
        TotalThirdPartySale = totalThirdPartySale;
    }

    public String getTotalThirdPartySale_Cnt() {
        return TotalThirdPartySale_Cnt;
    }

    public void setTotalThirdPartySale_Cnt(String totalThirdPartySale_Cnt) {
        TotalThirdPartySale_Cnt = totalThirdPartySale_Cnt;
    }

    public String getTotalCCThirdParty() {
        return TotalCCThirdParty;
    }

    public void setTotalCCThirdParty(String totalCCThirdParty) {
        TotalCCThirdParty = totalCCThirdParty;
    }

    public String getTotalCC_Cnt_ThirdParty() {
        return TotalCC_Cnt_ThirdParty;
    }

    public void setTotalCC_Cnt_ThirdParty(String totalCC_Cnt_ThirdParty) {
        TotalCC_Cnt_ThirdParty = totalCC_Cnt_ThirdParty;
    }

    public String getTotalCashThirdParty() {
        return TotalCashThirdParty;
    }

    public void setTotalCashThirdParty(String totalCashThirdParty) {
        TotalCashThirdParty = totalCashThirdParty;
    }

    public String getTotalCash_Cnt_ThirdParty() {
        return TotalCash_Cnt_ThirdParty;
    }

    public void setTotalCash_Cnt_ThirdParty(String totalCash_Cnt_ThirdParty) {
        TotalCash_Cnt_ThirdParty = totalCash_Cnt_ThirdParty;
    }

    public String getTotalAdjustment_Online() {
        return TotalAdjustment_Online;
    }

    public void setTotalAdjustment_Online(String totalAdjustment_Online) {
        TotalAdjustment_Online = totalAdjustment_Online;
    }

    public String getOrdStatus() {
        return OrdStatus;
    }

    public void setOrdStatus(String ordStatus) {
        OrdStatus = ordStatus;
    }
}
