/*
 * Moves CollectHistory objects to and from the COLLECT_HISTORY table. The Properties ordinals fix
 * each column's place: bindValues writes field i to statement parameter i+1, readEntity reads it
 * from cursor column offset+i, and createTable declares the columns in that same order, so all
 * three must change together. After an insert, updateKeyAfterInsert puts the SQLite row id back
 * into the entity.
 */
package com.sj.sjbrowser.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sj.sjbrowser.db.CollectHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_HISTORY".
 */
public class CollectHistoryDao extends AbstractDao<CollectHistory, Long> {

    public static final String TABLENAME = "COLLECT_HISTORY";

    /**
     * Properties of entity CollectHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
        public final static Property Topic = new Property(4, String.class, "topic", false, "TOPIC");
        public final static Property Thumbnail = new Property(5, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Like = new Property(6, boolean.class, "like", false, "IS_LIKE");
    }

    public CollectHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and skips an
        // existing table; DaoMaster.OpenHelper passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"URL\" TEXT," + // 2: url
                "\"DATE\" INTEGER NOT NULL ," + // 3: date
                "\"TOPIC\" TEXT," + // 4: topic
                "\"THUMBNAIL\" TEXT," + // 5: thumbnail
                "\"IS_LIKE\" INTEGER NOT NULL );"); // 6: like
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectHistory entity) {
        // The statement is reused across entities, so without clearing, a null url, topic or
        // thumbnail would keep the previous entity's value instead of going in as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT key choose the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getDate());
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(5, topic);
        }
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.isLike() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectHistory entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; the key sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectHistory readEntity(Cursor cursor, int offset) {
        CollectHistory entity = new CollectHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setTopic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero value reads as true, which matches the 1 or 0 written by bindValues.
        entity.setLike(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectHistory entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id SQLite returns is the id itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectHistory entity) {
        // Needs a non-null entity, while getKey maps a null entity to a null key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
