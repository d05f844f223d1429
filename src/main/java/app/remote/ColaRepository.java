/*
 * Declares two course reads: a dropdown list and a summary looked up by a detail string.
 */
package app.remote;

import app.course.CourseDetail;
import app.course.CourseDto;
import reactive.core.Observable;

public interface ColaRepository {

    Observable<CourseDto> colaDropDown();

    Observable<CourseDetail> colaSummary(String detail);
}
