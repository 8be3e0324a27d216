/*
 * Connects a TJActivity's layout to its fields. bind looks up five required views in source by id
 * and casts each into the matching target field. It also gives back and choose a debouncing click
 * listener that forwards the view to onViewClicked. unbind clears the same five fields so the
 * activity stops holding the views.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class TJActivity$$ViewBinder<T extends TJActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and appears in the failure reported
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.choose, "field 'choose' and method 'onViewClicked'");
    target.choose = finder.castView(view, R.id.choose, "field 'choose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the two methods must change together when a view
    // is added or removed.
    target.back = null;
    target.date = null;
    target.choose = null;
    target.listView = null;
    target.refresh = null;
  }
}
