/*
 * Connects the recording screen's layout views to fields of EnteringAVActivity and sends their
 * clicks to it. bind looks up eight views by id from the source and casts each to its field type.
 * It gives the first four a debouncing click listener that calls onViewClicked, while unbind
 * clears the same eight fields. bind needs the layout to be in place so the ids resolve, and
 * unbind drops the view references once the screen no longer needs them.
 */
package com.torvelix.live.module.wangyi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.LSMediaFilter.view.CameraSurfaceView;

/**
 * Generic over T so the same binder serves EnteringAVActivity and any subclass of it; it writes
 * the activity's fields directly, which works because those fields have package access and the
 * binder sits in the same package.
 */
public class EnteringAVActivity$$ViewBinder<T extends EnteringAVActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so a missing view shows up at bind time instead of as a null field later.
        view = finder.findRequiredView(source, R.id.back_iv_entering, "field 'backIvEntering' and method 'onViewClicked'");
        target.backIvEntering = (TextView) finder.castView(view, R.id.back_iv_entering, "field 'backIvEntering'");
        // DebouncingOnClickListener drops a click that follows too soon after one already handled,
        // so a double tap does not reach onViewClicked twice; the four listeners all call that one
        // handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        target.switchBtn = (ImageButton) finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.start_recoding_btn, "field 'startRecodingBtn' and method 'onViewClicked'");
        target.startRecodingBtn = (TextView) finder.castView(view, R.id.start_recoding_btn, "field 'startRecodingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.import_video, "field 'importVideo' and method 'onViewClicked'");
        target.importVideo = (TextView) finder.castView(view, R.id.import_video, "field 'importVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are bound as fields only and get no click listener.
        view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout'");
        target.startLayout = (RelativeLayout) finder.castView(view, R.id.start_layout, "field 'startLayout'");
        view = finder.findRequiredView(source, R.id.camerasurfaceview, "field 'camerasurfaceview'");
        target.camerasurfaceview = (CameraSurfaceView) finder.castView(view, R.id.camerasurfaceview, "field 'camerasurfaceview'");
        view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.progressView = (CircleProgressView) finder.castView(view, R.id.progress_view, "field 'progressView'");
        view = finder.findRequiredView(source, R.id.recording_layout, "field 'recordingLayout'");
        target.recordingLayout = (RelativeLayout) finder.castView(view, R.id.recording_layout, "field 'recordingLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind so the activity stops holding views after unbinding.
        target.backIvEntering = null;
        target.switchBtn = null;
        target.startRecodingBtn = null;
        target.importVideo = null;
        target.startLayout = null;
        target.camerasurfaceview = null;
        target.progressView = null;
        target.recordingLayout = null;
    }
}
