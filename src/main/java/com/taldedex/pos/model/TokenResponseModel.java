package com.taldedex.pos.model;

/** GetNewToken's payload: the token the next calls send as tId, and the location's clock. */
public class TokenResponseModel {
    String tId;
    String locationCurrentDate;

    public String gettId() {
        return tId;
    }

    public String getLocationCurrentDate() {
        return locationCurrentDate;
    }
}
