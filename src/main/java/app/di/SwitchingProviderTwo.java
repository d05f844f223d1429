/*
 * Second id table of the same shape as SwitchingProviderOne: one get() casts the wrapped
 * provider's result to the type its id picks, checks the module, and refuses null. Its thirty
 * types are repositories, one API type and cache implementations, with app.cache and app.cache2
 * classes of one simple name on nearby ids. Nothing is kept between calls, so each get() asks the
 * wrapped provider again. Ids mean something only within this class: id 0 here is
 * PasswordRepository, while 0 in SwitchingProviderOne is ActivityFeedRepository.
 */
package app.di;

import java.util.Objects;

import inject.ErrorHandler;

import api.CatalogApi;
import app.data.CartCatalogRepository;
import app.data.ChargebackRepository;
import app.data.SelveNexServiceAdapter;
import app.data.DataRepository;
import app.data.PasswordRepository;
import app.data.ReportRepository2;
import app.data.ShipmentRepository;
import app.data.VendorRepository;

import app.remote.ApiRepositoryImpl;
import app.remote.CatalogRepository;
import app.remote.ColaRepository;
import app.remote.SelveNexRepository;
import app.remote.CompanyRepository;
import app.remote.CustomerRepository;
import app.remote.IptRepository;
import app.remote.SummaryRepository;

import app.cache.ColaCacheImpl;
import app.cache.SelveNexCacheImpl;
import app.cache.FenbeRenCacheImpl;
import app.cache.InternationalShipmentCacheImpl;
import app.cache.InventoryByLocationGroupCacheImpl;

/**
 * Instances are immutable, and the switch uses no state beyond its three final fields.
 */
public final class SwitchingProviderTwo implements ErrorHandler {
    /**
     * Only null-checked in get(), after the provider call. A null module makes every id throw even
     * when the provider returned a good value.
     */
    public final AppModule module;

    /**
     * Raw, since each case casts the result to the type its id selects. The provider must
     * produce that type or get() throws ClassCastException.
     */
    public final ErrorHandler provider;

    /**
     * Any int is accepted. Values 0 to 28 select their own case, and every other value, negatives
     * included, selects CompanyRepository. For example, 29 and 100 both cast to
     * app.remote.CompanyRepository.
     */
    public final int switchId;

    /**
     * No argument is validated here. Failures from a null provider, null module or wrong id all
     * surface on the first get().
     */
    public SwitchingProviderTwo(AppModule module,
            ErrorHandler provider, int switchId) {
        this.module = module;
        this.provider = provider;
        this.switchId = switchId;
    }

    /**
     * Each case calls provider.get(), casts, checks module, then checks the value, in that order.
     * The result is returned as Object, so callers cast it back to the type their id names.
     */
    @Override
    public Object get() {
        switch (switchId) {
        case 0: { // data.PasswordRepository
            // The provider is raw, so this case casts like every other one.
            PasswordRepository value = (PasswordRepository) provider.get();
            Objects.requireNonNull(module);
            // If the provider yields null, the cast accepts it and this line throws
            // NullPointerException with the message.
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 1: { // remote.PasswordRepository
            // Written fully qualified because the simple name PasswordRepository in case 0
            // resolves to the app.data import.
            app.remote.PasswordRepository value = (app.remote.PasswordRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 2: { // app.remote.ApiRepositoryImpl
            ApiRepositoryImpl value = (ApiRepositoryImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 3: { // app.data.ChargebackRepository
            ChargebackRepository value = (ChargebackRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 4: { // cache.ColaCacheImpl
            // The app.cache ColaCacheImpl. Id 6 is the app.cache2 class with the same simple name.
            ColaCacheImpl value = (ColaCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 5: { // app.remote.ColaRepository
            ColaRepository value = (ColaRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 6: { // app.cache2.ColaCacheImpl
            app.cache2.ColaCacheImpl value = (app.cache2.ColaCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 7: { // app.remote.SelveNexRepository
            SelveNexRepository value = (SelveNexRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 8: { // app.cache.SelveNexCacheImpl
            // The app.cache SelveNexCacheImpl. Id 10 casts to the app.cache2 class of that name,
            // and a provider for one fails the cast under the other.
            SelveNexCacheImpl value = (SelveNexCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 9: { // app.data.SelveNexServiceAdapter
            SelveNexServiceAdapter value = (SelveNexServiceAdapter) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 10: { // app.cache2.SelveNexCacheImpl
            app.cache2.SelveNexCacheImpl value = (app.cache2.SelveNexCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 11: { // app.remote.CustomerRepository
            CustomerRepository value = (CustomerRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 12: { // api.CatalogApi
            // Casts to the API type, while id 27 casts to app.remote.CatalogRepository. The two
            // ids are not interchangeable.
            CatalogApi value = (CatalogApi) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 13: { // app.remote.ShipmentRepository2
            // Not imported, so it is named in full. Id 19 and id 20 are the other shipment
            // repositories.
            app.remote.ShipmentRepository2 value = (app.remote.ShipmentRepository2) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 14: { // app.data.VendorRepository
            VendorRepository value = (VendorRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 15: { // app.cache.FenbeRenCacheImpl
            FenbeRenCacheImpl value = (FenbeRenCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 16: { // app.cache2.FenbeRenCacheImpl
            app.cache2.FenbeRenCacheImpl value = (app.cache2.FenbeRenCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 17: { // app.remote.IptRepository
            IptRepository value = (IptRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 18: { // app.data.ReportRepository2
            ReportRepository2 value = (ReportRepository2) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 19: { // app.remote.ShipmentRepository
            // Here the app.remote class comes first and the app.data class follows on id 20, the
            // reverse of the order used for ids 0 and 1.
            app.remote.ShipmentRepository value = (app.remote.ShipmentRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 20: { // data.ShipmentRepository
            ShipmentRepository value = (ShipmentRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 21: { // cache.InternationalShipmentCacheImpl
            InternationalShipmentCacheImpl value = (InternationalShipmentCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 22: { // app.cache2.InternationalShipmentCacheImpl
            // The app.cache2 class. Id 21 is the app.cache class of the same simple name.
            app.cache2.InternationalShipmentCacheImpl value = (app.cache2.InternationalShipmentCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 23: { // app.remote.SummaryRepository
            SummaryRepository value = (SummaryRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 24: { // cache.InventoryByLocationGroupCacheImpl
            InventoryByLocationGroupCacheImpl value = (InventoryByLocationGroupCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 25: { // app.cache2.InventoryByLocationGroupCacheImpl
            // The app.cache2 class. Id 24 casts to the app.cache
            // InventoryByLocationGroupCacheImpl.
            app.cache2.InventoryByLocationGroupCacheImpl value = (app.cache2.InventoryByLocationGroupCacheImpl) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 26: { // app.data.DataRepository
            DataRepository value = (DataRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 27: { // app.remote.CatalogRepository
            CatalogRepository value = (CatalogRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        case 28: { // app.data.CartCatalogRepository
            CartCatalogRepository value = (CartCatalogRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        // Takes id 29 and every out-of-range id, so an unknown id yields a CompanyRepository cast
        // rather than an error.
        default: { // app.remote.CompanyRepository
            CompanyRepository value = (CompanyRepository) provider.get();
            Objects.requireNonNull(module);
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        }
    }
}
