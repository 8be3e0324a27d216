/*
 * Wires the registration screen's eight views to its layout. bind fetches each one by id from the
 * given source, stores it in the matching RegisterActivity field and forwards its clicks to
 * onViewClicked. unbind sets all of those fields back to null. If a view is missing from the
 * layout, bind fails at the first absent id instead of leaving a field null.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

/**
 * T is bounded by RegisterActivity, so the field writes and onViewClicked calls resolve against
 * that class.
 */
public class RegisterActivity$$ViewBinder<T extends com.fendalor.mmhrider.view.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text describes the field and method bound to this id and appears in the error
    // raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, TextView or EditText, and
    // reports a type mismatch with its own message.
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Each listener extends DebouncingOnClickListener, which ignores further taps until the
    // current click has been handled, so the shared handler sees one event per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_password, "field 'tvNewPassword' and method 'onViewClicked'");
    target.tvNewPassword = finder.castView(view, R.id.tv_new_password, "field 'tvNewPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login and the protocol link xie_yi follow the same pattern, so onViewClicked is the single
    // entry point for all eight views.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xie_yi, "field 'xieYi' and method 'onViewClicked'");
    target.xieYi = finder.castView(view, R.id.xie_yi, "field 'xieYi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing all eight fields releases the activity's hold on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvLogin = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvGetCode = null;
    target.tvPassword = null;
    target.tvNewPassword = null;
    target.login = null;
    target.xieYi = null;
  }
}
