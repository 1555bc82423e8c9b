/*
 * Holds one settings card item: an image resource int, a label and a toggle flag, all private, set
 * only in the constructor and exposed read-only.
 */
package com.taldedex.pos.model;

public class SettingsCardItemData {
    private int imageResource;
    private String text;
    private boolean isToggleBtn;

    public SettingsCardItemData(int imageResource, String text,boolean isToggleBtn) {
        this.imageResource = imageResource;
        this.text = text;
        this.isToggleBtn = isToggleBtn;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    public boolean isToggleBtn() { return isToggleBtn; }
}
