/*
 * Connects DQDFragment's listView, refresh and zwxx fields to the views with matching ids under
 * source, and sets them to null on unbind. findRequiredView throws if any id is missing, so the
 * layout must contain all three.
 */
package com.fendalor.mmhrider.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fendalor.mmhrider.R;

public class DQDFragment$$ViewBinder<T extends DQDFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.zwxx, "field 'zwxx'");
    target.zwxx = finder.castView(view, R.id.zwxx, "field 'zwxx'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets DQDFragment's delayed runnables detect a destroyed view by
    // checking refresh for null.
    target.listView = null;
    target.refresh = null;
    target.zwxx = null;
  }
}
