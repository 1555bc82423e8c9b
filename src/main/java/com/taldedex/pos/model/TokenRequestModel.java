/*
 * Carries a token request: an AppCode, a mobUrl, and a Data that holds its own separate mobUrl.
 */
package com.taldedex.pos.model;

public class TokenRequestModel {

    String AppCode;
    String mobUrl;
    Data data;

    /**
     * The outer mobUrl and data.mobUrl are independent fields; neither the constructor nor the
     * setters copy one into the other, so both must be set if both are needed.
     */
    public TokenRequestModel(String appCode, String mobUrl, Data data) {
        AppCode = appCode;
        this.mobUrl = mobUrl;
        this.data = data;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getMobUrl() {
        return mobUrl;
    }

    public void setMobUrl(String mobUrl) {
        this.mobUrl = mobUrl;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        String mobUrl;

        public Data(String mobUrl) {
            this.mobUrl = mobUrl;
        }

        public String getMobUrl() {
            return mobUrl;
        }

        public void setMobUrl(String mobUrl) {
            this.mobUrl = mobUrl;
        }
    }
}
