/*
 * Mutable row state; valid starts true, so rows count as valid until validated.
 */
package reminders;

import com.talbelix.parkstreet.view.profile.reminders.ReminderType;

public class Reminder {
    public String value;
    public ReminderType type;
    public boolean required;
    public String label;
    public boolean valid = true;
}
