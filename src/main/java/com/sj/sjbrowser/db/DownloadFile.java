/*
 * greenDAO entity for the DOWNLOAD_FILE table; all three text fields may be null, and
 * DownloadFileDao writes nulls as SQL NULL.
 */
package com.sj.sjbrowser.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已下载的文件
 */
@Entity
public class DownloadFile {
    /**
     * Null until inserted; the DAO then sets it from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String fileDir;
    private String fileName;
    /**
     * Kept as text, so a size is stored exactly as given and not as a number.
     */
    private String fileSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
