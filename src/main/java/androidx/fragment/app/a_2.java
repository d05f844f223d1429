package androidx.fragment.app;

/**
 * Shared message helper of the Dagger builders: the class's canonical name followed by the text.
 */
public final class a_2 {

    private a_2() {
    }

    public static String a(Class<?> type, StringBuilder builder, String text) {
        builder.append(type.getCanonicalName());
        builder.append(text);
        return builder.toString();
    }
}
