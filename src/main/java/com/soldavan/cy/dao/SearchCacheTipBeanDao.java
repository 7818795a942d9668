/*
 * Stores SearchCacheTipBean objects in a six-column SQLite table through greenDAO's AbstractDao:
 * three optional text fields plus a latitude/longitude pair. AbstractDao drives inserts, updates
 * and queries and calls the bind and read overrides here for each row. The Properties ordinals,
 * the createTable column order, the bind indexes in both bindValues overloads and the readEntity
 * offsets all follow the same sequence, so they must change together. After an insert,
 * updateKeyAfterInsert writes the id that SQLite assigned back into the object.
 */
package com.soldavan.cy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_CACHE_TIP_BEAN" (places searched before).
 * Values always go through statement bindings.
 */
public class SearchCacheTipBeanDao extends AbstractDao<SearchCacheTipBean, Long> {

    public static final String TABLENAME = "SEARCH_CACHE_TIP_BEAN";

    /**
     * Properties of entity SearchCacheTipBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the cursor offset read in readEntity, and ordinal + 1 is the bind
         * index. For example, Lng is ordinal 5, is read at offset + 5 and is bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property District = new Property(2, String.class, "district", false, "DISTRICT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Lat = new Property(4, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, double.class, "lng", false, "LNG");
    }

    public SearchCacheTipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is rather than making CREATE
        // TABLE throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The lat and lng columns are REAL NOT NULL to match the primitive double fields, which
        // cannot be null. With AUTOINCREMENT, ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_CACHE_TIP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DISTRICT\" TEXT," + // 2: district
                "\"ADDRESS\" TEXT," + // 3: address
                "\"LAT\" REAL NOT NULL," + // 4: lat
                "\"LNG\" REAL NOT NULL);"); // 5: lng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_CACHE_TIP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchCacheTipBean entity) {
        // Clearing is needed because the statement is reused. Without it, a null name, district or
        // address would keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(3, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        // lat and lng are bound on every call because primitive doubles have no null case. A value
        // of 0.0 is stored as 0.0, not as NULL.
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLng());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchCacheTipBean entity) {
        // This overload does the same work for Android's SQLiteStatement. Its indexes must stay
        // identical to those of the DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(3, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLng());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchCacheTipBean readEntity(Cursor cursor, int offset) {
        SearchCacheTipBean entity = new SearchCacheTipBean();
        // The object is created empty and filled by the three-argument overload, so there is one
        // place that maps columns to fields.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchCacheTipBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDistrict(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The coordinates are read with getDouble and no isNull check, relying on the NOT NULL
        // columns from createTable.
        entity.setLat(cursor.getDouble(offset + 4));
        entity.setLng(cursor.getDouble(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchCacheTipBean entity, long rowId) {
        // For example, an entity inserted with a null id that SQLite stores as row 7 afterwards
        // returns 7 from getId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchCacheTipBean entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchCacheTipBean entity) {
        // This is false for a newly built entity whose id is still null. It becomes true once
        // updateKeyAfterInsert or readEntity has set the id. The entity itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable, so AbstractDao may write into them through the setters used in
        // readEntity and updateKeyAfterInsert.
        return true;
    }

}
