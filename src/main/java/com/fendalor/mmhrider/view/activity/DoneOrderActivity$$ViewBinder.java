/*
 * Attaches DoneOrderActivity's six view fields (month counters, performance row, list, refresh
 * layout and empty placeholder) to its layout, and nulls them all on unbind. No click listeners
 * are set here. The adapter and the activity itself handle taps on list items. Each lookup fails
 * with the given description if the id is missing from the layout.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendalor.mmhrider.R;

public class DoneOrderActivity$$ViewBinder<T extends DoneOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_last_month, "field 'tvLastMonth'");
        target.tvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'tvLastMonth'");
        view = finder.findRequiredView(source, R.id.tv_ben_month, "field 'tvBenMonth'");
        target.tvBenMonth = finder.castView(view, R.id.tv_ben_month, "field 'tvBenMonth'");
        view = finder.findRequiredView(source, R.id.tl_performance, "field 'tlPerformance'");
        target.tlPerformance = finder.castView(view, R.id.tl_performance, "field 'tlPerformance'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.zwxx, "field 'zwxx'");
        target.zwxx = finder.castView(view, R.id.zwxx, "field 'zwxx'");
    }

    @Override
    public void unbind(T target) {
        target.tvLastMonth = null;
        target.tvBenMonth = null;
        target.tlPerformance = null;
        target.listView = null;
        target.refresh = null;
        target.zwxx = null;
    }
}
