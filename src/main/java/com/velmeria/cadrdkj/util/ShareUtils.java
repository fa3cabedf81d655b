/*
 * Static share helper that exposes the file through the app's FileProvider, so the receiver gets a
 * content URI instead of a raw path.
 */
package com.velmeria.cadrdkj.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtils {
    /**
     * Offers the image file at path to other apps through the system chooser.
     */
    public static void shareImage(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
        // Lets the receiving app read that URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
