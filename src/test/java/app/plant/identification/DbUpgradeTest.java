/*
 * Checks that the app opens a plant_db written at an older schema version. oldDatabase writes the
 * file directly with SQLiteDatabase and sets a chosen user version. Only afterwards does onlyFav
 * call AppExecutorHub.getInstance, whose opener sees the lower version and upgrades the file, and
 * rows are then read back through PlantFavQueries. The cases cover one step from version 4, a
 * chain of steps from version 2, and a version 2 row that cannot be carried over, which leaves the
 * tables empty but usable.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import app.plant.identification.greendao.PlantFav;
import helper.AppExecutorHub;
import helper.PlantFavQueries;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An older plant_db, left by an earlier version of the app, opened by this one. */
@RunWith(RobolectricTestRunner.class)
public class DbUpgradeTest {
    @Before
    public void freshProcess() {
        // Clearing the static instance makes the getInstance call that follows oldDatabase open
        // the file this test wrote, instead of reusing an earlier test's open database.
        AppExecutorHub.instance = null;
    }

    /** Writes an old database: its PLANT_FAV table and one row, at the given schema version. */
    static void oldDatabase(int version, String table, String row) {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("plant_db");
        // The databases directory may not exist yet in a fresh sandbox, and openOrCreateDatabase
        // does not create missing parent directories.
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // _id is appended as the last column, so each row's last value is its id. That is
        // 1700000000000 in the version 4 case and 42 in the version 2 case, and both are read back
        // as getPhototime.
        db.execSQL("CREATE TABLE PLANT_FAV (" + table + ", _id INTEGER PRIMARY KEY NOT NULL)");
        db.execSQL("INSERT INTO PLANT_FAV VALUES (" + row + ")");
        // setVersion sets SQLite's user_version. SQLiteOpenHelper compares that number with its
        // own version to decide whether to run onUpgrade.
        db.setVersion(version);
        db.close();
    }

    static PlantFav onlyFav() {
        AppExecutorHub.getInstance(); // the app's own opener (PlantDbOpenHelper) upgrades it
        List<?> favs = PlantFavQueries.getAllFavs();
        // Exactly one row means the inserted row came through the upgrade, neither dropped nor
        // duplicated.
        assertEquals(1, favs.size());
        return (PlantFav) favs.get(0);
    }

    @Test
    public void version4KeepsThePlantCareColumns() {
        oldDatabase(4, "NAME TEXT, PORDER TEXT, FAMILY TEXT, GENUS TEXT, SPECIES TEXT, IMAGE1 TEXT, IMAGE2 TEXT,"
                + " IMAGE3 TEXT, COMMON_NAMES TEXT, USES TEXT, PHOTO TEXT, RESULT_NAME TEXT, PROBABILITY TEXT,"
                + " RESULT_ID TEXT, LOCATION_NAME TEXT, LAT REAL NOT NULL, LON REAL NOT NULL, NOTE TEXT, PTIME TEXT,"
                + " WATER TEXT, SOIL TEXT, HARDINESS TEXT, FERTILIZER TEXT, PRUNING TEXT, PROPAGATION TEXT,"
                + " REGION TEXT, DESCRIPTION TEXT",
                "'Basil', 'Lamiales', 'Lamiaceae', 'Ocimum', 'basilicum', NULL, NULL, NULL, NULL, NULL, '/p.jpg',"
                + " 'Ocimum basilicum', '0.9', 'r1', 'Home', 1.5, 2.5, 'my note', 'spring', 'daily', 'loam',"
                + " 'zone 10', 'monthly', 'pinch tips', 'cuttings', 'Asia', 'herb', 1700000000000");
        PlantFav fav = onlyFav();
        assertEquals("daily", fav.getWater());
        assertEquals("loam", fav.getSoil());
        assertEquals("pinch tips", fav.getPruning());
        assertEquals("herb", fav.getDescription());
        assertEquals("my note", fav.getNote());
        // The version 4 table has no status or plant id column, so after the upgrade these take
        // their defaults: status 0 and a null id.
        assertEquals(0, fav.getPlantStatus());
        assertNull(fav.getPlantId());
        assertEquals(1700000000000L, fav.getPhototime());
    }

    @Test
    public void version2RenamesOrderAndMovesSimilarImagesThroughEveryStep() {
        // ORDER is an SQL keyword, so the version 2 column is quoted with backticks. The asserts
        // show it arrives as porder and SIMILAR_IMAGES as image1.
        oldDatabase(2, "NAME TEXT, `ORDER` TEXT, FAMILY TEXT, GENUS TEXT, SPECIES TEXT, SIMILAR_IMAGES TEXT,"
                + " PHOTO TEXT, RESULT_NAME TEXT, PROBABILITY TEXT, IMAGE TEXT, RESULT_ID TEXT, LOCATION_NAME TEXT,"
                + " LAT REAL, LON REAL, NOTE TEXT, BACKUP1 TEXT, BACKUP2 TEXT, BACKUP3 TEXT",
                "'Fern', 'Polypodiales', NULL, NULL, NULL, 'a.jpg', '/f.jpg', 'Nephrolepis', '0.8', NULL, NULL,"
                + " NULL, 0, 0, 'shade', NULL, NULL, NULL, 42");
        PlantFav fav = onlyFav();
        assertEquals("Polypodiales", fav.getPorder());
        assertEquals("a.jpg", fav.getImage1());
        assertEquals("shade", fav.getNote());
        assertEquals(42L, fav.getPhototime());
    }

    @Test
    public void aStepThatFailsLeavesAnEmptyDatabaseAtTheNewSchema() {
        // LAT became NOT NULL in version 3: this old row cannot be carried over
        oldDatabase(2, "NAME TEXT, `ORDER` TEXT, FAMILY TEXT, GENUS TEXT, SPECIES TEXT, SIMILAR_IMAGES TEXT,"
                + " PHOTO TEXT, RESULT_NAME TEXT, PROBABILITY TEXT, IMAGE TEXT, RESULT_ID TEXT, LOCATION_NAME TEXT,"
                + " LAT REAL, LON REAL, NOTE TEXT, BACKUP1 TEXT, BACKUP2 TEXT, BACKUP3 TEXT",
                "'Fern', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,"
                + " NULL, NULL, NULL, 7");
        // After the failed step, both PLANT_FAV and the diagnosis table exist and are empty;
        // reading a missing table would throw instead.
        AppExecutorHub.getInstance();
        assertEquals(0, PlantFavQueries.getAllFavs().size());
        assertEquals(0, AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().loadAll().size());
        // A new item with phototime 8 is stored and counted, so the rebuilt schema accepts writes.
        PlantFav fav = new PlantFav();
        fav.setPhototime(8);
        PlantFavQueries.saveFav(fav); // the new schema takes new saves
        assertEquals(1, PlantFavQueries.getAllFavs().size());
    }
}
