/*
 * Maps PlantInfo, which holds only a key, to the PLANT_INFO table, whose sole column is an
 * autoincrementing "_id". The key is a nullable Long. When it is null, bindValues leaves it
 * unbound so SQLite picks the rowid, and updateKeyAfterInsert then copies that rowid into the
 * entity.
 */
package app.plant.identification.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLANT_INFO".
 */
public class PlantInfoDao extends AbstractDao<PlantInfo, Long> {

    public static final String TABLENAME = "PLANT_INFO";

    public static class Properties {
        /**
         * The boxed Long lets null mean that the entity has no key yet, which hasKey reports.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public PlantInfoDao(DaoConfig config) {
        super(config, null);
    }

    public PlantInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite does not hand out the rowid of a deleted row again; new ids
        // keep rising above the largest ever used.
        db.execSQL("CREATE TABLE " + constraint + "\"PLANT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLANT_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlantInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL after clearBindings, so the insert gets a fresh rowid; the first
        // insert into a new table gets 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlantInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check maps a NULL column to a null key instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlantInfo readEntity(Cursor cursor, int offset) {
        return new PlantInfo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, PlantInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlantInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlantInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PlantInfo entity) {
        // Unlike in PlantFavDao, the key can be missing here: a null id means the entity has not
        // been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
