/*
 * Provides byte-stream I/O to a BLE peripheral over GATT. Open retries BaseOpen, and each attempt
 * connects and waits for the GATT callback to discover the service and store a pair of
 * characteristics. Write splits data into 20-byte packets and sends one at a time, waiting for
 * onCharacteristicWrite to set mCharacteristicWriteResult. Notifications from the peripheral are
 * appended to rxBuffer, and Read drains it from the front. The volatile flags and characteristic
 * fields are shared between the Bluetooth callback thread and the caller, which polls them in
 * sleep loops.
 */
package com.lvrenyang.nzio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.UUID;
import java.util.Vector;

public class NZBleIO extends NZIO{
    private static final String TAG = "NZBleIO";

    /**
     * Service looked up in onServicesDiscovered; if the peripheral lacks it, the characteristics
     * stay null and the open attempt fails.
     */
    private static final UUID service_uuid = UUID.fromString("e7810a71-73ae-499d-8c15-faa9aef0c3f2");
    private static final UUID read_characteristic_uuid = UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f");
    /**
     * Same UUID as the read characteristic, so both lookups return one characteristic that carries
     * notifications in and writes out.
     */
    private static final UUID write_characteristic_uuid = UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f");

    BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothGatt mGatt = null;
    /**
     * Set only by onServicesDiscovered on the callback thread and polled by BaseOpen on the
     * caller's thread, hence volatile.
     */
    private volatile BluetoothGattCharacteristic mReadCharacteristic = null;
    private volatile BluetoothGattCharacteristic mWriteCharacteristic = null;
    /**
     * 0 means a write is pending, 1 means success and -1 means failure; WritePackWithResponse
     * resets it to 0 before each packet.
     */
    private volatile int mCharacteristicWriteResult;

    private volatile boolean isConnected = false;
    /**
     * Cleared by a disconnect callback so that BaseOpen's wait for services ends early.
     */
    private volatile boolean isOpening = false;
    private volatile boolean isOpened = false;

    /**
     * FIFO of received bytes: onCharacteristicChanged appends at the end and Read removes from
     * index 0.
     */
    private Vector<Byte> rxBuffer = new Vector<Byte>();

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "onConnectionStateChange  status:" + status + " newState:" + newState);
            // Characteristics come only from onServicesDiscovered, so discovery must start as soon
            // as the link is up.
            if(newState == BluetoothProfile.STATE_CONNECTED){
                isConnected = true;
                if(gatt.discoverServices()){
                    Log.i(TAG, "discoverServices started");
                }else{
                    Log.i(TAG, "discoverServices failed");
                }
            }
            else if(newState == BluetoothProfile.STATE_DISCONNECTED){
                isConnected = false;
                isOpening = false;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.i(TAG, "onServicesDiscovered  status:" + status);
            // The discovery status is not checked; a missing service simply leaves the
            // characteristics null.
            BluetoothGattService service = gatt.getService(service_uuid);
            if(service != null){
                BluetoothGattCharacteristic wCharacteristic = service.getCharacteristic(write_characteristic_uuid);
                BluetoothGattCharacteristic rCharacteristic = service.getCharacteristic(read_characteristic_uuid);
                if(wCharacteristic != null)
                    wCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                // Enables local notification delivery so that onCharacteristicChanged receives the
                // peripheral's data.
                if(rCharacteristic != null)
                    gatt.setCharacteristicNotification(rCharacteristic, true);

                // Both are assigned only as a pair, so a poll that sees both non-null has a usable
                // read and write path.
                if(wCharacteristic != null && rCharacteristic != null){
                    mWriteCharacteristic = wCharacteristic;
                    mReadCharacteristic = rCharacteristic;
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if(status != BluetoothGatt.GATT_SUCCESS){
                Log.i(TAG, "onCharacteristicRead  status:" + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if(status != BluetoothGatt.GATT_SUCCESS){
                Log.i(TAG, "onCharacteristicWrite  status:" + status);
            }
            // Publishes the outcome that WritePackWithResponse is polling for.
            if(status == BluetoothGatt.GATT_SUCCESS)
                mCharacteristicWriteResult = 1;
            else
                mCharacteristicWriteResult = -1;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] recv = characteristic.getValue();
            // Each notification value is appended byte by byte; for example, bytes 0x1B 0x40 log
            // as "Recv 2 Bytes: 1B 40 ".
            int len = recv.length;
            for(int i = 0; i < len; i++)
                rxBuffer.add(recv[i]);
            String str = "Recv " + len + " Bytes: ";
            for(int i = 0; i < len; i++)
                str += String.format("%02X ", recv[i]);
            Log.i(TAG, str);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i(TAG, "onDescriptorRead  status:" + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i(TAG, "onDescriptorWrite  status:" + status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            Log.i(TAG, "onReliableWriteCompleted  status:" + status);

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.i(TAG, "onReadRemoteRssi  rssi:" + rssi + " status:" + status);
        }
    };

    /**
     * Makes a single connection attempt and returns IsOpened(); on failure it tears the GATT down
     * so the next attempt starts fresh.
     */
    private boolean BaseOpen(String address) {
        try {
            isOpening = true;

            BluetoothDevice device = mAdapter.getRemoteDevice(address);
            // Uses direct connect (autoConnect false) over the LE transport.
            mGatt = device.connectGatt(null, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            if(mGatt != null){
                long t = System.currentTimeMillis();
                // Waits up to 10 s for discovery to store both characteristics; it stops sooner if
                // the adapter turns off or a disconnect clears isOpening.
                while(System.currentTimeMillis() - t < 10000 && mAdapter.isEnabled() && isOpening){
                    if(mWriteCharacteristic != null && mReadCharacteristic != null)
                        break;
                    Thread.sleep(1);
                }
            }

            // Make sure the link stays up briefly after services were found
            if(mWriteCharacteristic != null && mReadCharacteristic != null){
                long t = System.currentTimeMillis();
                while(System.currentTimeMillis() - t < 100 && mAdapter.isEnabled()){
                    // A disconnect within 100 ms of discovery nulls the characteristics, so the
                    // attempt is treated as failed.
                    if(!isConnected){
                        mWriteCharacteristic = null;
                        mReadCharacteristic = null;
                        break;
                    }
                    Thread.sleep(1);
                }
            }

            if(mWriteCharacteristic != null && mReadCharacteristic != null)
                isOpened = true;
            else{
                // Waits up to 10 s for the disconnect callback before close(), then clears the
                // fields so IsOpened stays false.
                mGatt.disconnect();
                long t = System.currentTimeMillis();
                while(System.currentTimeMillis() - t < 10000 && mAdapter.isEnabled() && isConnected){
                    Thread.sleep(1);
                }
                mGatt.close();
                mGatt = null;
                mReadCharacteristic = null;
                mWriteCharacteristic = null;
            }

        }catch (Throwable t){
            Log.e(TAG, t.toString());
        }
        return IsOpened();
    }

    /**
     * Fails at once if the adapter is off, then retries BaseOpen. The 20 s limit is checked only
     * between attempts, and one attempt can take about 20 s itself (10 s for services plus 10 s
     * for disconnect).
     */
    public boolean Open(String address) {
        try {
            if (!mAdapter.isEnabled())
                throw new Exception("BluetoothAdapter not enabled");

            // Android advises cancelling an ongoing device discovery before connecting, because
            // discovery slows connections.
            mAdapter.cancelDiscovery();

            Log.i(TAG, "Connecting to " + address);

            long t = System.currentTimeMillis();
            while(System.currentTimeMillis() - t < 20000 && mAdapter.isEnabled()){
                if(BaseOpen(address))
                    break;
                Thread.sleep(1);
            }

            if(IsOpened()){
                Log.i(TAG, "Connected  to " + address);
            }else {
                Log.i(TAG, "Failed Connect to " + address);
            }
        }catch (Throwable t){
            Log.e(TAG, t.toString());
        }
        return IsOpened();
    }

    public synchronized void Close() {
        // Cleared first so that a write loop in progress on another thread throws "Not Opened" and
        // stops waiting.
        isOpened = false;
        BluetoothGatt gatt = mGatt;
        if(gatt != null){
            try {
                gatt.disconnect();
                long t = System.currentTimeMillis();
                // Waits up to 10 s for onConnectionStateChange to clear isConnected before
                // releasing the GATT.
                while (System.currentTimeMillis() - t < 10000 && mAdapter.isEnabled() && isConnected)
                    ;
                mGatt.close();
            }catch (Throwable t){
                Log.i(TAG, t.toString());
            }
            mGatt = null;
            mReadCharacteristic = null;
            mWriteCharacteristic = null;
            Log.i(TAG, "Closed");
        }
    }

    @Override
    public boolean IsOpened() {
        return isOpened;
    }

    public boolean IsConnected(){
        return isConnected;
    }

    /**
     * Sends one packet and waits up to timeout ms for its confirmation. Returns -1 if not ready,
     * data.length on confirmed success, and 0 on failure, timeout or exception. Only one packet
     * may be in flight because the result field is shared.
     */
    private int WritePackWithResponse(byte[] data, int timeout){
        if(!IsOpened()) return -1;
        if(!IsConnected()) return -1;
        if(mGatt == null) return -1;
        BluetoothGattCharacteristic writeCharacteristic = mWriteCharacteristic;
        if(writeCharacteristic == null) return -1;
        int ret = 0;
        try {
            mCharacteristicWriteResult = 0;
            boolean res = false;

            res = writeCharacteristic.setValue(data);
            if(!res) throw new Exception("mWriteCharacteristic.setValue Failed");
            res = mGatt.writeCharacteristic(mWriteCharacteristic);
            if(!res) throw new Exception("mGatt.writeCharacteristic Failed");

            long t = System.currentTimeMillis();
            while (System.currentTimeMillis() - t < timeout){
                if(!IsConnected()) throw new Exception("Not Connected");
                if(!IsOpened()) throw new Exception("Not Opened");
                if(mCharacteristicWriteResult != 0)
                    break;
                Thread.sleep(1);
            }
        }catch (Throwable t){
            Log.e(TAG, t.toString());
        }
        // If the timeout expires with the result still 0, this falls through and returns 0.
        if(mCharacteristicWriteResult > 0)
            ret = data.length;
        return ret;
    }
    @Override
    public int Write(byte[] buffer, int offset, int count) {
        if(!IsOpened()) return -1;
        if(!IsConnected()) return -1;
        int ret = 0;
        while (ret < count) {
            int lenLeft = count - ret;
            try {
                // 20 bytes is the BLE write payload under the default 23-byte ATT MTU; for
                // example, a count of 45 is sent as 20, 20 and 5.
                int MaxLen = 20;
                int dataLen = MaxLen<lenLeft?MaxLen:lenLeft;
                byte[] data = new byte[dataLen];
                System.arraycopy(buffer, offset + ret, data, 0, dataLen);
                int len = WritePackWithResponse(data, 10000);
                if(len <= 0) throw new Exception("Write Failed");
                ret += len;
            }catch (Throwable t){
                Log.e(TAG, t.toString());
                return -1;
            }
        }
        return ret;
    }

    @Override
    public int Read(byte[] buffer, int offset, int count, int timeout) {
        if(!IsOpened()) return -1;
        if(!IsConnected()) return -1;
        int ret = 0;
        try{
            long t = System.currentTimeMillis();
            while (System.currentTimeMillis() - t < timeout && ret != count){
                if(rxBuffer.size() > 0){
                    // Takes the oldest byte and then removes it, keeping the order in which bytes
                    // arrived.
                    buffer[offset + ret] = rxBuffer.get(0);
                    rxBuffer.remove(0);
                    ret++;
                }else{
                    Thread.sleep(1);
                }
            }
        }catch (Throwable t){
            Log.e(TAG, t.toString());
        }
        return ret;
    }
}
