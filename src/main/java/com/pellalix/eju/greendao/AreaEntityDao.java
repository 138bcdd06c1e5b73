/*
 * Maps AreaEntity to the AREA_ENTITY table through greenDAO: an autoincrement _id key, three
 * non-null integer columns and two nullable text columns. The column order in Properties is shared
 * by every method here, used as 1-based statement indexes in bindValues and as 0-based positions
 * after offset in the readers. The Long key comes from the entity's id and is written back after
 * an insert by updateKeyAfterInsert.
 */
package com.pellalix.eju.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellalix.eju.entity.AreaEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA_ENTITY".
 */
public class AreaEntityDao extends AbstractDao<AreaEntity, Long> {

    public static final String TABLENAME = "AREA_ENTITY";

    /**
     * Properties of entity AreaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id column: bind index 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property AreaCode = new Property(3, int.class, "areaCode", false, "AREA_CODE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Letters = new Property(5, String.class, "letters", false, "LETTERS");
    }

    public AreaEntityDao(DaoConfig config) {
        super(config);
    }

    public AreaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"AREA_CODE\" INTEGER NOT NULL ," + // 3: areaCode
                "\"NAME\" TEXT," + // 4: name
                "\"LETTERS\" TEXT);"); // 5: letters
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaEntity entity) {
        // A statement keeps its bindings between uses, and null fields below are skipped. Without
        // clearing, a previous row's id, name or letters would be written again; cleared slots
        // bind NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next autoincrement value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int columns are always bound, which matches their NOT NULL constraint.
        stmt.bindLong(2, entity.getCode());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getAreaCode());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(6, letters);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaEntity entity) {
        // Wraps the raw SQLiteStatement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the cursor, for example after another
        // entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AreaEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; NULL text becomes null, and the int columns are read
        // directly.
        return new AreaEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // code
                cursor.getInt(offset + 2), // type
                cursor.getInt(offset + 3), // areaCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // letters
        );
    }

    @Override
    public void readEntity(Cursor cursor, AreaEntity entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setAreaCode(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLetters(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AreaEntity entity, long rowId) {
        // The insert's row id becomes the entity's id, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AreaEntity entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaEntity entity) {
        // True only when an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update rows through this DAO.
        return true;
    }
}
