/*
 * Looks up the file-system path stored in the MediaStore DATA column for a content Uri, optionally
 * filtered by a selection.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathResolver {

    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first matching row is read; no rows or a null cursor returns null, and a
            // missing DATA column makes getColumnIndexOrThrow throw.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return path;
    }
}
