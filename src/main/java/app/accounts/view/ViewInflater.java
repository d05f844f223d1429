/*
 * Inflates a layout with the parent's context and returns the view. A null result fails the Kotlin
 * null check, whose message names idLabel.
 */
package app.accounts.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String idLabel) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(rootView, idLabel);
        return rootView;
    }
}
