package navigation;

/**
 * A host activity that handles the back button of the picker screen it holds.
 */
public interface BackButtonListener {
    void onBackButtonClicked();
}
