package com.velmeria.cadrdkj.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;

/**
 * Wires the same ViewClick handler to each of the five menu views. No fields are kept, and unbind
 * leaves the listeners attached.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    c.b(source, R.id.menu1, "method 'ViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.ViewClick(view);
      }
    });
    c.b(source, R.id.menu4, "method 'ViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.ViewClick(view);
      }
    });
    c.b(source, R.id.menu5, "method 'ViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.ViewClick(view);
      }
    });
    c.b(source, R.id.menu6, "method 'ViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.ViewClick(view);
      }
    });
    c.b(source, R.id.menu7, "method 'ViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.ViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
