package app.keyboard;

/**
 * The pricing screens' keyboard listener, registered through helpers.ActivityHelper. Each
 * implementer answers under one of the two names; the other stays a no-op.
 */
public interface FocusChangeListener extends app.focus.FocusChangeListener {

    default void onFocusKeyboardChanged(boolean open) {
    }

    default void onFocusWithKeyboard(boolean open) {
    }

    @Override
    default void onFocusChanged(boolean hasFocus) {
        onFocusKeyboardChanged(hasFocus);
        onFocusWithKeyboard(hasFocus);
    }
}
