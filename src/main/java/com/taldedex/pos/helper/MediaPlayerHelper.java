/*
 * Plays a shared MediaPlayer, rewinding to the start first if it is already playing; each
 * constructor call replaces the static player for every instance.
 */
package com.taldedex.pos.helper;

import android.media.MediaPlayer;

public class MediaPlayerHelper {

    public static MediaPlayer mediaPlayer;

    public MediaPlayerHelper(MediaPlayer mediaPlayer_){
        mediaPlayer = mediaPlayer_;
    }

    public  void play() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
            }
        } catch (Exception e) {
        }
        mediaPlayer.start();
    }
}
