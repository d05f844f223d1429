/*
 * Gson TypeToken that captures List<NavigationMenuItem> as a full generic type. Its constructor
 * ignores the presenter argument.
 */
package app.drawer;

import java.util.List;

import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

public class ClientListSubscriber extends com.google.gson.reflect.TypeToken<List<NavigationMenuItem>> {
    public ClientListSubscriber(ProfileDrawerPresenter presenter) {
    }
}
