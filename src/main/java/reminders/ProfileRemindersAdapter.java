/*
 * Lists reminder rows, using an email layout for EMAIL rows and a phone layout for every other
 * type. Binding fills the label and value and attaches a change listener that writes edits back
 * into the Reminder objects held in reminders. The holder's validate methods set each row's valid
 * flag and the field's error message. The list is stored as passed, not copied.
 */
package reminders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.profile.reminders.ReminderType;
import com.parkstreet.R;

import java.util.ArrayList;

import app.common.EmailValidator;

public final class ProfileRemindersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Reminder> reminders;
    /**
     * When true, the next bind of an invalid row validates it and clears this flag, so one setting
     * shows errors on one row only.
     */
    public boolean pendingValidation;
    /**
     * Captured from the parent in onCreateViewHolder; binding does nothing while it is null.
     */
    public Context context;

    public ProfileRemindersAdapter(ArrayList<Reminder> reminders) {
        this.reminders = reminders;
        new com.bumptech.glide.request.RequestOptions().error(R.mipmap.ic_launcher);
    }


    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // EMAIL maps to view type 0 and any other type to 1, matching the layout choice in
        // onCreateViewHolder.
        if (reminders.get(position).type == ReminderType.EMAIL) return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
        Reminder profileReminder = reminders.get(position);
        if (context != null) {
            // Both branches attach a new change listener tied to this holder. It finds its row by
            // the holder's position at edit time, not by this bind's position.
            if (profileReminder.type == ReminderType.EMAIL) {

                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextEmail)).setHtmlLabel(
                        profileReminder.label);
                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextEmail)).setText(
                        profileReminder.value);
                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextEmail)).setOnCustomItemChange(new EmailChangeListener(this, viewHolder));

                // A row that starts invalid, such as an empty row added with valid false, shows
                // its error on this bind without waiting for an edit.
                if(pendingValidation && !profileReminder.valid) {
                    pendingValidation = false;
                    viewHolder.validateEmail(profileReminder);
                }

            } else {
                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextPhone)).setHtmlLabel(
                        profileReminder.label);
                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextPhone)).setText(
                        profileReminder.value);
                ((BubbleEditText) viewHolder.itemView.findViewById(R.id.editTextPhone)).setOnCustomItemChange(new PhoneChangeListener(this, viewHolder));
                // Same one-shot check for phone rows; the flag is shared, so whichever invalid row
                // binds first clears it.
                if(pendingValidation && !profileReminder.valid) {
                    pendingValidation = false;
                    viewHolder.validatePhone(profileReminder);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        if (viewType == 0) {
            return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_reminders_email, parent, false));
        } else {
            return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_reminders_phone, parent, false));
        }

    }

    public final class ReminderViewHolder extends RecyclerView.ViewHolder {

        public ReminderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binding runs, but fields are read through findViewById on each call.
            ButterKnife.bind(this, itemView);

        }

        /**
         * Required rows fail when empty (mandatory-field message) or badly formed (invalid-email
         * message). Optional rows pass when empty and fail only on a bad format. Example: an
         * optional row with an empty value ends valid with its error cleared.
         */
        public final void validateEmail(Reminder profileReminder) {
            if (profileReminder.required) {

                if (TextUtils.isEmpty(profileReminder.value)) {
                    profileReminder.valid = false;
                    ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setErrorEnabled(
                            true);
                    ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setError(
                            R.string.msg_mandatory_field);
                } else if (!TextUtils.isEmpty(profileReminder.value) && !EmailValidator.isValid(
                        profileReminder.value)) {
                    profileReminder.valid = false;
                    ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setErrorEnabled(
                            true);
                    ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setError(
                            R.string.invalid_email);
                } else {
                    ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setErrorEnabled(
                            false);
                    profileReminder.valid = true;
                }
            } else if (!TextUtils.isEmpty(profileReminder.value) && !EmailValidator.isValid(
                    profileReminder.value)) {
                profileReminder.valid = false;
                ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setErrorEnabled(true);
                ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setError(
                        R.string.invalid_email);

            } else {
                ((BubbleEditText) itemView.findViewById(R.id.editTextEmail)).setErrorEnabled(
                        false);
                profileReminder.valid = true;
            }
        }

        /**
         * Phones get no format check: a required row fails only when empty, and every optional row
         * is valid with its error cleared.
         */
        public final void validatePhone(Reminder profileReminder) {
            if (profileReminder.required) {

                if (TextUtils.isEmpty(profileReminder.value)) {
                    profileReminder.valid = false;
                    ((BubbleEditText) itemView.findViewById(R.id.editTextPhone)).setErrorEnabled(
                            true);
                    ((BubbleEditText) itemView.findViewById(R.id.editTextPhone)).setError(
                            R.string.msg_mandatory_field);
                } else {
                    ((BubbleEditText) itemView.findViewById(R.id.editTextPhone)).setErrorEnabled(
                            false);
                    profileReminder.valid = true;
                }
            } else {
                ((BubbleEditText) itemView.findViewById(R.id.editTextPhone)).setErrorEnabled(
                        false);
                profileReminder.valid = true;
            }
        }

    }

}
