/*
 * greenDAO data-access object that maps Alarm to the ALARM table. Properties gives each field a
 * column ordinal, Java type, property name and column name. createTable and dropTable issue the
 * DDL, bindValues writes an Alarm into a statement, and readEntity and readKey rebuild it from a
 * cursor row. The id is the key and is filled from the row id after an insert. The ordinals in
 * Properties, the column order of the CREATE statement, the bind indexes and the cursor offsets
 * must all stay aligned.
 */
package app.plant.identification.greendao;

import app.plant.callback.TextHelpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class AlarmDao extends AbstractDao<Alarm, Long> {
    public static final String TABLENAME = "ALARM";

    public static class Properties {
        /**
         * Ordinals 0 to 11 are the cursor offsets used by readEntity, and the bind indexes are the
         * ordinal + 1; Id is the primary key, stored in the "_id" column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Repeat = new Property(2, String.class, "repeat", false, "REPEAT");
        /**
         * Primitive types such as Long.TYPE mark columns declared NOT NULL in createTable, while
         * String and Long properties may be null.
         */
        public static final Property Delay = new Property(3, Long.TYPE, "delay", false, "DELAY");
        public static final Property IsOpen = new Property(4, Boolean.TYPE, "isOpen", false, "IS_OPEN");
        public static final Property Date = new Property(5, Integer.TYPE, "date", false, "DATE");
        public static final Property Time = new Property(6, Integer.TYPE, "time", false, "TIME");
        public static final Property Week = new Property(7, Integer.TYPE, "week", false, "WEEK");
        public static final Property RingPath = new Property(8, String.class, "ringPath", false, "RING_PATH");
        public static final Property RingName = new Property(9, String.class, "ringName", false, "RING_NAME");
        public static final Property Note = new Property(10, String.class, "note", false, "NOTE");
        public static final Property Type = new Property(11, Integer.TYPE, "type", false, "TYPE");
    }

    public AlarmDao(DaoConfig config) {
        // No DaoSession is attached when the object is built this way.
        super(config, null);
    }

    public AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists chooses whether the IF NOT EXISTS fragment goes into the statement, letting
        // the call run against a database that already has the table; isOpen is stored as an
        // INTEGER 0 or 1.
        db.execSQL(TextHelpers.joinThree("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"ALARM\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"REPEAT\" TEXT,\"DELAY\" INTEGER NOT NULL ,\"IS_OPEN\" INTEGER NOT NULL ,\"DATE\" INTEGER NOT NULL ,\"TIME\" INTEGER NOT NULL ,\"WEEK\" INTEGER NOT NULL ,\"RING_PATH\" TEXT,\"RING_NAME\" TEXT,\"NOTE\" TEXT,\"TYPE\" INTEGER NOT NULL );"));
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table does not raise an SQL error.
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"ALARM\"");
        db.execSQL(sb.toString());
    }

    @Override
    public final void bindValues(SQLiteStatement sQLiteStatement, Alarm alarm) {
        // Nullable fields are bound only when present; clearing first makes a skipped parameter
        // NULL instead of the value left from the previous row on a reused statement.
        sQLiteStatement.clearBindings();
        Long id = alarm.getId();
        // A null id leaves parameter 1 NULL, letting SQLite choose the row id on insert.
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        String name = alarm.getName();
        if (name != null) {
            sQLiteStatement.bindString(2, name);
        }
        String repeat = alarm.getRepeat();
        if (repeat != null) {
            sQLiteStatement.bindString(3, repeat);
        }
        sQLiteStatement.bindLong(4, alarm.getDelay());
        // Booleans are written as 1 or 0, and readEntity turns any non-zero value back into true.
        sQLiteStatement.bindLong(5, alarm.getIsOpen() ? 1L : 0L);
        sQLiteStatement.bindLong(6, alarm.getDate());
        sQLiteStatement.bindLong(7, alarm.getTime());
        sQLiteStatement.bindLong(8, alarm.getWeek());
        String ringPath = alarm.getRingPath();
        if (ringPath != null) {
            sQLiteStatement.bindString(9, ringPath);
        }
        String ringName = alarm.getRingName();
        if (ringName != null) {
            sQLiteStatement.bindString(10, ringName);
        }
        String note = alarm.getNote();
        if (note != null) {
            sQLiteStatement.bindString(11, note);
        }
        sQLiteStatement.bindLong(12, alarm.getType());
    }

    /**
     * Same binding as the SQLiteStatement overload, through greenDAO's DatabaseStatement wrapper;
     * a change to one must be made to the other.
     */
    public final void bindValues(DatabaseStatement stmt, Alarm alarm) {
        stmt.clearBindings();
        Long id = alarm.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String name = alarm.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String repeat = alarm.getRepeat();
        if (repeat != null) {
            stmt.bindString(3, repeat);
        }
        stmt.bindLong(4, alarm.getDelay());
        stmt.bindLong(5, alarm.getIsOpen() ? 1L : 0L);
        stmt.bindLong(6, alarm.getDate());
        stmt.bindLong(7, alarm.getTime());
        stmt.bindLong(8, alarm.getWeek());
        String ringPath = alarm.getRingPath();
        if (ringPath != null) {
            stmt.bindString(9, ringPath);
        }
        String ringName = alarm.getRingName();
        if (ringName != null) {
            stmt.bindString(10, ringName);
        }
        String note = alarm.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
        stmt.bindLong(12, alarm.getType());
    }

    @Override
    public Long getKey(Alarm alarm) {
        if (alarm != null) {
            return alarm.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(Alarm alarm) {
        // Unlike getKey, this requires a non-null alarm.
        return alarm.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to update stored alarms in place.
        return true;
    }

    @Override
    public Alarm readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, and each column is
        // read at offset plus its ordinal.
        int nameIndex = offset + 1;
        int repeatIndex = offset + 2;
        int ringPathIndex = offset + 8;
        int ringNameIndex = offset + 9;
        int noteIndex = offset + 10;
        // Nullable columns are checked with isNull first, while NOT NULL columns are read
        // directly.
        return new Alarm(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(repeatIndex) ? null : cursor.getString(repeatIndex), cursor.getLong(offset + 3), cursor.getShort(offset + 4) != 0, cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7), cursor.isNull(ringPathIndex) ? null : cursor.getString(ringPathIndex), cursor.isNull(ringNameIndex) ? null : cursor.getString(ringNameIndex), !cursor.isNull(noteIndex) ? cursor.getString(noteIndex) : null, cursor.getInt(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, Alarm alarm, int offset) {
        String note = null;
        alarm.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        int nameIndex = offset + 1;
        alarm.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
        int repeatIndex = offset + 2;
        alarm.setRepeat(cursor.isNull(repeatIndex) ? null : cursor.getString(repeatIndex));
        alarm.setDelay(cursor.getLong(offset + 3));
        alarm.setIsOpen(cursor.getShort(offset + 4) != 0);
        alarm.setDate(cursor.getInt(offset + 5));
        alarm.setTime(cursor.getInt(offset + 6));
        alarm.setWeek(cursor.getInt(offset + 7));
        int ringPathIndex = offset + 8;
        alarm.setRingPath(cursor.isNull(ringPathIndex) ? null : cursor.getString(ringPathIndex));
        int ringNameIndex = offset + 9;
        alarm.setRingName(cursor.isNull(ringNameIndex) ? null : cursor.getString(ringNameIndex));
        int noteIndex = offset + 10;
        if (!cursor.isNull(noteIndex)) {
            note = cursor.getString(noteIndex);
        }
        alarm.setNote(note);
        alarm.setType(cursor.getInt(offset + 11));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block, and is null when the row has no id.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(Alarm alarm, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY it is SQLite's rowid, so the inserted row id
        // becomes the alarm's id.
        alarm.setId(rowId);
        return Long.valueOf(rowId);
    }
}
