/*
 * Holds one printer connection and its status. connectPrinterSync opens a COM, USB, TCP or
 * Bluetooth port according to the device's port_type and keeps the native handle, which
 * CAPrintCommon reads for each command. Status moves from Connecting to Connected or Disconnected
 * on connect, and from Disconnecting to Disconnected on disconnect, and every change notifies
 * registered listeners. A ReentrantLock serialises connect and disconnect. A native port-closed
 * callback tears the connection down when the library reports this handle closed.
 */
package com.bratatix.autoreplyprint.caprint;

import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CAPrinterConnector {
    private final static String TAG = "PrinterConnector";

    /**
     * Pointer.NULL here means no open port; the connect and disconnect checks compare against it.
     */
    private CAPrinterDevice currentPrinterDevice = null;
    private Pointer currentPrinterHandle = Pointer.NULL;

    public final static int ConnectionStatus_Disconnected = 0;
    public final static int ConnectionStatus_Connecting = 1;
    public final static int ConnectionStatus_Connected = 2;
    public final static int ConnectionStatus_Disconnecting = 3;
    private ReentrantLock connectionLock;

    private int currentConnectionStatus = ConnectionStatus_Disconnected;

    /**
     * The library may report closes of other ports too, so only a close of this connector's own
     * handle triggers a disconnect.
     */
    private AutoReplyPrint.CP_OnPortClosedEvent_Callback m_closed_callback = new AutoReplyPrint.CP_OnPortClosedEvent_Callback() {
        @Override
        public void CP_OnPortClosedEvent(Pointer pPort, Pointer pEventArg) {
            if (!pPort.equals(currentPrinterHandle)) {
                return;
            }
            disconnectPrinter();
        }
    };

    public CAPrinterConnector() {
        if (connectionLock == null) {
            connectionLock = new ReentrantLock();
        }
        // Paired with the removal in finalize.
        AutoReplyPrint.INSTANCE.CP_Port_AddOnPortClosedEvent(m_closed_callback, Pointer.NULL);
    }

    protected void finalize() {
        AutoReplyPrint.INSTANCE.CP_Port_RemoveOnPortClosedEvent(m_closed_callback);
        disconnectPrinter();
    }

    private boolean isConnectThreadRunning = false;

    /**
     * Returns at once after starting a thread, and the outcome is seen only through listeners or
     * getters. Returns false without starting anything while an earlier async connect is still
     * running.
     */
    public boolean connectPrinterAsync(final CAPrinterDevice printerDevice) {
        if (isConnectThreadRunning) {
            return false;
        }
        isConnectThreadRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectPrinterSync(printerDevice);
                isConnectThreadRunning = false;
            }
        }).start();
        return true;
    }

    /**
     * Returns true if connected afterwards. If already connected to the same port, per
     * CAPrinterDevice.isPortEqual, it keeps the handle. A different port is disconnected first,
     * which can take the lock on the same thread because it is reentrant.
     */
    public boolean connectPrinterSync(CAPrinterDevice printerDevice) {
        try {
            connectionLock.lock();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Connected) {
                if (!CAPrinterDevice.isPortEqual(currentPrinterDevice, printerDevice)) {
                    disconnectPrinter();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (currentConnectionStatus != CAPrinterConnector.ConnectionStatus_Connected) {
            try {
                currentPrinterDevice = printerDevice;
                currentConnectionStatus = CAPrinterConnector.ConnectionStatus_Connecting;
                triggerConnectionStatusChangedEvent();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                String port_type = printerDevice.port_type;

                // Unrecognised port types give Pointer.NULL and end as Disconnected.
                if (port_type.compareTo("") == 0) {
                    currentPrinterHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenCom(printerDevice.port_address, printerDevice.comBaudrate, printerDevice.comDataBits, printerDevice.comParity, printerDevice.comStopBits, printerDevice.comFlowControl, printerDevice.autoreplymode);
                } else if (port_type.compareTo("usb") == 0) {
                    currentPrinterHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(printerDevice.port_address, printerDevice.autoreplymode);
                } else if (port_type.compareTo("tcp") == 0) {
                    // The TCP port number is narrowed to short, keeping only its low 16 bits.
                    currentPrinterHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenTcp(null, printerDevice.port_address, (short) printerDevice.tcpPortNumber, 5000, printerDevice.autoreplymode);
                } else if (port_type.compareTo("") == 0) {
                    currentPrinterHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(printerDevice.port_address, printerDevice.autoreplymode);
                } else if (port_type.compareTo("btble") == 0) {
                    currentPrinterHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenBtBle(printerDevice.port_address, printerDevice.autoreplymode);
                } else {
                    currentPrinterHandle = Pointer.NULL;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }


            try {
                // A non-NULL handle is the only test of success. Listeners hear twice per attempt:
                // once for Connecting and once for the outcome.
                if (currentPrinterHandle != Pointer.NULL) {
                    currentConnectionStatus = CAPrinterConnector.ConnectionStatus_Connected;
                } else {
                    currentConnectionStatus = CAPrinterConnector.ConnectionStatus_Disconnected;
                }

                triggerConnectionStatusChangedEvent();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            connectionLock.unlock();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Connected;
    }


    /**
     * Checks the handle before and after taking the lock, so a caller that waited behind another
     * disconnect finds NULL and does not close twice. Listeners see Disconnecting, then
     * Disconnected.
     */
    public void disconnectPrinter() {
        if (currentPrinterHandle != Pointer.NULL) {
            try {
                connectionLock.lock();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (currentPrinterHandle != Pointer.NULL) {
                try {
                    currentConnectionStatus = CAPrinterConnector.ConnectionStatus_Disconnecting;
                    triggerConnectionStatusChangedEvent();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    AutoReplyPrint.INSTANCE.CP_Port_Close(currentPrinterHandle);
                    // Cleared at once so later checks, and the port-closed callback, treat this
                    // connector as unconnected.
                    currentPrinterHandle = Pointer.NULL;
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    currentConnectionStatus = CAPrinterConnector.ConnectionStatus_Disconnected;
                    triggerConnectionStatusChangedEvent();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                connectionLock.unlock();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public CAPrinterDevice getCurrentPrinterDevice() {
        return currentPrinterDevice;
    }

    public Pointer getCurrentPrinterHandle() {
        return currentPrinterHandle;
    }

    public int getCurrentConnectionStatus() {
        return currentConnectionStatus;
    }

    public boolean isCurrentConnectingPrinter() {
        return currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Connecting;
    }

    public boolean isCurrentConnectedPrinter() {
        return currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Connected;
    }

    public boolean isCurrentDisconnectingPrinter() {
        return currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Disconnecting;
    }

    public boolean isCurrentDisconnectedPrinter() {
        return currentConnectionStatus == CAPrinterConnector.ConnectionStatus_Disconnected;
    }

    //======CALLBACK========
    public interface ConnectionStatusChangedInterface {
        public void onConnectionStatusChanged();
    }

    /**
     * Listeners run in registration order on whichever thread changes the status: the caller, the
     * async connect thread or the one running the port-closed callback.
     */
    private List<ConnectionStatusChangedInterface> m_connectionStatusChangedInterfaceList = new ArrayList<>();

    /**
     * Re-adding a listener has no effect, so each one hears a change once.
     */
    public synchronized void registerConnectionStatusChangedEvent(ConnectionStatusChangedInterface value) {
        if (!m_connectionStatusChangedInterfaceList.contains(value)) {
            m_connectionStatusChangedInterfaceList.add(value);
        }
    }

    public synchronized void unregisterConnectionStatusChangedEvent(ConnectionStatusChangedInterface value) {
        if (m_connectionStatusChangedInterfaceList.contains(value)) {
            m_connectionStatusChangedInterfaceList.remove(value);
        }
    }

    private void triggerConnectionStatusChangedEvent() {
        for (ConnectionStatusChangedInterface value : m_connectionStatusChangedInterfaceList) {
            value.onConnectionStatusChanged();
        }
    }

    //======CALLBACK========
}
