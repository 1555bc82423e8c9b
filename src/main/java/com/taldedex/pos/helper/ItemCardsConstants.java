/*
 * Holds display labels for item cards as public static strings; they are not final, so any
 * assignment changes them everywhere.
 */
package com.taldedex.pos.helper;

public class ItemCardsConstants {

    public static String Printer_ITEM = "Printer";
    public static String Support_ITEM = "Support";
    public static String SoundSettings_ITEM = "Sound Settings";
    public static String Alerts_ITEM = "Alerts";
    public static String EmployeeManagement_ITEM = "Employee Management";
    public static String Driver_management_ITEM = "Drivers";
}
