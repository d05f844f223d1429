package keyboard;

/**
 * Hears the soft keyboard open and close as the footer's visibility: an open keyboard hides the footer.
 */
public interface FocusChangeListener extends listeners.FocusChangeListener {
    void setFooterVisible(boolean isVisible);

    @Override
    default void onVisibilityToggled(boolean visible) {
        setFooterVisible(visible);
    }
}
