package app.binding;

import inject.ErrorHandler;

/**
 * Builds a feature's API from its repository and its response mapper (id 1: the API client from
 * the preferences and the context); id selects the feature.
 */
public final class MappingProvider implements ErrorHandler {
    public final ErrorHandler first;
    public final ErrorHandler second;
    public final int id;

    public MappingProvider(ErrorHandler first, ErrorHandler second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new app.session.ApiClient((app.cache.PreferencesCleaner) first.get(), (android.content.Context) second.get());
            case 12:
                return new app.data.CustomerCatalogRepository((app.provider.CustomerProvider) first.get(), (app.mapper.ResponseParser2) second.get());
            case 13:
                return new app.data.AccountOverviewRepository((app.provider.CountryListProvider) first.get(), (app.mapper.ReportParser) second.get());
            case 16:
                return new app.data.DataRepository((app.provider.SummaryDataSource) first.get(), (app.mapper.ShipmentMapper) second.get());
            case 17:
                return new app.data.CartCatalogRepository((app.provider.CatalogServiceProvider) first.get(), (app.mapper.OrderMapper2) second.get());
            case 18:
                return new app.data.CompanyRepository((app.provider.CompanyDataSourceProvider) first.get(), (app.mapper.ResponseParser) second.get());
            case 20:
                return new app.data.FeedRepository((app.provider.FeedProvider) first.get(), (app.mapper.ReportAdapter) second.get());
            case 21:
                return new app.data.NotificationRepository((app.provider.NotificationProvider) first.get(), (app.mapper.LessonAdapter) second.get());
            case 27:
                return new app.data.SurveyRepository((app.provider.ShipmentProvider) first.get(), (app.mapper.ContactMapper) second.get());
            case 28:
                return new app.data.UniversityRepository((app.provider.ItemDetailProvider) first.get(), (app.mapper.LocationMapper) second.get());
            case 26:
                return new app.data.SignOutRepository((app.provider.MarketPlaceFilters) first.get(), (app.mapper.GsonHolder) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
