/*
 * Maps HistoryData objects to rows of the HISTORY_DATA table for greenDAO's AbstractDao, keyed by
 * the text of expr rather than by a row id. createTable and dropTable build the table statements
 * with TextHelpers. Both bindValues overloads write an entity's four fields into statement
 * parameters 1 to 4. The readEntity overloads and readKey read them back from cursor column offset
 * plus the Properties ordinal. Properties, the DDL, binding and reading share one column order, so
 * a change to one must be made in all four.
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

/**
 * DAO for table "HISTORY_DATA".
 */
public class HistoryDataDao extends AbstractDao<HistoryData, String> {

    public static final String TABLENAME = "HISTORY_DATA";

    /**
     * Properties of entity HistoryData.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal is the column position: the bind index is ordinal + 1 and the cursor index is
         * offset + ordinal, so Time uses parameter 1 and column offset + 0.
         */
        public final static Property Time = new Property(0, long.class, "time", false, "TIME");
        /**
         * The true flag marks expr as the primary key, matching the EXPR TEXT PRIMARY KEY column
         * and the String key type of this DAO.
         */
        public final static Property Expr = new Property(1, String.class, "expr", true, "EXPR");
        public final static Property Result = new Property(2, String.class, "result", false, "RESULT");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public HistoryDataDao(DaoConfig config) {
        super(config, null);
    }
    
    public HistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause goes between CREATE TABLE and the table name, so
        // creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL(TextHelpers .joinThree("CREATE TABLE ", constraint ,"\"HISTORY_DATA\" (" +
                "\"TIME\" INTEGER NOT NULL ," + // 0: time
                "\"EXPR\" TEXT PRIMARY KEY NOT NULL ," + // 1: expr
                "\"RESULT\" TEXT," + // 2: result
                "\"TYPE\" INTEGER NOT NULL );")); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = TextHelpers.appendTwoStrings(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"HISTORY_DATA\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryData entity) {
        DatabaseStatement statement = stmt;
        // Clearing first resets every parameter to NULL, so a null expr or result skipped below is
        // written as NULL rather than as a value left from an earlier entity on a reused
        // statement.
        statement.clearBindings();
        statement.bindLong(1, entity.getTime());
 
        String expr = entity.getExpr();
        if (expr != null) {
            statement.bindString(2, expr);
        }
 
        String result = entity.getResult();
        if (result != null) {
            statement.bindString(3, result);
        }
        statement.bindLong(4, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime());
 
        String expr = entity.getExpr();
        if (expr != null) {
            stmt.bindString(2, expr);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the expr column at offset + 1, not offset + 0, because time comes first; a
        // NULL there gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public HistoryData readEntity(Cursor cursor, int offset) {
        HistoryData entity = new HistoryData(
            cursor.getLong(offset + 0), // time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // expr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // result
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryData entity, int offset) {
        entity.setTime(cursor.getLong(offset + 0));
        entity.setExpr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(HistoryData entity, long rowId) {
        // The key is the caller-set expr, so the SQLite rowId from the insert is ignored and the
        // entity is left unchanged.
        return entity.getExpr();
    }
    
    @Override
    public String getKey(HistoryData entity) {
        if(entity != null) {
            return entity.getExpr();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public boolean hasKey(HistoryData entity) {
        // An entity with a null expr counts as having no key.
        return entity.getExpr() != null;
    } 
    
}
