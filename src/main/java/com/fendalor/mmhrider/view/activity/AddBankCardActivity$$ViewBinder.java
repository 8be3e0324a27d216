/*
 * Wires the add-bank-card screen's views for ButterKnife. bind looks up each of four views in
 * source by id, casts it into the matching field of the target activity and attaches a debouncing
 * click listener. Every listener forwards to the same onViewClicked, so the activity tells the
 * views apart by id. unbind must come after bind; it clears the four fields so the activity keeps
 * no view references.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so layout and field ids
    // must stay in step.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvNumber = null;
    target.confirm = null;
    target.tvName = null;
  }
}
