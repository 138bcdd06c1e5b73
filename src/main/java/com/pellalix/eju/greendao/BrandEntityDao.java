/*
 * Maps BrandEntity objects to rows of the BRAND_ENTITY SQLite table through hooks that greenDAO's
 * AbstractDao calls for every insert, update and load. The column order is one contract shared by
 * createTable, the Properties ordinals, the 1-based bind slots in bindValues and the 0-based
 * cursor offsets in both readEntity methods, so a new column must take the same position in all of
 * them. The _id column doubles as the Long key: it is written back into the entity after an insert
 * and is the first column read from any cursor.
 */
package com.pellalix.eju.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellalix.eju.entity.BrandEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BRAND_ENTITY".
 */
public class BrandEntityDao extends AbstractDao<BrandEntity, Long> {

    public static final String TABLENAME = "BRAND_ENTITY";

    /**
     * Properties of entity BrandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each column's position; only Id is flagged as the primary key, and
         * it maps to "_id", the rowid alias that INTEGER PRIMARY KEY creates in SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, int.class, "brandId", false, "BRAND_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Letters = new Property(5, String.class, "letters", false, "LETTERS");
        public final static Property Origin = new Property(6, int.class, "origin", false, "ORIGIN");
    }

    public BrandEntityDao(DaoConfig config) {
        super(config);
    }

    public BrandEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BRAND_ID\" INTEGER NOT NULL ," + // 1: brandId
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO\" TEXT," + // 3: logo
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"LETTERS\" TEXT," + // 5: letters
                "\"ORIGIN\" INTEGER NOT NULL );"); // 6: origin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrandEntity entity) {
        // Clearing first matters because a null field binds nothing: without it a reused statement
        // would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // brandId, type and origin are primitives and are bound every time, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getBrandId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        stmt.bindLong(5, entity.getType());

        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(6, letters);
        }
        stmt.bindLong(7, entity.getOrigin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrandEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; offset shifts every read when those
        // columns do not start at column 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrandEntity readEntity(Cursor cursor, int offset) {
        // The id and text columns are checked with isNull before reading, while the int columns
        // are NOT NULL and read directly; offsets 0 to 6 follow the column order.
        return new BrandEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // brandId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // letters
                cursor.getInt(offset + 6) // origin
        );
    }

    @Override
    public void readEntity(Cursor cursor, BrandEntity entity, int offset) {
        // Fills an existing instance in place, using the same offsets and null checks as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setLetters(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrigin(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BrandEntity entity, long rowId) {
        // rowId is the value SQLite gave the _id column, because that column aliases the rowid;
        // storing it lets later update and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrandEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrandEntity entity) {
        // True once an id is set, for example after an insert has written back the generated
        // rowId.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
