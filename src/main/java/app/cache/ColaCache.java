/*
 * Contract for one stored CourseDto: presence check, reactive load and save.
 */
package app.cache;

import app.course.CourseDto;
import reactive.core.Observable;

public interface ColaCache {
    boolean isCached();

    Observable<CourseDto> load();

    void save(CourseDto courseDto);
}
