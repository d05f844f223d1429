package app.mapper;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import app.cache.PreferencesCleaner;
import app.provider.ActivityFeedProvider;
import app.provider.AddressProvider;
import app.provider.AuditProvider;
import app.provider.ColaDropDownProvider;
import app.provider.CompanyDataSourceProvider;
import app.provider.CustomerProvider;
import app.provider.FeedProvider;
import app.provider.NotificationSettingsProvider;
import app.provider.PasswordProvider;
import app.provider.MarketPlaceFilters;
import app.remote.ActivityFeedRepository;
import app.remote.ActivityFeedRepository3;
import app.remote.AuditApi;
import app.remote.CompanyDataSource;
import app.remote.CustomerApi;
import app.remote.IptService;
import app.remote.ItemLookup;
import app.remote.NotificationSettingsApi;
import app.remote.PasswordService;
import app.remote.SessionRepository;
import inject.ErrorHandler;

/**
 * Builds one of several providers or mappers from a single source, chosen by kind.
 */
public final class SwitchingMapperProvider implements ErrorHandler {
	public final int kind;
	public final ErrorHandler<Context> source;

	public SwitchingMapperProvider(ErrorHandler source, int kind) {
		this.kind = kind;
		// Every kind stores the same source. The Context type of the field matters only for kind
		// 0, and the other kinds cast the raw result.
		switch (kind) {
			case 1: this.source = source; break;
			case 2: this.source = source; break;
			case 3: this.source = source; break;
			case 4: this.source = source; break;
			case 5: this.source = source; break;
			case 6: this.source = source; break;
			case 7: this.source = source; break;
			case 8: this.source = source; break;
			case 9: this.source = source; break;
			case 10: this.source = source; break;
			case 11: this.source = source; break;
			default: this.source = source; break;
		}
	}

	// kind selects which object is built from the source dependency
	@Override
	public Object get() {
		// Each call builds a new object and asks the source again. A source that yields the wrong
		// type throws ClassCastException at the cast.
		ErrorHandler source;
		switch (kind) {
			case 0: return new ContactMapper(this.source.get());
			case 1: source = this.source; return new ActivityFeedProvider((ActivityFeedRepository) source.get());
			case 2: source = this.source; return new AuditProvider((AuditApi) source.get());
			case 3: source = this.source; return new PasswordProvider((PasswordService) source.get());
			case 4: source = this.source; return new CustomerProvider((CustomerApi) source.get());
			case 5: source = this.source; return new app.provider.IptSourceImpl((IptService) source.get());
			case 6: source = this.source; return new CompanyDataSourceProvider((CompanyDataSource) source.get());
			case 7: source = this.source; return new FeedProvider((ActivityFeedRepository3) source.get());
			case 8: source = this.source; return new NotificationSettingsProvider((NotificationSettingsApi) source.get());
			case 9: source = this.source; return new MarketPlaceFilters((SessionRepository) source.get());
			case 10: source = this.source; return new AddressProvider((ItemLookup) source.get());
			// Any kind above 10 or below 0 builds a Navigator.
			default: source = this.source; return new Navigator((PreferencesCleaner) source.get());
		}
	}
}
