package app.toolbar;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;

import java.util.List;

import app.drawer.NavigationMenuGroup;
import app.usecase.EmptySubscriber;

/**
 * Hides the toolbar progress on both outcomes. Only a successful result is published to the
 * app-wide menu value.
 */
public class CompanyLoadSubscriber  extends EmptySubscriber
{
    public final CustomToolbar toolbar;

    public CompanyLoadSubscriber(CustomToolbar toolbar)
    {
        super();
        this.toolbar = toolbar;
    }


    @Override
    public void onError(Throwable t) {
        CustomToolbar.hideProgress(toolbar);
    }

    @Override
    public void onNext(Object o) {
        List<NavigationMenuGroup> list = (List<NavigationMenuGroup>) o;
        CustomToolbar.hideProgress(toolbar);
        ((AndroidApplication) toolbar.getContext().getApplicationContext()).userList.setValue(list);
    }
}
