/*
 * Implements UniversityRepository by wrapping a new UniversityApiTask in a we.b_2 on each call,
 * passing itself so the task can read the mapper, service factory and network check. The methods
 * differ only in the type code, 0, 1 or 2, which must match the switch in UniversityApiTask.b.
 */
package app.remote;

import app.mapper.LocationMapper;
import app.model2.ArticleResponse;
import app.model2.PermissionsResponse;
import app.model2.PostListResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class UniversityRepositoryImpl implements UniversityRepository {

    public final LocationMapper mapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public UniversityRepositoryImpl(LocationMapper mapper, ApiClient serviceFactory, NetworkChecker networkChecker) {
        // A null collaborator is rejected at construction with IllegalArgumentException.
        if (mapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters " +
                    "cannot be null!!!");
        }
        this.mapper = mapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<PermissionsResponse> getUniversityDropDown(String headerText) {
        return new we.b_2<>(new UniversityApiTask(this, headerText, 0));

    }

    @Override
    public me.k_2<PostListResponse> getUniversitySummary(String queryParams) {
        return new we.b_2<>(new UniversityApiTask(this, queryParams, 1));
    }

    /**
     * The string must be JSON with id and tool_type_id, since the task parses it before the
     * request.
     */
    @Override
    public me.k_2<ArticleResponse> getGaldaTix(String headerText) {
        return new we.b_2<>(new UniversityApiTask(this, headerText, 2));

    }
}
