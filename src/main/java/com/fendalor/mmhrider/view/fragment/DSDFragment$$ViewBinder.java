/*
 * Finds the list view, the refresh layout and the placeholder image in the inflated layout by id
 * and stores each in the fragment's package-visible field of the same name, then sets all three
 * back to null on unbind.
 */
package com.fendalor.mmhrider.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fendalor.mmhrider.R;

public class DSDFragment$$ViewBinder<T extends DSDFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is required, so a layout without one of these ids fails binding with the quoted
    // field name in the message.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.zwxx, "field 'zwxx'");
    target.zwxx = finder.castView(view, R.id.zwxx, "field 'zwxx'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.refresh = null;
    target.zwxx = null;
  }
}
