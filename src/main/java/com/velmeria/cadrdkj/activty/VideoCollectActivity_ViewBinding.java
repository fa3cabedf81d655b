/*
 * Fills VideoCollectActivity's topBar and list fields by view id in the constructor; a missing or
 * wrongly typed view fails there, and unbind leaves both fields set.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoCollectActivity_ViewBinding implements Unbinder {
    public VideoCollectActivity_ViewBinding(VideoCollectActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
