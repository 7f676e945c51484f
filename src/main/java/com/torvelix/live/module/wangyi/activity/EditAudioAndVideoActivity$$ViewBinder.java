/*
 * Wires the views of the editing screen into the fields of EditAudioAndVideoActivity and hooks its
 * back and done buttons to the activity's click handler. bind looks up each id through the Finder
 * against the given source, casts the result to the field's declared type and stores it on the
 * target. unbind later nulls the same fields. ButterKnife.bind(this) in the activity's onCreate
 * drives bind, so it has to run after setContentView, or the first required lookup fails. The text
 * passed with each id names the field, and for the buttons the method, in the error raised when a
 * view is missing.
 */
package com.torvelix.live.module.wangyi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

/**
 * The type bound lets this binder serve EditAudioAndVideoActivity or any subclass, because every
 * field is reached through target.
 */
public class EditAudioAndVideoActivity$$ViewBinder<T extends com.torvelix.live.module.wangyi.activity.EditAudioAndVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a single missing id makes bind throw. The fields assigned before
   * that point stay set and the rest stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. A listener therefore has to be attached before the
    // next findRequiredView overwrites the local.
    View view;
    // back_btn is both a field and a click source, which is why its description names
    // onViewClicked as well as the field.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener ignores clicks that follow one another too closely, across all
    // such listeners. A quick double tap on back or done therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell back from done by its id.
        target.onViewClicked(p0);
      }
    });
    // done_btn is wired the same way as back_btn and lands in the same onViewClicked, which
    // switches on R.id.done_btn to start the commit.
    view = finder.findRequiredView(source, R.id.done_btn, "field 'doneBtn' and method 'onViewClicked'");
    target.doneBtn = finder.castView(view, R.id.done_btn, "field 'doneBtn'");
    // A fresh listener instance is created per button, but each one calls the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on views are only looked up and cast; no other view gets a listener in this
    // binder.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    // If the layout's view class does not match the field's declared type, here NeteaseView, the
    // failure shows up as a ClassCastException at this assignment.
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.big_textures, "field 'bigTextures'");
    target.bigTextures = finder.castView(view, R.id.big_textures, "field 'bigTextures'");
    view = finder.findRequiredView(source, R.id.loading_image, "field 'loadingImage'");
    target.loadingImage = finder.castView(view, R.id.loading_image, "field 'loadingImage'");
    // This id comes from the R class of com.chad.library rather than the app's own R. The layout
    // therefore has to declare loading_view under that library's id for the lookup to succeed.
    view = finder.findRequiredView(source, com.chad.library.R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, com.chad.library.R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.combination_layout, "field 'combinationLayout'");
    target.combinationLayout = finder.castView(view, R.id.combination_layout, "field 'combinationLayout'");
    view = finder.findRequiredView(source, R.id.adjust_text, "field 'adjustText'");
    target.adjustText = finder.castView(view, R.id.adjust_text, "field 'adjustText'");
    view = finder.findRequiredView(source, R.id.subsection_text, "field 'subsectionText'");
    target.subsectionText = finder.castView(view, R.id.subsection_text, "field 'subsectionText'");
    view = finder.findRequiredView(source, R.id.textures_text, "field 'texturesText'");
    target.texturesText = finder.castView(view, R.id.textures_text, "field 'texturesText'");
    view = finder.findRequiredView(source, R.id.accompany_sound_text, "field 'accompanySoundText'");
    target.accompanySoundText = finder.castView(view, R.id.accompany_sound_text, "field 'accompanySoundText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The five TwoWaysVerticalSeekBar fields for brightness, contrast, saturation, colour
    // temperature and sharpness are bound as plain views. No change listener is attached to them
    // here.
    view = finder.findRequiredView(source, R.id.brightness_seekbar, "field 'brightnessSeekbar'");
    target.brightnessSeekbar = finder.castView(view, R.id.brightness_seekbar, "field 'brightnessSeekbar'");
    view = finder.findRequiredView(source, R.id.contrast_seekbar, "field 'contrastSeekbar'");
    target.contrastSeekbar = finder.castView(view, R.id.contrast_seekbar, "field 'contrastSeekbar'");
    view = finder.findRequiredView(source, R.id.saturation_seekbar, "field 'saturationSeekbar'");
    target.saturationSeekbar = finder.castView(view, R.id.saturation_seekbar, "field 'saturationSeekbar'");
    view = finder.findRequiredView(source, R.id.color_temperature_seekbar, "field 'colorTemperatureSeekbar'");
    target.colorTemperatureSeekbar = finder.castView(view, R.id.color_temperature_seekbar, "field 'colorTemperatureSeekbar'");
    view = finder.findRequiredView(source, R.id.sharpness_seekbar, "field 'sharpnessSeekbar'");
    target.sharpnessSeekbar = finder.castView(view, R.id.sharpness_seekbar, "field 'sharpnessSeekbar'");
    view = finder.findRequiredView(source, R.id.adjust_layout, "field 'adjustLayout'");
    target.adjustLayout = finder.castView(view, R.id.adjust_layout, "field 'adjustLayout'");
    // The circle and picture views are bound in three numbered pairs. The activity's updateUI
    // shows pair n only when its path list holds at least n entries.
    view = finder.findRequiredView(source, R.id.circle_1, "field 'circle1'");
    target.circle1 = finder.castView(view, R.id.circle_1, "field 'circle1'");
    view = finder.findRequiredView(source, R.id.circle_1_layout, "field 'circle1Layout'");
    target.circle1Layout = finder.castView(view, R.id.circle_1_layout, "field 'circle1Layout'");
    view = finder.findRequiredView(source, R.id.picture_1, "field 'picture1'");
    target.picture1 = finder.castView(view, R.id.picture_1, "field 'picture1'");
    view = finder.findRequiredView(source, R.id.picture_1_layout, "field 'picture1Layout'");
    target.picture1Layout = finder.castView(view, R.id.picture_1_layout, "field 'picture1Layout'");
    view = finder.findRequiredView(source, R.id.circle_2, "field 'circle2'");
    target.circle2 = finder.castView(view, R.id.circle_2, "field 'circle2'");
    view = finder.findRequiredView(source, R.id.circle_2_layout, "field 'circle2Layout'");
    target.circle2Layout = finder.castView(view, R.id.circle_2_layout, "field 'circle2Layout'");
    view = finder.findRequiredView(source, R.id.picture_2, "field 'picture2'");
    target.picture2 = finder.castView(view, R.id.picture_2, "field 'picture2'");
    view = finder.findRequiredView(source, R.id.picture_2_layout, "field 'picture2Layout'");
    target.picture2Layout = finder.castView(view, R.id.picture_2_layout, "field 'picture2Layout'");
    view = finder.findRequiredView(source, R.id.circle_3, "field 'circle3'");
    target.circle3 = finder.castView(view, R.id.circle_3, "field 'circle3'");
    view = finder.findRequiredView(source, R.id.circle_3_layout, "field 'circle3Layout'");
    target.circle3Layout = finder.castView(view, R.id.circle_3_layout, "field 'circle3Layout'");
    view = finder.findRequiredView(source, R.id.picture_3, "field 'picture3'");
    target.picture3 = finder.castView(view, R.id.picture_3, "field 'picture3'");
    view = finder.findRequiredView(source, R.id.picture_3_layout, "field 'picture3Layout'");
    target.picture3Layout = finder.castView(view, R.id.picture_3_layout, "field 'picture3Layout'");
    // The field name over is used as it stands; the string only feeds the error message.
    view = finder.findRequiredView(source, R.id.over, "field 'over'");
    target.over = finder.castView(view, R.id.over, "field 'over'");
    // The ids and field names spell "trasition" exactly as the activity declares them. Renaming
    // one side without the other breaks compilation or the lookup.
    view = finder.findRequiredView(source, R.id.trasition_none, "field 'trasitionNone'");
    target.trasitionNone = finder.castView(view, R.id.trasition_none, "field 'trasitionNone'");
    view = finder.findRequiredView(source, R.id.trasition_fade, "field 'trasitionFade'");
    target.trasitionFade = finder.castView(view, R.id.trasition_fade, "field 'trasitionFade'");
    view = finder.findRequiredView(source, R.id.subsection_circle_layout, "field 'subsectionCircleLayout'");
    target.subsectionCircleLayout = finder.castView(view, R.id.subsection_circle_layout, "field 'subsectionCircleLayout'");
    view = finder.findRequiredView(source, R.id.left_text, "field 'leftText'");
    target.leftText = finder.castView(view, R.id.left_text, "field 'leftText'");
    view = finder.findRequiredView(source, R.id.move_forward, "field 'moveForward'");
    target.moveForward = finder.castView(view, R.id.move_forward, "field 'moveForward'");
    view = finder.findRequiredView(source, R.id.move_backward, "field 'moveBackward'");
    target.moveBackward = finder.castView(view, R.id.move_backward, "field 'moveBackward'");
    // volumeSeekbar and accompanyVolumeSeekbar are standard android.widget.SeekBar views, unlike
    // the adjustment bars above.
    view = finder.findRequiredView(source, R.id.volume_seekbar, "field 'volumeSeekbar'");
    target.volumeSeekbar = finder.castView(view, R.id.volume_seekbar, "field 'volumeSeekbar'");
    view = finder.findRequiredView(source, R.id.subsection_sound_layout, "field 'subsectionSoundLayout'");
    target.subsectionSoundLayout = finder.castView(view, R.id.subsection_sound_layout, "field 'subsectionSoundLayout'");
    view = finder.findRequiredView(source, R.id.subsection_imageview_layout, "field 'subsectionImageviewLayout'");
    target.subsectionImageviewLayout = finder.castView(view, R.id.subsection_imageview_layout, "field 'subsectionImageviewLayout'");
    view = finder.findRequiredView(source, R.id.subsection_layout, "field 'subsectionLayout'");
    target.subsectionLayout = finder.castView(view, R.id.subsection_layout, "field 'subsectionLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.kiss_view, "field 'kissView'");
    target.kissView = finder.castView(view, R.id.kiss_view, "field 'kissView'");
    view = finder.findRequiredView(source, R.id.kiss_layout, "field 'kissLayout'");
    target.kissLayout = finder.castView(view, R.id.kiss_layout, "field 'kissLayout'");
    view = finder.findRequiredView(source, R.id.knife_view, "field 'knifeView'");
    target.knifeView = finder.castView(view, R.id.knife_view, "field 'knifeView'");
    view = finder.findRequiredView(source, R.id.knife_layout, "field 'knifeLayout'");
    target.knifeLayout = finder.castView(view, R.id.knife_layout, "field 'knifeLayout'");
    view = finder.findRequiredView(source, R.id.grimace_view, "field 'grimaceView'");
    target.grimaceView = finder.castView(view, R.id.grimace_view, "field 'grimaceView'");
    view = finder.findRequiredView(source, R.id.grimace_layout, "field 'grimaceLayout'");
    target.grimaceLayout = finder.castView(view, R.id.grimace_layout, "field 'grimaceLayout'");
    view = finder.findRequiredView(source, R.id.textures_layout, "field 'texturesLayout'");
    target.texturesLayout = finder.castView(view, R.id.textures_layout, "field 'texturesLayout'");
    view = finder.findRequiredView(source, R.id.empty_sound, "field 'emptySound'");
    target.emptySound = finder.castView(view, R.id.empty_sound, "field 'emptySound'");
    // The three sound rows and empty_sound are bound as RelativeLayouts, not as buttons, so taps
    // on them reach nothing through this binder.
    view = finder.findRequiredView(source, R.id.sound_1, "field 'sound1'");
    target.sound1 = finder.castView(view, R.id.sound_1, "field 'sound1'");
    view = finder.findRequiredView(source, R.id.sound_2, "field 'sound2'");
    target.sound2 = finder.castView(view, R.id.sound_2, "field 'sound2'");
    view = finder.findRequiredView(source, R.id.sound_3, "field 'sound3'");
    target.sound3 = finder.castView(view, R.id.sound_3, "field 'sound3'");
    view = finder.findRequiredView(source, R.id.accompany_volume_seekbar, "field 'accompanyVolumeSeekbar'");
    target.accompanyVolumeSeekbar = finder.castView(view, R.id.accompany_volume_seekbar, "field 'accompanyVolumeSeekbar'");
    view = finder.findRequiredView(source, R.id.sound_layout, "field 'soundLayout'");
    target.soundLayout = finder.castView(view, R.id.sound_layout, "field 'soundLayout'");
    view = finder.findRequiredView(source, R.id.accompany_sound_layout, "field 'accompanySoundLayout'");
    target.accompanySoundLayout = finder.castView(view, R.id.accompany_sound_layout, "field 'accompanySoundLayout'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.audio_bg_icon, "field 'audioBgIcon'");
    target.audioBgIcon = finder.castView(view, R.id.audio_bg_icon, "field 'audioBgIcon'");
    // videoViewPlayer must already be assigned when the activity's initview hands it to
    // VideoPlayerController. onCreate makes sure of this by calling ButterKnife.bind before
    // initview.
    view = finder.findRequiredView(source, R.id.video_view_player, "field 'videoViewPlayer'");
    target.videoViewPlayer = finder.castView(view, R.id.video_view_player, "field 'videoViewPlayer'");
  }

  /**
   * Nulls each field that bind assigned, so the target no longer holds the views. The click
   * listeners set on back_btn and done_btn stay on those views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.doneBtn = null;
    target.toolbar = null;
    target.videoView = null;
    target.bigTextures = null;
    target.loadingImage = null;
    target.loadingView = null;
    target.combinationLayout = null;
    target.adjustText = null;
    target.subsectionText = null;
    target.texturesText = null;
    target.accompanySoundText = null;
    target.titleLayout = null;
    target.brightnessSeekbar = null;
    target.contrastSeekbar = null;
    target.saturationSeekbar = null;
    target.colorTemperatureSeekbar = null;
    target.sharpnessSeekbar = null;
    target.adjustLayout = null;
    target.circle1 = null;
    target.circle1Layout = null;
    target.picture1 = null;
    target.picture1Layout = null;
    target.circle2 = null;
    target.circle2Layout = null;
    target.picture2 = null;
    target.picture2Layout = null;
    target.circle3 = null;
    target.circle3Layout = null;
    target.picture3 = null;
    target.picture3Layout = null;
    target.over = null;
    target.trasitionNone = null;
    target.trasitionFade = null;
    target.subsectionCircleLayout = null;
    target.leftText = null;
    target.moveForward = null;
    target.moveBackward = null;
    target.volumeSeekbar = null;
    target.subsectionSoundLayout = null;
    target.subsectionImageviewLayout = null;
    target.subsectionLayout = null;
    target.emptyView = null;
    target.emptyLayout = null;
    target.kissView = null;
    target.kissLayout = null;
    target.knifeView = null;
    target.knifeLayout = null;
    target.grimaceView = null;
    target.grimaceLayout = null;
    target.texturesLayout = null;
    target.emptySound = null;
    target.sound1 = null;
    target.sound2 = null;
    target.sound3 = null;
    target.accompanyVolumeSeekbar = null;
    target.soundLayout = null;
    target.accompanySoundLayout = null;
    target.editLayout = null;
    target.audioBgIcon = null;
    target.videoViewPlayer = null;
  }
}
