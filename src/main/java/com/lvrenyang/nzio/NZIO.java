/*
 * Base of the vendor's byte-stream connections to a printer (NZBleIO is the Bluetooth LE one).
 */
package com.lvrenyang.nzio;

public abstract class NZIO {
    public abstract boolean IsOpened();

    public abstract int Write(byte[] buffer, int offset, int count);

    public abstract int Read(byte[] buffer, int offset, int count, int timeout);
}
