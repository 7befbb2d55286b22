/*
 * Maps DownloadFile objects onto the DOWNLOAD_FILE table. Properties fixes the column order:
 * bindValues writes field i into parameter i+1, readEntity reads field i from cursor column
 * offset+i, and createTable lists the columns in the same order, so a change to one needs matching
 * changes to the others. An insert sets the entity's id from the new row id.
 */
package com.sj.sjbrowser.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sj.sjbrowser.db.DownloadFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_FILE".
 */
public class DownloadFileDao extends AbstractDao<DownloadFile, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE";

    /**
     * Properties of entity DownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, used by both binding and reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileDir = new Property(1, String.class, "fileDir", false, "FILE_DIR");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(3, String.class, "fileSize", false, "FILE_SIZE");
    }

    public DownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS so an existing table is left alone; false makes
        // creation fail if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_DIR\" TEXT," + // 1: fileDir
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_SIZE\" TEXT);"); // 3: fileSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_FILE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFile entity) {
        // Clearing first means a null field stays NULL rather than inheriting the value bound for
        // the entity written before it.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound when it is null lets the AUTOINCREMENT key assign one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileDir = entity.getFileDir();
        if (fileDir != null) {
            stmt.bindString(2, fileDir);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(4, fileSize);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        // Same binding as above, reached through a wrapper around the Android statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        DownloadFile entity = new DownloadFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        // Each text column maps SQL NULL back to a null field, so a row written with missing
        // fields reads back the same way.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileDir(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadFile entity, long rowId) {
        // In a table with an INTEGER PRIMARY KEY the SQLite row id is the key, so it becomes the
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadFile entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadFile entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
