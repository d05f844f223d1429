/*
 * Gson TypeToken capturing List<NavigationMenuItem>, so getType() gives the generic type needed to
 * parse each menu's submenus array.
 */
package app.toolbar;

import com.talbelix.parkstreet.view.custom.header.CustomToolbar;

import java.util.List;

import app.drawer.NavigationMenuItem;

import com.google.gson.reflect.TypeToken;

public class MenuListToken extends TypeToken<List<NavigationMenuItem>>
{
    public final CustomToolbar toolbar;

    public MenuListToken(CustomToolbar toolbar)
    {
        super();
        this.toolbar = toolbar;
    }
}
