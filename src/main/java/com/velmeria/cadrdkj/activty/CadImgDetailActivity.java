/*
 * Shows one image, whose URL comes from the "imgPath" extra, and offers a download button and a
 * share button. Both buttons reach onViewClick, which records in shareClicked which one was
 * pressed and then calls the inherited saveOrShare. The overridden requestStoragePermission starts
 * saveImage once permission is granted. saveImage downloads the URL into a "cad" folder under the
 * app's external files directory. On success, onSaveSuccess registers the copy with the media
 * library and then shares it or shows a toast, depending on shareClicked; on failure, the loading
 * indicator is dismissed and an error toast appears.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velmeria.cadrdkj.App;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.ad.AdActivity;
import com.velmeria.cadrdkj.util.ShareUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import rxhttp.RxHttp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class CadImgDetailActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private String imgPath;
    private boolean shareClicked;

    @OnClick({R.id.download, R.id.share})
    public void onViewClick(View view) {
        // This is set before the asynchronous download starts, so onSaveSuccess can later tell a
        // share from a plain download; any id other than share means save only.
        shareClicked = R.id.share == view.getId();

        saveOrShare();
    }

    @Override
    protected void requestStoragePermission() {
        super.requestStoragePermission();
        // The base version runs first, then MANAGE_EXTERNAL_STORAGE is requested; the download
        // starts only when every requested permission is granted.
        XXPermissions.with(activity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            saveImage();
                        } else {
                            showErrorToast(topBar, "无权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        // On denial, the library's default handling runs and no toast is shown
                        // here.
                        OnPermissionCallback.super.onDenied(permissions, neverAskAgain);
                    }
                });
    }

    private void saveImage() {
        String path = new File(App.getAppContext().getExternalFilesDir(null), "cad").getPath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Keeps the last path segment with its leading slash, e.g. a URL ending "/a/b.png" gives
        // "/b.png", so dir + fileName is dir/b.png; a string with no slash makes lastIndexOf
        // return -1, and substring throws.
        String fileName = imgPath.substring(imgPath.lastIndexOf("/"));
        String imgPathCopy = dir + fileName;

        // RxLife.as(this) ties the download subscription to this activity's lifecycle.
        RxHttp.get(imgPath)
                .asDownload(imgPathCopy)
                .to(RxLife.as(this))
                .subscribe(path1 -> {
                    onSaveSuccess(imgPathCopy, fileName, path1);
                }, error -> {
                    onSaveFailure(error);
                });
    }

    /**
     * savedPath is the full local path of the saved copy; both the gallery insert and the share
     * use it.
     */
    private void onSaveSuccess(String savedPath, String fileName, String path1) {
        File file = new File(savedPath);
        insertImageToGallery(activity, file, fileName);
        dismissLoading();

        // shareClicked holds the most recent button press, so a tap on the other button during the
        // download decides what happens here.
        if (shareClicked) {
            ShareUtils.shareImage(activity, savedPath);
        } else {
            showSuccessToast(iv, "下载成功");
        }
    }

    private void onSaveFailure(Throwable error) {
        dismissLoading();
        showErrorToast(iv, "下载失败");
    }

    private void onBackClick(View view) {
        finish();
    }

    // 扫描文件到媒体库
    private void insertImageToGallery(Context context, File imageFile, String imageName) {
        // connect() does not wait for the connection, so this scan runs only if the connection is
        // already up; the broadcast, the media store insert and the later scan also register the
        // file.
        MediaScannerConnection msc = new MediaScannerConnection(context, null);
        msc.connect();
        if (msc.isConnected()) {
            msc.scanFile(imageFile.getAbsolutePath(), "image/png");
        }
        Uri uri = Uri.fromFile(imageFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        // 第一个参数：ContentResolver；第二个参数：文件绝对路径；第三个参数：文件名；第四个参数：描述
        try {
            // Adds a separate media store entry named imageName from the file; if the file is
            // missing, the stack trace is only printed and the scan below still runs.
            MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    imageFile.getAbsolutePath(),
                    imageName,
                    null
            );
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 判断SDK版本是否不低于4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = {imageFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            // 在手机相册里，可以看到保存的图片
            String relationDir = imageFile.getParent();
            File file = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
        }
    }

    /**
     * The "imgPath" key must match the getStringExtra call in initViews.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CadImgDetailActivity.class);
        intent.putExtra("imgPath", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cad_img_detail;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("CAD");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> {
            onBackClick(view);
        });

        // The same URL is displayed here and later downloaded by saveImage.
        imgPath = getIntent().getStringExtra("imgPath");
        Glide.with(activity)
                .load(imgPath)
                .into(iv);

        initStatusBar();
        loadBanner(bannerView);
    }

}
