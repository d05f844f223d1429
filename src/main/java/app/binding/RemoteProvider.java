package app.binding;

import inject.ErrorHandler;

/**
 * Builds a feature's remote data source from its response mapper, the API client and the
 * network checker; id selects the feature.
 */
public final class RemoteProvider implements ErrorHandler {
    public final ErrorHandler mapperProvider;
    public final ErrorHandler apiClientProvider;
    public final ErrorHandler networkCheckerProvider;
    public final int id;

    public RemoteProvider(ErrorHandler mapperProvider, ErrorHandler apiClientProvider, ErrorHandler networkCheckerProvider, int id) {
        this.mapperProvider = mapperProvider;
        this.apiClientProvider = apiClientProvider;
        this.networkCheckerProvider = networkCheckerProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new app.remote.UserRepository((app.mapper.SummaryMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 4:
                return new app.remote.InvoiceRepositoryImpl((app.mapper.GroupStatsMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 5:
                return new app.remote.ApiRepository((app.mapper.RangeMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 6:
                return new app.remote.AuditRepository((app.mapper.ProductParser) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 7:
                return new app.remote.AccountApi2((app.mapper.ProfileMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 8:
                return new app.remote.BillingRepository((app.mapper.AccountSummaryMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 9:
                return new app.remote.CashRepository((app.mapper.QuizMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 10:
                return new app.remote.PasswordRepository((app.mapper.StatsMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 11:
                return new app.remote.ApiRepositoryImpl((app.mapper.ChapterAdapter) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 13:
                return new app.remote.SelveNexRepository((app.mapper.ReportMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 14:
                return new app.remote.AccountRepositoryImpl((app.mapper.ReportParser) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 15:
                return new app.remote.IptRepository((app.mapper.EmptyGsonRepository) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 16:
                return new app.remote.ShipmentRepository((app.mapper.OrderMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 17:
                return new app.remote.SummaryRepository((app.mapper.ShipmentMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 19:
                return new app.remote.InternationalNoteRepository((app.mapper.ExamAdapter) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 20:
                return new app.remote.NotificationRepository((app.mapper.LessonAdapter) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 21:
                return new app.remote.SettingsRepository((app.mapper.SettingsAdapter) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 22:
                return new app.remote.OrderRepository((app.mapper.TestMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 24:
                return new app.remote.ProductItemRepository((app.mapper.ProductPageMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 25:
                return new app.remote.DropdownRepositoryImpl((app.mapper.DetailMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 26:
                return new app.remote.SessionRepositoryImpl((app.mapper.GsonHolder) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 27:
                return new app.remote.SurveyRepository2((app.mapper.ContactMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 28:
                return new app.remote.UniversityRepositoryImpl((app.mapper.LocationMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            case 29:
                return new app.remote.ProfileRepositoryImpl((app.mapper.SettingsMapper) mapperProvider.get(), (app.session.ApiClient) apiClientProvider.get(), (app.util2.NetworkChecker) networkCheckerProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
