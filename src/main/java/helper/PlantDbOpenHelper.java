/*
 * Upgrades the app's greenDAO SQLite database step by step when its stored schema version is older
 * than the current one. onUpgrade runs every step whose version is above oldVersion, in ascending
 * order, so a database at version 2 passes through all of them. The three PLANT_FAV steps each
 * rebuild that table through a PLANT_FAV_TEMP copy, and later steps create or recreate the log,
 * alarm and diagnosis tables. All steps share one StandardDatabase wrapper, and if any step
 * throws, every table is dropped and created empty from the current DAO schema instead.
 */
package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.plant.identification.greendao.AlarmDao;
import app.plant.identification.greendao.DaoMaster;
import app.plant.identification.greendao.DiagnosisPlantInfoDao;
import app.plant.identification.greendao.LogDataDao;
import app.plant.identification.greendao.PlantFavDao;

import org.greenrobot.greendao.database.StandardDatabase;

public final class PlantDbOpenHelper extends DaoMaster.OpenHelper {
    /**
     * The name is the database file name, passed through greenDAO's OpenHelper to Android's
     * SQLiteOpenHelper, which calls onUpgrade when it opens a file whose stored version is lower
     * than the helper's.
     */
    public PlantDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * newVersion is never read: the schema reached is whatever the last applicable block below
     * produces, whatever target the caller passes.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // greenDAO's static createTable and dropTable, and the migrations below, take its Database
        // interface, so the raw SQLiteDatabase is wrapped once here and the same wrapper is shared
        // by every step.
        StandardDatabase database = new StandardDatabase(db);
        try {
            // Each check is its own if, not else-if, so steps accumulate: oldVersion 4 skips the
            // first two, runs the version-5 rebuild, then the version 6 to 9 steps. The order
            // matters because each PLANT_FAV step selects columns that the previous step created.
            if (oldVersion < 3) {
                migratePlantFavToV3(database);
            }
            if (oldVersion < 4) {
                migratePlantFavToV4(database);
            }
            if (oldVersion < 5) {
                migratePlantFavToV5(database);
            }
            if (oldVersion < 6) {
                // The true argument means IF NOT EXISTS, so a log table that is already present is
                // left as it is.
                LogDataDao.createTable(database, true);
            }
            if (oldVersion < 7) {
                // Any database older than 7 has its log table dropped (if present) and recreated,
                // even right after the version-6 step created it, so log rows from before 7 are
                // not kept and the table gets the current DAO's columns.
                LogDataDao.dropTable(database, true);
                LogDataDao.createTable(database, true);
            }
            if (oldVersion < 8) {
                // Created only if absent; an existing alarm table and its rows are kept, as with
                // the diagnosis table below.
                AlarmDao.createTable(database, true);
            }
            if (oldVersion < 9) {
                DiagnosisPlantInfoDao.createTable(database, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed step the database may hold a half-migrated schema, so every DAO table
            // is dropped if present and recreated empty; stored favourites and other rows are
            // lost, but the schema then matches the DAOs. An exception thrown here is not caught.
            DaoMaster.dropAllTables(database, true);
            DaoMaster.createAllTables(database, true);
        }
    }

    /**
     * Version-3 rebuild: the old ORDER column, quoted with backticks because ORDER is an SQL
     * keyword, moves to PORDER, SIMILAR_IMAGES becomes IMAGE1, and IMAGE2, IMAGE3, COMMON_NAMES
     * and USES start as NULL. The old table must have every selected column, or the INSERT throws
     * and onUpgrade takes its catch path.
     */
    public static void migratePlantFavToV3(StandardDatabase database) {
        // The four statements must run in this order: create the target shape, copy while the old
        // table still exists, drop PLANT_FAV, then rename the temp table into its place, since
        // renaming before the drop would collide with the existing name. IF NOT EXISTS means an
        // existing PLANT_FAV_TEMP is reused with its own columns. LAT and LON are NOT NULL, so a
        // NULL in either column of an old row fails the copy. _id is copied, so row ids stay the
        // same.
        database.execSQL("CREATE TABLE " + "IF NOT EXISTS " + "\"PLANT_FAV_TEMP\" (" +
                "\"NAME\" TEXT," +              // 1: NAME
                "\"PORDER\" TEXT," +         // 2: PORDER
                "\"FAMILY\" TEXT," +            // 3: FAMILY
                "\"GENUS\" TEXT," +             // 4: GENUS
                "\"SPECIES\" TEXT," +           // 5: SPECIES
                "\"IMAGE1\" TEXT," +            // 6: IMAGE1
                "\"IMAGE2\" TEXT," +            // 7: IMAGE2
                "\"IMAGE3\" TEXT," +            // 8: IMAGE3
                "\"COMMON_NAMES\" TEXT," +      // 9: COMMON_NAMES
                "\"USES\" TEXT," +              // 10: USES
                "\"PHOTO\" TEXT," +             // 11: PHOTO
                "\"RESULT_NAME\" TEXT," +       // 12: RESULT_NAME
                "\"PROBABILITY\" TEXT," +       // 13: PROBABILITY
                "\"IMAGE\" TEXT," +             // 14: IMAGE
                "\"RESULT_ID\" TEXT," +         // 15: RESULT_ID
                "\"LOCATION_NAME\" TEXT," +     // 16: LOCATION_NAME
                "\"LAT\" REAL NOT NULL ," +     // 17: LAT
                "\"LON\" REAL NOT NULL ," +     // 18: LON
                "\"NOTE\" TEXT," +              // 19: NOTE
                "\"BACKUP1\" TEXT," +           // 20: BACKUP1
                "\"BACKUP2\" TEXT," +           // 21: BACKUP2
                "\"BACKUP3\" TEXT," +           // 22: BACKUP3
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 23: id

        //copy all the field data from old table to new temp table
        database.execSQL("insert into PLANT_FAV_TEMP" +
                "(" +
                "NAME," +
                "PORDER," +
                "FAMILY," +
                "GENUS," +
                "SPECIES," +
                "IMAGE1," +
                "IMAGE2," +
                "IMAGE3," +
                "COMMON_NAMES," +
                "USES," +
                "PHOTO," +
                "RESULT_NAME," +
                "PROBABILITY," +
                "IMAGE," +
                "RESULT_ID," +
                "LOCATION_NAME," +
                "LAT," +
                "LON," +
                "NOTE," +
                "BACKUP1," +
                "BACKUP2," +
                "BACKUP3," +
                "_id" +
                ")" +
                " select " +
                "NAME," +
                "`ORDER`," +
                "FAMILY," +
                "GENUS," +
                "SPECIES," +
                "SIMILAR_IMAGES" + " as IMAGE1," +
                "null" + " as IMAGE2," +
                "null" + " as IMAGE3," +
                "null" + " as COMMON_NAMES," +
                "null" + " as USES," +
                "PHOTO," +
                "RESULT_NAME," +
                "PROBABILITY," +
                "IMAGE," +
                "RESULT_ID," +
                "LOCATION_NAME," +
                "LAT," +
                "LON," +
                "NOTE," +
                "BACKUP1," +
                "BACKUP2," +
                "BACKUP3," +
                "_id from PLANT_FAV");

        //drop old plant fav table
        PlantFavDao.dropTable(database, true);

        //rename temp to new table
        database.execSQL("ALTER TABLE PLANT_FAV_TEMP RENAME TO PLANT_FAV");
    }

    /**
     * Version-4 rebuild: IMAGE is not carried over, so its values are dropped, and PTIME, WATER,
     * SOIL, HARDINESS, FERTILIZER, PRUNING, PROPAGATION, REGION and DESCRIPTION are added as NULL.
     * It reads PORDER and IMAGE1, so it relies on the version-3 shape, which a database already at
     * 3 has without running that step.
     */
    public static void migratePlantFavToV4(StandardDatabase database) {
        // The CREATE column order need not match the copy: the INSERT names its target columns and
        // the SELECT list pairs with them by position, so a column added to one list must be added
        // at the same place in the other.
        database.execSQL("CREATE TABLE " + "IF NOT EXISTS " + "\"PLANT_FAV_TEMP\" (" +
                "\"NAME\" TEXT," +                  // 1: NAME
                "\"PORDER\" TEXT," +                // 2: PORDER
                "\"FAMILY\" TEXT," +                // 3: FAMILY
                "\"GENUS\" TEXT," +                 // 4: GENUS
                "\"SPECIES\" TEXT," +               // 5: SPECIES
                "\"IMAGE1\" TEXT," +                // 6: IMAGE1
                "\"IMAGE2\" TEXT," +                // 7: IMAGE2
                "\"IMAGE3\" TEXT," +                // 8: IMAGE3
                "\"COMMON_NAMES\" TEXT," +          // 9: COMMON_NAMES
                "\"USES\" TEXT," +                  // 10: USES
                "\"PHOTO\" TEXT," +                 // 11: PHOTO
                "\"RESULT_NAME\" TEXT," +           // 12: RESULT_NAME
                "\"PROBABILITY\" TEXT," +           // 13: PROBABILITY
                "\"RESULT_ID\" TEXT," +             // 14: RESULT_ID
                "\"LOCATION_NAME\" TEXT," +         // 15: LOCATION_NAME
                "\"LAT\" REAL NOT NULL ," +         // 16: LAT
                "\"LON\" REAL NOT NULL ," +         // 17: LON
                "\"NOTE\" TEXT," +                  // 18: NOTE
                "\"PTIME\" TEXT," +                 // 19: PTIME
                "\"WATER\" TEXT," +                 // 20: WATER
                "\"SOIL\" TEXT," +                  // 21: SOIL
                "\"HARDINESS\" TEXT," +
                "\"FERTILIZER\" TEXT," +
                "\"PRUNING\" TEXT," +
                "\"PROPAGATION\" TEXT," +
                "\"REGION\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 28: id

        //copy all the field data from old table to new temp table
        database.execSQL("insert into PLANT_FAV_TEMP(NAME, " +
                "PORDER, " +
                "FAMILY, " +
                "GENUS, " +
                "SPECIES, " +
                "IMAGE1, " +
                "IMAGE2, " +
                "IMAGE3, " +
                "COMMON_NAMES, " +
                "USES, " +
                "PHOTO, " +
                "RESULT_NAME, " +
                "PROBABILITY, " +
                "RESULT_ID, " +
                "LOCATION_NAME, " +
                "LAT, " +
                "LON , " +
                "NOTE, " +
                "PTIME, " +
                "WATER, " +
                "SOIL, " +
                "HARDINESS, " +
                "FERTILIZER, " +
                "PRUNING, " +
                "PROPAGATION, " +
                "REGION, " +
                "DESCRIPTION, " +           //new column
                "_id)" +
                " select " +
                "NAME, " +
                "PORDER, " +
                "FAMILY, " +
                "GENUS, " +
                "SPECIES, " +
                "IMAGE1, " +
                "IMAGE2, " +
                "IMAGE3, " +
                "COMMON_NAMES, " +
                "USES, " +
                "PHOTO, " +
                "RESULT_NAME, " +
                "PROBABILITY, " +
                "RESULT_ID, " +
                "LOCATION_NAME, " +
                "LAT, " +
                "LON , " +
                "NOTE, " +
                "null as PTIME, " +
                "null as WATER, " +
                "null as SOIL, " +
                "null as HARDINESS, " +
                "null as FERTILIZER, " +
                "null as PRUNING, " +
                "null as PROPAGATION, " +
                "null as REGION, " +
                "null as DESCRIPTION, " +
                "_id" +
                " from PLANT_FAV;");

        //drop old plant fav table
        PlantFavDao.dropTable(database, true);

        //rename temp to new table
        database.execSQL("ALTER TABLE PLANT_FAV_TEMP RENAME TO PLANT_FAV");
    }

    /**
     * Version-5 rebuild: every version-4 column is copied as it is, and PLANT_ID (NULL) and
     * PLANT_STATUS are added. PLANT_STATUS is INTEGER NOT NULL, so the copy must supply a value;
     * the SELECT gives 0 to every existing row, and a NULL there would make the INSERT fail.
     */
    public static void migratePlantFavToV5(StandardDatabase database) {
        // Positional pairing traced: the 28th INSERT name, PLANT_ID, receives the 28th SELECT
        // expression, null; the 29th, PLANT_STATUS, receives 0; the 30th, _id, receives the old
        // _id.
        database.execSQL("CREATE TABLE " + "IF NOT EXISTS " + "\"PLANT_FAV_TEMP\" (" +
                "\"NAME\" TEXT," +                  // 1: NAME
                "\"PORDER\" TEXT," +                // 2: PORDER
                "\"FAMILY\" TEXT," +                // 3: FAMILY
                "\"GENUS\" TEXT," +                 // 4: GENUS
                "\"SPECIES\" TEXT," +               // 5: SPECIES
                "\"IMAGE1\" TEXT," +                // 6: IMAGE1
                "\"IMAGE2\" TEXT," +                // 7: IMAGE2
                "\"IMAGE3\" TEXT," +                // 8: IMAGE3
                "\"COMMON_NAMES\" TEXT," +          // 9: COMMON_NAMES
                "\"USES\" TEXT," +                  // 10: USES
                "\"PHOTO\" TEXT," +                 // 11: PHOTO
                "\"RESULT_NAME\" TEXT," +           // 12: RESULT_NAME
                "\"PROBABILITY\" TEXT," +           // 13: PROBABILITY
                "\"RESULT_ID\" TEXT," +             // 14: RESULT_ID
                "\"LOCATION_NAME\" TEXT," +         // 15: LOCATION_NAME
                "\"LAT\" REAL NOT NULL ," +         // 16: LAT
                "\"LON\" REAL NOT NULL ," +         // 17: LON
                "\"NOTE\" TEXT," +                  // 18: NOTE
                "\"PTIME\" TEXT," +                 // 19: PTIME
                "\"WATER\" TEXT," +                 // 20: WATER
                "\"SOIL\" TEXT," +                  // 21: SOIL
                "\"HARDINESS\" TEXT," +
                "\"FERTILIZER\" TEXT," +
                "\"PRUNING\" TEXT," +
                "\"PROPAGATION\" TEXT," +
                "\"REGION\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"PLANT_ID\" TEXT," +              //28 new column
                "\"PLANT_STATUS\" INTEGER NOT NULL ," + //29 new column
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 30: id

        //copy all the field data from old table to new temp table
        database.execSQL("insert into PLANT_FAV_TEMP(NAME, " +
                "PORDER, " +
                "FAMILY, " +
                "GENUS, " +
                "SPECIES, " +
                "IMAGE1, " +
                "IMAGE2, " +
                "IMAGE3, " +
                "COMMON_NAMES, " +
                "USES, " +
                "PHOTO, " +
                "RESULT_NAME, " +
                "PROBABILITY, " +
                "RESULT_ID, " +
                "LOCATION_NAME, " +
                "LAT, " +
                "LON , " +
                "NOTE, " +
                "PTIME, " +
                "WATER, " +
                "SOIL, " +
                "HARDINESS, " +
                "FERTILIZER, " +
                "PRUNING, " +
                "PROPAGATION, " +
                "REGION, " +
                "DESCRIPTION, " +
                "PLANT_ID, " +      //new column
                "PLANT_STATUS, " +  //new column
                "_id)" +
                //end insert
                " select NAME, " +
                "PORDER, " +
                "FAMILY, " +
                "GENUS, " +
                "SPECIES, " +
                "IMAGE1, " +
                "IMAGE2, " +
                "IMAGE3, " +
                "COMMON_NAMES, " +
                "USES, " +
                "PHOTO, " +
                "RESULT_NAME, " +
                "PROBABILITY, " +
                "RESULT_ID, " +
                "LOCATION_NAME, " +
                "LAT, " +
                "LON , " +
                "NOTE, " +
                // PTIME to DESCRIPTION exist since version 4 and are copied over.
                "PTIME, " +
                "WATER, " +
                "SOIL, " +
                "HARDINESS, " +
                "FERTILIZER, " +
                "PRUNING, " +
                "PROPAGATION, " +
                "REGION, " +
                "DESCRIPTION, " +
                "null as PLANT_ID, " +          //new column
                "0 as PLANT_STATUS, " +         //new column
                "_id" +
                //end select
                " from PLANT_FAV;");

        //drop old plant fav table
        PlantFavDao.dropTable(database, true);

        //rename temp to new table
        database.execSQL("ALTER TABLE PLANT_FAV_TEMP RENAME TO PLANT_FAV");
    }
}
