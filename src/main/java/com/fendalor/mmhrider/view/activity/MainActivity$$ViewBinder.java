/*
 * ButterKnife-style binder that connects MainActivity's annotated view fields to the views in its
 * inflated layout. bind looks up each view id in source and casts it to the field's type. For the
 * ids that have a click handler, it also attaches a debounced listener that forwards to
 * target.onViewClicked. unbind sets every bound field back to null, so it should only run after
 * the views are no longer used.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

/**
 * The type parameter lets the same binder serve MainActivity or any subclass, because it only
 * touches fields and methods declared on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each field's view through finder, so the same code works whether source is an
   * activity, a view or a dialog.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the description
    // string names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, here ImageView, and reports the
    // description if the cast does not match.
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which stops double taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onViewClicked must tell the sources
        // apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    // The shared local view is overwritten for each id, and each listener captures only target, so
    // reusing the variable is harmless.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.kong, "field 'kong'");
    target.kong = finder.castView(view, R.id.kong, "field 'kong'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.grzx, "field 'grzx' and method 'onViewClicked'");
    target.grzx = finder.castView(view, R.id.grzx, "field 'grzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wdsr, "field 'wdsr' and method 'onViewClicked'");
    target.wdsr = finder.castView(view, R.id.wdsr, "field 'wdsr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gztj, "field 'gztj' and method 'onViewClicked'");
    target.gztj = finder.castView(view, R.id.gztj, "field 'gztj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wcdd, "field 'wcdd' and method 'onViewClicked'");
    target.wcdd = finder.castView(view, R.id.wcdd, "field 'wcdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kfzx, "field 'kfzx' and method 'onViewClicked'");
    target.kfzx = finder.castView(view, R.id.kfzx, "field 'kfzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhaq, "field 'zhaq' and method 'onViewClicked'");
    target.zhaq = finder.castView(view, R.id.zhaq, "field 'zhaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // menu, and the fields bound after money1, have no click handler, so only the field is
    // assigned.
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = finder.castView(view, R.id.img_menu, "field 'imgMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money1, "field 'money1'");
    target.money1 = finder.castView(view, R.id.money1, "field 'money1'");
    view = finder.findRequiredView(source, R.id.money2, "field 'money2'");
    target.money2 = finder.castView(view, R.id.money2, "field 'money2'");
    view = finder.findRequiredView(source, R.id.money4, "field 'money4'");
    target.money4 = finder.castView(view, R.id.money4, "field 'money4'");
    // The money_tab_host id is stored in the field tabHost; the field name and the id name differ
    // here.
    view = finder.findRequiredView(source, R.id.money_tab_host, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.money_tab_host, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.money_frame, "field 'moneyFrame'");
    target.moneyFrame = finder.castView(view, R.id.money_frame, "field 'moneyFrame'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.main_menu, "field 'main_menu'");
    target.main_menu = finder.castView(view, R.id.main_menu, "field 'main_menu'");
  }

  /**
   * Clears every field set in bind, so the activity keeps no references to views from the released
   * layout; the click listeners stay attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.image = null;
    target.userName = null;
    target.kong = null;
    target.tvPhone = null;
    target.grzx = null;
    target.wdsr = null;
    target.gztj = null;
    target.wcdd = null;
    target.kfzx = null;
    target.zhaq = null;
    target.setting = null;
    target.menu = null;
    target.imgMenu = null;
    target.title = null;
    target.imgRefresh = null;
    target.money1 = null;
    target.money2 = null;
    target.money4 = null;
    target.tabHost = null;
    target.moneyFrame = null;
    target.main = null;
    target.main_menu = null;
  }
}
