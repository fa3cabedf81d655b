/*
 * Wraps one OSSClient shared across the app. init reads the endpoint, bucket and keys from string
 * resources and must run before any other call, because oss, endpoint and bucket stay null until
 * then. listFiles turns a prefix listing into OssFile records, getFileUrl builds a path-style
 * address from those keys, and uploadImages pushes local pictures and returns the keys it stored.
 * Results come back through OssCallback, with null standing for failure; listing answers on the
 * SDK's thread and uploading answers on the main thread.
 */
package com.velmeria.cadrdkj.util.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.velmeria.cadrdkj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File storage on the Aliyun OSS SDK: lists folders, uploads images and builds file URLs. Endpoint, bucket and keys
 * come from res/values/oss.xml.
 */
public class OssManager {
    /**
     * Created eagerly with the class, so getInstance never returns null, but the instance is
     * unusable until init has run.
     */
    private static final OssManager instance = new OssManager();
    private OSSClient oss;
    private String endpoint;
    private String bucket;

    public static OssManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        endpoint = context.getString(R.string.oss_endpoint);
        bucket = context.getString(R.string.oss_bucket);
        // To an IP endpoint the SDK sends //key, the bucket named only in this Host header (bucket.domain).
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(bucket + "." + Uri.parse(endpoint).getAuthority());
        oss = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)), conf);
    }

    /**
     * Calls back on the SDK's worker thread with the files under folder as a List of OssFile (folder keys ending in
     * "/" skipped), or with null on failure.
     */
    public void listFiles(String folder, final OssCallback callback) {
        ListObjectsRequest request = new ListObjectsRequest(bucket);
        // The trailing slash limits matches to that folder: "video" matches "video/CAD/1.mp4" but
        // not "videos/x.mp4". No delimiter is set, so keys in nested subfolders are listed too.
        request.setPrefix(folder + "/");
        oss.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                List<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // Folder placeholder keys end in a slash and would give an empty fileName, so
                    // they are dropped.
                    if (key.endsWith("/")) {
                        continue;
                    }
                    OssFile file = new OssFile();
                    file.fileId = key;
                    // Keeps what follows the last slash, so "video/CAD/1.mp4" gives "1.mp4"; a key
                    // without a slash is kept whole because lastIndexOf returns -1.
                    file.fileName = key.substring(key.lastIndexOf("/") + 1);
                    files.add(file);
                }
                callback.onSuccess(files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                // Client and service errors both collapse to null, so a caller cannot tell them
                // apart.
                callback.onSuccess(null);
            }
        });
    }

    //tag 即课程所在目录
    public void loadFilesByTag(String tag, OssCallback callback) {
        listFiles(tag, callback);
    }

    public String getFileUrl(String fileId) {
        // The bucket goes in the path after the endpoint, not in the host name; the key is
        // URL-encoded as UTF-8 before it is appended.
        return endpoint + "/" + bucket + "/" + HttpUtil.urlEncode(fileId, "utf-8");
    }

    public String getUrl(String key) {
        return getFileUrl(key);
    }

    /**
     * Uploads the local files one by one under circle/ and calls back on the main thread with their keys, or with null
     * if one fails.
     */
    public void uploadImages(final List<String> paths, final OssCallback callback) {
        // putObject blocks, so the uploads run on their own thread one after another in list
        // order, and the keys come back in the order of paths; an empty paths list yields an empty
        // key list.
        new Thread(() -> {
            List<String> keys = new ArrayList<>();
            try {
                for (String path : paths) {
                    // Only the file's own name goes into the key, not its folder, with the current
                    // milliseconds and an underscore in front.
                    String key = "circle/" + System.currentTimeMillis() + "_" + new File(path).getName();
                    oss.putObject(new PutObjectRequest(bucket, key, path));
                    keys.add(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // One failure discards the whole list, including keys already uploaded; the caller
                // gets null and any objects already put remain in the bucket.
                keys = null;
            }
            final List<String> result = keys;
            // Posted to the main looper so the callback can update views directly.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }).start();
    }
}
