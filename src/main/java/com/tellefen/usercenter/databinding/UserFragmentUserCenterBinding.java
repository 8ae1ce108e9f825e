/*
 * Declares the abstract binding type for the user_fragment_user_center layout, the user center
 * screen. It holds final references to 30 views: constraint helpers, image views, an animation
 * view, a refresh container, the menu row layouts and text views. It also holds three bindable
 * variables, for a UserCenterViewModel, a Presenter and an AccountBean. The static inflate and
 * bind methods all come down to inflateInternal or bind with R.layout.user_fragment_user_center,
 * which yields the concrete subclass that assigns the views and rebinds. The getters read the
 * fields directly, and the setters are left to that subclass.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.UserCenterViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.widget.refreshlayout.RefreshLayout;

/**
 * Callers hold this type, and a subclass registered for the layout supplies the constructor
 * arguments and setter logic.
 */
public abstract class UserFragmentUserCenterBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier. It is a layout helper, not a visible view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier brVipBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVip;
    @NonNull
    public final ImageView ivCenterMessageImage;
    /**
     * An animation view, despite the iv prefix used for the image views.
     */
    @NonNull
    public final LottieAnimationView ivCoins;
    @NonNull
    public final ImageView ivUserAvater;
    @NonNull
    public final ImageView ivUserCenterHot;
    @NonNull
    public final ImageView ivUserVip;
    @NonNull
    public final ImageView ivUserVipTime;
    /**
     * The layout row fields are LinearLayouts, so callers can attach click handling or change
     * visibility on the whole row.
     */
    @NonNull
    public final LinearLayout layoutAboutUs;
    @NonNull
    public final LinearLayout layoutAccountSecurity;
    @NonNull
    public final LinearLayout layoutCheckVersion;
    @NonNull
    public final LinearLayout layoutClearCache;
    @NonNull
    public final LinearLayout layoutHelpFeedback;
    @NonNull
    public final LinearLayout layoutPushSetting;
    @NonNull
    public final LinearLayout layoutReaderSetting;
    @NonNull
    public final LinearLayout layoutReadingPreferences;
    @NonNull
    public final LinearLayout layoutReadingRecord;
    @NonNull
    public final LinearLayout layoutReadingSetting;
    @NonNull
    public final LinearLayout layoutReadingWelfare;
    /**
     * The screen's refresh container. Its type comes from the project's own refresh widget
     * package.
     */
    @NonNull
    public final RefreshLayout layoutRefresh;
    @NonNull
    public final LinearLayout layoutSign;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvNoLoginTips;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvUserNickname;
    @NonNull
    public final TextView tvVipTime;
    @NonNull
    public final TextView tvVipTimeTitle;
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewMessage;
    @NonNull
    public final View viewMineInfo;

    /**
     * These fields are public. Assigning one directly skips the subclass setter and so skips any
     * rebind it performs.
     */
    @Bindable
    public UserCenterViewModel mVm;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public AccountBean mAc;

    /**
     * The view parameters follow the order of the field list. A subclass must pass its mapped
     * views in exactly this order, because a misplaced argument lands in the wrong field or fails
     * its cast.
     */
    public UserFragmentUserCenterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.Barrier brVipBottom,
        androidx.constraintlayout.widget.ConstraintLayout clVip, ImageView ivCenterMessageImage,
        LottieAnimationView ivCoins, ImageView ivUserAvater, ImageView ivUserCenterHot,
        ImageView ivUserVip, ImageView ivUserVipTime, LinearLayout layoutAboutUs,
        LinearLayout layoutAccountSecurity, LinearLayout layoutCheckVersion,
        LinearLayout layoutClearCache, LinearLayout layoutHelpFeedback,
        LinearLayout layoutPushSetting, LinearLayout layoutReaderSetting,
        LinearLayout layoutReadingPreferences, LinearLayout layoutReadingRecord,
        LinearLayout layoutReadingSetting, LinearLayout layoutReadingWelfare,
        RefreshLayout layoutRefresh, LinearLayout layoutSign, TextView tvMine, TextView tvNoLoginTips,
        TextView tvUserId, TextView tvUserNickname, TextView tvVipTime, TextView tvVipTimeTitle,
        View viewMessage, View viewMineInfo) {
        // Hands the component, root and observed-field count to the superclass before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.brVipBottom = brVipBottom;
        this.clVip = clVip;
        this.ivCenterMessageImage = ivCenterMessageImage;
        this.ivCoins = ivCoins;
        this.ivUserAvater = ivUserAvater;
        this.ivUserCenterHot = ivUserCenterHot;
        this.ivUserVip = ivUserVip;
        this.ivUserVipTime = ivUserVipTime;
        this.layoutAboutUs = layoutAboutUs;
        this.layoutAccountSecurity = layoutAccountSecurity;
        this.layoutCheckVersion = layoutCheckVersion;
        this.layoutClearCache = layoutClearCache;
        this.layoutHelpFeedback = layoutHelpFeedback;
        this.layoutPushSetting = layoutPushSetting;
        this.layoutReaderSetting = layoutReaderSetting;
        this.layoutReadingPreferences = layoutReadingPreferences;
        this.layoutReadingRecord = layoutReadingRecord;
        this.layoutReadingSetting = layoutReadingSetting;
        this.layoutReadingWelfare = layoutReadingWelfare;
        this.layoutRefresh = layoutRefresh;
        this.layoutSign = layoutSign;
        this.tvMine = tvMine;
        this.tvNoLoginTips = tvNoLoginTips;
        this.tvUserId = tvUserId;
        this.tvUserNickname = tvUserNickname;
        this.tvVipTime = tvVipTime;
        this.tvVipTimeTitle = tvVipTimeTitle;
        this.viewMessage = viewMessage;
        this.viewMineInfo = viewMineInfo;
    }
    /**
     * Abstract, so the subclass decides whether setting vm marks bits dirty and schedules a
     * rebind.
     */
    public abstract void setVm(@Nullable UserCenterViewModel vm);
    @Nullable
    public UserCenterViewModel getVm() {
        return mVm;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setAc(@Nullable AccountBean ac);
    @Nullable
    public AccountBean getAc() {
        return mAc;
    }
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, leaving the view unattached.
        return ViewDataBinding.<UserFragmentUserCenterBinding>inflateInternal(inflater,  R.layout.user_fragment_user_center, null, false, component);
    }
    @Deprecated
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's root is attached to root only when attachToRoot is true.
        return ViewDataBinding.<UserFragmentUserCenterBinding>inflateInternal(inflater,  R.layout.user_fragment_user_center, root, attachToRoot, component);
    }
    public static UserFragmentUserCenterBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Selects the binding by this layout id and casts the result to this type.
        return (UserFragmentUserCenterBinding)bind(component, view, R.layout.user_fragment_user_center);
    }
}
