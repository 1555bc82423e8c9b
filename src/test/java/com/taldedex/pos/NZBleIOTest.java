/*
 * The vendor's Bluetooth LE connection com.lvrenyang.nzio.NZBleIO opens (GATT connect,
 * service discovery), writes in 20-byte packets, reads what the printer notifies and closes, as far as
 * Robolectric's Bluetooth shadows go. The shadows do not play the printer: the test does, through the GATT
 * connection interceptor (it announces the connection and offers the printer's service) and the registered
 * callback (a notification from the printer); written packets stop at the shadow, which keeps the last one.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.lvrenyang.nzio.NZBleIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class NZBleIOTest {

    static final String MAC = "66:55:44:33:22:11";
    static final UUID SERVICE = UUID.fromString("e7810a71-73ae-499d-8c15-faa9aef0c3f2");
    static final UUID CHARACTERISTIC = UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f");

    BluetoothAdapter adapter;
    BluetoothGattCharacteristic printerPort;

    @Before
    public void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    /** The BLE printer at MAC: on a GATT connect it connects and offers its service (one write/notify characteristic). */
    void printerInRange() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        printerPort = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(printerPort);
        shadowOf(adapter.getRemoteDevice(MAC)).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            g.addDiscoverableService(service);
            g.allowCharacteristicNotification(printerPort);
            g.notifyConnection(MAC);
        });
    }

    @Test
    public void opensWritesReadsAndCloses() {
        printerInRange();
        NZBleIO io = new NZBleIO();
        assertTrue("opens", io.Open(MAC));
        assertTrue(io.IsConnected());
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);

        byte[] hello = "\u001B@Hello printer\n".getBytes(StandardCharsets.US_ASCII);
        assertEquals(hello.length, io.Write(hello, 0, hello.length));
        assertArrayEquals("one packet", hello, shadowOf(gatt).getLatestWrittenBytes());
        byte[] line = new byte[45];
        for (int i = 0; i < line.length; i++) line[i] = (byte) ('A' + i % 26);
        assertEquals("45 bytes go out in 20-byte packets", 45, io.Write(line, 0, line.length));
        assertArrayEquals("the last packet holds the last 5", Arrays.copyOfRange(line, 40, 45), shadowOf(gatt).getLatestWrittenBytes());

        printerPort.setValue(new byte[]{0x12, 0x00});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, printerPort);
        byte[] status = new byte[4];
        assertEquals("the printer's notification is read", 2, io.Read(status, 0, 4, 500));
        assertArrayEquals(new byte[]{0x12, 0x00}, Arrays.copyOf(status, 2));

        io.Close();
        assertFalse(io.IsOpened());
        assertFalse(io.IsConnected());
        assertTrue("the GATT connection is closed", shadowOf(gatt).isClosed());
        assertEquals("nothing is written once closed", -1, io.Write(hello, 0, hello.length));
    }

    @Test
    public void doesNotOpenWithBluetoothOff() {
        printerInRange();
        shadowOf(adapter).setEnabled(false);
        NZBleIO io = new NZBleIO();
        assertFalse(io.Open(MAC));
        assertEquals(-1, io.Write(new byte[]{0x1B, 0x40}, 0, 2));
        assertTrue("no GATT connection was tried", shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().isEmpty());
    }
}
