/*
 * Plays and stops the looping order-confirmation siren using one shared static MediaPlayer.
 * playVoice plays only when the device setting turns the siren on, and it keeps isRinging in step
 * so OrderConfirmTimerHelper can toggle the sound. contextSound must be set before playVoice is
 * called.
 */
package com.taldedex.pos.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.taldedex.pos.R;

public class SoundHelper {

    /**
     * This context is used both to read device settings and to create the player.
     */
    public static Context contextSound;
    public static MediaPlayer data;
    public static boolean isRinging = false;

    /**
     * Calling this with no active player is harmless: it only clears the reference and the flag.
     */
    public static void stopVoice() {
        try {
            if (data != null) {
                data.stop();
                data.release();
            }
            data = null;
        } catch (Exception ignored) {
        }
        // The flag is cleared after the try block, so it is reset even when stopping or releasing
        // the player throws.
        isRinging = false;
    }

    public static void playVoice() {
        try {
            String isOrderSirenOn = new DeviceSettingsConfigurationModel(contextSound).getIs_ORDER_CONFIRM_SIREN_On();

            // The siren plays only when the setting is exactly "1"; a null value or any other
            // value returns without sound.
            if (isOrderSirenOn == null || !isOrderSirenOn.equals("1")){
                return;
            }
            // If the player is already playing, the call does nothing, so repeated calls never
            // start a second player.
            if (data != null && data.isPlaying()){
                return;
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, which the next
            // check handles.
            data = MediaPlayer.create(contextSound, R.raw.noconfirm);
            if (data == null){
                return;
            }
            // Looping keeps the siren sounding until stopVoice runs, and isRinging becomes true
            // only after a successful start.
            data.setLooping(true);
            data.start();
            isRinging = true;
        } catch (Exception e) {
            Log.d("voice error", "una   ble to play voice file: "+e.getMessage());
        }
    }
}
