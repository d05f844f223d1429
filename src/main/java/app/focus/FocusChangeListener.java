package app.focus;

/**
 * Told when the soft keyboard of an activity opens (true) or closes (false); see
 * helpers.ActivityHelper.
 */
public interface FocusChangeListener {
    void onFocusChanged(boolean hasFocus);
}
