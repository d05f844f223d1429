package com.talbelix.parkstreet.view.profile.reminders;

/**
 * Enum type of Reminder, Email / Phone
 */
public enum ReminderType {
  /**
   * Declaration order fixes each constant's ordinal value.
   */
  EMAIL,
  PHONE
}
