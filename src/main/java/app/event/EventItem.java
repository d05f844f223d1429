/*
 * One event entry with its category, module and description, each field tagged with a b_2 string
 * and exposed through a plain getter and setter.
 */
package app.event;

import k7.b_2;

@SuppressWarnings("Unused")
public class EventItem {

	@b_2("category_id")
	private String categoryId;

	@b_2("category_name")
	private String categoryName;

	/**
	 * checked is an int rather than a boolean, and setChecked stores whatever number it receives
	 * without checking its range.
	 */
	@b_2("checked")
	private int checked;

	@b_2("event_description")
	private String eventDescription;

	/**
	 * Ids here are Strings, while EventDetail holds event_id as an int, so matching the two needs
	 * a conversion.
	 */
	@b_2("event_id")
	private String eventId;

	@b_2("module_id")
	private String moduleId;

	@b_2("module_name")
	private String moduleName;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getChecked() {
		return checked;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public String getEventId() {
		return eventId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
}
