/*
 * Sends a command block to a Star printer through StarIO on a background thread: opens the port,
 * checks the printer is online, writes, waits for the printer to finish the block, releases the
 * port, then reports the outcome to the callback on the main thread.
 */
package com.taldedex.pos.printing.star.functions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.starmicronics.stario.StarResultCode;

public class Communication {

    /**
     * Each failure constant names a stage; sendCommands sets result to a stage before running it,
     * so after an exception the value left shows where the send stopped.
     */
    public enum Result {
        Success,
        ErrorOpenPort,
        ErrorBeginCheckedBlock,
        ErrorWritePort,
        ErrorEndCheckedBlock,
    }

    /**
     * Holds the stage reached and a numeric code, which is either a StarResultCode value or the
     * error code carried by a StarIOPortException.
     */
    public static class CommunicationResult {
        private final Result result;
        private final int code;

        public CommunicationResult(Result result, int code) {
            this.result = result;
            this.code = code;
        }

        public Result getResult() {
            return result;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * onStatus is called on the main thread.
     */
    public interface SendCallback {
        void onStatus(CommunicationResult result);
    }

    /**
     * Returns at once, and the outcome arrives later through callback; endCheckedBlockTimeout is
     * in milliseconds, as the setter it feeds shows.
     */
    public static void sendCommands(final Object lock, final byte[] commands, final String portName, final String portSettings, final int timeout, final int endCheckedBlockTimeout, final Context context, final SendCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set before the try so that a failure inside getPort reports ErrorOpenPort with
                // FAILURE, unless the exception supplies its own code.
                Result result = Result.ErrorOpenPort;
                int code = StarResultCode.FAILURE;
                // Only sends that pass the same lock object wait for each other here; the port is
                // opened, written and released under that lock.
                synchronized (lock) {
                    StarIOPort port = null;
                    try {
                        port = StarIOPort.getPort(portName, portSettings, timeout, context);

                        result = Result.ErrorBeginCheckedBlock;
                        StarPrinterStatus status = port.beginCheckedBlock();
                        // An offline printer is turned into an exception so it takes the same
                        // catch path, reported as ErrorBeginCheckedBlock.
                        if (status.offline) {
                            throw new StarIOPortException("A printer is offline.");
                        }

                        result = Result.ErrorWritePort;
                        port.writePort(commands, 0, commands.length);

                        result = Result.ErrorEndCheckedBlock;
                        // The timeout has to be set before endCheckedBlock, which waits for the
                        // printer to finish the block.
                        port.setEndCheckedBlockTimeoutMillis(endCheckedBlockTimeout);
                        status = port.endCheckedBlock();
                        // An open cover, empty paper or offline state after writing all count as
                        // failure and are reported as ErrorEndCheckedBlock.
                        if (status.coverOpen || status.receiptPaperEmpty || status.offline) {
                            throw new StarIOPortException("A printer is offline.");
                        }

                        result = Result.Success;
                        code = StarResultCode.SUCCESS;
                    } catch (StarIOPortException e) {
                        // Only the code changes here; result keeps the stage that was running.
                        code = e.getErrorCode();
                    } catch (Exception e) {
                        // Any other exception also keeps the stage but reports the generic FAILURE
                        // code.
                        code = StarResultCode.FAILURE;
                    } finally {
                        // port is still null when getPort threw; a failed release is ignored so it
                        // cannot change the outcome already recorded.
                        if (port != null) {
                            try {
                                StarIOPort.releasePort(port);
                            } catch (StarIOPortException ignored) {
                            }
                        }
                    }
                }
                final CommunicationResult communicationResult = new CommunicationResult(result, code);
                // Posting to the main looper lets the callback touch the UI; with a null callback
                // the result is dropped.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStatus(communicationResult);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Non-success results get their code appended, so ErrorWritePort with code 5 gives "Fail to
     * writePort (code 5)".
     */
    public static String getCommunicationResultMessage(CommunicationResult communicationResult) {
        String message;
        switch (communicationResult.getResult()) {
            case Success:
                message = "Success!";
                break;
            case ErrorOpenPort:
                message = "Fail to openPort";
                break;
            case ErrorBeginCheckedBlock:
                message = "Printer is offline (beginCheckedBlock)";
                break;
            case ErrorWritePort:
                message = "Fail to writePort";
                break;
            case ErrorEndCheckedBlock:
                message = "Printer is offline (endCheckedBlock)";
                break;
            // Reached only if a Result constant has no case above.
            default:
                message = "Unknown error";
                break;
        }
        if (communicationResult.getResult() != Result.Success) {
            message += " (code " + communicationResult.getCode() + ")";
        }
        return message;
    }
}
