/*
 * Attaches one click listener to each of the five settings menu rows, and each listener forwards
 * to SettingActivity.ViewClick, which branches on the view id. ButterKnife's
 * DebouncingOnClickListener ignores a click that arrives before it has re-enabled clicks on the
 * main thread, so a quick double tap opens a single screen. findRequiredView throws if any of the
 * ids is missing from the layout.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    Utils.findRequiredView(source, R.id.menu1, "method 'ViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ViewClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.menu4, "method 'ViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ViewClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.menu5, "method 'ViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ViewClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.menu6, "method 'ViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ViewClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.menu7, "method 'ViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ViewClick(view);
      }
    });
  }

  /**
   * unbind does nothing, so the listeners stay attached to the views.
   */
  @Override
  public void unbind() {
  }
}
