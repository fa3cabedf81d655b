/*
 * Composes a post with text and images and saves it as a Bmob "post" object. The images live in
 * imagePaths, a list of local paths that ends with the "item_add" placeholder, which the grid
 * shows as its add cell. Picking images inserts them in front of the placeholder, dragging
 * reorders them, and swiping removes them. On submit, the placeholder is filtered out, the
 * remaining paths are uploaded through OssManager, and publishPost stores the upload results
 * comma-joined with the text and the user's name and avatar. A delete zone slides in while an item
 * is dragged.
 */
package com.velmeria.cadrdkj.activty;

import android.Manifest;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.image.MediaPathUtil;
import com.velmeria.cadrdkj.image.PictureEngine;
import com.velmeria.cadrdkj.util.circle.DeleteZoneListener;
import com.velmeria.cadrdkj.util.circle.DragCallback;
import com.velmeria.cadrdkj.util.circle.ImageGridAdapter;
import com.velmeria.cadrdkj.util.circle.ItemTouchListener;
import com.velmeria.cadrdkj.util.oss.OssCallback;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishCircleActivity extends BaseActivity implements DeleteZoneListener
        , ItemTouchListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.rl_delete)
    View rlDelete;
    @BindView(R.id.content_edit_text)
    EditText content_edit_text;
    @BindView(R.id.tv_delete_tips)
    TextView tvDelete;
    /**
     * Local image paths in grid order, plus the "item_add" placeholder, so size() > 1 means at
     * least one real image has been picked.
     */
    private List<String> imagePaths = new ArrayList<>();
    private GridLayoutManager layoutManager;
    /**
     * True from the start of a drag until onDragReset. While it is set, lifting a finger does not
     * lower the list's elevation.
     */
    private boolean dragging;
    private ImageGridAdapter adapter;

    /**
     * The name is the current user's "nick" value or, when that is null, the username. "avator" is
     * set only when a "headImg" value exists. files are joined with no trailing comma, so [a.jpg,
     * b.jpg, c.jpg] becomes "a.jpg,b.jpg,c.jpg". A null or empty list leaves "imgs" unset.
     */
    private void publishPost(final String content, List files) {
        BmobObject post = new BmobObject("post");
        Object nick = BmobUser.getObjectByKey("nick");
        BmobUser user = BmobUser.getCurrentUser(BmobUser.class);
        String name = nick == null ? user.getUsername() : (String) nick;
        post.setValue("name", name);
        Object headImg = BmobUser.getObjectByKey("headImg");
        if (headImg != null) {
            post.setValue("avator", headImg);
        }
        post.setValue("content", content);
        if (files != null && files.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < files.size(); i++) {
                buffer.append(files.get(i));
                if (i < files.size() - 1) {
                    buffer.append(",");
                }
            }
            post.setValue("imgs", buffer.toString());
        }
        // The callback hides the loading shown by submitPost. Success shows a toast and closes the
        // screen; failure shows a toast and keeps the screen open with its text.
        post.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                hideLoading();
                if (e == null) {
                    Toast.makeText(PublishCircleActivity.this, "发布成功，系统会在12个小时之内完成审核", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishCircleActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onSubmit() {
        submitPost();
    }

    @Override
    protected void init() {
        topBar.setTitle("发布动态");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));
        topBar.addRightTextButton("发表", R.id.topbar_right_btn).setOnClickListener(view -> onPublishClick(view));

        // Four columns, laid out vertically and not reversed.
        layoutManager = new GridLayoutManager(PublishCircleActivity.this, 4, GridLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        setupList();
        setupDragHelper();
    }

    private void setupList() {
        // Added once here. New images are inserted in front of it, so it stays the last cell, and
        // submitPost filters it out before uploading.
        imagePaths.add("item_add");
        adapter = new ImageGridAdapter(PublishCircleActivity.this, imagePaths);
        adapter.setListener(PublishCircleActivity.this);
        list.setAdapter(adapter);
        // Elevation goes to 2 on down or move and back to 0 on up, unless a drag is active, in
        // which case onDragReset lowers it. Returning false leaves the event to the RecyclerView.
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                        || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewCompat.setElevation(list, 2);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!dragging) {
                        ViewCompat.setElevation(list, 0);
                    }
                }
                return false;
            }
        });
    }

    private void setupDragHelper() {
        // DragCallback reports delete-zone changes, moves, swipes and drag states back to this
        // activity through its listener methods.
        DragCallback callback = new DragCallback();
        callback.setListener(PublishCircleActivity.this);
        new ItemTouchHelper(callback).attachToRecyclerView(list);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPublishClick(View view) {
        requestSubmit();
    }

    @Override
    public void onDeleteZoneChanged(boolean isEnter) {
        // Entering the zone switches to the selected background and the release hint. Leaving
        // restores the default color and the drag hint.
        int bg = isEnter ? getResources().getColor(R.color.color_bg_delete_image_selected)
                : getResources().getColor(R.color.color_bg_delete_image);
        String tip = isEnter ? "松手即可删除" : "拖动到此处删除";
        rlDelete.setBackgroundColor(bg);
        tvDelete.setText(tip);
    }

    @Override
    public void onDragReset() {
        // Ends the drag state set in onDragStateChanged and lowers the list again.
        dragging = false;
        ViewCompat.setElevation(list, 0);
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never swap, and a holder of type 0 never moves. Both cases
        // return true without touching imagePaths.
        if (viewHolder.getItemViewType() != target.getItemViewType() || viewHolder.getItemViewType() == 0) {
            return true;
        }

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Adjacent swaps shift every item between the two positions by one, matching
        // notifyItemMoved. For example, moving 0 to 2 turns [A, B, C] into [B, C, A], and moving
        // 2 to 0 turns it into [C, A, B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imagePaths, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imagePaths, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);

        return false;
    }

    @Override
    public void onDragStateChanged(RecyclerView.ViewHolder viewHolder, int newState) {
        // A drag start shows the delete zone, and the idle state hides it. dragging is
        // cleared only in onDragReset.
        if (newState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragging = true;
            showDeleteZone(true);
        } else if (newState == ItemTouchHelper.ACTION_STATE_IDLE) {
            showDeleteZone(false);
        }
    }

    private void showDeleteZone(boolean show) {
        // The slide distance is 63 dp, converted to pixels.
        int height = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(PublishCircleActivity.this, 63);
        if (show) {
            rlDelete.setVisibility(View.VISIBLE);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(rlDelete);
            // Showing makes the zone visible first, then slides it up by its height over 3 ms and
            // fades it in.
            animator.setDuration(3);
            animator.translationY(-height);
            animator.alpha(1);
            animator.start();
        } else {
            // Hiding sets GONE at once, so the slide back and the fade out are not seen. They
            // reset translation and alpha for the next show.
            rlDelete.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(rlDelete);
            animator.translationY(0);
            animator.alpha(0);
            animator.start();
        }
    }

    private void submitPost() {
        // Empty text stops here with a toast, before the loading indicator appears.
        final String content = content_edit_text.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(PublishCircleActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("正在发布");
        // 选择了图片
        if (imagePaths.size() > 1) {
            // Keeps the grid order of the images and drops the placeholder.
            ArrayList<String> fileTemp = new ArrayList<>();
            for (String imgPath : imagePaths) {
                if (!imgPath.equals("item_add")) {
                    fileTemp.add(imgPath);
                }
            }
            // The upload result is passed unchanged to publishPost as its files. Loading stays
            // visible until publishPost's save callback or the null branch hides it.
            OssManager.getInstance().uploadImages(fileTemp, new OssCallback() {
                @Override
                public void onSuccess(Object result) {
                    // A null upload result means nothing is published: loading is hidden and a toast
                    // is shown.
                    if (result != null) {
                        List files = (List) result;
                        publishPost(content, files);
                    } else {
                        hideLoading();
                        Toast.makeText(PublishCircleActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {// 没有选择图片
            // Text-only posts skip the upload.
            publishPost(content, null);
        }
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The swiped view is hidden. The holder's adapter position is used both to remove the path
        // and in notifyItemRemoved.
        viewHolder.itemView.setVisibility(View.GONE);
        imagePaths.remove(viewHolder.getAdapterPosition());
        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public void onItemClick(int position) {
        // 添加新图片
        if (imagePaths.get(position).equals("item_add")) {
            // Only the placeholder cell opens the picker. Read-storage permission must be fully
            // granted: a partial grant shows a toast, and a denial does nothing.
            XXPermissions.with(PublishCircleActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                    if (allGranted) {
                        // maxSelectNum keeps the total at nine images. With only the placeholder,
                        // size 1 allows 9; with 3 images plus the placeholder, size 4 allows 6.
                        PictureSelector.create(PublishCircleActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(10 - imagePaths.size())
                                .imageEngine(PictureEngine.getInstance())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result != null) {
                                            for (int i = 0; i < result.size(); i++) {
                                                String path = MediaPathUtil.getPath(result.get(i));
                                                // Each path is inserted at index 0, so the
                                                // placeholder stays last but the picks appear
                                                // reversed: picking A then B gives [B, A, item_add].
                                                imagePaths.add(0, path);
                                            }
                                        }
                                        // Runs even when result is null, which leaves the list
                                        // unchanged.
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        Toast.makeText(PublishCircleActivity.this, "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermissions, boolean neverAskAgain) {
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_circle_ui;
    }
}
