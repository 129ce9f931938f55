/*
 * Maps PlantFav entities to and from rows of the PLANT_FAV table for greenDAO's AbstractDao. One
 * column order, 0 to 29, runs through all of it: the Properties ordinals, the column list in
 * createTable, the bind positions in both bindValues methods (ordinal plus one) and the cursor
 * offsets in readKey and both readEntity methods. The photo time comes last and is stored in the
 * "_id" primary-key column. AbstractDao binds an entity through bindValues before it writes,
 * builds or refills entities from cursor rows through readEntity, and writes the row id back
 * through updateKeyAfterInsert. Null Strings are left unbound and stored as NULL, while lat, lon,
 * plantStatus and phototime are primitives and are always bound.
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
 * DAO for table "PLANT_FAV". Columns follow the layout DbUpgradeHelper builds at version 5; the
 * photo time is the key and lives in the "_id" column.
 */
public class PlantFavDao extends AbstractDao<PlantFav, Long> {

    /**
     * greenDAO builds its statements on this table name, so it must stay equal to the name quoted
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "PLANT_FAV";

    /**
     * Properties of entity PlantFav.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset that readEntity uses and one less than the bind
         * index, so Name at ordinal 0 binds at index 1 and is read at offset + 0.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Porder = new Property(1, String.class, "porder", false, "PORDER");
        public final static Property Family = new Property(2, String.class, "family", false, "FAMILY");
        public final static Property Genus = new Property(3, String.class, "genus", false, "GENUS");
        public final static Property Species = new Property(4, String.class, "species", false, "SPECIES");
        public final static Property Image1 = new Property(5, String.class, "image1", false, "IMAGE1");
        public final static Property Image2 = new Property(6, String.class, "image2", false, "IMAGE2");
        public final static Property Image3 = new Property(7, String.class, "image3", false, "IMAGE3");
        public final static Property CommonNames = new Property(8, String.class, "commonNames", false, "COMMON_NAMES");
        public final static Property Uses = new Property(9, String.class, "uses", false, "USES");
        public final static Property Photo = new Property(10, String.class, "photo", false, "PHOTO");
        public final static Property ResultName = new Property(11, String.class, "resultName", false, "RESULT_NAME");
        public final static Property Probability = new Property(12, String.class, "probability", false, "PROBABILITY");
        /**
         * The field name is "result_id" rather than camel case, which matches the getResult_id and
         * setResult_id accessors; the column is still RESULT_ID.
         */
        public final static Property ResultId = new Property(13, String.class, "result_id", false, "RESULT_ID");
        public final static Property LocationName = new Property(14, String.class, "locationName", false, "LOCATION_NAME");
        /**
         * Lat and Lon are primitive doubles, so their columns are REAL NOT NULL, they are always
         * bound, and they are read without a null check.
         */
        public final static Property Lat = new Property(15, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(16, double.class, "lon", false, "LON");
        public final static Property Note = new Property(17, String.class, "note", false, "NOTE");
        public final static Property Ptime = new Property(18, String.class, "ptime", false, "PTIME");
        public final static Property Water = new Property(19, String.class, "water", false, "WATER");
        public final static Property Soil = new Property(20, String.class, "soil", false, "SOIL");
        public final static Property Hardiness = new Property(21, String.class, "hardiness", false, "HARDINESS");
        public final static Property Fertilizer = new Property(22, String.class, "fertilizer", false, "FERTILIZER");
        public final static Property Pruning = new Property(23, String.class, "pruning", false, "PRUNING");
        public final static Property Propagation = new Property(24, String.class, "propagation", false, "PROPAGATION");
        public final static Property Region = new Property(25, String.class, "region", false, "REGION");
        public final static Property Description = new Property(26, String.class, "description", false, "DESCRIPTION");
        public final static Property PlantId = new Property(27, String.class, "plantId", false, "PLANT_ID");
        /**
         * plantStatus is a primitive int, so its column is INTEGER NOT NULL and it is always
         * bound.
         */
        public final static Property PlantStatus = new Property(28, int.class, "plantStatus", false, "PLANT_STATUS");
        /**
         * This is the only property whose primary-key flag is true. It maps to "_id" rather than a
         * PHOTOTIME column, and at ordinal 29 it is read at offset + 29 and bound at index 30.
         */
        public final static Property Phototime = new Property(29, long.class, "phototime", true, "_id");
    }

    /**
     * Passes a null DaoSession to AbstractDao, so this DAO is not tied to any session.
     */
    public PlantFavDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Gives AbstractDao the session that owns this DAO.
     */
    public PlantFavDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns must appear in Properties ordinal order, because both binding and reading go
        // by position. Since "_id" is INTEGER PRIMARY KEY, SQLite uses it as the rowid, so each
        // row's rowid is its photo time.
        db.execSQL("CREATE TABLE " + constraint + "\"PLANT_FAV\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"PORDER\" TEXT," + // 1: porder
                "\"FAMILY\" TEXT," + // 2: family
                "\"GENUS\" TEXT," + // 3: genus
                "\"SPECIES\" TEXT," + // 4: species
                "\"IMAGE1\" TEXT," + // 5: image1
                "\"IMAGE2\" TEXT," + // 6: image2
                "\"IMAGE3\" TEXT," + // 7: image3
                "\"COMMON_NAMES\" TEXT," + // 8: commonNames
                "\"USES\" TEXT," + // 9: uses
                "\"PHOTO\" TEXT," + // 10: photo
                "\"RESULT_NAME\" TEXT," + // 11: resultName
                "\"PROBABILITY\" TEXT," + // 12: probability
                "\"RESULT_ID\" TEXT," + // 13: result_id
                "\"LOCATION_NAME\" TEXT," + // 14: locationName
                "\"LAT\" REAL NOT NULL ," + // 15: lat
                "\"LON\" REAL NOT NULL ," + // 16: lon
                "\"NOTE\" TEXT," + // 17: note
                "\"PTIME\" TEXT," + // 18: ptime
                "\"WATER\" TEXT," + // 19: water
                "\"SOIL\" TEXT," + // 20: soil
                "\"HARDINESS\" TEXT," + // 21: hardiness
                "\"FERTILIZER\" TEXT," + // 22: fertilizer
                "\"PRUNING\" TEXT," + // 23: pruning
                "\"PROPAGATION\" TEXT," + // 24: propagation
                "\"REGION\" TEXT," + // 25: region
                "\"DESCRIPTION\" TEXT," + // 26: description
                "\"PLANT_ID\" TEXT," + // 27: plantId
                "\"PLANT_STATUS\" INTEGER NOT NULL ," + // 28: plantStatus
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 29: phototime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of failing
        // with an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLANT_FAV\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlantFav entity) {
        // The statement is reused for each entity. Clearing it first means a null field stays
        // NULL; without it, the slot would keep the previous entity's value.
        stmt.clearBindings();

        String name = entity.getName();
        // A null String is skipped, so its slot stays NULL after clearBindings. The bind index is
        // the ordinal plus one: name has ordinal 0 and binds at 1.
        if (name != null) {
            stmt.bindString(1, name);
        }

        String porder = entity.getPorder();
        if (porder != null) {
            stmt.bindString(2, porder);
        }

        String family = entity.getFamily();
        if (family != null) {
            stmt.bindString(3, family);
        }

        String genus = entity.getGenus();
        if (genus != null) {
            stmt.bindString(4, genus);
        }

        String species = entity.getSpecies();
        if (species != null) {
            stmt.bindString(5, species);
        }

        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(6, image1);
        }

        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(7, image2);
        }

        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(8, image3);
        }

        String commonNames = entity.getCommonNames();
        if (commonNames != null) {
            stmt.bindString(9, commonNames);
        }

        String uses = entity.getUses();
        if (uses != null) {
            stmt.bindString(10, uses);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(11, photo);
        }

        String resultName = entity.getResultName();
        if (resultName != null) {
            stmt.bindString(12, resultName);
        }

        // probability is bound as text, like every field in the entity except lat, lon,
        // plantStatus and phototime.
        String probability = entity.getProbability();
        if (probability != null) {
            stmt.bindString(13, probability);
        }

        String result_id = entity.getResult_id();
        if (result_id != null) {
            stmt.bindString(14, result_id);
        }

        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(15, locationName);
        }
        // Bound with no null check because the getters return primitives, which matches the NOT
        // NULL columns for LAT and LON.
        stmt.bindDouble(16, entity.getLat());
        stmt.bindDouble(17, entity.getLon());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(18, note);
        }

        String ptime = entity.getPtime();
        if (ptime != null) {
            stmt.bindString(19, ptime);
        }

        String water = entity.getWater();
        if (water != null) {
            stmt.bindString(20, water);
        }

        String soil = entity.getSoil();
        if (soil != null) {
            stmt.bindString(21, soil);
        }

        String hardiness = entity.getHardiness();
        if (hardiness != null) {
            stmt.bindString(22, hardiness);
        }

        String fertilizer = entity.getFertilizer();
        if (fertilizer != null) {
            stmt.bindString(23, fertilizer);
        }

        String pruning = entity.getPruning();
        if (pruning != null) {
            stmt.bindString(24, pruning);
        }

        String propagation = entity.getPropagation();
        if (propagation != null) {
            stmt.bindString(25, propagation);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(26, region);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(27, description);
        }

        String plantId = entity.getPlantId();
        if (plantId != null) {
            stmt.bindString(28, plantId);
        }
        // The int status is widened to long, because bindLong is the only integer bind.
        stmt.bindLong(29, entity.getPlantStatus());
        // Index 30 is "_id", so an insert stores the entity's own photo time as the rowid. Two
        // entities with the same photo time collide on the primary key: a plain INSERT fails, and
        // INSERT OR REPLACE overwrites the earlier row.
        stmt.bindLong(30, entity.getPhototime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlantFav entity) {
        // Binds the same values at the same indexes as the DatabaseStatement overload, but on the
        // raw Android SQLiteStatement. A column change has to be made in both overloads.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String porder = entity.getPorder();
        if (porder != null) {
            stmt.bindString(2, porder);
        }

        String family = entity.getFamily();
        if (family != null) {
            stmt.bindString(3, family);
        }

        String genus = entity.getGenus();
        if (genus != null) {
            stmt.bindString(4, genus);
        }

        String species = entity.getSpecies();
        if (species != null) {
            stmt.bindString(5, species);
        }

        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(6, image1);
        }

        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(7, image2);
        }

        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(8, image3);
        }

        String commonNames = entity.getCommonNames();
        if (commonNames != null) {
            stmt.bindString(9, commonNames);
        }

        String uses = entity.getUses();
        if (uses != null) {
            stmt.bindString(10, uses);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(11, photo);
        }

        String resultName = entity.getResultName();
        if (resultName != null) {
            stmt.bindString(12, resultName);
        }

        String probability = entity.getProbability();
        if (probability != null) {
            stmt.bindString(13, probability);
        }

        String result_id = entity.getResult_id();
        if (result_id != null) {
            stmt.bindString(14, result_id);
        }

        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(15, locationName);
        }
        stmt.bindDouble(16, entity.getLat());
        stmt.bindDouble(17, entity.getLon());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(18, note);
        }

        String ptime = entity.getPtime();
        if (ptime != null) {
            stmt.bindString(19, ptime);
        }

        String water = entity.getWater();
        if (water != null) {
            stmt.bindString(20, water);
        }

        String soil = entity.getSoil();
        if (soil != null) {
            stmt.bindString(21, soil);
        }

        String hardiness = entity.getHardiness();
        if (hardiness != null) {
            stmt.bindString(22, hardiness);
        }

        String fertilizer = entity.getFertilizer();
        if (fertilizer != null) {
            stmt.bindString(23, fertilizer);
        }

        String pruning = entity.getPruning();
        if (pruning != null) {
            stmt.bindString(24, pruning);
        }

        String propagation = entity.getPropagation();
        if (propagation != null) {
            stmt.bindString(25, propagation);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(26, region);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(27, description);
        }

        String plantId = entity.getPlantId();
        if (plantId != null) {
            stmt.bindString(28, plantId);
        }
        stmt.bindLong(29, entity.getPlantStatus());
        stmt.bindLong(30, entity.getPhototime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor. The key sits 29 past it,
        // so with offset 0 it is read from column 29, "_id".
        return cursor.getLong(offset + 29);
    }

    @Override
    public PlantFav readEntity(Cursor cursor, int offset) {
        // The arguments must follow the parameter order of the 30-argument PlantFav constructor,
        // which is ordinal order. Each String column is checked with isNull so that SQL NULL
        // becomes a Java null. The primitives are read directly because their columns are NOT
        // NULL.
        return new PlantFav(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.getDouble(offset + 15),
                cursor.getDouble(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.getInt(offset + 28),
                cursor.getLong(offset + 29)
        );
    }

    @Override
    public void readEntity(Cursor cursor, PlantFav entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructing overload.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPorder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFamily(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGenus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpecies(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommonNames(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUses(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResultName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProbability(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResult_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLocationName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read with no isNull check because LAT and LON are NOT NULL columns.
        entity.setLat(cursor.getDouble(offset + 15));
        entity.setLon(cursor.getDouble(offset + 16));
        entity.setNote(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPtime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWater(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSoil(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHardiness(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFertilizer(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPruning(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPropagation(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRegion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDescription(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPlantId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPlantStatus(cursor.getInt(offset + 28));
        // Overwriting phototime changes the key that getKey reports for this entity.
        entity.setPhototime(cursor.getLong(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlantFav entity, long rowId) {
        // After an insert, rowId is SQLite's rowid. Because "_id" is INTEGER PRIMARY KEY, it
        // equals the phototime that was bound at index 30, so this writes back the value the
        // entity already held: bind 42, rowId 42, setPhototime(42).
        entity.setPhototime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlantFav entity) {
        // phototime is boxed into a Long here; the result is null only when the entity itself is
        // null.
        return entity != null ? entity.getPhototime() : null;
    }

    /**
     * phototime is a primitive and always holds a value, so there is no "no key yet" state.
     */
    @Override
    public boolean hasKey(PlantFav entity) {
        // Any caller that asks a PlantFav whether it has a key gets an
        // UnsupportedOperationException instead of an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the row id back with updateKeyAfterInsert and fill
        // existing instances in place with the three-argument readEntity.
        return true;
    }
}
