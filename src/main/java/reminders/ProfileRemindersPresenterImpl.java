/*
 * Builds editable reminder rows from a contact's emails and phones, keeps them in reminders, and
 * sends them to the view. Saving acts only on the rows that onProfileLoaded built, so that call
 * comes first. saveReminders posts the non-empty values as JSON only when every row's valid flag
 * is true, and SaveRemindersCallback reports the result. remindLater posts a postpone request
 * instead, and destroy disposes both use cases.
 */
package reminders;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.profile.reminders.ReminderType;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.BaseResponse;
import app.feed.Contact;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.ProfileDataUseCase;
import app.usecase.ServiceRequest;

public final class ProfileRemindersPresenterImpl implements ProfileRemindersPresenter {
    public final ArrayList<Reminder> reminders;
    public final ProfileRemindersView view;
    public final ServiceRequest saveUseCase;
    public final ProfileDataUseCase updateUseCase;

    public ProfileRemindersPresenterImpl(ProfileRemindersView view,
                                         ServiceRequest saveProfileReminderUseCase,
                                         ProfileDataUseCase updateProfileReminderUseCase,
                                         Navigator navigator) {
        this.view = view;
        this.saveUseCase = saveProfileReminderUseCase;
        this.updateUseCase = updateProfileReminderUseCase;
        // Cleared and rebuilt by each onProfileLoaded call that has a profile.
        this.reminders = new ArrayList<>();
    }

    @Override
    public void onProfileLoaded(Contact profile) {
        // A null profile leaves the current rows untouched, but the view still receives them
        // below.
        if (null != profile) {
            reminders.clear();
            final Iterator<Contact.Email> emailIterator = profile.getPerson().getEmails().iterator();
            final Iterator<Contact.Phone> phoneIterator = profile.getPerson().getPhones().iterator();

            int emailSize = profile.getPerson().getEmails().size();
            int phoneSize = profile.getPerson().getPhones().size();

            int email = 1;
            int phone = 1;

            // Each pass takes at most one email and then one phone, so rows interleave: email 1,
            // phone 1, email 2, phone 2, and the longer list's extras follow alone.
            while (emailIterator.hasNext() || phoneIterator.hasNext()) {
                if (emailIterator.hasNext()) {
                    final Reminder reminder = new Reminder();
                    final Contact.Email profileEmail = emailIterator.next();
                    profileEmail.getId();
                    reminder.value = profileEmail.getEmail();
                    reminder.type = ReminderType.EMAIL;

                    final List<Contact.Phone> phones = profile.getPerson().getPhones();
                    final List<Contact.Email> emails = profile.getPerson().getEmails();
                    // The first email gets the email_profile_reminder_mendatory string, followed
                    // by its number when there are several emails or one email with several
                    // phones. Later emails get email_profile_reminder plus their number. Example:
                    // 2 emails give the first string with " 1", then the second with " 2".
                    reminder.label = emails.size()>1 && email==1 ? view.getContext().getString(R.string.email_profile_reminder_mendatory)+" "+email :
                            emails.size() == 1 && email==1 && phones.size()<=1 ? view.getContext().getString(R.string.email_profile_reminder_mendatory) :
                                    emails.size() == 1 && email==1 && phones.size()>1 ? view.getContext().getString(R.string.email_profile_reminder_mendatory)+" "+email :
                                            emails.size() >1 && email !=1 ? view.getContext().getString(R.string.email_profile_reminder)+" "+email :
                                    view.getContext().getString(R.string.email_profile_reminder);
                    // Only the first email is required; the rest may be left empty.
                    reminder.required = email == 1;
                    reminders.add(reminder);
                    email++;
                }
                // With no emails, one empty email row is inserted on the first pass, before phone
                // 1, and bumping emailSize stops it repeating. Example: no emails and two phones
                // yield an empty required email, then phone 1 (required, numbered), then phone 2
                // (optional, numbered).
                if(emailSize ==0 && !emailIterator.hasNext()){
                    addEmailReminders(profile.getPerson().getPhones(), email++);
                    emailSize++;
                }
                if (phoneIterator.hasNext()) {
                    final Reminder reminder = new Reminder();
                    final Contact.Phone profilePhone = phoneIterator.next();
                    profilePhone.getId();
                    reminder.value = profilePhone.getPhoneNumber();
                    reminder.type = ReminderType.PHONE;
                    final List<Contact.Email> emails = profile.getPerson().getEmails();
                    final List<Contact.Phone> phones = profile.getPerson().getPhones();
                    // Phone labels follow the email rule with the counts swapped: the first phone
                    // is numbered when there are several phones, or one phone with several emails.
                    reminder.label =
                            phones.size()>1 && phone==1 ? view.getContext().getString(R.string.phone_number_profile_reminder_mendatory)+" "+phone :
                                    phones.size() == 1 && phone==1 && emails.size()<=1 ? view.getContext().getString(R.string.phone_number_profile_reminder_mendatory) :
                                            phones.size() == 1 && phone==1 && emails.size()>1 ? view.getContext().getString(R.string.phone_number_profile_reminder_mendatory)+" "+phone :
                                                    phones.size() >1 && phone !=1 ? view.getContext().getString(R.string.phone_number_profile_reminder)+" "+phone :
                                            view.getContext().getString(R.string.phone_number_profile_reminder);
                    reminder.required = phone == 1;
                    reminders.add(reminder);
                    phone++;
                }
                // Phone counterpart of the email padding: with no phones, one empty phone row
                // follows the first email.
                if(phoneSize ==0 && !phoneIterator.hasNext()){
                    addPhoneReminders(profile.getPerson().getEmails(), phone++);
                    phoneSize++;
                }
            }
            // The loop never runs when both lists are empty, so one empty email row and one empty
            // phone row are added here, both with count 1 and therefore required.
            if (reminders.size() == 0) {
                addEmailReminders(profile.getPerson().getPhones(), email++);
                addPhoneReminders(profile.getPerson().getEmails(), phone++);
            }
        }
        view.showReminders(reminders);
    }

    /**
     * Builds an empty email row that starts invalid, so saving is refused until it is edited and
     * revalidated. It is required only when count is 1, and its label carries count only when
     * there is more than one phone.
     */
    public final void addEmailReminders(List<? extends Contact.Phone> phones, int count) {
        final Reminder reminder = new Reminder();
        reminder.value = null;
        reminder.type = ReminderType.EMAIL;
        reminder.valid = false;
        reminder.label = phones.size()<=1 ? view.getContext().getString(R.string.email_profile_reminder_mendatory) : view.getContext().getString(R.string.email_profile_reminder_mendatory)+" "+count;
        reminder.required = count == 1;
        reminders.add(reminder);
    }

    /**
     * Phone counterpart of addEmailReminders, with the label numbered only when there is more than
     * one email.
     */
    public final void addPhoneReminders(List<? extends Contact.Email> emails, int count) {
        final Reminder reminder = new Reminder();
        reminder.value = null;
        reminder.valid = false;
        reminder.type = ReminderType.PHONE;
        reminder.label = emails.size()<=1 ? view.getContext().getString(R.string.phone_number_profile_reminder_mendatory) : view.getContext().getString(R.string.phone_number_profile_reminder_mendatory)+" "+count;
        reminder.required = count == 1;
        reminders.add(reminder);
    }

    @Override
    public void saveReminders() {

        // With no rows nothing happens, not even a validation message.
        if (reminders.size() > 0) {
            boolean valid = true;
            // Stops at the first row whose valid flag is false; loaded rows keep the true they
            // start with until something validates them.
            for (Reminder reminder : reminders) {
                if (!reminder.valid) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                view.showProgress();
                saveUseCase.executeWith(new SaveRemindersCallback(this), getRequestPayload(reminders));
            } else {
                view.showValidationError();
            }
        }
    }

    private ServiceRequest.Args getRequestPayload(ArrayList<Reminder> reminders) {
        final JSONObject request = new JSONObject();
        try {
            final JSONArray emails = new JSONArray();
            final JSONArray phoneNumbers = new JSONArray();
            for (Reminder reminder : reminders) {
                if (reminder.type == ReminderType.EMAIL) {
                    if (!TextUtils.isEmpty(reminder.value)) {
                        final JSONObject emailObject = new JSONObject();
                        emailObject.put("email", reminder.value);
                        emails.put(emailObject);
                    }
                } else {
                    if (!TextUtils.isEmpty(reminder.value)) {
                        final JSONObject phoneObject = new JSONObject();
                        phoneObject.put("phone_number", reminder.value);
                        phoneNumbers.put(phoneObject);
                    }
                }
            }
            request.put("emails", emails);
            request.put("phones", phoneNumbers);
        } catch (JSONException e) {
            // rethrow throws the JSONException itself as an unchecked exception and never returns;
            // the outer throw only satisfies the compiler.
            throw rethrow(e);
        }
        return new ServiceRequest.Args(request.toString());
    }

    public void remindLater() {
        view.showProgress();
        // The postpone request carries no parameters.
        updateUseCase.execute(new EmptySubscriber() {
            @Override
            public void onNext(Object response) {
                final BaseResponse baseResponse = (BaseResponse) response;
                // A response with getHasError set shows its message as a snackbar. Any other
                // response calls onReminderPostponed.
                if (baseResponse.getHasError()) {
                    view.showSnackbar(baseResponse.getMessage());
                } else {
                    view.onReminderPostponed();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.hideError();
                // Only Exception subclasses reach showError; an Error just clears any shown error.
                if(exception instanceof Exception) {
                    view.showError(new ErrorResult((Exception) exception), false);
                }
            }
        });
    }

    @Override
    public void destroy() {
        saveUseCase.dispose();
        updateUseCase.dispose();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
