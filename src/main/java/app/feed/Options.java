/*
 * Public-field bundle of selector option lists, mostly NamedOption lists with one ScheduleSlot
 * list, plus a code, label, long last-updated value and access settings.
 */
package app.feed;

import java.util.List;

public class Options {

    /**
     * Empty non-static inner class; an Extra instance needs an enclosing Options, and settings
     * holds one.
     */
    public class Extra {

    }

    public List<NamedOption> regions;
    public List<NamedOption> channels;
    public List<NamedOption> allocations;
    public List<NamedOption> groups;
    public List<NamedOption> markets;
    public List<NamedOption> ranges;
    public List<ScheduleSlot> schedules;
    public List<NamedOption> brands;
    public List<NamedOption> categories;
    public List<NamedOption> companies;
    public List<NamedOption> entityPermissions;
    public List<NamedOption> levels;
    public List<NamedOption> segments;
    public List<NamedOption> units;
    public List<NamedOption> agents;
    public List<NamedOption> sectors;
    public List<NamedOption> tags;
    public Extra settings;
    public List<NamedOption> targets;
    public List<NamedOption> sources;
    public long lastUpdated;
    public String code;
    public String label;
    public AuditSettings access;
}
