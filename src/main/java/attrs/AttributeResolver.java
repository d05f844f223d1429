package attrs;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads theme attributes (material's MaterialAttributes).
 */
public class AttributeResolver {

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
