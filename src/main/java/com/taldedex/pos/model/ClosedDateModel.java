package com.taldedex.pos.model;

/** One closed day of the open/close calendar, as "MM-dd-yyyy". */
public class ClosedDateModel {
    String date;

    public ClosedDateModel(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
