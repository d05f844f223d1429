/*
 * Returns one object per instance, chosen by an integer switch id. get asks the wrapped delegate
 * for a value, casts it to the type tied to that id, checks that the module and the value are
 * non-null, and returns the value unchanged. Each of the thirty branches, ids 0 through 28 plus a
 * default, follows those same steps, so the class only checks type and nullness and builds
 * nothing. The delegate and id are fixed at construction, so repeated get calls always take the
 * same branch, and whether they return the same object depends only on the delegate.
 */
package app.di;

import java.util.Objects;

import app.remote.AccountApi2;
import app.remote.ApiRepository;
import app.remote.DropdownRepositoryImpl;
import app.data.NoteService;
import app.remote.OrderRepository;
import app.remote.ProductItemRepository;
import app.remote.ProfileRepositoryImpl;
import app.remote.SessionRepositoryImpl;
import app.remote.SurveyRepository2;
import app.remote.UniversityRepositoryImpl;
import app.remote.UserRepository2;

import api.PurchaseOrderApi;
import app.data.AuditRepository;
import app.data.FeedRepository;
import app.data.NotificationRepository;
import api.ReportApi;
import app.remote.SettingsRepository;
import app.data.UniversityRepository;
import app.data.ExperienceServiceAdapter;

import app.data.CompanyRepository;
import app.cache.MyOrderCache;
import app.cache.PurchaseOrderCache;
import app.cache.UniversityCache;

import app.remote.InternationalNoteRepository;
import app.cache2.PsUniversityCache;
import app.cache2.PurchaseOrderCacheImpl;
import app.cache2.SalesInvoiceCache;

import inject.ErrorHandler;

public final class SwitchingProviderThree implements ErrorHandler {
    /**
     * Set once at construction. Ids 0 to 28 pick a specific cast, and any other value, negatives
     * included, falls to the default ReportApi branch.
     */
    public final int switchId;

    /**
     * Read only for its null check in get. A null module lets construction succeed, but every get
     * call then throws NullPointerException after the delegate has already run.
     */
    public final AppModule module;

    /**
     * Must yield an object of the type tied to switchId. The constructor takes a raw
     * ErrorHandler, so the compiler never checks that pairing.
     */
    public final ErrorHandler<?> provider;

    /**
     * The arguments come in the order module, delegate, id, while the fields list the id first.
     * Nothing here validates the id or rejects null arguments, so such problems appear only when
     * get is called.
     */
    public SwitchingProviderThree(AppModule module, ErrorHandler provider, int id) {
        this.switchId = id;
        this.module = module;
        this.provider = provider;
    }

    /**
     * The return type is Object because the branch decides the concrete type, so callers must cast
     * the result to the type their id stands for.
     */
    @Override
    public Object get() {
        switch (switchId) {
            // This branch shows the pattern every branch shares. The delegate returns a value, and
            // the cast throws ClassCastException if it is some other type. A null passes the cast
            // and is caught two lines later with the non-@Nullable message, and the module check
            // runs between the two.
            case 0: {
                AuditRepository instance = (AuditRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 1: {
                CompanyRepository instance = (CompanyRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 2: {
                InternationalNoteRepository instance = (InternationalNoteRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 3: {
                NoteService instance = (NoteService) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 4: {
                FeedRepository instance = (FeedRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 5: {
                // The name is written in full because the imported app.data FeedRepository has the
                // same simple name. Id 4 casts to that one and id 5 to this remote one, so
                // swapping the delegates of the two ids would fail the cast.
                app.remote.FeedRepository instance = (app.remote.FeedRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 6: {
                NotificationRepository instance = (NotificationRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 7: {
                // This is the same split as ids 4 and 5: id 6 takes the imported app.data
                // NotificationRepository, and id 7 takes the app.remote one named in full here.
                app.remote.NotificationRepository instance = (app.remote.NotificationRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 8: {
                SettingsRepository instance = (SettingsRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            // Ids 9 and 10 run identical code and cast to the same OrderRepository, so instances
            // built with these two ids differ only in the delegate each one was given.
            case 9: {
                OrderRepository instance = (OrderRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 10: {
                OrderRepository instance = (OrderRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 11: {
                // PsUniversityCache, UniversityCache at id 14 and the university types at ids 26
                // and 27 are separately imported types. Each id must be paired with a delegate
                // whose value is an instance of its own type.
                PsUniversityCache instance = (PsUniversityCache) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 12: {
                UserRepository2 instance = (UserRepository2) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 13: {
                ExperienceServiceAdapter instance = (ExperienceServiceAdapter) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 14: {
                UniversityCache instance = (UniversityCache) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 15: {
                ProductItemRepository instance = (ProductItemRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 16: {
                // Ids 16, 17 and 18 cast to three different purchase-order types from separate
                // packages. A delegate built for one of them fails the cast in the other two
                // unless its value also belongs to their type.
                PurchaseOrderCache instance = (PurchaseOrderCache) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 17: {
                PurchaseOrderApi instance = (PurchaseOrderApi) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 18: {
                PurchaseOrderCacheImpl instance = (PurchaseOrderCacheImpl) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 19: {
                ApiRepository instance = (ApiRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 20: {
                AccountApi2 instance = (AccountApi2) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 21: {
                MyOrderCache instance = (MyOrderCache) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 22: {
                // Ids 22, 24, 26 and 28 cast to classes whose names end in Impl. The delegate's
                // value must be an instance of that exact class or a subclass of it, or the cast
                // throws ClassCastException.
                DropdownRepositoryImpl instance = (DropdownRepositoryImpl) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 23: {
                SalesInvoiceCache instance = (SalesInvoiceCache) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 24: {
                SessionRepositoryImpl instance = (SessionRepositoryImpl) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 25: {
                SurveyRepository2 instance = (SurveyRepository2) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 26: {
                UniversityRepositoryImpl instance = (UniversityRepositoryImpl) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 27: {
                UniversityRepository instance = (UniversityRepository) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 28: {
                ProfileRepositoryImpl instance = (ProfileRepositoryImpl) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            default: {
                // This branch is reached by id 29 and by every id outside 0 to 28, so an
                // unexpected id does not throw by itself. It throws ClassCastException only if the
                // delegate's value is not a ReportApi, and NullPointerException if that value is
                // null.
                ReportApi instance = (ReportApi) provider.get();
                Objects.requireNonNull(module);
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
        }
    }
}
