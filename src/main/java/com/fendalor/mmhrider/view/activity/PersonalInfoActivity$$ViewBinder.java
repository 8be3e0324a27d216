/*
 * Wires the personal-info screen's five fields to its layout: bind looks up each view by id in the
 * given source, stores it in the matching field of the target activity and routes its clicks to
 * the activity's onViewClicked, while unbind clears those fields again. The activity may only read
 * these fields between bind and unbind.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class PersonalInfoActivity$$ViewBinder<T extends com.fendalor.mmhrider.view.activity.PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The debouncing listener collapses rapid repeat taps, and all five views forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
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
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its view references.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvCard = null;
  }
}
