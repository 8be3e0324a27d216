/*
 * Attaches ChoosePayActivity's eight view fields to its layout views and detaches them again. Each
 * view is found with findRequiredView, which fails with the given description if the id is not in
 * the layout, and is then cast to the field's type with castView. type1, type2 and tv_confirm also
 * get click listeners, and all three call the same onViewClicked(View). That method tells them
 * apart by view id.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class ChoosePayActivity$$ViewBinder<T extends ChoosePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each setOnClickListener call goes on
        // the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = finder.findRequiredView(source, R.id.image_pay, "field 'imagePay'");
        target.imagePay = finder.castView(view, R.id.image_pay, "field 'imagePay'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
        // Butter Knife's DebouncingOnClickListener filters out rapid repeated clicks, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields. The click listeners stay set on the views themselves.
        target.tvAccount = null;
        target.imagePay = null;
        target.name = null;
        target.image1 = null;
        target.type1 = null;
        target.image2 = null;
        target.type2 = null;
        target.tvConfirm = null;
    }
}
