/*
 * Binds the thirteen views of one order row to the holder's fields, looking each up by id and
 * casting it to the field's type, and clears them again on unbind. No listeners are set here; the
 * adapter attaches the grab button's click handler itself in getView.
 */
package com.fendalor.mmhrider.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendalor.mmhrider.R;

/**
 * T is bounded by the adapter's ViewHolder, whose fields are package-private, so this binder must
 * stay in the same package.
 */
public class DQDOrderAdapter$ViewHolder$$ViewBinder<T extends DQDOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. If the row layout lacks an id, or the view there is not of the
        // field's type, binding fails with the given description instead of leaving the field
        // null.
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

    /**
     * Drops the references so the holder no longer points at the row's views.
     */
    @Override
    public void unbind(T target) {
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
