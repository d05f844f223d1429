/*
 * Named group of EventItem entries: a class id, a class name and the list of events, each tagged
 * with a b_2 string and exposed through a getter and a setter. getEvents hands back the stored
 * list itself.
 */
package app.event;

import java.util.List;

import k7.b_2;

public class EventGroup {

	@b_2("class_id")
	private String classId;

	@b_2("class_name")
	private String className;

	@b_2("events")
	private List<EventItem> events;

	public String getClassId() {
		return classId;
	}

	public String getClassName() {
		return className;
	}

	public List<EventItem> getEvents() {
		return events;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setEvents(List<EventItem> events) {
		this.events = events;
	}
}
