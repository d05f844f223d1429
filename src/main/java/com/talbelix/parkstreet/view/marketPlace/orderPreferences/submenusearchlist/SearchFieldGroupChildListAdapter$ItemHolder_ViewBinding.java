/*
 * Binding for a search-list row holder. The constructor looks up the tvName view in the row, casts
 * it to CheckedTextView and checks the holder argument for null. unbind throws
 * IllegalStateException, reporting the bindings as already cleared.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

import java.util.Objects;

public class SearchFieldGroupChildListAdapter$ItemHolder_ViewBinding implements Unbinder {

    public SearchFieldGroupChildListAdapter$ItemHolder_ViewBinding(final SearchFieldGroupChildListAdapter$ItemHolder target, View source) {
        CheckedTextView nameCheckedTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvName, "field 'nameCheckedTextView' and method 'searchFieldClick'"), R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
        Objects.requireNonNull(target);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
