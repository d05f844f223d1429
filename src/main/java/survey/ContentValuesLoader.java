package survey;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Reads key/value rows (column 0 key, column 1 value) from a content provider's uri.
 */
public class ContentValuesLoader {
    public static final String[] PROJECTION = {"key", "value"};

    public ContentResolver resolver;
    public Uri uri;
}
