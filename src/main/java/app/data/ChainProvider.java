/*
 * Builds a repository from three injected providers, and kind decides which one. Kind 0 builds an
 * AuthRepository from the auth API, profile mapper and preferences cleaner providers. Every other
 * kind builds a VendorRepository from the same three fields, cast to waiver provider, product
 * detail mapper and order mapper. Each get call pulls a value from all three providers and
 * constructs a new repository.
 */
package app.data;

import app.cache.PreferencesCleaner;
import app.mapper.OrderMapper;
import app.mapper.ProductDetailMapper;
import app.mapper.ProfileMapper;
import app.provider.AuthApiProvider;
import app.provider.CreateWaiverProvider;
import inject.ErrorHandler;

public final class ChainProvider implements ErrorHandler {

    public final int kind;
    public final ErrorHandler<AuthApiProvider> companyProvider;
    public final ErrorHandler<ProfileMapper> mapperProvider;
    public final ErrorHandler<PreferencesCleaner> clientProvider;


    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ErrorHandler<AuthApiProvider> companyProvider = this.companyProvider;
                ErrorHandler<ProfileMapper> mapperProvider = this.mapperProvider;
                ErrorHandler<PreferencesCleaner> clientProvider = this.clientProvider;
                return new AuthRepository(companyProvider.get(), mapperProvider.get(), clientProvider.get());
            }
            default: {
                // The fields are used raw here, so a provider that yields a value of another type
                // fails the cast below with ClassCastException when get runs, not when this object
                // is built.
                ErrorHandler companyProvider = this.companyProvider;
                ErrorHandler mapperProvider = this.mapperProvider;
                ErrorHandler clientProvider = this.clientProvider;
                return new VendorRepository((CreateWaiverProvider) companyProvider.get(), (ProductDetailMapper) mapperProvider.get(), (OrderMapper) clientProvider.get());
            }
        }
    }

    /**
     * Both branches store the same three providers unchanged, so kind affects only what get
     * builds.
     */
    public ChainProvider(ErrorHandler companyProvider, ErrorHandler mapperProvider, ErrorHandler clientProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.companyProvider = companyProvider;
                this.mapperProvider = mapperProvider;
                this.clientProvider = clientProvider;
                return;
            default:
                this.companyProvider = companyProvider;
                this.mapperProvider = mapperProvider;
                this.clientProvider = clientProvider;
        }
    }
}
