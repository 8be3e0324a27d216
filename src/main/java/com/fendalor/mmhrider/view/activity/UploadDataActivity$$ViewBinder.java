/*
 * Connects the registration upload screen to its layout: bind looks up six views by id, stores
 * each in the matching field of the activity, and gives each one a click listener that forwards to
 * onViewClicked. unbind clears the same six fields. bind must run after the layout is set, because
 * every lookup is required and a missing id makes it fail rather than leave a null field.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendalor.mmhrider.R;

public class UploadDataActivity$$ViewBinder<T extends com.fendalor.mmhrider.view.activity.UploadDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable serves each id in turn. It is looked up, then cast to the field's
        // type, and the listener goes on the uncast view. The description string in each call is
        // used only in the error message if that lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
        target.upload = finder.castView(view, R.id.upload, "field 'upload'");
        // DebouncingOnClickListener passes one tap and ignores further taps until the main thread
        // has handled it, so a quick double tap on upload calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottom, tvName and tvCard also get listeners, but onViewClicked has no case for their
        // ids, so taps on them change nothing.
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
        target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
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
        view = finder.findRequiredView(source, R.id.certificates1, "field 'certificates1' and method 'onViewClicked'");
        target.certificates1 = finder.castView(view, R.id.certificates1, "field 'certificates1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.certificates2, "field 'certificates2' and method 'onViewClicked'");
        target.certificates2 = finder.castView(view, R.id.certificates2, "field 'certificates2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field so the activity stops holding its views; the listeners stay on the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.upload = null;
        target.bottom = null;
        target.tvName = null;
        target.tvCard = null;
        target.certificates1 = null;
        target.certificates2 = null;
    }
}
