/*
 * The connection settings of one Star printer: model index, StarIO port name and settings, MAC
 * address, model name, cash drawer polarity and paper width in dots.
 */
package com.taldedex.pos.printing.star.functions;

public class PrinterSettings {
    /**
     * Plain holder of one printer's values: the constructor stores all seven as passed, with no
     * checks, so nulls and any int are kept.
     */
    private int mModelIndex;
    private String mPortName;
    private String mPortSettings;
    private String mMacAddress;
    private String mModelName;
    private boolean mCashDrawerOpenActiveHigh;
    private int mPaperSize;

    /**
     * Arguments are positional, and modelIndex and paperSize are both ints, so swapping them still
     * compiles and is stored without complaint.
     */
    public PrinterSettings(int modelIndex, String portName, String portSettings, String macAddress, String modelName, boolean cashDrawerOpenActiveHigh, int paperSize) {
        mModelIndex = modelIndex;
        mPortName = portName;
        mPortSettings = portSettings;
        mMacAddress = macAddress;
        mModelName = modelName;
        mCashDrawerOpenActiveHigh = cashDrawerOpenActiveHigh;
        mPaperSize = paperSize;
    }

    /**
     * Only the port name and port settings have getters; each returns whatever the constructor or
     * a setter last stored, null included.
     */
    public String getPortName() {
        return mPortName;
    }

    public String getPortSettings() {
        return mPortSettings;
    }

    /**
     * Each setter replaces one field on its own: a new model index leaves the model name and every
     * other field unchanged, so callers must keep them consistent themselves.
     */
    public void setmModelIndex(int mModelIndex) {
        this.mModelIndex = mModelIndex;
    }

    public void setmPortName(String mPortName) {
        this.mPortName = mPortName;
    }

    public void setmPortSettings(String mPortSettings) {
        this.mPortSettings = mPortSettings;
    }

    public void setmMacAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
    }

    public void setmModelName(String mModelName) {
        this.mModelName = mModelName;
    }

    public void setmCashDrawerOpenActiveHigh(boolean mCashDrawerOpenActiveHigh) {
        this.mCashDrawerOpenActiveHigh = mCashDrawerOpenActiveHigh;
    }

    public void setmPaperSize(int mPaperSize) {
        this.mPaperSize = mPaperSize;
    }
}
