/*
 * Loads audits for a store and turns them into menu sections for the audit view. requestAudits
 * shows loading and runs the AuditsRequest interactor. When items arrive, it builds a chain from a
 * MenuJsonLoader, a lambda that parses the loaded text into a JSONArray, an AuditMenuMapper over
 * the items and ResponseMappers.SECTIONS. It hands that chain a KeyFetchCallback, whose c passes
 * the sections to view.showAudits. The callback is kept in pendingRequest so that destroy can pass
 * it to qe.b_2.dispose after releasing the interactor. buildAuditItems matches audit items against
 * menu order entries by name.
 */
package app.audit2;

import app.feed.ItemInfo;

import app.mapper.AuditMenuMapper;

import app.provider.ResponseMappers;

import app.usecase.AuditsRequest;
import app.usecase.EmptySubscriber;

import app.util2.Logger;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import reactive.core.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditPresenterImpl implements AuditPresenter
{
    public AuditPresenterImpl(final AuditView view, final AuditsRequest interactor, final Navigator navigator)
    {
        this.view       = view;
        this.interactor = interactor;
        this.navigator  = navigator;
    }

    @Override
    public void fetchAudits(final String storeCode, final String auditKey, final String region)
    {
        this.requestAudits(storeCode, auditKey, region);
    }

    public final void requestAudits(final String storeCode, final String auditKey, final String region)
    {
        this.view.showLoading(); this.view.showProgress();

        // Args receives the region first, then the store code and audit key, which is not the
        // order of this method's parameters.
        this.interactor.executeWith(new EmptySubscriber<List<ItemInfo>>()
        {
            // The Throwable is cast to Exception for showError, and hideError runs before it.
            @Override public void a(final Throwable error)
            {
                AuditPresenterImpl.this.view.hideError();

                AuditPresenterImpl.this.view.showError((Exception) error);
            }

            @Override public void c(final List<ItemInfo> items)
            {
                final AuditPresenterImpl presenter = AuditPresenterImpl.this;

                Logger.debug(AuditPresenterImpl.class.getSimpleName(), "[onAuditsFetched] total "
                                                                     + items.size() + " audits"
                                                                     + " received");

                // read menu.json in the background, turn it into sections and deliver them on the main thread
                final MenuJsonLoader loader = new MenuJsonLoader(presenter);
                // The lambda casts the loader's result to String, so MenuJsonLoader.call must
                // yield text here. For this presenter, that text is the asset file named by
                // view.getLocale(). AuditMenuMapper receives both the presenter and the fetched
                // items.
                final k_2 sections = new we.f_2<>(loader)
                                        .h(json -> new JSONArray((String) json))
                                        .h(new AuditMenuMapper(presenter, items))
                                        .h(ResponseMappers.SECTIONS)
                                        .k(ff.a_2.b)
                                        .i(ne.a_2.a());

                final KeyFetchCallback callback = new KeyFetchCallback(presenter);
                sections.e(callback);
                // Set only once a fetch has succeeded, so before that destroy only releases the
                // interactor. Each later fetch overwrites it, so destroy only ever sees the newest
                // callback.
                presenter.pendingRequest = callback;
            }
        }, new AuditsRequest.Args(region, storeCode, auditKey));
    }


    /**
     * Returns null when auditItems is null. Otherwise it returns a list in auditItems order, not
     * sorted by position. The order array must be non-null whenever auditItems is non-null.
     */
    public final List<MenuItem2> buildAuditItems(final List<ItemInfo> auditItems, final JSONArray order)
    {
        List<MenuItem2> items = null;

        if (auditItems != null)
        {
            items = new ArrayList<>();

            for (final ItemInfo auditItem: auditItems)
            {
                JSONObject entry = null;

                // Linear scan per item, where the first order object whose name equals the item
                // code wins. An element that is not an object, or has no name, throws
                // JSONException; that is logged and the scan moves on to the next element.
                for (int i = 0; i < order.length(); i++)
                {
                    try
                    {
                        if (order.getJSONObject(i).getString("name").equals(auditItem.code))
                        {
                            entry = order.getJSONObject(i);
                            break;
                        }
                    }
                    catch (final JSONException e)
                    {
                        e.printStackTrace();
                        Logger.error(AuditPresenterImpl.class.getSimpleName(), e.getMessage());
                    }
                }

                // Because && binds tighter than ||, an item is kept if it has a menu entry, or if
                // the view grants product permission and its code starts with "Product ". Example:
                // code "Product Shelf" with no entry and with permission gives key "Product Shelf"
                // at position 21. Code "Stock" with no entry is dropped.
                if
                (
                        null != entry
                                        ||
                        this.view.hasProductPermission()
                            && auditItem.code.startsWith("Product ")
                )
                {
                    final MenuItem2 item = new MenuItem2();

                    if (null == entry)
                    {
                        item.key      = auditItem.code;
                        item.position = 21;                 // fallback position for items without a menu entry
                    }
                    else
                    {
                        // optString yields "" for a missing label and optInt falls back to 0. A
                        // matched entry without a position therefore ranks ahead of fallback items
                        // at 21 under PositionComparator.
                        item.key      = entry.optString("label");
                        item.position = entry.optInt("position", 0);
                    }

                    item.note    = auditItem.name;
                    item.detail  = auditItem.description;

                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * Runs the same request as fetchAudits, but the store code, audit key and region come from the
     * view.
     */
    @Override public void loadAudits()
    {
        this.requestAudits(this.view.getStoreCode(),
                           this.view.getAuditKey(),
                           this.view.getRegion());
    }

    @Override public void destroy()
    {
        this.interactor.release();

        if (null != this.pendingRequest
        &&     !this.pendingRequest.e())
            qe.b_2.dispose(this.pendingRequest.d);
    }

    public final AuditsRequest interactor;

    public EmptySubscriber<List<AuditSection>> pendingRequest;

    public final AuditView view       ;
    public final Navigator navigator  ;
}
