/*
 * Binds the seven view fields of a DoneOrderAdapter.ViewHolder to views in a row and clears them
 * on unbind. ButterKnife.bind in the holder's constructor reaches bind with the inflated row as
 * source. Each id is located with findRequiredView and cast to its field's type, so a layout
 * missing one of these ids fails at bind time.
 */
package com.fendalor.mmhrider.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendalor.mmhrider.R;

public class DoneOrderAdapter$ViewHolder$$ViewBinder<T extends DoneOrderAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The string names the field in the error raised when the id is not found or the view's
        // type does not match.
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.call_shop, "field 'callShop'");
        target.callShop = finder.castView(view, R.id.call_shop, "field 'callShop'");
        view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
        target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
        view = finder.findRequiredView(source, R.id.e_address, "field 'eAddress'");
        target.eAddress = finder.castView(view, R.id.e_address, "field 'eAddress'");
        view = finder.findRequiredView(source, R.id.call_user, "field 'callUser'");
        target.callUser = finder.castView(view, R.id.call_user, "field 'callUser'");
    }

    @Override
    public void unbind(T target) {
        // Drops all seven references set in bind. Keep this list matched with bind when fields
        // change.
        target.price = null;
        target.tvTime = null;
        target.shopName = null;
        target.callShop = null;
        target.shopAddress = null;
        target.eAddress = null;
        target.callUser = null;
    }
}
