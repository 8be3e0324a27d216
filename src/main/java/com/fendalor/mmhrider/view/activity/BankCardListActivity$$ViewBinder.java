/*
 * Binds the required listView into BankCardListActivity.listView by id. bind fails if the layout
 * lacks it. unbind nulls the field again.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fendalor.mmhrider.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
