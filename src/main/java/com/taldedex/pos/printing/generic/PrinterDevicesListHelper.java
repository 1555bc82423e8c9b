package com.taldedex.pos.printing.generic;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.wifi.WifiManager;

import androidx.core.app.ActivityCompat;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PrinterDevicesListHelper {
    private Context context;

    public PrinterDevicesListHelper(Context context) {
        this.context = context;
    }

    // Method to get Bluetooth printers
    public List<String> getBlePrinters() {
        List<String> printerList = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // No permission: return an empty list
                return new ArrayList<>();
            }

            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                printerList.add(device.getName() + " (" + device.getAddress() + ")");
            }
        }
        return printerList;
    }

    // Method to get Wifi connected printers in same LAN
    public List<String> getWifiConnectedPrinters() {
        List<String> printerList = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            // Logic to determine the local network subnet (e.g., by checking the IP address of the device)
            String ipAddress = getSubnet(wifiManager.getConnectionInfo().getIpAddress());
            for (int i = 1; i < 255; i++) {
                String host = ipAddress + i;
                if (isPrinter(host)) {
                    printerList.add(host);
                }
            }
        }
        return printerList;
    }

    private String getSubnet(int ipInt) {
        int ip1 = ipInt & 0xff;
        int ip2 = (ipInt >> 8) & 0xff;
        int ip3 = (ipInt >> 16) & 0xff;
        return ip1 + "." + ip2 + "." + ip3 + ".";
    }

    // Method to check if a device is a printer by attempting to connect to a specific port (e.g., 9100)
    private boolean isPrinter(String host) {
        try {
            // Attempt a socket connection to port 9100 (standard for many printers)
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, 9100), 20); // 20 = 20 ms timeout
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xff) + "." +
                ((ipAddress >> 8) & 0xff) + "." +
                ((ipAddress >> 16) & 0xff) + "." +
                ((ipAddress >> 24) & 0xff);
    }

    // Method to get USB printers
    public List<String> getUsbPrinters() {
        List<String> printerList = new ArrayList<>();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                printerList.add(device.getDeviceName() + " (Vendor ID: " + device.getVendorId() + ", Product ID: " + device.getProductId() + ")");
            }
        }
        return printerList;
    }
}
