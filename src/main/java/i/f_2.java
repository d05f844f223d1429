/*
 * Adapts a support sub menu to the framework SubMenu type: the superclass wraps it as a menu, and
 * this class forwards the header and icon setters to the same support object. Each setter returns
 * this wrapper rather than the support sub menu, so chained calls keep going through the
 * framework-typed adapter.
 */
package i;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * SubMenuWrapperICS under its short name: a framework SubMenu over a support sub menu.
 */
public class f_2 extends MenuWrapperICS implements SubMenu {

    /**
     * Kept only to build the item wrapper in getItem.
     */
    private final Context context;
    private final SupportSubMenu subMenu;

    public f_2(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.context = context;
        this.subMenu = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }

    /**
     * Builds a new MenuItemWrapperICS on each call, so two calls give two distinct wrappers; the
     * cast needs the support sub menu's item to be a SupportMenuItem.
     */
    @Override
    public MenuItem getItem() {
        return new MenuItemWrapperICS(context, (SupportMenuItem) subMenu.getItem());
    }
}
