package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(Context context) {
        // The context is ignored; this layout is always vertical and never reversed.
        super(VERTICAL, false);
    }

    @Override
    public boolean R0() {
        return false;
    }
}
