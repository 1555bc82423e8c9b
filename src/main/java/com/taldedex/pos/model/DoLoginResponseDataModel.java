package com.taldedex.pos.model;

/** DoLogin's payload: the logged-in customer id, saved as "custId". */
public class DoLoginResponseDataModel {
    int Id;

    public int getId() {
        return Id;
    }
}
