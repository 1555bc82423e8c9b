/*
 * Holds the result of an order report: a list of OrderList rows, one per order, plus report-wide
 * totals such as gross amount, tip, charge, tax, subtotal, discount, coupon and adjustments. Every
 * amount and count, OrderCount included, is kept as a String, so any arithmetic or comparison
 * needs the caller to parse it first. The class only stores values; it does not compute the totals
 * from the rows or check that they agree.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class OrderReportResponseModel {

    /**
     * This field is public and also has a getter and setter. In expressions the simple name
     * OrderList resolves to this field, while in type positions it names the nested class, which
     * is why the two can share a name.
     */
    public ArrayList<OrderList> OrderList;
    String GrossTotalAmt;
    String GrossTip;
    String GrossCharge;
    /**
     * PayoutsList is a single String, not a collection.
     */
    String PayoutsList;
    /**
     * OrderCount is a String, not an int, like every other total here.
     */
    String OrderCount;
    String OrderTotaltax;
    String OrderTotalSubTotal;
    String OrderTotalDiscount;
    String OrderTotalCoupon;
    String OrderTotalRestCharge;
    String TotalAdjustment;
    String TotalPaymentDiscount;

    /**
     * Takes the list followed by twelve strings, in field order. Because so many parameters share
     * the String type, swapping two of them compiles without error, so callers must follow the
     * order shown here.
     */
    public OrderReportResponseModel(ArrayList<OrderList> orderList, String grossTotalAmt, String grossTip, String grossCharge, String payoutsList, String orderCount, String orderTotaltax, String orderTotalSubTotal, String orderTotalDiscount, String orderTotalCoupon, String orderTotalRestCharge, String totalAdjustment, String totalPaymentDiscount) {
        // Assigns without this. because each parameter starts in lowercase and each field in
        // uppercase, so the names differ.
        OrderList = orderList;
        GrossTotalAmt = grossTotalAmt;
        GrossTip = grossTip;
        GrossCharge = grossCharge;
        PayoutsList = payoutsList;
        OrderCount = orderCount;
        OrderTotaltax = orderTotaltax;
        OrderTotalSubTotal = orderTotalSubTotal;
        OrderTotalDiscount = orderTotalDiscount;
        OrderTotalCoupon = orderTotalCoupon;
        OrderTotalRestCharge = orderTotalRestCharge;
        TotalAdjustment = totalAdjustment;
        TotalPaymentDiscount = totalPaymentDiscount;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this model.
     */
    public ArrayList<OrderReportResponseModel.OrderList> getOrderList() {
        return OrderList;
    }

    public void setOrderList(ArrayList<OrderReportResponseModel.OrderList> orderList) {
        OrderList = orderList;
    }

    /**
     * The getters return the stored strings as given, so any total the constructor received as
     * null comes back as null.
     */
    public String getGrossTotalAmt() {
        return GrossTotalAmt;
    }

    public void setGrossTotalAmt(String grossTotalAmt) {
        GrossTotalAmt = grossTotalAmt;
    }

    public String getGrossTip() {
        return GrossTip;
    }

    public void setGrossTip(String grossTip) {
        GrossTip = grossTip;
    }

    public String getGrossCharge() {
        return GrossCharge;
    }

    public void setGrossCharge(String grossCharge) {
        GrossCharge = grossCharge;
    }

    public String getPayoutsList() {
        return PayoutsList;
    }

    public void setPayoutsList(String payoutsList) {
        PayoutsList = payoutsList;
    }

    public String getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(String orderCount) {
        OrderCount = orderCount;
    }

    public String getOrderTotaltax() {
        return OrderTotaltax;
    }

    public void setOrderTotaltax(String orderTotaltax) {
        OrderTotaltax = orderTotaltax;
    }

    public String getOrderTotalSubTotal() {
        return OrderTotalSubTotal;
    }

    public void setOrderTotalSubTotal(String orderTotalSubTotal) {
        OrderTotalSubTotal = orderTotalSubTotal;
    }

    public String getOrderTotalDiscount() {
        return OrderTotalDiscount;
    }

    public void setOrderTotalDiscount(String orderTotalDiscount) {
        OrderTotalDiscount = orderTotalDiscount;
    }

    public String getOrderTotalCoupon() {
        return OrderTotalCoupon;
    }

    public void setOrderTotalCoupon(String orderTotalCoupon) {
        OrderTotalCoupon = orderTotalCoupon;
    }

    public String getOrderTotalRestCharge() {
        return OrderTotalRestCharge;
    }

    public void setOrderTotalRestCharge(String orderTotalRestCharge) {
        OrderTotalRestCharge = orderTotalRestCharge;
    }

    public String getTotalAdjustment() {
        return TotalAdjustment;
    }

    public void setTotalAdjustment(String totalAdjustment) {
        TotalAdjustment = totalAdjustment;
    }

    public String getTotalPaymentDiscount() {
        return TotalPaymentDiscount;
    }

    public void setTotalPaymentDiscount(String totalPaymentDiscount) {
        TotalPaymentDiscount = totalPaymentDiscount;
    }


    /**
     * One order row of the report. It has no explicit constructor, so only the default no-argument
     * one exists, and each String field stays null until its setter runs.
     */
    public static class OrderList {
        String OrderId;
        String OrderNumber;
        String Status;
        String TotalAmt;
        String Tip;
        String ServiceCharge;
        /**
         * OrderSequence is a String, so sorting rows by it compares text, and "10" sorts before
         * "9".
         */
        String OrderSequence;
        String CCAdjustment;
        String PaymentDiscount;
        String Discount;
        String RestServiceCharge;
        String Coupon;
        /**
         * DueDate is free text, and no date format is enforced here.
         */
        String DueDate;
        String TenderType;
        String SubtotalAmt;
        String TaxAmt;
        String CancellationRemark;
        String CancellationDetails;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            TotalAmt = totalAmt;
        }

        public String getTip() {
            return Tip;
        }

        public void setTip(String tip) {
            Tip = tip;
        }

        public String getServiceCharge() {
            return ServiceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            ServiceCharge = serviceCharge;
        }

        public String getOrderSequence() {
            return OrderSequence;
        }

        public void setOrderSequence(String orderSequence) {
            OrderSequence = orderSequence;
        }

        public String getCCAdjustment() {
            return CCAdjustment;
        }

        /**
         * Needs this. because the parameter has the same name as the field CCAdjustment; without
         * it the assignment would only overwrite the parameter.
         */
        public void setCCAdjustment(String CCAdjustment) {
            this.CCAdjustment = CCAdjustment;
        }

        public String getPaymentDiscount() {
            return PaymentDiscount;
        }

        public void setPaymentDiscount(String paymentDiscount) {
            PaymentDiscount = paymentDiscount;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getRestServiceCharge() {
            return RestServiceCharge;
        }

        public void setRestServiceCharge(String restServiceCharge) {
            RestServiceCharge = restServiceCharge;
        }

        public String getCoupon() {
            return Coupon;
        }

        public void setCoupon(String coupon) {
            Coupon = coupon;
        }

        public String getDueDate() {
            return DueDate;
        }

        public void setDueDate(String dueDate) {
            DueDate = dueDate;
        }

        public String getTenderType() {
            return TenderType;
        }

        public void setTenderType(String tenderType) {
            TenderType = tenderType;
        }

        public String getSubtotalAmt() {
            return SubtotalAmt;
        }

        public void setSubtotalAmt(String subtotalAmt) {
            SubtotalAmt = subtotalAmt;
        }

        public String getTaxAmt() {
            return TaxAmt;
        }

        public void setTaxAmt(String taxAmt) {
            TaxAmt = taxAmt;
        }

        public String getCancellationRemark() {
            return CancellationRemark;
        }

        public void setCancellationRemark(String cancellationRemark) {
            CancellationRemark = cancellationRemark;
        }

        public String getCancellationDetails() {
            return CancellationDetails;
        }

        public void setCancellationDetails(String cancellationDetails) {
            CancellationDetails = cancellationDetails;
        }
    }
}
