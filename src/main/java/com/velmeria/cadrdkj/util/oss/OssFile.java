/*
 * Plain record of one stored file, filled in by OssManager.listFiles and Serializable so a list of
 * them can travel in an Intent extra.
 */
package com.velmeria.cadrdkj.util.oss;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One stored file: fileId is the object key, fileName its last path segment. Saved by LitePal when collected.
 */
public class OssFile extends LitePalSupport implements Serializable {
    public String fileId;
    public String fileName;
    public int imgResId;
    public String type;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }

    //文件名去掉扩展名
    public String getShowName() {
        // Cuts at the last dot, so "a.b.mp4" shows as "a.b"; a name without a dot is returned
        // whole.
        int pos = fileName.lastIndexOf(".");
        return pos < 0 ? fileName : fileName.substring(0, pos);
    }
}
