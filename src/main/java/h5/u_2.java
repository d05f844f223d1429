package h5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Two shared statics: d = the app-update manager holder of UpdateChecker, i = the index of a
 * column that the cursor must hold.
 */
public final class u_2 {

    public static v_2 d;

    private u_2() {
    }

    public static int i(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
