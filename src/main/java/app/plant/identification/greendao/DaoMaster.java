/*
 * Builds the greenDAO schema for six entity tables and hands out sessions over one open database.
 * The constructor registers each DAO class, filling the inherited daoConfigMap that every new
 * DaoSession copies, and the static helpers create or drop the same six tables. OpenHelper creates
 * all tables on a fresh database, while DevOpenHelper answers a version change by dropping every
 * table and recreating it, so stored rows do not survive an upgrade. Adding an entity means
 * touching createAllTables, dropAllTables, the constructor and DaoSession together.
 */
package app.plant.identification.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper, so raising this number makes an existing database go through
     * onUpgrade, which with DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 9;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmDao.createTable(db, ifNotExists);
        DiagnosisPlantInfoDao.createTable(db, ifNotExists);
        HistoryDataDao.createTable(db, ifNotExists);
        LogDataDao.createTable(db, ifNotExists);
        PlantFavDao.createTable(db, ifNotExists);
        PlantInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmDao.dropTable(db, ifExists);
        DiagnosisPlantInfoDao.dropTable(db, ifExists);
        HistoryDataDao.dropTable(db, ifExists);
        LogDataDao.dropTable(db, ifExists);
        PlantFavDao.dropTable(db, ifExists);
        PlantInfoDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database for writing through DevOpenHelper and returns a session
     * with a session-wide identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmDao.class);
        registerDaoClass(DiagnosisPlantInfoDao.class);
        registerDaoClass(HistoryDataDao.class);
        registerDaoClass(LogDataDao.class);
        registerDaoClass(PlantFavDao.class);
        registerDaoClass(PlantInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false for ifNotExists, so this works only on an empty database; an existing
            // table makes the CREATE statement fail.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a table missing from the old schema does not abort the
            // upgrade; onCreate then builds every table afresh.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
