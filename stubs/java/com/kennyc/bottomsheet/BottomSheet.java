// Stand-in for the kennyc BottomSheet library (not served by any registry here): a dialog that
// lists the items of the menu it is given and reports the chosen one to its listener.
// Builder: a = the menu resource, b = the title resource, c = show, f = the listener.
package com.kennyc.bottomsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet {
    public static final int DISMISS_EVENT_MANUAL = 0;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    public final AlertDialog dialog;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    protected BottomSheet(Builder builder) {
        final BottomSheetListener listener = builder.f;
        final List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < builder.menu.size(); i++) {
            if (builder.menu.getItem(i).isVisible()) {
                items.add(builder.menu.getItem(i));
            }
        }
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setItems(titles, (d, which) -> {
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                    if (listener != null) {
                        listener.onSheetItemSelected(this, items.get(which), null);
                    }
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onSheetDismissed(this, null, dismissEvent);
            }
        });
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onSheetShown(this, null);
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        public final Context context;
        public final Menu menu;
        public CharSequence title;
        public BottomSheetListener f;

        /** The style is the sheet's theme; the stand-in shows a plain dialog. */
        public Builder(Context context, int style) {
            this.context = context;
            this.menu = new PopupMenu(context, new View(context)).getMenu();
        }

        public Builder a(int menuRes) {
            new MenuInflater(context).inflate(menuRes, menu);
            return this;
        }

        public Builder b(int titleRes) {
            title = context.getString(titleRes);
            return this;
        }

        public BottomSheet c() {
            BottomSheet sheet = create();
            sheet.dialog.show();
            return sheet;
        }

        protected BottomSheet create() {
            return new BottomSheet(this);
        }
    }
}
