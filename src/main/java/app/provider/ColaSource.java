package app.provider;

import course.CourseDto;
import reactive.core.Observable;

/**
 * Loads the cached COLA data.
 */
public interface ColaSource {
    Observable<CourseDto> loadColaData();
}
