/*
 * Room entity for the printers table, where each object is one row of printer settings. The id is
 * generated by the database, and every other column, including counts and flags, is stored as
 * text. Objects are filled either through the long constructor or through the public fields and
 * their getters and setters. The PrinterDBDao queries look rows up by id, portName, portSettings
 * and modelName.
 */
package com.taldedex.pos.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "printers")
public class PrinterDBModel {
    /**
     * With autoGenerate, an id left at 0 is treated as unset on insert, so the database assigns a
     * new key.
     */
    @PrimaryKey(autoGenerate = true)
            @ColumnInfo(name = "id") public int id;
    @ColumnInfo(name = "modelIndex") public String mModelIndex;
    @ColumnInfo(name = "portName") public String mPortName;
    @ColumnInfo(name = "portSettings") public String mPortSettings;
    /**
     * macAddress here and mac further down are two separate columns. Nothing in this class keeps
     * them in step.
     */
    @ColumnInfo(name = "macAddress") public String mMacAddress;
    @ColumnInfo(name = "modelName") public String mModelName;
    /**
     * Stored as text rather than as a boolean, as are isStarPrinter and printCount, so any reader
     * must parse the string itself.
     */
    @ColumnInfo(name = "cashDrawerOpenActiveHigh") public String mCashDrawerOpenActiveHigh;
    @ColumnInfo(name = "paperSize") public String mPaperSize;
    @ColumnInfo(name = "isStarPrinter") public String isStarPrinter;
    @ColumnInfo(name = "printerType") public String printerType;
    @ColumnInfo(name = "printCount") public String printCount;
    @ColumnInfo(name = "brand") public String brand;
    @ColumnInfo(name = "mac") public String mac;
    @ColumnInfo(name = "name") public String name;

    public String getPrintCount() {
        return printCount;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    /**
     * Leaves id at 0 and every string null until the fields or setters fill them in.
     */
    public PrinterDBModel() {
    }
    /**
     * Parameters begin with name, mac and brand, then follow the order of the m-prefixed fields.
     * id is never set here and stays 0, so inserting the new object lets the database pick its id.
     */
    public PrinterDBModel( String name, String mac,String brand,String mModelIndex, String mPortName, String mPortSettings, String mMacAddress, String mModelName, String mCashDrawerOpenActiveHigh, String mPaperSize, String isStarPrinter,String printerType,String printCount) {
        this.mModelIndex = mModelIndex;
        this.mPortName = mPortName;
        this.mPortSettings = mPortSettings;
        this.mMacAddress = mMacAddress;
        this.mModelName = mModelName;
        this.mCashDrawerOpenActiveHigh = mCashDrawerOpenActiveHigh;
        this.mPaperSize = mPaperSize;
        this.isStarPrinter = isStarPrinter;
        this.printerType = printerType;
        this.printCount = printCount;
        this.brand = brand;
        this.mac = mac;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's m prefix, for example getmPortName for mPortName.
     */
    public String getmModelIndex() {
        return mModelIndex;
    }

    public void setmModelIndex(String mModelIndex) {
        this.mModelIndex = mModelIndex;
    }

    public String getmPortName() {
        return mPortName;
    }

    public void setmPortName(String mPortName) {
        this.mPortName = mPortName;
    }

    public String getmPortSettings() {
        return mPortSettings;
    }

    public void setmPortSettings(String mPortSettings) {
        this.mPortSettings = mPortSettings;
    }

    public String getmMacAddress() {
        return mMacAddress;
    }

    public void setmMacAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
    }

    public String getmModelName() {
        return mModelName;
    }

    public void setmModelName(String mModelName) {
        this.mModelName = mModelName;
    }

    public String getmCashDrawerOpenActiveHigh() {
        return mCashDrawerOpenActiveHigh;
    }

    public void setmCashDrawerOpenActiveHigh(String mCashDrawerOpenActiveHigh) {
        this.mCashDrawerOpenActiveHigh = mCashDrawerOpenActiveHigh;
    }

    public String getmPaperSize() {
        return mPaperSize;
    }

    public void setmPaperSize(String mPaperSize) {
        this.mPaperSize = mPaperSize;
    }

    /**
     * Returns the stored text as is, with no conversion to a boolean.
     */
    public String getIsStarPrinter() {
        return isStarPrinter;
    }

    public void setIsStarPrinter(String isStarPrinter) {
        this.isStarPrinter = isStarPrinter;
    }
}
