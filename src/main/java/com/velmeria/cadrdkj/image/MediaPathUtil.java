/*
 * Stateless static helper; the final fallback, getPath, is returned without any check.
 */
package com.velmeria.cadrdkj.image;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The file path of a picked picture: the first of androidQToPath, realPath, compressPath that is
 * a file path, else path.
 */
public class MediaPathUtil {
    public static String getPath(LocalMedia media) {
        for (String path : new String[]{media.getAndroidQToPath(), media.getRealPath(), media.getCompressPath()}) {
            // Example: androidQToPath empty and realPath "/storage/a.jpg" returns realPath, and a
            // candidate starting with "content:" is skipped.
            if (!TextUtils.isEmpty(path) && !path.startsWith("content:")) {
                return path;
            }
        }
        return media.getPath();
    }
}
