/*
 * Back Office → Printer finds the printers of each connection (the stand-in network printer
 * by the Wifi scan of the device's subnet; paired Bluetooth printers, generic and Star (StarIO's Bluetooth
 * search), and a USB printer once plugged in, through Robolectric's shadows), assigns one to receipts with
 * its copy count, edits and removes it; the assignment is kept in Room and survives a restart of the app.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    /**
     * Both addresses also serve as the text that deviceRow and deviceTexts look for in the device
     * list.
     */
    static final String BT_MAC = "00:11:22:33:44:55";
    static final String STAR_MAC = "00:12:F3:11:22:33";

    @Test
    public void findAssignEditRemoveAndKeepAcrossRestart() {
        // The pairing is done before any screen opens, so the bonded set is already in place when
        // the Bluetooth list is built.
        pairBluetoothPrinters();
        openPrinterScreen();

        openDevices("btn_bluetooth");
        assertEquals("Generic Bluetooth Printers", app.text("titleTV"));
        // An unassigned row shows the name followed by " - ", then the address and the Test and
        // Assign buttons, with no copy count.
        assertEquals(List.of("BT Printer - ", BT_MAC, "Test", "Assign"), deviceTexts(BT_MAC));
        assertEquals(List.of("Star Micronics - ", STAR_MAC, "Test", "Assign"), deviceTexts(STAR_MAC));
        // StarIO's own Bluetooth search lists the Star printer; assigned, it is found again by its port name
        app.click("btn_star");
        // openDevices is not used for the Star list, so this loop waits up to 200 × 0.1 s = 20 s
        // for StarIO's search to fill it.
        for (int i = 0; i < 200 && rowCount() == 0; i++) app.waitSeconds(0.1);
        assertEquals("Star Bluetooth Printers", app.text("titleTV"));
        assertEquals(1, rowCount());
        assign(STAR_MAC, 1);
        // Once the printer is assigned, its row drops the name, shows the copy count "(x1)" and
        // offers Edit instead of Assign.
        assertEquals(List.of(STAR_MAC, "(x1)", "Test", "Edit"), deviceTexts(STAR_MAC));
        // get(0) is the Star printer because it is the only assignment made so far in this test.
        PrinterDBModel star = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).printerDBDao().getAll().get(0);
        assertEquals("STAR", star.getBrand());
        assertEquals("1", star.getIsStarPrinter());
        assertEquals("BT:Star Micronics", star.getmPortName());
        // After removal the row returns to its unassigned form. The stored-size check further down
        // shows that the record is gone.
        app.row("printersRecyclerView", deviceRow(STAR_MAC), "btn_remove");
        assertEquals(List.of(STAR_MAC, "Test", "Assign"), deviceTexts(STAR_MAC));
        app.back();

        openDevices("btn_usb");
        assertEquals("Generic USB Printers", app.text("titleTV"));
        // Nothing has been added to the UsbManager yet, so only the empty note shows.
        assertTrue("nothing plugged in", app.view("noDeviceTV").isShown());
        plugUsbPrinter();
        // The list is not refreshed on its own after plugging in, so findDevices runs the search
        // again.
        app.click("findDevices");
        for (int i = 0; i < 200 && rowCount() == 0; i++) app.waitSeconds(0.1);
        // The name and the decimal vendor and product IDs are the fields that plugUsbPrinter sets.
        assertEquals(List.of("/dev/bus/usb/001/002 - ", "Vendor ID: 1155, Product ID: 22304", "Test", "Assign"),
                deviceTexts("Vendor ID: 1155, Product ID: 22304"));
        assertNull("the list replaces the empty note", app.view("noDeviceTV"));
        app.back();

        openDevices("btn_wifi");
        assertEquals("Generic Wifi Printers", app.text("titleTV"));
        // A Wifi row has no device name; it shows only the address.
        assertEquals(List.of(printerAddress(), "Test", "Assign"), deviceTexts(printerAddress()));

        // Two copies select spinner position 1, because assign picks copies − 1.
        assign(printerAddress(), 2);
        assertEquals(List.of(printerAddress(), "(x2)", "Test", "Edit"), deviceTexts(printerAddress()));
        List<PrinterDBModel> stored = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).printerDBDao().getAll();
        // Exactly one record: the Star assignment was removed and the USB printer was never
        // assigned.
        assertEquals(1, stored.size());
        assertEquals(printerAddress(), stored.get(0).getMac());
        assertEquals("Wifi", stored.get(0).getPrinterType());
        assertEquals("GENERIC", stored.get(0).getBrand());
        // The copy count is stored as a string.
        assertEquals("2", stored.get(0).getPrintCount());

        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_edit");
        // Spinner position 2 means three copies, hence "(x3)" below.
        app.row("spinnerOptions", 2, null);
        app.click("btnUpdate");
        assertEquals(List.of(printerAddress(), "(x3)", "Test", "Edit"), deviceTexts(printerAddress()));

        // restartApp closes and clears the Room instance, so the "(x3)" read afterwards has to
        // come from the stored database and not from memory.
        restartApp();
        unlock();
        openPrinterFromDashboard();
        openDevices("btn_wifi");
        assertEquals("the assignment survives the restart", List.of(printerAddress(), "(x3)", "Test", "Edit"), deviceTexts(printerAddress()));

        app.row("printersRecyclerView", deviceRow(printerAddress()), "btn_remove");
        assertEquals(List.of(printerAddress(), "Test", "Assign"), deviceTexts(printerAddress()));
        // Removing deletes the Room row, which leaves the table empty.
        assertTrue(AppDataBase.getInstance(RuntimeEnvironment.getApplication()).printerDBDao().getAll().isEmpty());
    }

    /** Two Bluetooth printers paired with the device: a generic one and a Star one. */
    static void pairBluetoothPrinters() {
        BluetoothDevice generic = ShadowBluetoothDevice.newInstance(BT_MAC);
        shadowOf(generic).setName("BT Printer");
        BluetoothDevice star = ShadowBluetoothDevice.newInstance(STAR_MAC);
        shadowOf(star).setName("Star Micronics");
        // The adapter is enabled and its bonded set holds both devices, and this set is what the
        // Bluetooth list reads.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(generic, star));
    }

    /** A USB printer plugged into the device. */
    static void plugUsbPrinter() {
        // Robolectric creates the instance without running a constructor, so its fields are filled
        // in by reflection.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 1155);
        ReflectionHelpers.setField(device, "mProductId", 22304);
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true grants permission for the device, so the app can list it without a permission
        // request.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
    }
}
