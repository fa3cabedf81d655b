/*
 * Lists OssFile items in video_collect_ui rows showing the file name. Each row's delete button
 * removes the item both from the LitePal store and from the adapter.
 */
package com.velmeria.cadrdkj.adapter;

import android.view.View;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.litepal.LitePal;

public class VideoCollectAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    public VideoCollectAdapter(List<OssFile> data) {
        super(R.layout.video_collect_ui, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile item) {
        baseViewHolder.setText(R.id.name, item.getFileName());
        baseViewHolder.findView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every stored OssFile row whose fileId matches, then removes the item
                // from the adapter's list so that the row disappears.
                LitePal.deleteAll(OssFile.class, "fileId = ?", item.getFileId());
                remove(item);
            }
        });
    }
}
