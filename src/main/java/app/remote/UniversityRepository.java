/*
 * Declares the three university lookups, each taking one string and returning a me.k_2 of its
 * response model.
 */
package app.remote;

import app.model2.ArticleResponse;
import app.model2.PermissionsResponse;
import app.model2.PostListResponse;

public interface UniversityRepository {
     me.k_2<PermissionsResponse> getUniversityDropDown(String headerText);

     me.k_2<PostListResponse> getUniversitySummary(String queryParams);

     me.k_2<ArticleResponse> getGaldaTix(String mainAppName);

}
