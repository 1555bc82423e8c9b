/*
 * STAND-IN for the vendor's native AutoReplyPrint printer library (in the real SDK a JNA binding of
 * native code, which talks to the printer itself). Only the CP_* members the app calls, in the forms
 * it calls them. Every port reaches a stand-in printer over TCP on this machine (stubs/printer):
 * CP_Port_OpenTcp connects to the address it is given; a Bluetooth (SPP/BLE), USB or COM port
 * connects to the printer named by the system property autoreplyprint.printer ("host:port",
 * default 127.0.0.1:9100). The CP_Pos_* calls send ESC/POS bytes, raster images go out as GS v 0;
 * the status, resolution and settings calls answer for a ready 203 dpi, 80 mm (576 dots) printer.
 * Handles are Pointers with a counter as peer, never dereferenced; a failed open returns null.
 */
package com.bratatix.autoreplyprint;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the app's CP_* calls without any printer hardware. Each open, whether TCP, Bluetooth,
 * USB or COM, becomes a TCP socket; Bluetooth, USB and COM ports all go to the host:port in the
 * autoreplyprint.printer property, whatever address they are given. Handles are counters kept in a
 * static map, so a handle stays valid until CP_Port_Close removes it. Writes go straight to that
 * socket or to a memory buffer. The status and resolution calls give fixed values for any open
 * handle, and most settings calls only report whether the handle is open, instead of asking a
 * printer.
 */
public class AutoReplyPrint {
    public static final AutoReplyPrint INSTANCE = new AutoReplyPrint();

    public interface CP_OnPortClosedEvent_Callback {
        void CP_OnPortClosedEvent(Pointer pPort, Pointer pEventArg);
    }

    // ---- ports ----

    /** An open port: a socket to the stand-in printer, or a memory buffer (NZPrivate). */
    static class Port {
        Socket socket;
        OutputStream out;
        ByteArrayOutputStream memory;
        int capacity;
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);
    static final Map<Long, Port> ports = new ConcurrentHashMap<>();
    private static final List<CP_OnPortClosedEvent_Callback> closedCallbacks = new CopyOnWriteArrayList<>();
    private static final Map<CP_OnPortClosedEvent_Callback, Pointer> closedCallbackArgs = new ConcurrentHashMap<>();

    static Pointer register(Port port) {
        long id = nextHandle.getAndIncrement();
        ports.put(id, port);
        return new Pointer(id);
    }

    static Port port(Pointer handle) {
        return handle == null ? null : ports.get(Pointer.nativeValue(handle));
    }

    private static Pointer openSocket(String host, int portNumber, int timeout) {
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, portNumber), timeout);
            Port port = new Port();
            port.socket = socket;
            port.out = socket.getOutputStream();
            return register(port);
        } catch (Exception e) {
            return Pointer.NULL;
        }
    }

    /** Where Bluetooth, USB and COM ports end up: the stand-in printer. */
    private static Pointer openStandInPrinter(String address) {
        if (address == null || address.isEmpty()) {
            return Pointer.NULL;
        }
        String printer = System.getProperty("autoreplyprint.printer", "127.0.0.1:9100");
        int colon = printer.lastIndexOf(':');
        return openSocket(printer.substring(0, colon), Integer.parseInt(printer.substring(colon + 1)), 5000);
    }

    public Pointer CP_Port_OpenTcp(String local_ip, String dest_ip, short dest_port, int timeout, int autoreplymode) {
        if (dest_ip == null) {
            return Pointer.NULL;
        }
        return openSocket(dest_ip, dest_port & 0xFFFF, timeout);
    }

    public Pointer CP_Port_OpenBtSpp(String address, int autoreplymode) {
        return openStandInPrinter(address);
    }

    public Pointer CP_Port_OpenBtBle(String address, int autoreplymode) {
        return openStandInPrinter(address);
    }

    public Pointer CP_Port_OpenUsb(String name, int autoreplymode) {
        return openStandInPrinter(name);
    }

    public Pointer CP_Port_OpenCom(String name, int baudrate, int databits, int parity, int stopbits, int flowcontrol, int autoreplymode) {
        return openStandInPrinter(name);
    }

    public boolean CP_Port_IsOpened(Pointer handle) {
        return port(handle) != null;
    }

    public boolean CP_Port_Close(Pointer handle) {
        Port port = handle == null ? null : ports.remove(Pointer.nativeValue(handle));
        if (port == null) {
            return false;
        }
        if (port.socket != null) {
            try {
                port.socket.close();
            } catch (IOException ignored) {
            }
        }
        for (CP_OnPortClosedEvent_Callback callback : closedCallbacks) {
            callback.CP_OnPortClosedEvent(handle, closedCallbackArgs.get(callback));
        }
        return true;
    }

    public boolean CP_Port_AddOnPortClosedEvent(CP_OnPortClosedEvent_Callback event, Pointer private_data) {
        if (private_data != null) {
            closedCallbackArgs.put(event, private_data);
        }
        return closedCallbacks.add(event);
    }

    public boolean CP_Port_RemoveOnPortClosedEvent(CP_OnPortClosedEvent_Callback event) {
        closedCallbackArgs.remove(event);
        return closedCallbacks.remove(event);
    }

    /** Writes min(count, buffer.length) bytes; returns the number written, or -1. */
    public int CP_Port_Write(Pointer handle, byte[] buffer, int count, int timeout) {
        Port port = port(handle);
        if (port == null) {
            return -1;
        }
        int length = Math.min(count, buffer.length);
        try {
            if (port.memory != null) {
                if (port.memory.size() + length > port.capacity) {
                    return -1;
                }
                port.memory.write(buffer, 0, length);
            } else {
                port.out.write(buffer, 0, length);
                port.out.flush();
            }
            return length;
        } catch (IOException e) {
            CP_Port_Close(handle);
            return -1;
        }
    }

    private boolean send(Pointer handle, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return CP_Port_Write(handle, data, data.length, 10000) == data.length;
    }

    // ---- ESC/POS ----

    public boolean CP_Pos_ResetPrinter(Pointer handle) {
        return send(handle, 0x1B, 0x40);
    }

    public boolean CP_Pos_SetMultiByteMode(Pointer handle) {
        return send(handle, 0x1C, 0x26);
    }

    public boolean CP_Pos_SetMultiByteEncoding(Pointer handle, int nEncoding) {
        return send(handle, 0x1C, 0x43, nEncoding);
    }

    public boolean CP_Pos_SetTextBold(Pointer handle, int nBold) {
        return send(handle, 0x1B, 0x45, nBold);
    }

    public boolean CP_Pos_SetAlignment(Pointer handle, int nAlignment) {
        return send(handle, 0x1B, 0x61, nAlignment);
    }

    public boolean CP_Pos_SetPrintAreaLeftMargin(Pointer handle, int nLeftMargin) {
        return send(handle, 0x1D, 0x4C, nLeftMargin & 0xFF, (nLeftMargin >> 8) & 0xFF);
    }

    public boolean CP_Pos_SetPrintAreaWidth(Pointer handle, int nWidth) {
        return send(handle, 0x1D, 0x57, nWidth & 0xFF, (nWidth >> 8) & 0xFF);
    }

    public boolean CP_Pos_SetPrintDensity(Pointer handle, int nDensity) {
        return send(handle, 0x1D, 0x28, 0x4B, 0x02, 0x00, 0x31, nDensity);
    }

    public boolean CP_Pos_FeedLine(Pointer handle, int numLines) {
        return send(handle, 0x1B, 0x64, numLines);
    }

    public boolean CP_Pos_FeedDot(Pointer handle, int numDots) {
        boolean result = true;
        for (; numDots > 0 && result; numDots -= 255) {
            result = send(handle, 0x1B, 0x4A, Math.min(numDots, 255));
        }
        return result;
    }

    public boolean CP_Pos_FullCutPaper(Pointer handle) {
        return send(handle, 0x1D, 0x56, 0x00);
    }

    public boolean CP_Pos_HalfCutPaper(Pointer handle) {
        return send(handle, 0x1D, 0x56, 0x01);
    }

    public boolean CP_Pos_KickOutDrawer(Pointer handle, int nDrawerIndex, int nHighLevelTime, int nLowLevelTime) {
        return send(handle, 0x1B, 0x70, nDrawerIndex, Math.min(nHighLevelTime / 2, 255), Math.min(nLowLevelTime / 2, 255));
    }

    /** Beeps nBeepCount times, nBeepMilliseconds each (in 50 ms units on the wire). */
    public boolean CP_Pos_Beep(Pointer handle, int nBeepCount, int nBeepMilliseconds) {
        return send(handle, 0x1B, 0x42, nBeepCount, Math.min(nBeepMilliseconds / 50, 255));
    }

    public boolean CP_Pos_PrintSelfTestPage(Pointer handle) {
        return send(handle, 0x1D, 0x28, 0x41, 0x02, 0x00, 0x00, 0x02);
    }

    /** The stand-in printer prints whatever arrives: the result is whether the port is still open. */
    public boolean CP_Pos_QueryPrintResult(Pointer handle, int timeout) {
        // Asks the printer nothing and ignores timeout, so an open port always counts as printed,
        // where the library waits for the printer to report the job's result.
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_Label_BackPaperToPrintPosition(Pointer handle) {
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_Label_FeedPaperToTearPosition(Pointer handle) {
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_BlackMark_FindNextBlackMark(Pointer handle) {
        return send(handle, 0x1D, 0x0C);
    }

    public static class CP_Pos_PrintRasterImageFromData_Helper {
        /** Scales the bitmap to dstw x dsth, thresholds it to black and white and sends GS v 0. */
        public static boolean PrintRasterImageFromBitmap(Pointer handle, int dstw, int dsth, Bitmap bitmap, int binaryzation_method, int compression_method) {
            if (bitmap == null || dstw <= 0 || dsth <= 0) {
                return false;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dstw, dsth, true);
            int[] pixels = new int[dstw * dsth];
            scaled.getPixels(pixels, 0, dstw, 0, 0, dstw, dsth);
            int widthBytes = (dstw + 7) / 8;
            byte[] cmd = new byte[8 + widthBytes * dsth];
            cmd[0] = 0x1D;
            cmd[1] = 0x76;
            cmd[2] = 0x30;
            cmd[3] = 0x00;
            cmd[4] = (byte) (widthBytes & 0xFF);
            cmd[5] = (byte) ((widthBytes >> 8) & 0xFF);
            cmd[6] = (byte) (dsth & 0xFF);
            cmd[7] = (byte) ((dsth >> 8) & 0xFF);
            for (int y = 0; y < dsth; y++) {
                for (int x = 0; x < dstw; x++) {
                    int c = pixels[y * dstw + x];
                    int alpha = (c >>> 24) & 0xFF;
                    int grey = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
                    if (alpha >= 128 && grey < 128) {
                        cmd[8 + y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            return INSTANCE.CP_Port_Write(handle, cmd, cmd.length, 30000) == cmd.length;
        }
    }

    // ---- printer information and settings: a ready 203 dpi printer with 576 dots a line ----

    public boolean CP_Printer_GetPrinterStatusInfo(Pointer handle, LongByReference printerStatus, LongByReference paperStatus, LongByReference errorStatus) {
        if (!CP_Port_IsOpened(handle)) {
            return false;
        }
        // Always zero here, whatever state the printer is in, where the library reads these values
        // from the printer.
        printerStatus.setValue(0);
        paperStatus.setValue(0);
        errorStatus.setValue(0);
        return true;
    }

    public boolean CP_Printer_GetPrinterResolutionInfo(Pointer handle, IntByReference horz_pixelsPerInch, IntByReference vert_pixelsPerInch, IntByReference dotsPerLine) {
        if (!CP_Port_IsOpened(handle)) {
            return false;
        }
        horz_pixelsPerInch.setValue(203);
        vert_pixelsPerInch.setValue(203);
        dotsPerLine.setValue(576);
        return true;
    }

    /** The stand-in printer runs on mains power and reports no battery level. */
    public int CP_Proto_QueryBatteryLevel(Pointer handle, int timeout) {
        return -1;
    }

    public boolean CP_Settings_Hardware_SetPrintSpeed(Pointer handle, int nSpeed) {
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_Proto_SetSystemNameAndSerialNumber(Pointer handle, String name, String serialNumber) {
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_Proto_SetBluetoothNameAndPassword(Pointer handle, String name, String password) {
        return CP_Port_IsOpened(handle);
    }

    public boolean CP_Proto_SetPTPBasicParameters(Pointer handle, int logoNumber, int printDensity, int outputGrayBalance, int ditheringMode, int lineSpacing, int rightSpacing, int presetKey, int whiteSpaceTrim, int parameter) {
        return CP_Port_IsOpened(handle);
    }

    public static class CP_Proto_QuerySerialNumber_Helper {
        public static String QuerySerialNumber(Pointer handle, int timeout) {
            return INSTANCE.CP_Port_IsOpened(handle) ? "STANDIN0001" : null;
        }
    }
}
