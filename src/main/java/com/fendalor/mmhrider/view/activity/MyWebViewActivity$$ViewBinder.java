/*
 * Connects MyWebViewActivity's fields to the views of its layout by id and routes their clicks
 * through debouncing listeners to the one handler, which switches on the view id. bind has to run
 * before the activity uses webView or any of the radio controls. unbind drops every reference
 * again.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

/**
 * Binds the seven views of MyWebViewActivity and sends all their clicks to onViewClicked.
 * rbMenue has no case there, so its clicks fall through the switch.
 */
public class MyWebViewActivity$$ViewBinder<T extends MyWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // webView is bound like the buttons, but onViewClicked has an empty case for it, so its clicks
    // have no effect.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView' and method 'onViewClicked'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // Each view gets its own listener instance, and every instance calls the same method with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button ids rbt_home, rbt_back, rbt_go, rbt_refresh and rbt_clear go into the fields
    // rbtHome, rbtBack, rbtGo, rbtRefresh and rbtClear. The description strings use the field
    // names, so an error for a missing or wrongly typed view names the field.
    view = finder.findRequiredView(source, R.id.rbt_home, "field 'rbtHome' and method 'onViewClicked'");
    target.rbtHome = finder.castView(view, R.id.rbt_home, "field 'rbtHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbt_back, "field 'rbtBack' and method 'onViewClicked'");
    target.rbtBack = finder.castView(view, R.id.rbt_back, "field 'rbtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbt_go, "field 'rbtGo' and method 'onViewClicked'");
    target.rbtGo = finder.castView(view, R.id.rbt_go, "field 'rbtGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbt_refresh, "field 'rbtRefresh' and method 'onViewClicked'");
    target.rbtRefresh = finder.castView(view, R.id.rbt_refresh, "field 'rbtRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbt_clear, "field 'rbtClear' and method 'onViewClicked'");
    target.rbtClear = finder.castView(view, R.id.rbt_clear, "field 'rbtClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbMenue is cast to the field's RadioGroup type, so a layout view with this id of another
    // type fails here.
    view = finder.findRequiredView(source, R.id.rbMenue, "field 'rbMenue' and method 'onViewClicked'");
    target.rbMenue = finder.castView(view, R.id.rbMenue, "field 'rbMenue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Once the fields are nulled, any later click handling that reads them through the activity gets
   * null.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.rbtHome = null;
    target.rbtBack = null;
    target.rbtGo = null;
    target.rbtRefresh = null;
    target.rbtClear = null;
    target.rbMenue = null;
  }
}
