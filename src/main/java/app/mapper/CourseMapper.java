/*
 * Turns a CourseDto into a ReportBundle. Account and brand options go through the inherited
 * mapItemSummaries, and sections are copied field by field into ScheduleSlot entries. When the
 * course carries defaults, they are then applied to the brand and account lists through
 * markDefaults.
 */
package app.mapper;

import app.course.CourseDto;
import app.feed.NamedOption;
import app.feed.ReportBundle;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CourseMapper extends app.base.FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public CourseMapper() {
        super(18);
        converter = gson;
    }

    public ReportBundle mapCourse(CourseDto course) {
        ReportBundle returnData = new ReportBundle();

        // Account and brand lists are kept in locals so markDefaults below flags entries in the
        // same lists already stored on the bundle.
        List<NamedOption> accountList = mapItemSummaries(course.getAccounts());
        returnData.accounts = accountList;

        List<NamedOption> brandList = mapItemSummaries(course.getBrands());
        returnData.brands = brandList;

        List<DatedValue> scheduledItems = course.getSections();
        List<ScheduleSlot> scheduledItems2 = new ArrayList<>();
        // A null sections list throws NullPointerException here, and an empty one gives an empty
        // sections list.
        for (DatedValue item : scheduledItems) {
            ScheduleSlot item2 = new ScheduleSlot();
            item2.setId(item.getId());
            item2.setEnd(item.getEnd());
            item2.setMobileName(item.getMobileName());
            item2.setName(item.getName());
            item2.setStart(item.getStart());
            scheduledItems2.add(item2);
        }
        returnData.sections = scheduledItems2;

        if (course.getDefaults() != null) {
            markDefaults(course.getDefaults().getBrands(), brandList);
            markDefaults(course.getDefaults().getAccounts(), accountList);
        }
        return returnData;
    }
}
