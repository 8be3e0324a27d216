/*
 * Connects a TiXianActivity's layout to its fourteen view fields. bind finds each id as a required
 * view in source and casts it into the target field. For mCard, allMoney, confirm and done it also
 * attaches a debouncing click listener that forwards the view to onViewClicked, where a switch on
 * the view id tells them apart. unbind sets the same fourteen fields to null.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each listener attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.choose_card, "field 'chooseCard'");
    target.chooseCard = finder.castView(view, R.id.choose_card, "field 'chooseCard'");
    view = finder.findRequiredView(source, R.id.add_card, "field 'addCard'");
    target.addCard = finder.castView(view, R.id.add_card, "field 'addCard'");
    // The description mentions onViewClicked because this view gets a listener as well as a field;
    // views bound only to a field name just the field.
    view = finder.findRequiredView(source, R.id.m_card, "field 'mCard' and method 'onViewClicked'");
    target.mCard = finder.castView(view, R.id.m_card, "field 'mCard'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click's reset is still
    // pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.kt_money, "field 'ktMoney'");
    target.ktMoney = finder.castView(view, R.id.kt_money, "field 'ktMoney'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney' and method 'onViewClicked'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirm's listener is what starts the withdrawal request in onViewClicked; without it the
    // form cannot be submitted.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_tx, "field 'linTx'");
    target.linTx = finder.castView(view, R.id.lin_tx, "field 'linTx'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = finder.castView(view, R.id.done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_cg, "field 'linCg'");
    target.linCg = finder.castView(view, R.id.lin_cg, "field 'linCg'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is cleared here; keep the two lists in step when views are
    // added or removed.
    target.ivPay = null;
    target.name = null;
    target.number = null;
    target.chooseCard = null;
    target.addCard = null;
    target.mCard = null;
    target.money = null;
    target.ktMoney = null;
    target.allMoney = null;
    target.confirm = null;
    target.linTx = null;
    target.time = null;
    target.done = null;
    target.linCg = null;
  }
}
