/*
 * A RecyclerView item animator that slides each removed row upward by its own height while fading
 * it out over 300 ms, leaving other animations to DefaultItemAnimator.
 */
package com.taldedex.pos.helper;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class SlideUpItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator animation = holder.itemView.animate();
        // The row's height is read when removal starts, so a row of 120 px moves to translationY
        // -120.
        animation.translationY(-holder.itemView.getHeight())
                .alpha(0)
                .setDuration(300)
                .withEndAction(() -> {
                    // Holders are recycled, so translation and alpha are reset before reuse;
                    // otherwise a reused row would appear invisible and shifted.
                    holder.itemView.setTranslationY(0);
                    holder.itemView.setAlpha(1);
                    dispatchRemoveFinished(holder);
                })
                .start();
        // The removal is reported to the RecyclerView through dispatchRemoveFinished in the end
        // action; returning true reports that an animation was started.
        return true;
    }
}
