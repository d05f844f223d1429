package com.talbelix.parkstreet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hides or shows the button each time the AppBarLayout dependency changes, based on whether
 * the bar's Y went down or not.
 */
public class CustomFloatingActionBehaviour
        extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * Y of the app bar at the previous change. It starts at 0.
     */
    public float lastY;

    @Keep
    public CustomFloatingActionBehaviour() {
    }

    /**
     * Constructor used when the behaviour is declared in layout XML.
     */
    @Keep
    public CustomFloatingActionBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton kid, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                     FloatingActionButton kid,
                     View dependency) {
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        // A smaller Y than before hides the button. An equal or larger Y shows it.
        if (lastY > appBarLayout.getY()) {
            kid.hide();
        } else {
            kid.show();
        }
        lastY = appBarLayout.getY();
        return true;
    }
}
