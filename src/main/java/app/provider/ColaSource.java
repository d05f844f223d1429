package app.provider;

import app.course.CourseDto;
import reactive.core.Observable;

/**
 * Where the COLA filter options come from: the file cache (DelegateHolder over ColaCache) or the
 * server (ColaDropDownProvider).
 */
public interface ColaSource {
    Observable<CourseDto> loadColaData();
}
