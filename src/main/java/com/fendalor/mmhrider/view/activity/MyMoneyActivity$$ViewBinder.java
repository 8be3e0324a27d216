/*
 * Finds the five views of MyMoneyActivity by id in the source, stores each in its matching field
 * on the target, and gives dNumber, take_beans and zwxx a debouncing click listener that calls the
 * target's onViewClicked. bind has to run before the activity reads these fields. unbind nulls all
 * five again.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and castView fails when
    // the view is not of the field's type; the description string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.dNumber, "field 'dNumber' and method 'onViewClicked'");
    target.dNumber = finder.castView(view, R.id.dNumber, "field 'dNumber'");
    // The view itself is passed on as p0, so onViewClicked can tell the three sources apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.take_beans, "field 'takeBeans' and method 'onViewClicked'");
    target.takeBeans = finder.castView(view, R.id.take_beans, "field 'takeBeans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and refresh get no listener because onViewClicked lists only dNumber, take_beans
    // and zwxx.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.zwxx, "field 'zwxx' and method 'onViewClicked'");
    target.zwxx = finder.castView(view, R.id.zwxx, "field 'zwxx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the target holds no view references, and any read of these fields gives null.
   */
  @Override public void unbind(T target) {
    target.dNumber = null;
    target.takeBeans = null;
    target.listView = null;
    target.refresh = null;
    target.zwxx = null;
  }
}
