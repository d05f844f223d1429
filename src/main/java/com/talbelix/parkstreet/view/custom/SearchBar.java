/*
 * A search field that loads a clear icon and hands itself to three helpers: a listener for taps on
 * a compound drawable, an action run on the keyboard's Done key, and a text watcher. The
 * clearDrawable and drawables fields are public state with getters and setters, so other code can
 * read or swap them.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.parkstreet.R;

import app.accounts.view.SearchClearListener;
import app.common.ViewUtils;
import app.listener.SearchBarClearAction;
import app.listener.SearchBarTextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBar extends SearchEditText
{
    public Drawable clearDrawable;

    public static final int DEFAULT_VALUE = 0;

    public SearchBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attrs throws here, right after the superclass constructor has already run with
        // it.
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        clearDrawable = getContext().getDrawable(R.drawable.ic_clear);
        setDrawableClickListener(new SearchClearListener(SearchBar.this));
        ViewUtils.setOnDoneAction(SearchBar.this, new SearchBarClearAction(SearchBar.this));
        addTextChangedListener(new SearchBarTextWatcher(SearchBar.this));
    }

    public final Drawable[] getDrawables() {
        // Stays null until setDrawables assigns an array.
        return drawables;
    }

    public Drawable[] drawables;


    public final Drawable getClearDrawable() {
        return clearDrawable;
    }

    public final void setClearDrawable(Drawable drawable){
        clearDrawable = drawable;
    }


    public final void setDrawables(Drawable[] arrayOfDrawable){
        drawables = arrayOfDrawable;
    }
}
