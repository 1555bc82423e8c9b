/*
 * Holds the reply to placing an order: an OrderId, an OrderNumber and a list of ErrorInfo entries,
 * each carrying one Text string. The outer class has no explicit constructor, so all three fields
 * start null until their setters run.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class PlaceOrderResponseModel {

    String OrderId;
    String OrderNumber;
    ArrayList<ErrorInfo> ErrorInfo;

    public String getOrderId() {
        return OrderId;
    }

    /**
     * The parameter is named POS_OrderNumber, but its value is stored in OrderId, not OrderNumber.
     */
    public void setOrderId(String POS_OrderNumber) {
        this.OrderId = POS_OrderNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public ArrayList<ErrorInfo> getErrorInfo() {
        return ErrorInfo;
    }

    public void setErrorInfo(ArrayList<ErrorInfo> ErrorInfo) {
        this.ErrorInfo = ErrorInfo;
    }

    public static class ErrorInfo {
        String Text;

        public ErrorInfo(String Text) {
            this.Text = Text;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
