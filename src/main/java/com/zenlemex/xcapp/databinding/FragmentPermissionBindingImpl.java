/*
 * Binds the permission settings screen. The constructor pulls 34 views out of the inflated layout,
 * gives five text views one click listener each, and schedules a first binding pass.
 * executeBindings attaches those listeners when the full-invalidation bit 0x4 is set, and each
 * listener calls onItemClick with its numeric source id. onItemClick reads the click handler
 * stored by setVariable and, per id, opens a system settings screen through that handler's
 * fragment, usually starting it for a result with a request code held on the fragment. mDirtyFlags
 * is shared between the setters and executeBindings, which read and write it under this object's
 * lock.
 */
package com.zenlemex.xcapp.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.AppContext;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import app.view.click.ItemClickListener;
import com.zenlemex.xcapp.module.setting.PermissionSettingFragment;
import com.zenlemex.xcapp.module.setting.PermissionSettingVM;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ClickCallback so the five ItemClickListener instances made in the constructor all
 * route their clicks to onItemClick.
 */
public class FragmentPermissionBindingImpl extends FragmentPermissionBinding implements ItemClickListener.ClickCallback {

    /**
     * Maps the layout ids of views that carry no binding tag to slots 7 through 33 of the bindings
     * array. Slots 0 to 6 are filled from tagged views, giving 34 slots in all, which matches the
     * count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPermissionTips, 7);
        sViewsWithIds.put(R.id.clBackGroundLayout, 8);
        sViewsWithIds.put(R.id.tvPermBackRunningTitle, 9);
        sViewsWithIds.put(R.id.tvPermBackRunningStat, 10);
        sViewsWithIds.put(R.id.tvPermBackRunningContent, 11);
        sViewsWithIds.put(R.id.clLockLayout, 12);
        sViewsWithIds.put(R.id.tvLockTitle, 13);
        sViewsWithIds.put(R.id.tvLockContent, 14);
        sViewsWithIds.put(R.id.clSuspendedLayout, 15);
        sViewsWithIds.put(R.id.tvSuspendedTitle, 16);
        sViewsWithIds.put(R.id.tvSuspendedStat, 17);
        sViewsWithIds.put(R.id.tvSuspendedContent, 18);
        sViewsWithIds.put(R.id.clNoticeLayout, 19);
        sViewsWithIds.put(R.id.tvNoticeTitle, 20);
        sViewsWithIds.put(R.id.tvNoticeStat, 21);
        sViewsWithIds.put(R.id.tvNoticeContent, 22);
        sViewsWithIds.put(R.id.clBatteryLayout, 23);
        sViewsWithIds.put(R.id.tvPermBatteryTitle, 24);
        sViewsWithIds.put(R.id.tvPermBatteryStat, 25);
        sViewsWithIds.put(R.id.tvPermBatteryContent, 26);
        sViewsWithIds.put(R.id.clGpsLayout, 27);
        sViewsWithIds.put(R.id.tvPermGpsTitle, 28);
        sViewsWithIds.put(R.id.tvPermGpsStat, 29);
        sViewsWithIds.put(R.id.tvPermGpsContent, 30);
        sViewsWithIds.put(R.id.clPowerSaveLayout, 31);
        sViewsWithIds.put(R.id.tvPermPowerTitle, 32);
        sViewsWithIds.put(R.id.tvPermPowerContent, 33);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The number in each callback name differs from the source id its listener is given in the
     * constructor; for example, mCallback3 carries id 4. onItemClick switches on the id, not on
     * the name.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root's view hierarchy and fills a 34-slot array. Tagged views land at
     * their tag index, and views listed in sViewsWithIds land at their mapped slot.
     */
    public FragmentPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are positional: each cast picks a fixed slot, so moving a view in
        // the layout means changing sViewsWithIds and this list together. The 0 is the count of
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 6 holds the root of an included toolbar layout. It may be absent, and the binding
        // made for it is not kept.
        if (bindings[6] != null) {
            com.zenlemex.xcapp.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[6]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags by which mapBindings located these views.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.view.click.ItemClickListener(this, 4);
        mCallback4 = new app.view.click.ItemClickListener(this, 2);
        mCallback5 = new app.view.click.ItemClickListener(this, 5);
        mCallback1 = new app.view.click.ItemClickListener(this, 3);
        mCallback2 = new app.view.click.ItemClickListener(this, 1);
        // Runs after the listeners are created, because the rebind it requests is what attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value and any 0x2 bit are
                // replaced by 0x4, the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows this layout does not use that
        // variable. For vm, the cast still throws ClassCastException on a wrong type, even though
        // the value is then discarded.
        if (BR.vm == variableId) {
            // the view model is accepted but not bound by this layout
            PermissionSettingVM data = (PermissionSettingVM) variable;
        }
        else if (BR.click == variableId) {
            // onItemClick reads mClick at click time, so a new handler takes effect without
            // re-attaching listeners. A null handler makes every click do nothing.
            this.mClick = (com.zenlemex.xcapp.module.setting.PermissionSettingFragment.ProxyClick) variable;
            synchronized(this) {
                // Bit 0x2 records that click changed, but executeBindings never tests it.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches listeners. After setVariable(BR.click, ...)
        // alone, dirtyFlags is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.descriptionView.setOnClickListener(mCallback3);
            this.subtitleView.setOnClickListener(mCallback2);
            this.actionView.setOnClickListener(mCallback5);
            this.titleView.setOnClickListener(mCallback1);
            this.footerView.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The SDK level is read once here for the version-gated cases below.
        int sdkInt = Build.VERSION.SDK_INT;
        // localize variables for thread safety
        com.zenlemex.xcapp.module.setting.PermissionSettingFragment.ProxyClick click = mClick;
        // Clicks that arrive before a handler is set, or after it is cleared, are ignored.
        if (click == null) {
            return;
        }
        switch (sourceId) {
            // The brand is matched in lower case against a fixed list. Each branch opens a
            // settings activity or package through the fragment, and some fall back along nested
            // tries when a launch throws. Two brands go straight to the app's own settings, while
            // a null or unlisted brand gets a fixed toast.
            case 1:
                // background running: open the vendor's auto-start manager
                try {
                    String brand = Build.BRAND;
                    if (brand != null && (brand.toLowerCase().equals("huawei") || brand.toLowerCase().equals("honor"))) {
                        PermissionSettingFragment fragment = click.fragment;
                        // If the first activity cannot be opened, a second class name is tried,
                        // then the package itself. An exception from that last step reaches the
                        // outer catch, which shows the toast.
                        try {
                            fragment.openActivity("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                        } catch (Exception e) {
                            try {
                                fragment.openActivity("com.huawei.systemmanager",
                                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                            } catch (Exception e1) {
                                fragment.openPackage("com.huawei.systemmanager");
                            }
                        }
                    } else if (brand != null && brand.toLowerCase().equals("xiaomi")) {
                        click.fragment.openActivity("com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    } else if (brand != null && brand.toLowerCase().equals("oppo")) {
                        PermissionSettingFragment fragment = click.fragment;
                        // Four packages are tried in order, each one only when the one before it
                        // throws.
                        try {
                            fragment.openPackage("com.coloros.phonemanager");
                        } catch (Exception e) {
                            try {
                                fragment.openPackage("com.oppo.safe");
                            } catch (Exception e1) {
                                try {
                                    fragment.openPackage("com.coloros.oppoguardelf");
                                } catch (Exception e2) {
                                    fragment.openPackage("com.coloros.safecenter");
                                }
                            }
                        }
                    } else if (brand != null && brand.toLowerCase().equals("vivo")) {
                        click.fragment.openPackage("com.iqoo.secure");
                    } else if (brand != null && brand.toLowerCase().equals("meizu")) {
                        click.fragment.openPackage("com.meizu.safe");
                    } else if (brand != null && brand.toLowerCase().equals("oneplus")) {
                        PermissionSettingFragment.openAppSettings(click.fragment);
                    } else if (brand != null && brand.toLowerCase().equals("samsung")) {
                        PermissionSettingFragment fragment = click.fragment;
                        try {
                            fragment.openPackage("com.samsung.android.sm_cn");
                        } catch (Exception e) {
                            fragment.openPackage("com.samsung.android.sm");
                        }
                    } else if (brand != null && brand.toLowerCase().equals("letv")) {
                        click.fragment.openActivity("com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity");
                    } else if (brand != null && brand.toLowerCase().equals("google")) {
                        PermissionSettingFragment.openAppSettings(click.fragment);
                    } else if (brand != null && brand.toLowerCase().equals("smartisan")) {
                        click.fragment.openPackage("com.smartisanos.security");
                    } else {
                        // Shown for brands not in the list. The outer catch shows the same message
                        // when a launch fails with no fallback left.
                        AppContext.showToast("\u62b1\u6b49\uff01\u8be5\u7cfb\u7edf\u7248\u672c\u4e0d\u652f\u6301\u76f4\u63a5\u8df3\u8f6c\u5230\u8bbe\u7f6e\u9875\u9762,\u8bf7\u76f4\u63a5\u5230\u8bbe\u7f6e-\u5e94\u7528\u8fdb\u884c\u76f8\u5173\u8bbe\u7f6e");
                    }
                } catch (Exception e) {
                    AppContext.showToast("\u62b1\u6b49\uff01\u8be5\u7cfb\u7edf\u7248\u672c\u4e0d\u652f\u6301\u76f4\u63a5\u8df3\u8f6c\u5230\u8bbe\u7f6e\u9875\u9762,\u8bf7\u76f4\u63a5\u5230\u8bbe\u7f6e-\u5e94\u7528\u8fdb\u884c\u76f8\u5173\u8bbe\u7f6e");
                }
                break;
            case 2:
                // floating window permission
                if (sdkInt >= 23) {
                    try {
                        Fragment fragment = click.fragment;
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        Context context = click.fragment.getContext();
                        // The data URI is "package:" followed by this app's package name, which
                        // points the settings screen at this app.
                        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context != null ? context.getPackageName() : null)));
                        // Started for a result with overlayRequestCode, so the fragment's result
                        // callback can tell which screen returned. Cases 3 to 5 follow the same
                        // pattern with their own request codes.
                        fragment.startActivityForResult(intent, click.fragment.overlayRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // notification settings of this app
                if (sdkInt > 23) {
                    try {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        String brand = Build.BRAND;
                        String lowerBrand = brand.toLowerCase();
                        // This is a substring test, so any brand whose lower-case form contains
                        // the checked text skips the flag.
                        if (!kotlin.text.StringsKt.contains(lowerBrand, "xiaomi", false)) {
                            // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(268435456);
                        }
                        Context context = click.fragment.getContext();
                        // Passes this app's package name in the app-package extra that this
                        // settings action reads.
                        intent.putExtra("android.provider.extra.APP_PACKAGE",
                                context != null ? context.getPackageName() : null);
                        PermissionSettingFragment fragment = click.fragment;
                        fragment.startActivityForResult(intent, fragment.notificationRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The toast text puts the app's name from resources between two fixed
                        // parts.
                        AppContext.showToast("\u62b1\u6b49\uff01\u8be5\u7cfb\u7edf\u7248\u672c\u4e0d\u652f\u6301\u76f4\u63a5\u8df3\u8f6c\u5230\u901a\u77e5\u9875\u9762, \u8bf7\u76f4\u63a5\u5230\u8bbe\u7f6e-\u901a\u77e5-"
                                + click.fragment.getString(R.string.app_name)
                                + "-\u5141\u8bb8\u901a\u77e5\u8bbe\u7f6e");
                    }
                }
                break;
            case 4:
                // ignore battery optimizations
                if (sdkInt >= 23) {
                    try {
                        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", click.fragment.getMContext().getPackageName())));
                        PermissionSettingFragment fragment = click.fragment;
                        fragment.startActivityForResult(intent, fragment.batteryRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                // location source settings
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    PermissionSettingFragment fragment = click.fragment;
                    fragment.startActivityForResult(intent, fragment.locationRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Ids outside 1 to 5 are ignored, since only the five listeners above call in.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
