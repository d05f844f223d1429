/*
 * Hands out one of thirty bindings through a single get() method: the id fixed at construction
 * selects the type that the wrapped provider's result is cast to. Each call asks the wrapped
 * provider for a value, casts it, checks the module reference, and then rejects a null value with
 * NullPointerException. No instance is kept here, so every get() call goes back to the wrapped
 * provider. Several ids name classes that share a simple name but live in different packages, so
 * ids that look alike are not interchangeable.
 */
package app.di;

import java.util.Objects;

import inject.ErrorHandler;

import api.AccountApi;
import app.data.ActivityFeedRepository;
import app.data.AttachmentRepository;
import app.data.AuditDataSource;
import app.data.AuthRepository;
import app.data.CashRepository;
import api.AccountOverviewApi;
import app.data.ColaServiceAdapter;
import app.data.CompanyService;
import app.data.OrderServiceAdapter;
import app.data.ReportRepository;
import app.data.SignOutRepository;
import api.ReportApi;
import app.data.SurveyRepository;

import api.OrderApi;

import app.remote.AccountRepositoryImpl;
import app.remote.AuditRepository;
import app.remote.BillingRepository;
import app.remote.InvoiceRepositoryImpl;
import app.remote.UserRepository;

import app.cache.AccountsPayableCacheImpl;
import app.cache.ArReportsCacheImpl;
import app.cache.CashCacheImpl;

import app.executor.ThreadPoolRunner;

import app.ui.ServiceProvider;

/**
 * An instance serves exactly one binding, since switchId and every other field are final and never
 * change after construction.
 */
public final class SwitchingProviderOne implements ErrorHandler {
    /**
     * Read only in get(), where it is null-checked after the provider has already been called. Its
     * application field is not used in this class.
     */
    public final AppModule module;

    /**
     * Raw, since each case casts the result to the type its id selects.
     * The wrapped provider must yield an instance of whatever switchId selects, or the cast throws
     * ClassCastException.
     */
    public final ErrorHandler provider;

    /**
     * Selects the expected result type. For example, 5 makes get() cast to AccountOverviewApi and
     * 14 to ThreadPoolRunner.
     */
    public final int switchId;

    /**
     * Stores its arguments without checks, so a null module or an unsuitable id shows up only on
     * the first get(). A null provider fails there at provider.get() with NullPointerException.
     */
    public SwitchingProviderOne(AppModule module, ErrorHandler provider,
            int switchId) {
        this.module = module;
        this.provider = provider;
        this.switchId = switchId;
    }

    /**
     * The order in each case is fixed. provider.get() runs first, so its side effects happen even
     * when the module check then throws. A wrong-typed result fails at the cast before any null
     * check.
     */
    @Override
    public Object get() {
        switch (switchId) {
        case 0: { // data.ActivityFeedRepository
            // The provider is raw, so this case casts like every other one.
            ActivityFeedRepository value = (ActivityFeedRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 1: { // app.data.ReportRepository
            ReportRepository value = (ReportRepository) provider.get();
            Objects.requireNonNull(module);
            // Worked case: if the provider returns null for id 1, the cast still succeeds on null,
            // the module check passes, and this line throws NullPointerException carrying the
            // message.
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 2: { // app.data.CompanyService
            CompanyService value = (CompanyService) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 3: { // data.CashRepository
            // This is app.data.CashRepository. Id 28 casts to app.remote.CashRepository, so a
            // provider built for one of these ids throws ClassCastException under the other.
            CashRepository value = (CashRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 4: { // app.data.ColaServiceAdapter
            ColaServiceAdapter value = (ColaServiceAdapter) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 5: { // api.AccountOverviewApi
            // Casts to the API type itself rather than to an implementation class, so any object
            // of that type passes.
            AccountOverviewApi value = (AccountOverviewApi) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 6: { // app.remote.AccountRepositoryImpl
            AccountRepositoryImpl value = (AccountRepositoryImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 7: { // api.OrderApi
            OrderApi value = (OrderApi) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 8: { // app.data.OrderServiceAdapter
            OrderServiceAdapter value = (OrderServiceAdapter) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 9: { // app.ui.ServiceProvider
            ServiceProvider value = (ServiceProvider) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 10: { // app.data.AttachmentRepository
            AttachmentRepository value = (AttachmentRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 11: { // api.ReportApi
            ReportApi value = (ReportApi) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 12: { // app.data.SignOutRepository
            SignOutRepository value = (SignOutRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 13: { // app.data.SurveyRepository
            SurveyRepository value = (SurveyRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 14: { // app.executor.ThreadPoolRunner
            // Comes back as Object like every other case, so whoever calls get() casts it back to
            // ThreadPoolRunner.
            ThreadPoolRunner value = (ThreadPoolRunner) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 15: { // app.data.AuthRepository
            AuthRepository value = (AuthRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 16: { // app.remote.UserRepository
            UserRepository value = (UserRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 17: { // cache.AccountsPayableCacheImpl
            // The imported app.cache class. Id 19 names the app.cache2 class with the same simple
            // name, written fully qualified because both cannot be imported under one name.
            AccountsPayableCacheImpl value = (AccountsPayableCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 18: { // api.AccountApi
            AccountApi value = (AccountApi) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 19: { // app.cache2.AccountsPayableCacheImpl
            app.cache2.AccountsPayableCacheImpl value = (app.cache2.AccountsPayableCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 20: { // remote.ActivityFeedRepository
            // Fully qualified because case 0's simple name ActivityFeedRepository resolves to the
            // app.data import.
            app.remote.ActivityFeedRepository value = (app.remote.ActivityFeedRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 21: { // cache.ArReportsCacheImpl
            // The app.cache ArReportsCacheImpl. Id 23 is the app.cache2 class of the same simple
            // name.
            ArReportsCacheImpl value = (ArReportsCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 22: { // app.remote.InvoiceRepositoryImpl
            InvoiceRepositoryImpl value = (InvoiceRepositoryImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 23: { // app.cache2.ArReportsCacheImpl
            app.cache2.ArReportsCacheImpl value = (app.cache2.ArReportsCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 24: { // app.remote.AuditRepository
            AuditRepository value = (AuditRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 25: { // app.data.AuditDataSource
            AuditDataSource value = (AuditDataSource) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 26: { // app.remote.BillingRepository
            BillingRepository value = (BillingRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 27: { // cache.CashCacheImpl
            // The app.cache CashCacheImpl. The default branch casts to the app.cache2 class of
            // that name.
            CashCacheImpl value = (CashCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 28: { // remote.CashRepository
            app.remote.CashRepository value = (app.remote.CashRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        // Takes id 29 and every out-of-range id, such as 30 or -1. An unknown id therefore yields
        // a app.cache2.CashCacheImpl cast instead of an error.
        default: { // app.cache2.CashCacheImpl
            app.cache2.CashCacheImpl value = (app.cache2.CashCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        }
    }
}
