/*
 * Binds SearchFieldFragment's recycler view and search field by id, feeds every finished text edit
 * to afterEditTextInput, and routes taps on the back and done views to onClick through
 * ButterKnife's debouncing listener. The search view, its watcher and the two clickable views are
 * kept in fields so that unbind can detach exactly what was attached. unbind nulls the fragment's
 * view fields, removes the watcher and click listeners, and then lets the base binding clear its
 * own state.
 */
package com.talbelix.parkstreet.view.comman;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFieldFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public SearchFieldFragment target;

    public View searchView;
    public TextWatcher textWatcher;
    public View backView;
    public View doneView;

    public SearchFieldFragment_ViewBinding(SearchFieldFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.clientListRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.clientListRecycleView, "field 'clientListRecyclerView'"), R.id.clientListRecycleView, "field 'clientListRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
        target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", SearchEditText.class);
        searchView = view;
        // Only afterTextChanged forwards, so the fragment filters once per edit with the complete
        // text; the other two callbacks stay empty.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterEditTextInput(p0);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        // backImageView and doneTextView have no fields in the fragment; they are looked up only
        // to attach clicks, and a missing id fails here with the method name in the message.
        view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doneTextView, "method 'onClick'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchFieldFragment target = this.target;
        // Unbinding twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clientListRecyclerView = null;
        target.searchEditText = null;

        ((TextView) searchView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        searchView = null;
        // Removing the listeners stops clicks from reaching a fragment whose view is gone.
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;

        super.unbind();
    }
}
