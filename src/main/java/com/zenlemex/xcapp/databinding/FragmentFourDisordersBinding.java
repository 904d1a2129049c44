/*
 * Holds every view of the four-disorders form as a final field. These include the tvText and tv
 * text series, the description input desc, and five evidence areas (file, two picture, two video),
 * each made of a ConstraintLayout, a CameraFrameLayout and a Flow. There are also the cancel and
 * confirm texts, plain Views named line and view, and Space spacers. The constructor stores each
 * argument in the field of the same name after passing the root up to ViewDataBinding. mViewModel
 * is the one bindable variable; nothing here sets or reads it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_four_disorders: the ten matter texts tvText0..tvText9 (slots 1 to 10) and the evidence areas.
 */
public abstract class FragmentFourDisordersBinding extends ViewDataBinding {
    /**
     * Field order follows neither name nor number: tvText9 and tvText4 come first and tvText0
     * comes near the end, so match fields to the layout by name, never by position.
     */
    @NonNull
    public final android.widget.TextView tvText9;
    @NonNull
    public final android.widget.TextView tvText4;
    /**
     * cancel and confirm are plain TextViews, and the binding attaches no click handling to them.
     */
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView tvText1;
    /**
     * Five evidence containers. Each name suffix (File, Pic, Pic2, Video, Video2) also appears on
     * one CameraFrameLayout and one Flow below, and that suffix is how the three views of one area
     * are matched.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutFile;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutPic;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutPic2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutVideo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutVideo2;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.TextView tvText3;
    @NonNull
    public final android.widget.TextView tvText2;
    /**
     * The only editable view among the fields, an AppCompatEditText; this class declares no
     * two-way link between its text and mViewModel.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText desc;
    /**
     * file, pic and video are TextViews named after media kinds, separate from the evidence
     * containers that carry the same kinds.
     */
    @NonNull
    public final android.widget.TextView file;
    /**
     * CameraFrameLayout is the app's own view class from common.customview; the field only keeps
     * the instance that the layout inflated.
     */
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraFile;
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraPic;
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraPic2;
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraVideo;
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraVideo2;
    /**
     * Flow is a ConstraintLayout virtual helper that lays out the views it references in a row
     * that can wrap. It draws nothing itself, so these fields serve to change which views it
     * references or how it arranges them.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMediaFile;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMediaPic;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMediaPic2;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMediaVideo;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMediaVideo2;
    @NonNull
    public final android.widget.TextView tvText5;
    @NonNull
    public final android.widget.TextView tvText6;
    /**
     * Fifteen plain View fields, line1 to line15, declared in string order (1, 10 to 15, then 2 to
     * 9), and their constructor arguments take the same order.
     */
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line10;
    @NonNull
    public final android.view.View line11;
    @NonNull
    public final android.view.View line12;
    @NonNull
    public final android.view.View line13;
    @NonNull
    public final android.view.View line14;
    @NonNull
    public final android.view.View line15;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.view.View line6;
    @NonNull
    public final android.view.View line7;
    @NonNull
    public final android.view.View line8;
    @NonNull
    public final android.view.View line9;
    @NonNull
    public final android.widget.TextView pic;
    @NonNull
    public final android.widget.TextView tvText8;
    @NonNull
    public final android.widget.TextView tvText7;
    @NonNull
    public final android.widget.TextView tvText0;
    /**
     * Space views take up room but draw nothing; keeping them as fields lets code change their
     * size or visibility.
     */
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.Space spacer0;
    @NonNull
    public final android.widget.Space spacer2;
    /**
     * tv0 to tv14 are fifteen TextViews, again listed in string order and separate from the tvText
     * series.
     */
    @NonNull
    public final android.widget.TextView tv0;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tv12;
    @NonNull
    public final android.widget.TextView tv13;
    @NonNull
    public final android.widget.TextView tv14;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;
    @NonNull
    public final android.widget.TextView video;
    /**
     * Three more plain Views, which take their role only from the layout.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;

    @Bindable
    protected com.zenlemex.xcapp.module.patrol.chaos.FourDisordersViewModel mViewModel;

    /**
     * Protected, so only a subclass builds it. The sixty-seven view arguments, most of them
     * TextView or View, follow the field order exactly, and two arguments of one type swapped at a
     * call still compile and silently bind the wrong views.
     */
    protected FragmentFourDisordersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvText9,
            android.widget.TextView tvText4,
            android.widget.TextView cancel,
            android.widget.TextView tvText1,
            androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutFile,
            androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutPic,
            androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutPic2,
            androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutVideo,
            androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayoutVideo2,
            android.widget.TextView confirm,
            android.widget.TextView tvText3,
            android.widget.TextView tvText2,
            androidx.appcompat.widget.AppCompatEditText desc,
            android.widget.TextView file,
            com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraFile,
            com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraPic,
            com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraPic2,
            com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraVideo,
            com.zenlemex.xcapp.common.customview.CameraFrameLayout flCameraVideo2,
            androidx.constraintlayout.helper.widget.Flow flowMediaFile,
            androidx.constraintlayout.helper.widget.Flow flowMediaPic,
            androidx.constraintlayout.helper.widget.Flow flowMediaPic2,
            androidx.constraintlayout.helper.widget.Flow flowMediaVideo,
            androidx.constraintlayout.helper.widget.Flow flowMediaVideo2,
            android.widget.TextView tvText5,
            android.widget.TextView tvText6,
            android.view.View line1,
            android.view.View line10,
            android.view.View line11,
            android.view.View line12,
            android.view.View line13,
            android.view.View line14,
            android.view.View line15,
            android.view.View line2,
            android.view.View line3,
            android.view.View line4,
            android.view.View line5,
            android.view.View line6,
            android.view.View line7,
            android.view.View line8,
            android.view.View line9,
            android.widget.TextView pic,
            android.widget.TextView tvText8,
            android.widget.TextView tvText7,
            android.widget.TextView tvText0,
            android.widget.Space spacer,
            android.widget.Space spacer0,
            android.widget.Space spacer2,
            android.widget.TextView tv0,
            android.widget.TextView tv1,
            android.widget.TextView tv10,
            android.widget.TextView tv11,
            android.widget.TextView tv12,
            android.widget.TextView tv13,
            android.widget.TextView tv14,
            android.widget.TextView tv2,
            android.widget.TextView tv3,
            android.widget.TextView tv4,
            android.widget.TextView tv5,
            android.widget.TextView tv6,
            android.widget.TextView tv7,
            android.widget.TextView tv8,
            android.widget.TextView tv9,
            android.widget.TextView video,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3) {
        // The root and the local field count go to ViewDataBinding first; the lines after it only
        // assign references, and no view is created or changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText9 = tvText9;
        this.tvText4 = tvText4;
        this.cancel = cancel;
        this.tvText1 = tvText1;
        this.clEvidenceLayoutFile = clEvidenceLayoutFile;
        this.clEvidenceLayoutPic = clEvidenceLayoutPic;
        this.clEvidenceLayoutPic2 = clEvidenceLayoutPic2;
        this.clEvidenceLayoutVideo = clEvidenceLayoutVideo;
        this.clEvidenceLayoutVideo2 = clEvidenceLayoutVideo2;
        this.confirm = confirm;
        this.tvText3 = tvText3;
        this.tvText2 = tvText2;
        // desc keeps its declared type AppCompatEditText, so callers get EditText methods without
        // a cast.
        this.desc = desc;
        this.file = file;
        this.flCameraFile = flCameraFile;
        this.flCameraPic = flCameraPic;
        this.flCameraPic2 = flCameraPic2;
        this.flCameraVideo = flCameraVideo;
        this.flCameraVideo2 = flCameraVideo2;
        this.flowMediaFile = flowMediaFile;
        this.flowMediaPic = flowMediaPic;
        this.flowMediaPic2 = flowMediaPic2;
        this.flowMediaVideo = flowMediaVideo;
        this.flowMediaVideo2 = flowMediaVideo2;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        // Assignments mirror the parameter list one to one. Adding a view means a new field, a new
        // parameter in the same slot, and a line here.
        this.line1 = line1;
        this.line10 = line10;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line14 = line14;
        this.line15 = line15;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.pic = pic;
        this.tvText8 = tvText8;
        this.tvText7 = tvText7;
        this.tvText0 = tvText0;
        this.spacer = spacer;
        this.spacer0 = spacer0;
        this.spacer2 = spacer2;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.video = video;
        // The last three stores close the list, so any subclass passes view1, view2 and view3 as
        // the final arguments.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
