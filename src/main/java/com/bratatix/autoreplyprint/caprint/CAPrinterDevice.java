/*
 * A printer the CAPrinterConnector can connect to: the port type ("usb", "tcp", "btble", ...), its
 * address, and the port parameters the AutoReplyPrint open calls take.
 */
package com.bratatix.autoreplyprint.caprint;

public class CAPrinterDevice {
    public String port_type;
    public String port_address;
    public int tcpPortNumber = 9100;
    public int comBaudrate = 115200;
    public int comDataBits = 8;
    public int comParity = 0;
    public int comStopBits = 0;
    public int comFlowControl = 0;
    public int autoreplymode = 0;

    public CAPrinterDevice(String port_type, String port_address) {
        this.port_type = port_type;
        this.port_address = port_address;
    }

    public static boolean isPortEqual(CAPrinterDevice a, CAPrinterDevice b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.port_type.equals(b.port_type) && a.port_address.equals(b.port_address) && a.tcpPortNumber == b.tcpPortNumber;
    }
}
