package app.provider;

import app.course.CourseDto;
import reactive.core.Observable;

/**
 * The server side of the COLA filter options; its reply is written to the cache on the way.
 */
public interface ColaDropDownSource extends ColaSource {
    me.k_2<CourseDto> getColaDropDown();

    @Override
    default Observable<CourseDto> loadColaData() {
        return getColaDropDown();
    }
}
