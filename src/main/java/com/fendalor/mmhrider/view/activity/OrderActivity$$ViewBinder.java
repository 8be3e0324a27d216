/*
 * Finds OrderActivity's five views by id, stores them in its fields, and gives each one a
 * debouncing listener that calls onViewClicked with the clicked view. bind has to run before
 * initView, because initView reads tabHost's children. unbind nulls all five fields.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. castView fails when the view
    // does not match the field type, and its message names the field.
    view = finder.findRequiredView(source, R.id.money1, "field 'money1' and method 'onViewClicked'");
    target.money1 = finder.castView(view, R.id.money1, "field 'money1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money2, "field 'money2' and method 'onViewClicked'");
    target.money2 = finder.castView(view, R.id.money2, "field 'money2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money4, "field 'money4' and method 'onViewClicked'");
    target.money4 = finder.castView(view, R.id.money4, "field 'money4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id money_tab_host is stored in the field tabHost, so the description strings use the
    // field name.
    view = finder.findRequiredView(source, R.id.money_tab_host, "field 'tabHost' and method 'onViewClicked'");
    target.tabHost = finder.castView(view, R.id.money_tab_host, "field 'tabHost'");
    // This listener sits on the container itself. A child that has its own click listener, as
    // initView sets, takes the taps on its own area, so this one gets only taps that land outside
    // the children.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_frame, "field 'moneyFrame' and method 'onViewClicked'");
    target.moneyFrame = finder.castView(view, R.id.money_frame, "field 'moneyFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field this binder set, including tabHost, which TabHostClickListener reads on
   * each tap.
   */
  @Override public void unbind(T target) {
    target.money1 = null;
    target.money2 = null;
    target.money4 = null;
    target.tabHost = null;
    target.moneyFrame = null;
  }
}
