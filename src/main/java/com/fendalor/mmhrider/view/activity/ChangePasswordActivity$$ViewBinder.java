/*
 * ButterKnife binder for ChangePasswordActivity. bind assigns the two password fields and the
 * login view, and wires login's click to onViewClicked. unbind clears those three fields.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view must exist in the layout, or findRequiredView fails. login gets a
   * debouncing listener that calls onViewClicked, so rapid repeat taps are dropped.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Password, "field 'Password'");
    target.Password = finder.castView(view, R.id.Password, "field 'Password'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * login view.
   */
  @Override public void unbind(T target) {
    target.Password = null;
    target.newPassword = null;
    target.login = null;
  }
}
