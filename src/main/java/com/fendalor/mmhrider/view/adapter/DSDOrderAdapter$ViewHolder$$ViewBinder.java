/*
 * Assigns the thirteen views of a DSDOrderAdapter.ViewHolder from an inflated row, and nulls them
 * all on unbind. The holder's constructor calls ButterKnife.bind, which ends up in bind here with
 * the row as source. Every field is resolved by id with findRequiredView and then cast with
 * castView to its declared widget type. A row layout that lacks one of these ids, or uses a
 * different widget type, therefore fails at bind time.
 */
package com.fendalor.mmhrider.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendalor.mmhrider.R;

/**
 * T is bounded by DSDOrderAdapter.ViewHolder, so only fields declared on that holder are written.
 */
public class DSDOrderAdapter$ViewHolder$$ViewBinder<T extends DSDOrderAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The quoted description appears in the error that findRequiredView or castView raises
        // when the id is missing or the view has the wrong type. The shared local view is reused
        // for each pair of steps.
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.s_time, "field 'sTime'");
        target.sTime = finder.castView(view, R.id.s_time, "field 'sTime'");
        view = finder.findRequiredView(source, R.id.s_address, "field 'sAddress'");
        target.sAddress = finder.castView(view, R.id.s_address, "field 'sAddress'");
        view = finder.findRequiredView(source, R.id.s_km, "field 'sKm'");
        target.sKm = finder.castView(view, R.id.s_km, "field 'sKm'");
        view = finder.findRequiredView(source, R.id.s_call, "field 'sCall'");
        target.sCall = finder.castView(view, R.id.s_call, "field 'sCall'");
        view = finder.findRequiredView(source, R.id.shop_phone, "field 'shopPhone'");
        target.shopPhone = finder.castView(view, R.id.shop_phone, "field 'shopPhone'");
        view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
        target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
        view = finder.findRequiredView(source, R.id.e_address, "field 'eAddress'");
        target.eAddress = finder.castView(view, R.id.e_address, "field 'eAddress'");
        view = finder.findRequiredView(source, R.id.u_km, "field 'uKm'");
        target.uKm = finder.castView(view, R.id.u_km, "field 'uKm'");
        view = finder.findRequiredView(source, R.id.u_call, "field 'uCall'");
        target.uCall = finder.castView(view, R.id.u_call, "field 'uCall'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
        target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ljqd, "field 'ljqd'");
        target.ljqd = finder.castView(view, R.id.ljqd, "field 'ljqd'");
    }

    @Override
    public void unbind(T target) {
        // Releases every view reference assigned in bind. When a field changes, this list and bind
        // must be edited together or a stale reference stays behind.
        target.price = null;
        target.sTime = null;
        target.sAddress = null;
        target.sKm = null;
        target.sCall = null;
        target.shopPhone = null;
        target.shopAddress = null;
        target.eAddress = null;
        target.uKm = null;
        target.uCall = null;
        target.userPhone = null;
        target.tvType = null;
        target.ljqd = null;
    }
}
