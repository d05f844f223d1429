/*
 * Converts course API objects, and the integer type picks the conversion. Types 0 and 1 hand a
 * CourseDto to mapCourse. Any other value builds an OrderPage from a CourseDetail, with one entry
 * per section, in order.
 */
package app.data;

import app.course.CourseDetail;
import app.course.CourseDto;
import app.course.CourseSection;
import app.feed.OrderPage;
import app.mapper.CourseMapper;
import functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderMapper implements Function {
    public final int type;
    public final CourseMapper mapper;

    public OrderMapper(CourseMapper mapper, int type) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
            case 1:
                return this.mapper.mapCourse((CourseDto) o);
            default:
                CourseMapper courseMapper = this.mapper;
                CourseDetail courseDetail = (CourseDetail) o;
                Objects.requireNonNull(courseMapper);

                OrderPage orderPage = new OrderPage();

                orderPage.totalCount = courseDetail.getTotalCount();
                ArrayList<OrderPage.Entry> entryList = new ArrayList<>();
                List<CourseSection> sections = courseDetail.getSections();
                // Null or empty sections give an empty entries list, never null.
                if (sections != null && !sections.isEmpty()) {
                    for (CourseSection section : sections) {
                        // Entry is an inner class, so each entry is created through this
                        // orderPage.
                        OrderPage.Entry entry = orderPage.new Entry();
                        // A null section throws NullPointerException and fails the whole mapping.
                        Objects.requireNonNull(section);

                        entry.entryId = section.getId();

                        entry.entryName = section.getName();

                        entry.entryType = section.getType();

                        entry.entryStatus = section.getStatus();

                        entry.entryDate = section.getDate();

                        entry.entryNote = section.getNote();
                        entryList.add(entry);
                    }
                }
                orderPage.entries = entryList;
                return orderPage;
        }
    }
}
