/*
 * Issue 9 job 27a: Back Office → Printer finds the printers of each connection (the stand-in network printer
 * by the Wifi scan of the device's subnet; a paired Bluetooth printer and a plugged-in USB printer through
 * Robolectric's shadows), assigns one to receipts with its copy count, edits and removes it; the assignment
 * is kept in Room and survives a restart of the app.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.PrinterDBModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Set;

public class PrinterSetupTest extends PrinterJobsTest {

    static final String BT_MAC = "00:11:22:33:44:55";

    @Test
    public void findAssignEditRemoveAndKeepAcrossRestart() {
        pairBluetoothPrinter();
        plugUsbPrinter();
        openPrinterScreen();

        openDevices("btn_bluetooth");
        assertEquals("Generic Bluetooth Printers", app.text("titleTV"));
        assertEquals(List.of("BT Printer - ", BT_MAC, "Test", "Assign"), deviceTexts(BT_MAC));
        app.back();

        openDevices("btn_usb");
        assertEquals("Generic USB Printers", app.text("titleTV"));
        assertEquals(List.of("/dev/bus/usb/001/002 - ", "Vendor ID: 1155, Product ID: 22304", "Test", "Assign"),
                deviceTexts("Vendor ID: 1155, Product ID: 22304"));
        app.back();

        openDevices("btn_wifi");
        assertEquals("Generic Wifi Printers", app.text("titleTV"));
        assertEquals(List.of(printerAddress(), "Test", "Assign"), deviceTexts(printerAddress()));

        assign(printerAddress(), 2);
        assertEquals(List.of(printerAddress(), "(x2)", "Test", "Edit"), deviceTexts(printerAddress()));
        List<PrinterDBModel> stored = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).printerDBDao().getAll();
        assertEquals(1, stored.size());
        assertEquals(printerAddress(), stored.get(0).getMac());
        assertEquals("Wifi", stored.get(0).getPrinterType());
        assertEquals("GENERIC", stored.get(0).getBrand());
        assertEquals("2", stored.get(0).getPrintCount());

        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_edit");
        app.row("spinnerOptions", 2, null);
        app.click("btnUpdate");
        assertEquals(List.of(printerAddress(), "(x3)", "Test", "Edit"), deviceTexts(printerAddress()));
        restartApp();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Printer", com.taldedex.pos.activity.printers.PrinterActivity.class);
        openDevices("btn_wifi");
        assertEquals("the assignment survives the restart", List.of(printerAddress(), "(x3)", "Test", "Edit"), deviceTexts(printerAddress()));
        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_remove");
        assertEquals(List.of(printerAddress(), "Test", "Assign"), deviceTexts(printerAddress()));
        assertTrue(AppDataBase.getInstance(RuntimeEnvironment.getApplication()).printerDBDao().getAll().isEmpty());
    }

    /** A Bluetooth printer paired with the device. */
    static void pairBluetoothPrinter() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(BT_MAC);
        shadowOf(device).setName("BT Printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
    }

    /** A USB printer plugged into the device. */
    static void plugUsbPrinter() {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 1155);
        ReflectionHelpers.setField(device, "mProductId", 22304);
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
    }
}
