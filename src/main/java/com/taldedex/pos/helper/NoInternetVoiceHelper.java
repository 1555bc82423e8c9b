/*
 * Loops an alert sound while the offline siren setting is "1", keeping at most one playing
 * instance in the static player. stopVoice stops, releases and clears it so the next playVoice
 * creates a new one. playVoice relies on SoundHelper.contextSound being set beforehand.
 */
package com.taldedex.pos.helper;

import android.media.MediaPlayer;
import android.util.Log;

import com.taldedex.pos.R;

public class NoInternetVoiceHelper {

    public static MediaPlayer data;

    public static void stopVoice() {
        try {
            if (data != null) {
                data.stop();
                data.release();
            }
            // Cleared even when already null, so a released player is never reused.
            data = null;
        } catch (Exception e) {
        }
    }

    public static void playVoice() {
        try {
            String is_OFFLINE_SIREN_On = new DeviceSettingsConfigurationModel(SoundHelper.contextSound).getIs_OFFLINE_SIREN_On();

            if (is_OFFLINE_SIREN_On == null || !is_OFFLINE_SIREN_On.equals("1")) {
                return;
            }

            if (data != null && data.isPlaying()) {
                return; // Exit if MediaPlayer is already playing
            }

            // Create a new MediaPlayer when none is playing
            data = MediaPlayer.create(SoundHelper.contextSound, R.raw.noconfirm);

            if (data == null) {
                return; // Exit if MediaPlayer creation failed
            }

            // Looping keeps the sound playing until stopVoice is called.
            data.setLooping(true); // Enable looping
            data.start(); // Start playing

        } catch (Exception e) {
            Log.d("voice error", "una   ble to play voice file: " + e.getMessage());
        }
    }
}
