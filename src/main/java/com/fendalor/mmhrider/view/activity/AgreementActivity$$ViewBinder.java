/*
 * Binds the required content TextView into AgreementActivity.content. bind fails if the id is
 * missing from the layout. unbind nulls the field. No click handler is attached.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendalor.mmhrider.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
