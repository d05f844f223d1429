/*
 * Supplies the cola drop-down as a ColaDropDownSource by pairing one repository call with a cache.
 */
package app.provider;

import app.cache.ColaCache;
import app.course.CourseDto;
import app.data.CallbackAdapter;
import app.remote.ColaRepository;

public class ColaDropDownProvider implements ColaDropDownSource {
    public final ColaRepository colaRepository;
    public final ColaCache cache;

    public ColaDropDownProvider(ColaRepository colaRepository, ColaCache cache) {
        this.colaRepository = colaRepository;
        this.cache = cache;
    }

    @Override
    public me.k_2<CourseDto> getColaDropDown() {
        // Each call gets a new colaDropDown() result from colaRepository and chains it through f
        // with a fresh CallbackAdapter that wraps the shared cache.
        return colaRepository.colaDropDown()
                .f(new CallbackAdapter(cache));
    }
}
