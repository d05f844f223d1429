package x0;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * The schema readers of the GeoFence validation that room-runtime keeps private in TableInfo:
 * a = the column pairs of PRAGMA foreign_key_list, b = one index from PRAGMA index_xinfo.
 */
public final class c_2 {

    private c_2() {
    }

    /** One column pair of a foreign key: d = key id, e = position in the key, f = from, g = to. */
    public static final class c_3 implements Comparable<c_3> {
        public final int d;
        public final int e;
        public final String f;
        public final String g;

        public c_3(int id, int sequence, String from, String to) {
            this.d = id;
            this.e = sequence;
            this.f = from;
            this.g = to;
        }

        @Override
        public int compareTo(c_3 other) {
            int byId = d - other.d;
            return byId == 0 ? e - other.e : byId;
        }
    }

    /** The rows of a foreign_key_list cursor, ordered by key id and position. */
    public static List<c_3> a(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        int count = cursor.getCount();
        List<c_3> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            result.add(new c_3(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** The index with its key columns in order, or null when index_xinfo lacks a column. */
    public static TableInfo.Index b(SupportSQLiteDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid marks the rowid or an expression, not a table column.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()));
        } finally {
            cursor.close();
        }
    }
}
