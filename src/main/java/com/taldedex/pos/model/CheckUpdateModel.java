/*
 * Holds the version string and URL of the Taldedex POS app as plain strings with getters and
 * setters. Both stay null until set.
 */
package com.taldedex.pos.model;

public class CheckUpdateModel {
    String versionTaldedexPos;

    public String getVersionTaldedexPos() {
        return versionTaldedexPos;
    }

    public void setVersionTaldedexPos(String versionTaldedexPos) {
        this.versionTaldedexPos = versionTaldedexPos;
    }

    public String getUrlTaldedexPos() {
        return urlTaldedexPos;
    }

    public void setUrlTaldedexPos(String urlTaldedexPos) {
        this.urlTaldedexPos = urlTaldedexPos;
    }

    /**
     * Declared after its accessors, but still an ordinary instance field.
     */
    String urlTaldedexPos;
}
