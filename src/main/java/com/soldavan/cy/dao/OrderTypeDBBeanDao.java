/*
 * Maps OrderTypeDBBean objects to rows of a five-column SQLite table for greenDAO's AbstractDao,
 * which runs inserts, loads and updates and calls the overrides here to move values in and out.
 * createTable and dropTable manage the schema. Four things must agree column for column: the
 * Properties ordinals, the column list in createTable, the bind indexes in both bindValues
 * overloads, and the cursor offsets in readEntity. A column change therefore touches every one of
 * them. On insert, a null id is left for SQLite to fill, and updateKeyAfterInsert copies the
 * assigned row id back into the entity.
 */
package com.soldavan.cy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldavan.cy.mvp.model.db_bean.OrderTypeDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_TYPE_DBBEAN" (order types).
 * Values always go through statement bindings.
 */
public class OrderTypeDBBeanDao extends AbstractDao<OrderTypeDBBean, Long> {

    public static final String TABLENAME = "ORDER_TYPE_DBBEAN";

    /**
     * Properties of entity OrderTypeDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column. Each ordinal equals the cursor offset used in readEntity
         * and is one less than the 1-based bind index: Title is ordinal 1, is read at offset + 1
         * and is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(2, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property OrderTypeIndex = new Property(3, int.class, "orderTypeIndex", false, "ORDER_TYPE_INDEX");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
    }

    public OrderTypeDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before, so a deleted
        // row's id is not given to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TYPE_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SUB_TITLE\" TEXT," + // 2: subTitle
                "\"ORDER_TYPE_INDEX\" INTEGER NOT NULL," + // 3: orderTypeIndex
                "\"IMAGE_URL\" TEXT);"); // 4: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TYPE_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTypeDBBean entity) {
        // The statement object is reused from entity to entity, so its bindings are cleared first.
        // A null field can then be left unbound, which SQLite stores as NULL, instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When the id is null it stays unbound, _id receives NULL, and SQLite assigns the next
            // row id during the insert.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(3, subTitle);
        }
        // orderTypeIndex is a primitive int and its column is NOT NULL, so it is bound on every
        // call with no null check.
        stmt.bindLong(4, entity.getOrderTypeIndex());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTypeDBBean entity) {
        // This overload takes Android's own SQLiteStatement. It must bind the same values at the
        // same indexes as the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(3, subTitle);
        }
        stmt.bindLong(4, entity.getOrderTypeIndex());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row. It is nonzero
        // when a query places other tables' columns before this one. The key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTypeDBBean readEntity(Cursor cursor, int offset) {
        OrderTypeDBBean entity = new OrderTypeDBBean();
        // Delegates to the three-argument overload, so building a fresh entity and refreshing an
        // existing one share a single column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTypeDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // There is no isNull check here because the column is NOT NULL and the field is a
        // primitive int.
        entity.setOrderTypeIndex(cursor.getInt(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTypeDBBean entity, long rowId) {
        // rowId is the value SQLite stored in _id. Writing it back makes hasKey true for this
        // object, so later calls can address the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTypeDBBean entity) {
        // This tolerates a null entity and returns null, whereas hasKey dereferences its argument
        // and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTypeDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable, which the setter calls in readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }

}
