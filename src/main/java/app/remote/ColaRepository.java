package app.remote;

import cola.ColaSummary;
import cola.CourseDto;
import reactive.core.Observable;

/**
 * colaDropDown takes no input, while colaSummary is parameterised by the detail string.
 */
public interface ColaRepository {

    Observable<CourseDto> colaDropDown();

    Observable<ColaSummary> colaSummary(String detail);
}
