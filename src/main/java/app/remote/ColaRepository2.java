/*
 * Exposes two course lookups as me.k_2 values, each wrapping a task that holds this repository:
 * colaDropDown uses RequestTask with no argument, and colaSummary uses ApiTask with the request
 * string.
 */
package app.remote;

import app.cache.RequestTask;
import app.course.CourseDetail;
import app.course.CourseDto;
import app.mapper.CourseMapper;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class ColaRepository2 implements ColaRepository {
    public final CourseMapper parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker connectivity;

    public ColaRepository2(CourseMapper parser,
                           ApiClient serviceFactory,
                           NetworkChecker connectivity) {
        // All three collaborators are required; any null throws IllegalArgumentException before a
        // field is set.
        if (parser == null || serviceFactory == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.connectivity = connectivity;
    }

    @Override
    public me.k_2<CourseDto> colaDropDown() {
        RequestTask task = new RequestTask(this);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<CourseDetail> colaSummary(String request) {
        // The request string is handed to ApiTask as given.
        ApiTask task = new ApiTask(this, request);
        return new we.b_2<>(task);
    }
}
