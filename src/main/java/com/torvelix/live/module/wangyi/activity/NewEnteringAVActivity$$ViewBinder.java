/*
 * Binds every view field of the recording screen to its layout view by id and sends clicks on some
 * of those views to the screen's single click handler. bind looks up each id in source through the
 * finder, casts the view to the field's declared type, stores it on the target and, for clickable
 * views, attaches a debouncing listener that calls target.onViewClicked. unbind clears the same
 * fields so the activity stops holding the views. bind needs an inflated layout, so it must run
 * after setContentView; unbind clears only fields and leaves the listeners on the views.
 */
package com.torvelix.live.module.wangyi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.countdown.countdownview.CountdownView;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.LSMediaFilter.view.CameraSurfaceView;

/**
 * Writes straight into the target's fields, so each bound field must be at least package-visible.
 * The bound on T also lets the binder serve subclasses of the activity.
 */
public class NewEnteringAVActivity$$ViewBinder<T extends NewEnteringAVActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs lookups in a fixed order and stops at the first one that fails. Any view after a
     * missing or wrongly typed one stays unbound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field is assigned from the cast view before
        // the next lookup overwrites it.
        View view;
        // The description string names both the field and the click method. If the id is absent
        // from source, the finder raises an error carrying that text, so a layout edit that drops
        // this view stops the screen from opening.
        view = (View) finder.findRequiredView(source, R.id.look_video, "field 'lookVideo' and method 'onViewClicked'");
        // The cast checks that the layout's view really is a TextView. A layout that changes this
        // widget's type fails here with the field name in the message.
        target.lookVideo = (TextView) finder.castView(view, R.id.look_video, "field 'lookVideo'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener in this method calls the same method, which switches on the
                // view id. The id of p0 alone decides which branch runs.
                target.onViewClicked(p0);
            }
        });
        // Besides this click wiring, the activity attaches its own touch and long-press listeners
        // to this view. Long press starts recording and finger-up stops it, so the click path here
        // only covers short taps.
        view = (View) finder.findRequiredView(source, R.id.start1_recoding_btn, "field 'start1RecodingBtn' and method 'onViewClicked'");
        target.start1RecodingBtn = (TextView) finder.castView(view, R.id.start1_recoding_btn, "field 'start1RecodingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Wired like the views above: looked up, cast, stored, then given the shared debounced
        // click path.
        view = (View) finder.findRequiredView(source, R.id.back_iv_entering, "field 'backIvEntering' and method 'onViewClicked'");
        target.backIvEntering = (TextView) finder.castView(view, R.id.back_iv_entering, "field 'backIvEntering'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed as ImageButton. A layout that declares this id as a different widget fails the
        // cast below.
        view = (View) finder.findRequiredView(source, R.id.switch1_btn, "field 'switch1Btn' and method 'onViewClicked'");
        target.switch1Btn = (ImageButton) finder.castView(view, R.id.switch1_btn, "field 'switch1Btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This description mentions only the field. The view gets no click listener and is only
        // stored.
        view = (View) finder.findRequiredView(source, R.id.start1_layout, "field 'start1Layout'");
        target.start1Layout = (RelativeLayout) finder.castView(view, R.id.start1_layout, "field 'start1Layout'");
        // Container whose background colour the activity changes according to the recording mode.
        view = (View) finder.findRequiredView(source, R.id.fragment_rel, "field 'fragmentRel'");
        target.fragmentRel = (RelativeLayout) finder.castView(view, R.id.fragment_rel, "field 'fragmentRel'");
        // Hint view that the activity shows while recording is in progress and hides when it
        // stops.
        view = (View) finder.findRequiredView(source, R.id.audio_doing_hint, "field 'audioDoingHint'");
        target.audioDoingHint = (TextView) finder.castView(view, R.id.audio_doing_hint, "field 'audioDoingHint'");
        // Clickable view whose click opens the audio editor, but only after a recording has
        // finished.
        view = (View) finder.findRequiredView(source, R.id.audio_look, "field 'audioLook' and method 'onViewClicked'");
        target.audioLook = (TextView) finder.castView(view, R.id.audio_look, "field 'audioLook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout that is shown only in audio mode and hidden in video mode.
        view = (View) finder.findRequiredView(source, R.id.audio_rel, "field 'audioRel'");
        target.audioRel = (RelativeLayout) finder.castView(view, R.id.audio_rel, "field 'audioRel'");
        view = (View) finder.findRequiredView(source, R.id.audio_line_bottom, "field 'audioLineBottom'");
        target.audioLineBottom = (TextView) finder.castView(view, R.id.audio_line_bottom, "field 'audioLineBottom'");
        // A RelativeLayout that takes clicks. Its branch in the handler closes the screen.
        view = (View) finder.findRequiredView(source, R.id.back_audio_rel, "field 'backAudioRel' and method 'onViewClicked'");
        target.backAudioRel = (RelativeLayout) finder.castView(view, R.id.back_audio_rel, "field 'backAudioRel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Countdown widget. The activity starts it when recording begins and registers an end
        // listener that stops recording.
        view = (View) finder.findRequiredView(source, R.id.cv_countdownViewTest1, "field 'cvCountdownViewTest1'");
        target.cvCountdownViewTest1 = (CountdownView) finder.castView(view, R.id.cv_countdownViewTest1, "field 'cvCountdownViewTest1'");
        // Preview surface from the filter library's view package. The activity hands it to the
        // capture controller through getSurfaceView.
        view = (View) finder.findRequiredView(source, R.id.camerasurfaceview, "field 'camerasurfaceview'");
        target.camerasurfaceview = (CameraSurfaceView) finder.castView(view, R.id.camerasurfaceview, "field 'camerasurfaceview'");
        // Another close control. It reaches the same finish branch as the other back views,
        // through its own case.
        view = (View) finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
        target.closeBtn = (RelativeLayout) finder.castView(view, R.id.close_btn, "field 'closeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity has two separate camera-switch buttons, this one and switch1Btn. Both flip
        // the camera through the controller, if one exists.
        view = (View) finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        target.switchBtn = (ImageButton) finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this shows the filter panel layout.
        view = (View) finder.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'onViewClicked'");
        target.filterBtn = (ImageButton) finder.castView(view, R.id.filter_btn, "field 'filterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this stops the voice recorder, if one is present.
        view = (View) finder.findRequiredView(source, R.id.stop_audio_record, "field 'stopAudioRecord' and method 'onViewClicked'");
        target.stopAudioRecord = (TextView) finder.castView(view, R.id.stop_audio_record, "field 'stopAudioRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this uploads the recorded audio file.
        view = (View) finder.findRequiredView(source, R.id.upload_audio_record, "field 'uploadAudioRecord' and method 'onViewClicked'");
        target.uploadAudioRecord = (TextView) finder.castView(view, R.id.upload_audio_record, "field 'uploadAudioRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound here so the activity can hide it when recording starts.
        view = (View) finder.findRequiredView(source, R.id.take_counts_image, "field 'takeCountsImage'");
        target.takeCountsImage = (ImageView) finder.castView(view, R.id.take_counts_image, "field 'takeCountsImage'");
        // Short tap here hides the parameter layout and starts a take.
        view = (View) finder.findRequiredView(source, R.id.start_recoding_btn, "field 'startRecodingBtn' and method 'onViewClicked'");
        target.startRecodingBtn = (TextView) finder.castView(view, R.id.start_recoding_btn, "field 'startRecodingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Its id is listed for the click handler, but no case in the handler matches it, so a
        // click does nothing.
        view = (View) finder.findRequiredView(source, R.id.import_video, "field 'importVideo' and method 'onViewClicked'");
        target.importVideo = (TextView) finder.castView(view, R.id.import_video, "field 'importVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also reaches the handler without a matching case.
        view = (View) finder.findRequiredView(source, R.id.previous_btn, "field 'previousBtn' and method 'onViewClicked'");
        target.previousBtn = (TextView) finder.castView(view, R.id.previous_btn, "field 'previousBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also reaches the handler without a matching case.
        view = (View) finder.findRequiredView(source, R.id.import_add_btn, "field 'importAddBtn' and method 'onViewClicked'");
        target.importAddBtn = (ImageView) finder.castView(view, R.id.import_add_btn, "field 'importAddBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The handler refuses this click in video mode while no take has been recorded.
        view = (View) finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = (TextView) finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Hidden by the activity when the recording UI updates.
        view = (View) finder.findRequiredView(source, R.id.start_layout, "field 'startLayout'");
        target.startLayout = (RelativeLayout) finder.castView(view, R.id.start_layout, "field 'startLayout'");
        // Circular progress widget that the activity's timer advances every 100 ms.
        view = (View) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.progressView = (CircleProgressView) finder.castView(view, R.id.progress_view, "field 'progressView'");
        // Made visible when the progress timer starts.
        view = (View) finder.findRequiredView(source, R.id.recording_layout, "field 'recordingLayout'");
        target.recordingLayout = (RelativeLayout) finder.castView(view, R.id.recording_layout, "field 'recordingLayout'");
        // The five filter radio buttons are bound only as fields. The activity maps their ids to
        // filter types and reacts through the group's listener, not through clicks.
        view = (View) finder.findRequiredView(source, R.id.no_filter_btn, "field 'noFilterBtn'");
        target.noFilterBtn = (RadioButton) finder.castView(view, R.id.no_filter_btn, "field 'noFilterBtn'");
        view = (View) finder.findRequiredView(source, R.id.filter_a_btn, "field 'filterABtn'");
        target.filterABtn = (RadioButton) finder.castView(view, R.id.filter_a_btn, "field 'filterABtn'");
        view = (View) finder.findRequiredView(source, R.id.filter_b_btn, "field 'filterBBtn'");
        target.filterBBtn = (RadioButton) finder.castView(view, R.id.filter_b_btn, "field 'filterBBtn'");
        view = (View) finder.findRequiredView(source, R.id.filter_c_btn, "field 'filterCBtn'");
        target.filterCBtn = (RadioButton) finder.castView(view, R.id.filter_c_btn, "field 'filterCBtn'");
        view = (View) finder.findRequiredView(source, R.id.filter_d_btn, "field 'filterDBtn'");
        target.filterDBtn = (RadioButton) finder.castView(view, R.id.filter_d_btn, "field 'filterDBtn'");
        // Group whose checked-change listener applies the mapped filter to the capture controller.
        view = (View) finder.findRequiredView(source, R.id.filter_group, "field 'filterGroup'");
        target.filterGroup = (RadioGroup) finder.castView(view, R.id.filter_group, "field 'filterGroup'");
        // A click on the filter panel itself toggles its visibility. The decision checks
        // filterGroup's visibility, not the panel's.
        view = (View) finder.findRequiredView(source, R.id.shortvideo_filter_layout, "field 'shortvideoFilterLayout' and method 'onViewClicked'");
        target.shortvideoFilterLayout = (RelativeLayout) finder.castView(view, R.id.shortvideo_filter_layout, "field 'shortvideoFilterLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Label whose text is set from the platform version by initParams.
        view = (View) finder.findRequiredView(source, R.id.mode, "field 'mode'");
        target.mode = (TextView) finder.castView(view, R.id.mode, "field 'mode'");
        view = (View) finder.findRequiredView(source, R.id.first_split, "field 'firstSplit'");
        target.firstSplit = (TextView) finder.castView(view, R.id.first_split, "field 'firstSplit'");
        view = (View) finder.findRequiredView(source, R.id.counts, "field 'counts'");
        target.counts = (TextView) finder.castView(view, R.id.counts, "field 'counts'");
        view = (View) finder.findRequiredView(source, R.id.second_split, "field 'secondSplit'");
        target.secondSplit = (TextView) finder.castView(view, R.id.second_split, "field 'secondSplit'");
        // This id comes from a different module's R class. The layout must contain a view with
        // that module's id for the lookup to succeed.
        view = (View) finder.findRequiredView(source, com.lj.open.R.id.time, "field 'timeText'");
        target.timeText = (TextView) finder.castView(view, com.lj.open.R.id.time, "field 'timeText'");
        // Clickable, but no case in the handler matches its id.
        view = (View) finder.findRequiredView(source, R.id.param_layout, "field 'paramLayout' and method 'onViewClicked'");
        target.paramLayout = (RelativeLayout) finder.castView(view, R.id.param_layout, "field 'paramLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field. No listener is attached.
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        // The clarity buttons and their group are bound as fields. The activity picks HD or FLUENT
        // by reading the checked button's label.
        view = (View) finder.findRequiredView(source, R.id.sd_btn, "field 'sdBtn'");
        target.sdBtn = (RadioButton) finder.castView(view, R.id.sd_btn, "field 'sdBtn'");
        view = (View) finder.findRequiredView(source, R.id.hd_btn, "field 'hdBtn'");
        target.hdBtn = (RadioButton) finder.castView(view, R.id.hd_btn, "field 'hdBtn'");
        view = (View) finder.findRequiredView(source, R.id.clarity_radio_group, "field 'clarityRadioGroup'");
        target.clarityRadioGroup = (RadioGroup) finder.castView(view, R.id.clarity_radio_group, "field 'clarityRadioGroup'");
        view = (View) finder.findRequiredView(source, R.id.clarity_layout, "field 'clarityLayout'");
        target.clarityLayout = (RelativeLayout) finder.castView(view, R.id.clarity_layout, "field 'clarityLayout'");
        // The segment-count buttons and their group. The activity turns the checked button's label
        // into a take count.
        view = (View) finder.findRequiredView(source, R.id.one_count_btn, "field 'oneCountBtn'");
        target.oneCountBtn = (RadioButton) finder.castView(view, R.id.one_count_btn, "field 'oneCountBtn'");
        view = (View) finder.findRequiredView(source, R.id.two_count_btn, "field 'twoCountBtn'");
        target.twoCountBtn = (RadioButton) finder.castView(view, R.id.two_count_btn, "field 'twoCountBtn'");
        view = (View) finder.findRequiredView(source, R.id.three_count_btn, "field 'threeCountBtn'");
        target.threeCountBtn = (RadioButton) finder.castView(view, R.id.three_count_btn, "field 'threeCountBtn'");
        view = (View) finder.findRequiredView(source, R.id.counts_radio_group, "field 'countsRadioGroup'");
        target.countsRadioGroup = (RadioGroup) finder.castView(view, R.id.counts_radio_group, "field 'countsRadioGroup'");
        view = (View) finder.findRequiredView(source, R.id.video_count_layout, "field 'videoCountLayout'");
        target.videoCountLayout = (RelativeLayout) finder.castView(view, R.id.video_count_layout, "field 'videoCountLayout'");
        // The duration buttons and their group, handled through the group's checked-change
        // listener.
        view = (View) finder.findRequiredView(source, R.id.first_time, "field 'firstTime'");
        target.firstTime = (RadioButton) finder.castView(view, R.id.first_time, "field 'firstTime'");
        view = (View) finder.findRequiredView(source, R.id.second_time, "field 'secondTime'");
        target.secondTime = (RadioButton) finder.castView(view, R.id.second_time, "field 'secondTime'");
        view = (View) finder.findRequiredView(source, R.id.third_time, "field 'thirdTime'");
        target.thirdTime = (RadioButton) finder.castView(view, R.id.third_time, "field 'thirdTime'");
        view = (View) finder.findRequiredView(source, R.id.time_radio_group, "field 'timeRadioGroup'");
        target.timeRadioGroup = (RadioGroup) finder.castView(view, R.id.time_radio_group, "field 'timeRadioGroup'");
        view = (View) finder.findRequiredView(source, R.id.total_duration_layout, "field 'totalDurationLayout'");
        target.totalDurationLayout = (RelativeLayout) finder.castView(view, R.id.total_duration_layout, "field 'totalDurationLayout'");
        view = (View) finder.findRequiredView(source, R.id.param_selection_layout, "field 'paramSelectionLayout'");
        target.paramSelectionLayout = (RelativeLayout) finder.castView(view, R.id.param_selection_layout, "field 'paramSelectionLayout'");
        // Clicking this wrapper clears the recorded path list and releases the capture controller.
        view = (View) finder.findRequiredView(source, R.id.param_wrapper_layout, "field 'paramWrapperLayout' and method 'onViewClicked'");
        target.paramWrapperLayout = (RelativeLayout) finder.castView(view, R.id.param_wrapper_layout, "field 'paramWrapperLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets every field that bind filled back to null, so a destroyed activity does not keep its
     * view tree alive through these references.
     */
    @Override
    public void unbind(T target) {
        // Order does not matter here. After this call, any use of a field throws a
        // NullPointerException instead of touching a stale view.
        target.lookVideo = null;
        target.start1RecodingBtn = null;
        target.backIvEntering = null;
        target.switch1Btn = null;
        target.start1Layout = null;
        target.fragmentRel = null;
        target.audioDoingHint = null;
        target.audioLook = null;
        target.audioRel = null;
        target.audioLineBottom = null;
        target.backAudioRel = null;
        target.cvCountdownViewTest1 = null;
        target.camerasurfaceview = null;
        target.closeBtn = null;
        target.switchBtn = null;
        target.filterBtn = null;
        target.stopAudioRecord = null;
        target.uploadAudioRecord = null;
        target.takeCountsImage = null;
        target.startRecodingBtn = null;
        target.importVideo = null;
        target.previousBtn = null;
        target.importAddBtn = null;
        target.finishBtn = null;
        target.startLayout = null;
        target.progressView = null;
        target.recordingLayout = null;
        target.noFilterBtn = null;
        target.filterABtn = null;
        target.filterBBtn = null;
        target.filterCBtn = null;
        target.filterDBtn = null;
        target.filterGroup = null;
        target.shortvideoFilterLayout = null;
        target.mode = null;
        target.firstSplit = null;
        target.counts = null;
        target.secondSplit = null;
        target.timeText = null;
        target.paramLayout = null;
        target.titleText = null;
        target.sdBtn = null;
        target.hdBtn = null;
        target.clarityRadioGroup = null;
        target.clarityLayout = null;
        target.oneCountBtn = null;
        target.twoCountBtn = null;
        target.threeCountBtn = null;
        target.countsRadioGroup = null;
        target.videoCountLayout = null;
        target.firstTime = null;
        target.secondTime = null;
        target.thirdTime = null;
        target.timeRadioGroup = null;
        target.totalDurationLayout = null;
        target.paramSelectionLayout = null;
        // This is the last field bind assigned. A field added to bind needs a matching line in
        // this list.
        target.paramWrapperLayout = null;
    }
}
