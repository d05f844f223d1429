package app.confirmemail;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error state for the user name and password fields. Both fields must end up non-null, because
 * hashCode dereferences them.
 */
public final class UiStat {
    public final TextFieldError userNameErrorStat;
    public final TextFieldError passwordErrorStat;

    public UiStat() {
        // Mask 3 is binary 11, so both fields get a fresh TextFieldError(false, null, 3).
        this(null, null, 3);
    }

    // Each bit of the mask selects a default value; where a bit is clear, the value passed in is used.
    public UiStat(TextFieldError userNameErrorStat, TextFieldError passwordErrorStat, int defaultMask) {
        // When a bit is missing from the mask, the value passed in for that field reaches the check
        // below.
        userNameErrorStat = (defaultMask & 1) != 0 ? new TextFieldError(false, null, 3) : userNameErrorStat;
        passwordErrorStat = (defaultMask & 2) != 0 ? new TextFieldError(false, null, 3) : passwordErrorStat;
        Intrinsics.checkNotNullParameter(userNameErrorStat, "userNameErrorStat");
        Intrinsics.checkNotNullParameter(passwordErrorStat, "passwordErrorStat");
        this.userNameErrorStat = userNameErrorStat;
        this.passwordErrorStat = passwordErrorStat;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiStat)) {
            return false;
        }
        UiStat uIStat = (UiStat) obj;
        if (!Intrinsics.areEqual(this.userNameErrorStat, uIStat.userNameErrorStat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordErrorStat, uIStat.passwordErrorStat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as 31 * userName hash + password hash.
        return this.passwordErrorStat.hashCode() + (this.userNameErrorStat.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UIStat(userNameErrorStat=");
        builder.append(this.userNameErrorStat);
        builder.append(", passwordErrorStat=");
        builder.append(this.passwordErrorStat);
        builder.append(')');
        return builder.toString();
    }
}
