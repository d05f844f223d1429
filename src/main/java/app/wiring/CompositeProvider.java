/*
 * Builds one object on each get() call, with the kind of object set by the integer id fixed at
 * construction, so an instance always yields the same type. The four upstream providers are each
 * asked once per call, first to fourth in argument order, and their results are cast to the
 * constructor's parameter types. Ids 3–14 and 19–28 build caches from a Context, a GsonHelper, a
 * FileContentReader and a TaskExecutor. Ids 15, 17 and 18 build remote repositories from a mapper,
 * an ApiClient, a NetworkChecker and a PreferencesCleaner. Id 16 takes two mappers, an ApiClient
 * and a NetworkChecker. Nothing is cached here, so each call gives a new object.
 */
package app.wiring;

import inject.ErrorHandler;

/**
 * Builds a feature's local cache from the context, the Gson holder, the file reader and the
 * task executor, or (ids 15 to 18) a remote source that also takes the preferences; id selects
 * the feature.
 */
public final class CompositeProvider implements ErrorHandler {
    /**
     * What each slot must yield depends on id. The same slot is a Context for the cache ids and a
     * mapper for the repository ids, so reusing an instance's providers with another id fails at
     * the casts.
     */
    public final ErrorHandler first;
    public final ErrorHandler second;
    public final ErrorHandler third;
    public final ErrorHandler fourth;
    /**
     * The id is not checked at construction. An id with no case (0–2, or anything above 28) fails
     * only on the first get().
     */
    public final int id;

    public CompositeProvider(ErrorHandler first, ErrorHandler second, ErrorHandler third, ErrorHandler fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public Object get() {
        // The casts are checked only at run time. If a slot gives the wrong type, get() throws
        // ClassCastException before any constructor runs, so nothing is half built.
        switch (id) {
            case 3:
                // Every cache case, here and at 19–28, has this same argument shape: Context,
                // GsonHelper, FileContentReader, TaskExecutor.
                return new app.cache.AccountsPayableCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 4:
                return new app.cache.ArReportsCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 5:
                return new app.cache.CashCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 6:
                return new app.cache.ColaCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 7:
                return new app.cache.SelveNexCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 8:
                return new app.cache.FenbeRenCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 9:
                return new app.cache.InternationalShipmentCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 10:
                return new app.cache.InventoryByLocationGroupCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 11:
                return new app.cache.MyOrderCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 12:
                return new app.cache.UniversityCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 13:
                return new app.cache.PurchaseOrderCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 14:
                return new app.cache.SalesInvoiceCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 15:
                // For ids 15, 17 and 18, the first slot must give the mapper that suits each
                // repository: ResponseParser2, ResponseParser and ReportAdapter.
                return new app.remote.CustomerRepository((app.mapper.ResponseParser2) first.get(), (app.session.ApiClient) second.get(), (app.util2.NetworkChecker) third.get(), (app.cache.PreferencesCleaner) fourth.get());
            case 16:
                // Id 16 takes no PreferencesCleaner. Its second slot gives an OrderMapper, the
                // ApiClient moves to third and the NetworkChecker moves to fourth, so its
                // providers cannot be swapped with those of 15, 17 or 18.
                return new app.remote.ShipmentRepository2((app.mapper.ProductDetailMapper) first.get(), (app.mapper.OrderMapper) second.get(), (app.session.ApiClient) third.get(), (app.util2.NetworkChecker) fourth.get());
            case 17:
                return new app.remote.CompanyRepository((app.mapper.ResponseParser) first.get(), (app.session.ApiClient) second.get(), (app.util2.NetworkChecker) third.get(), (app.cache.PreferencesCleaner) fourth.get());
            case 18:
                return new app.remote.FeedRepository((app.mapper.ReportAdapter) first.get(), (app.session.ApiClient) second.get(), (app.util2.NetworkChecker) third.get(), (app.cache.PreferencesCleaner) fourth.get());
            case 19:
                // Ids 19–28 build the app.cache2 classes and line up with ids 3–12: 19 with 3, 20
                // with 4, up to 28 (PsUniversityCacheImpl) with 12 (UniversityCacheImpl). Ids 13
                // and 14 have no cache2 counterpart. The FileContentReader still comes from
                // app.cache.
                return new app.cache2.AccountsPayableCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 20:
                return new app.cache2.ArReportsCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 21:
                return new app.cache2.CashCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 22:
                return new app.cache2.ColaCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 23:
                return new app.cache2.SelveNexCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 24:
                return new app.cache2.FenbeRenCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 25:
                return new app.cache2.InternationalShipmentCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 26:
                return new app.cache2.InventoryByLocationGroupCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 27:
                return new app.cache2.MyOrderCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            case 28:
                return new app.cache2.PsUniversityCacheImpl((android.content.Context) first.get(), (app.json.GsonHelper) second.get(), (app.cache.FileContentReader) third.get(), (app.model.task.TaskExecutor) fourth.get());
            default:
                // AssertionError is an Error, so a caller's catch (Exception) does not stop it.
                // The message is the bad id.
                throw new AssertionError(id);
        }
    }
}
