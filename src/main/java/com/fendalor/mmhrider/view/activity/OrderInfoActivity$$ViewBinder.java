/*
 * Binds the views of OrderInfoActivity's layout to its fields and routes clicks on six of them to
 * a single handler. bind looks each view up by id in source, casts it to the field's type, and
 * stores it on target. For back, daohang, dinwei, upload, sCall and uCall it also sets a click
 * listener that forwards to target.onViewClicked. unbind later sets the same 23 fields back to
 * null.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.fendalor.mmhrider.R;

/**
 * The T bound lets one binder serve OrderInfoActivity and any subclass, since every assignment
 * goes through fields declared on OrderInfoActivity.
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each step fills it with findRequiredView and then
    // reads it for castView or setOnClickListener, so a lookup and its use must stay together.
    View view;
    // findRequiredView throws when source has no view with this id. The quoted text names the
    // field and method that needed it and goes into that error, so a missing id in the layout
    // fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    // castView converts the found View to the field's declared type, here MapView. If the layout
    // puts another widget type under this id, binding fails at this point.
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each click
    // forwards the clicked view, so onViewClicked tells the six buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daohang, "field 'daohang' and method 'onViewClicked'");
    target.daohang = finder.castView(view, R.id.daohang, "field 'daohang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dinwei, "field 'dinwei' and method 'onViewClicked'");
    target.dinwei = finder.castView(view, R.id.dinwei, "field 'dinwei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // upload is the activity's action button. Its click reaches the same onViewClicked, which
    // picks the server request from the activity's type.
    view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.lin1_time_type, "field 'lin1TimeType'");
    target.lin1TimeType = finder.castView(view, R.id.lin1_time_type, "field 'lin1TimeType'");
    view = finder.findRequiredView(source, R.id.lin1_time, "field 'lin1Time'");
    target.lin1Time = finder.castView(view, R.id.lin1_time, "field 'lin1Time'");
    view = finder.findRequiredView(source, R.id.lin_1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin_1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.lin2_time, "field 'lin2Time'");
    target.lin2Time = finder.castView(view, R.id.lin2_time, "field 'lin2Time'");
    view = finder.findRequiredView(source, R.id.lin_2, "field 'lin2'");
    target.lin2 = finder.castView(view, R.id.lin_2, "field 'lin2'");
    view = finder.findRequiredView(source, R.id.getMoney, "field 'getMoney'");
    target.getMoney = finder.castView(view, R.id.getMoney, "field 'getMoney'");
    view = finder.findRequiredView(source, R.id.s_address, "field 'sAddress'");
    target.sAddress = finder.castView(view, R.id.s_address, "field 'sAddress'");
    view = finder.findRequiredView(source, R.id.s_km, "field 'sKm'");
    target.sKm = finder.castView(view, R.id.s_km, "field 'sKm'");
    // sCall and uCall below are the only image buttons here besides back, daohang and dinwei that
    // get a click listener.
    view = finder.findRequiredView(source, R.id.s_call, "field 'sCall' and method 'onViewClicked'");
    target.sCall = finder.castView(view, R.id.s_call, "field 'sCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.e_address, "field 'eAddress'");
    target.eAddress = finder.castView(view, R.id.e_address, "field 'eAddress'");
    view = finder.findRequiredView(source, R.id.u_km, "field 'uKm'");
    target.uKm = finder.castView(view, R.id.u_km, "field 'uKm'");
    view = finder.findRequiredView(source, R.id.u_call, "field 'uCall' and method 'onViewClicked'");
    target.uCall = finder.castView(view, R.id.u_call, "field 'uCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.orderNum, "field 'orderNum'");
    // listView is bound as a plain LinearLayout container, and the activity adds one inflated row
    // per goods item to it.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so any activity code that touches these views after
    // unbinding gets a NullPointerException.
    target.mapview = null;
    target.back = null;
    target.daohang = null;
    target.dinwei = null;
    target.rlTop = null;
    target.tvType = null;
    target.upload = null;
    target.bottom = null;
    target.lin1TimeType = null;
    target.lin1Time = null;
    target.lin1 = null;
    target.lin2Time = null;
    target.lin2 = null;
    target.getMoney = null;
    target.sAddress = null;
    target.sKm = null;
    target.sCall = null;
    target.shopAddress = null;
    target.eAddress = null;
    target.uKm = null;
    target.uCall = null;
    target.orderNum = null;
    target.listView = null;
  }
}
