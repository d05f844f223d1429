/*
 * Binds one client row. The constructor stores the row's name view in the holder's
 * nameCheckedTextView and sends its clicks to clientSelectClick. unbind clears that field and the
 * click listener, and throws if called a second time.
 */
package com.talbelix.parkstreet.view.login;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class SearchClientListAdapter$ItemHolder_ViewBinding implements Unbinder {

    public SearchClientListAdapter.ItemHolder target;

    public View nameView;

    public SearchClientListAdapter$ItemHolder_ViewBinding(final SearchClientListAdapter.ItemHolder target, View source) {
        this.target = target;

        View view;
        view = c_2.c(source, R.id.tvName, "field 'nameCheckedTextView' and method 'clientSelectClick'");
        target.nameCheckedTextView = c_2.b(view, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
        // The view is kept so unbind can remove its click listener after the holder's field is
        // cleared.
        nameView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.clientSelectClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchClientListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameCheckedTextView = null;
        nameView.setOnClickListener(null);
        nameView = null;
    }
}
