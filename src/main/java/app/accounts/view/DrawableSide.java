package app.accounts.view;

import com.talbelix.parkstreet.view.custom.SearchEditText;

/**
 * The sides of the search field that SearchClearListener compares a tap with.
 */
public final class DrawableSide {
    public static final SearchEditText.OnSearchActionListener.DrawableSide RIGHT =
            SearchEditText.OnSearchActionListener.DrawableSide.RIGHT;

    private DrawableSide() {
    }
}
