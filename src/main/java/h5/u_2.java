package h5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The cursor helper of the generated Room code: i = the index of a column that the cursor must
 * hold.
 */
public final class u_2 {

    private u_2() {
    }

    public static int i(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
