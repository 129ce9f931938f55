/*
 * Moves DiagnosisPlantInfo entities between objects and the DIAGNOSIS_PLANT_INFO table for
 * greenDAO. createTable and dropTable run plain SQL, bindValues turns an entity into statement
 * parameters, and the readEntity pair rebuilds an entity from a cursor row. Plain strings and
 * longs map straight to columns, while the two string lists and the TreatmentPlan travel as JSON
 * text through Gson converters held by this DAO. Column position is the shared rule: property
 * ordinal n is cursor offset plus n and bind index n + 1, so the table, Properties, both
 * bindValues and both readEntity methods must change together.
 */
package app.plant.identification.greendao;

import app.json.GsonHolder;
import app.json.GsonListParser;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.plant.identification.entity.TreatmentPlan;


import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class DiagnosisPlantInfoDao extends AbstractDao<DiagnosisPlantInfo, Long> {

    public static final String TABLENAME = "DIAGNOSIS_PLANT_INFO";

    /**
     * Ordinals fix each column's place in cursors and statements; the list and plan fields are
     * declared String because their columns hold JSON text, not the Java types.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiseaseName = new Property(1, String.class, "diseaseName", false, "DISEASE_NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property PossibleCauses = new Property(3, String.class, "possibleCauses", false, "POSSIBLE_CAUSES");
        public final static Property TreatmentSuggestions = new Property(4, String.class, "treatmentSuggestions", false, "TREATMENT_SUGGESTIONS");
        public final static Property ExpectedOutcome = new Property(5, String.class, "expectedOutcome", false, "EXPECTED_OUTCOME");
        public final static Property Prevention = new Property(6, String.class, "prevention", false, "PREVENTION");
        public final static Property LocalPath = new Property(7, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property LocalTime = new Property(8, Long.class, "localTime", false, "LOCAL_TIME");
    }

    /**
     * Each converter exposes the Gson instance used for writing; the list converters also parse
     * stored JSON back into string lists.
     */
    private final GsonListParser possibleCausesConverter = new GsonListParser();
    private final GsonHolder treatmentSuggestionsConverter = new GsonHolder();
    private final GsonListParser localPathConverter = new GsonListParser();

    public DiagnosisPlantInfoDao(DaoConfig config) {
        super(config, null);
    }

    public DiagnosisPlantInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an AUTOINCREMENT primary key, so an insert without an id gets a new row id that
        // SQLite never reuses from deleted rows; every other column allows NULL.
        String CREATE_TABLE = "CREATE TABLE " + constraint + "\"DIAGNOSIS_PLANT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISEASE_NAME\" TEXT," + // 1: diseaseName
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"POSSIBLE_CAUSES\" TEXT," + // 3: possibleCauses
                "\"TREATMENT_SUGGESTIONS\" TEXT," + // 4: treatmentSuggestions
                "\"EXPECTED_OUTCOME\" TEXT," + // 5: expectedOutcome
                "\"PREVENTION\" TEXT," + // 6: prevention
                "\"LOCAL_PATH\" TEXT," + // 7: localPath
                "\"LOCAL_TIME\" INTEGER);"; // 8: localTime
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAGNOSIS_PLANT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DiagnosisPlantInfo entity) {
        DatabaseStatement statement = stmt;
        // Clearing first matters because statements are reused: a null field is simply not bound,
        // and only the cleared slot makes it NULL instead of the previous entity's value.
        statement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, one above the property ordinal; a null id stays unbound
            // so SQLite picks the row id.
            statement.bindLong(1, id);
        }

        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            statement.bindString(2, diseaseName);
        }

        String description = entity.getDescription();
        if (description != null) {
            statement.bindString(3, description);
        }

        List possibleCauses = entity.getPossibleCauses();
        if (possibleCauses != null) {
            // Lists go in as JSON array text, for example two causes becoming ["a","b"]; an empty
            // list becomes [] and stays distinct from NULL.
            statement.bindString(4, possibleCausesConverter.gson.toJson(possibleCauses));
        }

        TreatmentPlan treatmentSuggestions = entity.getTreatmentSuggestions();
        if (treatmentSuggestions != null) {
            statement.bindString(5, treatmentSuggestionsConverter.gson.toJson(treatmentSuggestions));
        }

        String expectedOutcome = entity.getExpectedOutcome();
        if (expectedOutcome != null) {
            statement.bindString(6, expectedOutcome);
        }

        String prevention = entity.getPrevention();
        if (prevention != null) {
            statement.bindString(7, prevention);
        }

        List localPath = entity.getLocalPath();
        if (localPath != null) {
            statement.bindString(8, localPathConverter.gson.toJson(localPath));
        }

        Long localTime = entity.getLocalTime();
        if (localTime != null) {
            // localTime has ordinal 8 and so binds at index 9, the last placeholder.
            statement.bindLong(9, localTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DiagnosisPlantInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            stmt.bindString(2, diseaseName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        List possibleCauses = entity.getPossibleCauses();
        if (possibleCauses != null) {
            stmt.bindString(4, possibleCausesConverter.gson.toJson(possibleCauses));
        }

        TreatmentPlan treatmentSuggestions = entity.getTreatmentSuggestions();
        if (treatmentSuggestions != null) {
            stmt.bindString(5, treatmentSuggestionsConverter.gson.toJson(treatmentSuggestions));
        }

        String expectedOutcome = entity.getExpectedOutcome();
        if (expectedOutcome != null) {
            stmt.bindString(6, expectedOutcome);
        }

        String prevention = entity.getPrevention();
        if (prevention != null) {
            stmt.bindString(7, prevention);
        }

        List localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPathConverter.gson.toJson(localPath));
        }

        Long localTime = entity.getLocalTime();
        if (localTime != null) {
            stmt.bindLong(9, localTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at this entity's starting offset in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiagnosisPlantInfo readEntity(Cursor cursor, int offset) {
        // an empty stored value yields a default plan instead of null
        TreatmentPlan treatmentSuggestions = null;
        // A NULL column keeps the plan null; non-empty text is parsed by Gson, which throws
        // JsonSyntaxException on malformed JSON and so fails the whole load.
        if (!cursor.isNull(offset + 4)) {
            String treatmentJson = cursor.getString(offset + 4);
            treatmentSuggestions = treatmentJson != null && !treatmentJson.isEmpty()
                    ? treatmentSuggestionsConverter.gson.fromJson(treatmentJson, TreatmentPlan.class) : new TreatmentPlan();
        }
        // offset is where this entity's columns begin in the row, 0 for a plain query; each column
        // is read at offset plus its ordinal, e.g. prevention at offset + 6.
        DiagnosisPlantInfo entity = new DiagnosisPlantInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // diseaseName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
                cursor.isNull(offset + 3) ? null : possibleCausesConverter.parseStringList(cursor.getString(offset + 3)), // possibleCauses
                treatmentSuggestions, // treatmentSuggestions
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expectedOutcome
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // prevention
                cursor.isNull(offset + 7) ? null : localPathConverter.parseStringList(cursor.getString(offset + 7)), // localPath
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // localTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiagnosisPlantInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiseaseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPossibleCauses(cursor.isNull(offset + 3) ? null : possibleCausesConverter.parseStringList(cursor.getString(offset + 3)));
        // an empty stored value yields a default plan instead of null
        TreatmentPlan treatmentSuggestions = null;
        if (!cursor.isNull(offset + 4)) {
            String treatmentJson = cursor.getString(offset + 4);
            treatmentSuggestions = treatmentJson != null && !treatmentJson.isEmpty()
                    ? treatmentSuggestionsConverter.gson.fromJson(treatmentJson, TreatmentPlan.class) : new TreatmentPlan();
        }
        entity.setTreatmentSuggestions(treatmentSuggestions);
        entity.setExpectedOutcome(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrevention(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocalPath(cursor.isNull(offset + 7) ? null : localPathConverter.parseStringList(cursor.getString(offset + 7)));
        entity.setLocalTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    public final Long updateKeyAfterInsert(DiagnosisPlantInfo entity, long rowId) {
        // Writes the new row id into the entity so it now has a key and later updates or deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiagnosisPlantInfo entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiagnosisPlantInfo entity) {
        // Decides whether the entity already refers to a row; a null id means no row key is known
        // yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows update calls for this entity; its setters leave every field mutable.
        return true;
    }

}
