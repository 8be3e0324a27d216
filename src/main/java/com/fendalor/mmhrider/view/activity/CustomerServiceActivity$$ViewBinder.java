/*
 * Attaches CustomerServiceActivity's three view fields to its layout and clears them on unbind.
 * Both tv_phone and call get debounced click listeners that call the same no-argument
 * onViewClicked. So tapping the phone text or the call row does the same thing. expandableList is
 * bound but gets no listener.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.expandable_list, "field 'expandableList'");
        target.expandableList = finder.castView(view, R.id.expandable_list, "field 'expandableList'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = finder.castView(view, R.id.call, "field 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.expandableList = null;
        target.tvPhone = null;
        target.call = null;
    }
}
