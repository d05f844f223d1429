package app.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks (the library's AnimatorListenerAdapter under the name the
 * app's listeners extend).
 */
public class BaseAnimatorListener extends AnimatorListenerAdapter {
}
