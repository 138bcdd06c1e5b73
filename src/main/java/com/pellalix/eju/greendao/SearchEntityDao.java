/*
 * Maps SearchEntity objects to the SEARCH_ENTITY table for greenDAO. Each row holds a keywords
 * string, an int count and a long datetime, keyed by an AUTOINCREMENT _id. The column order in
 * createTable, the Properties ordinals, bind slots 1 to 4 and cursor offsets 0 to 3 must stay
 * aligned, because AbstractDao calls bindValues for writes and readEntity for every loaded row.
 */
package com.pellalix.eju.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellalix.eju.entity.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ENTITY".
 */
public class SearchEntityDao extends AbstractDao<SearchEntity, Long> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    /**
     * Properties of entity SearchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, stored in the rowid alias "_id"; Datetime is a Java long, so
         * it uses the full 64-bit INTEGER range.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keywords = new Property(1, String.class, "keywords", false, "KEYWORDS");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Datetime = new Property(3, long.class, "datetime", false, "DATETIME");
    }

    public SearchEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite reports an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORDS\" TEXT," + // 1: keywords
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"DATETIME\" INTEGER NOT NULL );"); // 3: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchEntity entity) {
        // Without this, a null keywords would leave slot 2 holding whatever the last bound entity
        // put there.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving slot 1 NULL when id is null lets SQLite choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
        // count and datetime are primitives bound every time, as their columns are NOT NULL.
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getDatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which begin at offset within the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        // Only id and keywords can be NULL and are checked with isNull; datetime is read with
        // getLong so values above the int range survive.
        return new SearchEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keywords
                cursor.getInt(offset + 2), // count
                cursor.getLong(offset + 3) // datetime
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchEntity entity, int offset) {
        // Fills an existing instance in place, with the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeywords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setDatetime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchEntity entity, long rowId) {
        // The inserted row's rowid equals its _id, so it becomes the entity's id, after which
        // hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
