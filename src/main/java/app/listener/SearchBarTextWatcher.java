package app.listener;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.talbelix.parkstreet.view.custom.SearchBar;

public final class SearchBarTextWatcher implements TextWatcher {
    public final SearchBar searchBar;

    public SearchBarTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The compound drawables are cached once, on the first change, and later calls restore
        // from that cache.
        if (this.searchBar.getDrawables() == null) {
            SearchBar searchBar = this.searchBar;
            searchBar.setDrawables(searchBar.getCompoundDrawables());
        }
        Drawable[] drawables = this.searchBar.getDrawables();
        if (drawables != null) {
            SearchBar searchBar2 = this.searchBar;
            // The clear icon is shown only while the trimmed text is not empty
            boolean isEmpty = true;
            // Null text sets isEmpty to false, and that shows the clear icon.
            if (charSequence == null) {
                isEmpty = false;
            } else {
                String trimmed = vf.f_2.A(charSequence.toString()).toString();
                if (trimmed != null) {
                    isEmpty = trimmed.length() == 0;
                }
            }
            // isEmpty is true when the trimmed text is empty. Index 2 is the right slot, which is then
            // cleared.
            if (isEmpty) {
                searchBar2.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
                return;
            }
            // Left, top and bottom drawables are kept from the cache; only the right slot gets the
            // clear drawable.
            searchBar2.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], searchBar2.getClearDrawable(), drawables[3]);
        }
    }
}
