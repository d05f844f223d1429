/*
 * Serves as one provider class for many bindings. Each instance holds two upstream providers and
 * an id, and every get() builds a new object by switching on that id and casting the upstream
 * results to the constructor's parameter types. No result is cached, so each call returns a new
 * instance. For id 1 the upstreams give the preferences cleaner and the context; for ids 2 to 29,
 * first gives the data source and second gives the mapper.
 */
package app.binding;

import inject.ErrorHandler;

/**
 * Builds a feature's API from its repository and its response mapper (id 1: the API client from
 * the preferences and the context); id selects the feature.
 */
public final class MappingProvider implements ErrorHandler {
    /**
     * For ids 2, 24 and 25 this yields an android.util.Pair of remote source and cache rather than
     * a single object.
     */
    public final ErrorHandler first;
    public final ErrorHandler second;
    public final int id;

    /**
     * id must be 1 to 29, and the upstreams must match what that id expects; a mismatch only shows
     * at get() time, as a ClassCastException.
     */
    public MappingProvider(ErrorHandler first, ErrorHandler second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        // The case labels are not in numeric order (24 follows 28), so find an id by its label,
        // not by its position.
        switch (id) {
            case 1:
                return new app.session.ApiClient((app.cache.PreferencesCleaner) first.get(), (android.content.Context) second.get());
            case 2: {
                // The pair's first element is the remote source and its second is the cache; if
                // the binding swaps them, the casts here fail.
                android.util.Pair<?, ?> pair = (android.util.Pair<?, ?>) first.get();
                return new app.data.AccountsPayableRepository((app.remote.UserService) pair.first, (app.cache.AccountsPayableCache) pair.second, (app.mapper.SummaryMapper) second.get());
            }
            case 3:
                return new app.data.ActivityFeedRepository((app.provider.ActivityFeedProvider) first.get(), (app.mapper.CheckedItemMapper) second.get());
            case 4:
                return new app.data.ReportRepository((app.provider.ReportSource) first.get(), (app.mapper.GroupStatsMapper) second.get());
            case 5:
                return new app.data.AttachmentRepository((app.provider.AttachmentProvider) first.get(), (app.mapper.RangeMapper) second.get());
            case 6:
                // These ids differ from RemoteProvider's for the same mapper: from 6 on they drift
                // apart, e.g. AccountSummaryMapper is 6 here but 8 there.
                return new app.data.CompanyService((app.provider.BillingSourceProvider) first.get(), (app.mapper.AccountSummaryMapper) second.get());
            case 7:
                return new app.data.CashRepository((app.provider.CashSource) first.get(), (app.mapper.QuizMapper) second.get());
            case 8:
                return new app.data.PasswordRepository((app.provider.PasswordProvider) first.get(), (app.mapper.StatsMapper) second.get());
            case 9:
                return new app.data.ChargebackRepository((app.provider.ChargebackProvider) first.get(), (app.mapper.ChapterAdapter) second.get());
            case 10:
                return new app.data.ColaServiceAdapter((app.provider.ColaProvider) first.get(), (app.mapper.CourseMapper) second.get());
            case 11:
                return new app.data.SelveNexServiceAdapter((app.provider.WaiverProvider) first.get(), (app.mapper.ReportMapper) second.get());
            case 12:
                return new app.data.CustomerCatalogRepository((app.provider.CustomerProvider) first.get(), (app.mapper.ResponseParser2) second.get());
            case 13:
                // Unlike most cases, the first upstream here is an app.remote DashboardApi, not an
                // app.provider type.
                return new app.data.AccountOverviewRepository((app.remote.DashboardApi) first.get(), (app.mapper.ReportParser) second.get());
            case 14:
                return new app.data.ReportRepository2((app.provider.DeliveryTypeProvider) first.get(), (app.mapper.EmptyGsonRepository) second.get());
            case 15:
                return new app.data.ShipmentRepository((app.provider.OrderSummaryProvider) first.get(), (app.mapper.OrderMapper) second.get());
            case 16:
                return new app.data.DataRepository((app.provider.SummaryDataSource) first.get(), (app.mapper.ShipmentMapper) second.get());
            case 17:
                return new app.data.CartCatalogRepository((app.provider.CatalogServiceProvider) first.get(), (app.mapper.OrderMapper2) second.get());
            case 18:
                return new app.data.CompanyRepository((app.provider.CompanyDataSourceProvider) first.get(), (app.mapper.ResponseParser) second.get());
            case 19:
                return new app.data.NoteService((app.provider.NoteSourceProvider) first.get(), (app.mapper.ExamAdapter) second.get());
            case 20:
                return new app.data.FeedRepository((app.provider.FeedProvider) first.get(), (app.mapper.ReportAdapter) second.get());
            case 21:
                return new app.data.NotificationRepository((app.provider.NotificationProvider) first.get(), (app.mapper.LessonAdapter) second.get());
            case 22:
                return new app.data.OrderServiceAdapter((app.provider.RetailOrderProvider) first.get(), (app.mapper.TestMapper) second.get());
            case 23:
                return new app.data.ExperienceServiceAdapter((app.provider.ProfileProvider) first.get(), (app.mapper.SimpleGsonRepository) second.get());
            case 25: {
                android.util.Pair<?, ?> pair = (android.util.Pair<?, ?>) first.get();
                // Same Pair layout as case 2: remote source first, cache second.
                return new app.data.SalesInvoiceRepository((app.remote.DropdownRepository) pair.first, (app.cache.SalesInvoiceCache) pair.second, (app.mapper.DetailMapper) second.get());
            }
            case 26:
                return new app.data.SignOutRepository((app.provider.MarketPlaceFilters) first.get(), (app.mapper.GsonHolder) second.get());
            case 27:
                return new app.data.SurveyRepository((app.provider.ShipmentProvider) first.get(), (app.mapper.ContactMapper) second.get());
            case 28:
                return new app.data.UniversityRepository((app.provider.ItemDetailProvider) first.get(), (app.mapper.LocationMapper) second.get());
            case 24: {
                android.util.Pair<?, ?> pair = (android.util.Pair<?, ?>) first.get();
                return new app.data.PurchaseOrderServiceAdapter((app.remote.PurchaseOrderDataSource) pair.first, (app.cache.PurchaseOrderCache) pair.second, (app.mapper.ProductPageMapper) second.get());
            }
            case 29:
                return new app.data.AuditRepository((app.provider.ColaApiProvider) first.get(), (app.mapper.SettingsMapper) second.get());
            default:
                // An unknown id fails at once with an AssertionError that carries the id, instead
                // of returning null.
                throw new AssertionError(id);
        }
    }
}
