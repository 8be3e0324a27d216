/*
 * Wires the settings screen to its layout. bind looks up the two switches, the cache label, the
 * cache row and the exit button by id, stores each in the matching SettingActivity field and
 * routes clicks on all five to onViewClicked; unbind nulls those fields again. Any id absent from
 * the layout makes bind throw.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class SettingActivity$$ViewBinder<T extends com.fendalor.mmhrider.view.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'onViewClicked'");
    target.switch1 = finder.castView(view, R.id.switch1, "field 'switch1'");
    // A click listener on a Switch fires on taps alongside any checked-change listener the
    // activity sets, so a tap on switch2 reaches both onViewClicked and onCheckedChanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch2, "field 'switch2' and method 'onViewClicked'");
    target.switch2 = finder.castView(view, R.id.switch2, "field 'switch2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = finder.castView(view, R.id.rl_cache, "field 'rlCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the activity must not read the five fields.
   */
  @Override
  public void unbind(T target) {
    target.switch1 = null;
    target.switch2 = null;
    target.tvCache = null;
    target.rlCache = null;
    target.exit = null;
  }
}
