package app.settings.callbacks;

import android.animation.Animator;
import android.view.View;

import com.dalrovex.ruler.activity.MainActivity;

/**
 * Ends the save animation started by MainActionRunnable.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public final MainActivity mainActivity;

    public AnimationEndListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Only the end callback resets state; isSaving, set true by the save action, stays true
        // until this runs.
        mainActivity.backgroundView.setVisibility(View.GONE);
        mainActivity.isSaving = false;
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
