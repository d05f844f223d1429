/*
 * Implements UniversityApi on an ItemDetailProvider, passing each call's result to h with a
 * UniversityMapper. Mode 1 handles GaldaTix detail and mode 3 the summary search. Modes 0 and 2
 * handle the CmsConfig list and status, and both go through mapLocation.
 */
package app.data;

import app.cache.UniversityCacheSource;
import app.feed.CmsConfig;
import app.feed.DetailResponse2;
import app.feed.SearchResponse;
import app.mapper.LocationMapper;
import app.provider.ItemDetailProvider;
import app.provider.UniversityRemoteSource;

import api.UniversityApi;

import reactive.core.k_2;

public class UniversityRepository implements UniversityApi {
    public final ItemDetailProvider dataSource;
    public final LocationMapper converter;

    public UniversityRepository(ItemDetailProvider dataSource, LocationMapper converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public k_2<DetailResponse2> getGaldaTix(String str) {
        return ((UniversityRemoteSource) dataSource.getRemote()).api.getGaldaTix(str).h(new UniversityMapper(converter, 1));
    }

    @Override
    public k_2<SearchResponse> getUniversitySummary(String str) {
        return ((UniversityRemoteSource) dataSource.getRemote()).api.getUniversitySummary(str).h(new UniversityMapper(converter, 3));
    }

    /**
     * This is the only method that does not cast the remote to UniversityRemoteSource. It calls
     * getUniversityConfig on either a UniversityCacheSource wrapping the cache or on the remote
     * itself.
     */
    @Override
    public k_2<CmsConfig> getUniversityList(String str) {
        // Reads from the cache when it is usable, otherwise from the remote source
        return (dataSource.cache.isCached() ? new UniversityCacheSource(dataSource.cache) : dataSource.getRemote()).getUniversityConfig(str).h(new UniversityMapper(converter, 0));
    }

    @Override
    public k_2<CmsConfig> getUniversityStatus(String str) {
        // The remote is fetched once, so its api and its cache come from the same instance. The
        // cache goes to CallbackAdapter through f before mode 2 runs.
        UniversityRemoteSource remote = (UniversityRemoteSource) dataSource.getRemote();
        return remote.api.getUniversityDropDown(str).f(new CallbackAdapter(remote.cache)).h(new UniversityMapper(converter, 2));
    }
}
