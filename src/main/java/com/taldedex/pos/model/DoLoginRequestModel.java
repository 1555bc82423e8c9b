/*
 * Carries the login request as a token field plus a nested user name and password pair, each set
 * once through a constructor and exposed through no getter.
 */
package com.taldedex.pos.model;

/** DoLogin's request: the token with the POS user's credentials in data. */
public class DoLoginRequestModel {
    String tId;
    DoLoginRequestData data;

    public DoLoginRequestModel(String tId, DoLoginRequestData data) {
        this.tId = tId;
        this.data = data;
    }

    public static class DoLoginRequestData {
        String POSUserName;
        String POSUserPassword;

        public DoLoginRequestData(String POSUserName, String POSUserPassword) {
            this.POSUserName = POSUserName;
            this.POSUserPassword = POSUserPassword;
        }
    }
}
