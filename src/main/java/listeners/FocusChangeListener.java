package listeners;

/**
 * Told when the soft keyboard of an activity opens (true) or closes (false); see
 * helpers.ActivityHelper.
 */
public interface FocusChangeListener {
    void onVisibilityToggled(boolean visible);
}
