/*
 * Shows a list of named options in a popup anchored below a given view. initAdapter creates one
 * adapter from the options, and toggle builds the popup around a vertical RecyclerView on its
 * first call, then dismisses or reshows that same window on later calls. The adapter and the popup
 * are kept in fields and reused, so initAdapter has to run before the first toggle for the list to
 * have any rows.
 */
package com.talbelix.parkstreet.view.comman;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

import app.feed.NamedOption;

import java.util.List;

public class DropDownPopup<T extends NamedOption> {
    public Context context;

    public PopupWindow popupWindow;
    public DropDownRecycleAdapter adapter;


    public DropDownPopup(Context context){
        this.context = context;
    }

    /**
     * Only the first call has any effect; once an adapter exists, later selected positions,
     * listeners and option lists are ignored.
     */
    public void initAdapter(int selectedPosition, DropDownRecycleAdapter.OnItemSelectedListener listener, List<T> categories) {
        if (adapter == null) {
            adapter = new DropDownRecycleAdapter<>(context, listener, DropDownRecycleAdapter.TextAlignment.LEFT, selectedPosition);
            adapter.items.addAll(categories);
        }
    }

    // Builds the popup on first use; afterwards shows or hides it
    public void toggle(View view) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View layout = layoutInflater.inflate(R.layout.dialog_drop_down, null);
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) layout.findViewById(R.id.recycleItem);

            // A width of zero means the anchor has not been measured yet, so the popup takes the
            // full parent width instead of collapsing to nothing.
            if (view.getWidth() == 0)
                popupWindow.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            else popupWindow.setWidth(view.getWidth());

            popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(layout);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);

            // Without an earlier initAdapter call the list has no adapter and shows no rows.
            if (adapter != null)
                recyclerView.setAdapter(adapter);


            popupWindow.showAsDropDown(view);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (!popupWindow.isShowing()) {
            // The content view was built on the first call, so the list is found again inside it
            // rather than inflated anew.
            RecyclerView recyclerView = (RecyclerView) popupWindow.getContentView().findViewById(R.id.recycleItem);

            if (adapter != null)
                recyclerView.setAdapter(adapter);


            popupWindow.showAsDropDown(view);
        }
    }
}
