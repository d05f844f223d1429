/*
 * Connects SearchClientFragment to its inflated layout. The constructor finds the recycler view
 * and search field and assigns them to the fragment, forwards every finished text change to
 * afterEditTextInput, and routes clicks on the back and done views to the fragment's single
 * onClick. It keeps its own references to the wired views and watcher so unbind can detach each
 * listener and clear the fragment's fields; unbind may run only once.
 */
package com.talbelix.parkstreet.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class SearchClientFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public SearchClientFragment target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    public View doneTextView;
    public View searchEditTextView;
    public TextWatcher searchEditTextWatcher;
    public View backImageView;

    public SearchClientFragment_ViewBinding(final SearchClientFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.clientListRecyclerView = c_2.b((View) c_2.c(source, R.id.clientListRecycleView, "field 'clientListRecyclerView'"), R.id.clientListRecycleView, "field 'clientListRecyclerView'", RecyclerView.class);
        view = c_2.c(source, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
        target.searchEditText = c_2.b(view, R.id.searchEditText, "field 'searchEditText'", SearchEditText.class);
        searchEditTextView = view;
        TextView textView = (TextView) view;
        // Only afterTextChanged forwards, so the fragment sees the whole edited text once per
        // change and never the before or during callbacks.
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterEditTextInput(s);
            }

        };
        textView.addTextChangedListener(searchEditTextWatcher);
        view = c_2.c(source, R.id.backImageView, "method 'onClick'");
        backImageView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        // Back and done share onClick, which tells them apart by view id.
        view = c_2.c(source, R.id.doneTextView, "method 'onClick'");
        doneTextView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchClientFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw instead of detaching listeners
        // twice.
        this.target = null;

        target.clientListRecyclerView = null;
        target.searchEditText = null;

        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;

        backImageView.setOnClickListener(null);
        backImageView = null;
        doneTextView.setOnClickListener(null);
        doneTextView = null;

        super.unbind();
    }
}
