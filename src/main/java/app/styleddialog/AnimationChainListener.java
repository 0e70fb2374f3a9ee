/*
 * Chains two animations: set as the first animation's listener, it starts next on the same view
 * when the first ends, so the two play back to back.
 */
package app.styleddialog;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the next animation on the view when the first one ends.
 */
public class AnimationChainListener implements Animation.AnimationListener {
    public final View view;
    public final Animation next;

    public AnimationChainListener(View view, Animation next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Replaces the view's current animation. The dialog test sees the header picture's
        // animation change once the first one has run out.
        view.startAnimation(next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
