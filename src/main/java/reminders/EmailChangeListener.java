/*
 * Copies each email edit into the adapter's Reminder at the holder's current position and
 * revalidates that row, keeping its error text and valid flag in step.
 */
package reminders;

import com.talbelix.parkstreet.view.custom.BubbleEditText;

public final class EmailChangeListener implements BubbleEditText.CustomItemChangeListener {
    public final ProfileRemindersAdapter adapter;
    public final ProfileRemindersAdapter.ReminderViewHolder holder;

    public EmailChangeListener(ProfileRemindersAdapter adapter, ProfileRemindersAdapter.ReminderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onItemChanged(String value) {
        final int position = holder.getAdapterPosition();
        // A negative position means the holder is not bound to a row, so the edit is dropped.
        if (position < 0) {
            return;
        }
        final Reminder profileReminder = adapter.reminders.get(position);
        profileReminder.value = value;
        holder.validateEmail(profileReminder);
    }
}
