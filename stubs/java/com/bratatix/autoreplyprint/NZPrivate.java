/*
 * STAND-IN for the private part of the vendor's native AutoReplyPrint library (a JNA binding in the
 * real SDK): a memory-buffer port. Commands written to it with AutoReplyPrint's CP_Port_Write and
 * CP_Pos_* calls are collected in memory instead of being sent, then read back in one piece.
 */
package com.bratatix.autoreplyprint;

import com.sun.jna.Pointer;

import java.io.ByteArrayOutputStream;

public class NZPrivate {
    public static final NZPrivate INSTANCE = new NZPrivate();

    public Pointer CP_Port_OpenMemoryBuffer(int nMemoryBufferSize) {
        AutoReplyPrint.Port port = new AutoReplyPrint.Port();
        port.memory = new ByteArrayOutputStream();
        port.capacity = nMemoryBufferSize;
        return AutoReplyPrint.register(port);
    }

    public static class CP_Port_GetMemoryBufferData_Helper {
        public static byte[] GetMemoryBufferData(Pointer handle) {
            AutoReplyPrint.Port port = AutoReplyPrint.port(handle);
            return port == null || port.memory == null ? null : port.memory.toByteArray();
        }
    }
}
