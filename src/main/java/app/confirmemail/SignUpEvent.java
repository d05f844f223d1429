/*
 * Pairs an EmailRegistrationStatus with a message as a value compared field by field.
 * SignUpObserver2 acts on it only when the status is emailRegistered, showing the message in a
 * dialog.
 */
package app.confirmemail;

import com.talbelix.parkstreet.view.login.v2.EmailRegistrationStatus;

import java.util.Objects;

public final class SignUpEvent {

    public EmailRegistrationStatus eventType;
    public String message;

    public SignUpEvent(EmailRegistrationStatus eventType, String message) {
        this.eventType = eventType;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpEvent)) {
            return false;
        }
        SignUpEvent signUpEventStat = (SignUpEvent) obj;
        // The status is an enum, so identity comparison is enough; the message goes through
        // Objects.equals, so equal text held in different String objects still matches.
        if (this.eventType != signUpEventStat.eventType) {
            return false;
        }
        if (!Objects.equals(this.message, signUpEventStat.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.eventType.hashCode() * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("SignUpEventStat(eventType=");
        sb.append(this.eventType);
        sb.append(", msg=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
