package i;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/**
 * MenuItemWrapperICS under its short name: a framework MenuItem over a support menu item.
 */
public class b_2 extends MenuItemWrapperICS {

    public b_2(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
