/*
 * Kotlin lambda of arity 0 bound to a search bar; invoking a() hides the soft keyboard through the
 * bar's context and returns if_.d_2.a.
 */
package app.listener;

import android.content.Context;

import com.talbelix.parkstreet.view.custom.SearchBar;

import app.usecase.UiHelper;

public final class SearchBarClearAction extends kotlin.jvm.internal.Lambda implements of.a_2 {

    public final SearchBar searchBar;

    public SearchBarClearAction(SearchBar searchBar) {
        super(0);
        this.searchBar = searchBar;
    }

    @Override
    public Object a() {

        Context context = this.searchBar.getContext();
        UiHelper.hideKeyboard(context);
        return if_.d_2.a;
    }
}
