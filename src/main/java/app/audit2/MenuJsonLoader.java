/*
 * Reads an asset file for one of three owners. Each constructor stores the owner together with a
 * kind tag, and call() switches on that tag to cast the owner back and get its Context. Kinds 1
 * and 2 read "menu.json", while kind 0 reads the asset named by the AuditPresenterImpl view's
 * getLocale(). Since kind and source are set together and never change, each cast in call()
 * matches its source's type.
 */
package app.audit2;

import com.talbelix.parkstreet.utils.FileUtils;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

import java.util.concurrent.Callable;

public final class MenuJsonLoader implements Callable
{
    public final int    kind;
    public final Object source;

    @Override public Object call()
    {
        switch (this.kind)
        {
            // The default branch serves kind 2, the only value not handled by the explicit cases.
            default: return FileUtils.readAssetFile(((ProfileDrawerPresenter) this.source).view.getContext(),
                                                    "menu.json");
            case 0:  return FileUtils.readAssetFile(((AuditPresenterImpl) this.source).view.getViewContext(), ((AuditPresenterImpl) this.source).view.getLocale());
            case 1:  return FileUtils.readAssetFile(((CustomToolbar) this.source).getContext(), "menu.json");
        }
    }

    public MenuJsonLoader(final ProfileDrawerPresenter source) { this.kind = 2; this.source = source; }
    public MenuJsonLoader(final AuditPresenterImpl     source) { this.kind = 0; this.source = source; }
    public MenuJsonLoader(final CustomToolbar          source) { this.kind = 1; this.source = source; }
}
