/*
 * Declares lookups by string id. getUniversityList and getUniversityStatus both yield a CmsConfig,
 * and getGaldaTix yields a DetailResponse2.
 */
package api;

import app.feed.CmsConfig;
import app.feed.DetailResponse2;
import app.feed.SearchResponse;
import reactive.core.k_2;

public interface UniversityApi {
    k_2<DetailResponse2> getGaldaTix(String id);

    k_2<CmsConfig> getUniversityList(String id);

    k_2<CmsConfig> getUniversityStatus(String id);

    k_2<SearchResponse> getUniversitySummary(String id);

}
