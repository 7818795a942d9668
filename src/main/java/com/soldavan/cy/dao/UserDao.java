/*
 * Maps User objects to a sixteen-column SQLite table for greenDAO's AbstractDao. The table holds
 * text identity fields and tokens, several NOT NULL integer fields, and further optional text
 * fields. AbstractDao calls bindValues when writing a row and readEntity when loading one. Both
 * depend on the column order that createTable and the Properties ordinals define, so adding,
 * removing or reordering a column means editing all four places and both bindValues overloads.
 * Unlike the other tables here, _id has no AUTOINCREMENT, so an id supplied by the caller is
 * stored as given.
 */
package com.soldavan.cy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldavan.cy.mvp.model.db_bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER" (the signed-in user, one row with id 1).
 * Values always go through statement bindings.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals run from 0 to 15 with no gaps. Each ordinal is the readEntity offset, and
         * ordinal + 1 is the bind index: Gendal is ordinal 5 and bind index 6, and Yxvideo_token
         * is ordinal 15 and bind index 16.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property HeadUrl = new Property(4, String.class, "headUrl", false, "HEAD_URL");
        public final static Property Gendal = new Property(5, int.class, "gendal", false, "GENDAL");
        /**
         * Birthday is the only long-valued field. It is bound with bindLong and read with getLong,
         * so values outside the int range keep their exact value.
         */
        public final static Property Birthday = new Property(6, long.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(8, int.class, "weight", false, "WEIGHT");
        public final static Property Accupation = new Property(9, String.class, "accupation", false, "ACCUPATION");
        public final static Property Intro = new Property(10, String.class, "intro", false, "INTRO");
        public final static Property BChecked = new Property(11, int.class, "bChecked", false, "B_CHECKED");
        public final static Property Yx_accid = new Property(12, String.class, "yx_accid", false, "YX_ACCID");
        public final static Property Yx_token = new Property(13, String.class, "yx_token", false, "YX_TOKEN");
        public final static Property Yxvideo_accid = new Property(14, String.class, "yxvideo_accid", false, "YXVIDEO_ACCID");
        public final static Property Yxvideo_token = new Property(15, String.class, "yxvideo_token", false, "YXVIDEO_TOKEN");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing USER table is kept and no SQL error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the SQLite rowid. A bound id is
        // stored as given, and a null id becomes one more than the current largest rowid, so the
        // id of a deleted highest row can be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"TOKEN\" TEXT," + // 2: token
                "\"USERNAME\" TEXT," + // 3: username
                "\"HEAD_URL\" TEXT," + // 4: headUrl
                "\"GENDAL\" INTEGER NOT NULL," + // 5: gendal
                "\"BIRTHDAY\" INTEGER NOT NULL," + // 6: birthday
                "\"HEIGHT\" INTEGER NOT NULL," + // 7: height
                "\"WEIGHT\" INTEGER NOT NULL," + // 8: weight
                "\"ACCUPATION\" TEXT," + // 9: accupation
                "\"INTRO\" TEXT," + // 10: intro
                "\"B_CHECKED\" INTEGER NOT NULL," + // 11: bChecked
                "\"YX_ACCID\" TEXT," + // 12: yx_accid
                "\"YX_TOKEN\" TEXT," + // 13: yx_token
                "\"YXVIDEO_ACCID\" TEXT," + // 14: yxvideo_accid
                "\"YXVIDEO_TOKEN\" TEXT);"); // 15: yxvideo_token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared before each entity so that any null text field ends up as NULL
        // rather than as the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is simply not bound, leaving SQLite to choose the rowid as described for
            // createTable.
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(5, headUrl);
        }
        // The four int/long fields at indexes 6 to 9 are bound without null checks because they
        // are primitives and their columns are NOT NULL.
        stmt.bindLong(6, entity.getGendal());
        stmt.bindLong(7, entity.getBirthday());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getWeight());

        String accupation = entity.getAccupation();
        if (accupation != null) {
            stmt.bindString(10, accupation);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(11, intro);
        }
        // bChecked is a primitive int bound at index 12, matching its NOT NULL column at ordinal
        // 11.
        stmt.bindLong(12, entity.getbChecked());

        String yx_accid = entity.getYx_accid();
        if (yx_accid != null) {
            stmt.bindString(13, yx_accid);
        }

        String yx_token = entity.getYx_token();
        if (yx_token != null) {
            stmt.bindString(14, yx_token);
        }

        String yxvideo_accid = entity.getYxvideo_accid();
        if (yxvideo_accid != null) {
            stmt.bindString(15, yxvideo_accid);
        }

        String yxvideo_token = entity.getYxvideo_token();
        if (yxvideo_token != null) {
            stmt.bindString(16, yxvideo_token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // This overload mirrors the DatabaseStatement one for Android's SQLiteStatement. All
        // sixteen indexes must stay the same in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(5, headUrl);
        }
        stmt.bindLong(6, entity.getGendal());
        stmt.bindLong(7, entity.getBirthday());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getWeight());

        String accupation = entity.getAccupation();
        if (accupation != null) {
            stmt.bindString(10, accupation);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(11, intro);
        }
        stmt.bindLong(12, entity.getbChecked());

        String yx_accid = entity.getYx_accid();
        if (yx_accid != null) {
            stmt.bindString(13, yx_accid);
        }

        String yx_token = entity.getYx_token();
        if (yx_token != null) {
            stmt.bindString(14, yx_token);
        }

        String yxvideo_accid = entity.getYxvideo_accid();
        if (yxvideo_accid != null) {
            stmt.bindString(15, yxvideo_accid);
        }

        String yxvideo_token = entity.getYxvideo_token();
        if (yxvideo_token != null) {
            stmt.bindString(16, yxvideo_token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block. offset is where that block
        // starts in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        // Filling is delegated to the three-argument overload so that new and reused User objects
        // share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Each text column is checked with isNull so that SQL NULL becomes a Java null rather than
        // a value produced by getString.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The NOT NULL integer columns at offsets 5, 7, 8 and 11 are read straight into int
        // setters with getInt.
        entity.setGendal(cursor.getInt(offset + 5));
        // getLong is used here because birthday is stored as a long. getInt would cut the value to
        // 32 bits.
        entity.setBirthday(cursor.getLong(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setWeight(cursor.getInt(offset + 8));
        entity.setAccupation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIntro(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setbChecked(cursor.getInt(offset + 11));
        entity.setYx_accid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYx_token(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setYxvideo_accid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setYxvideo_token(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the value SQLite placed in _id. When the caller supplied an id it is that same
        // id, otherwise it is the newly assigned rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // This returns whether the id is set and needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat User objects as mutable, which the setters called
        // in readEntity and updateKeyAfterInsert require.
        return true;
    }

}
