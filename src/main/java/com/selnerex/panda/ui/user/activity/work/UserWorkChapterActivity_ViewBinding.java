/*
 * Binds the chapter activity's views and click handlers. The constructor looks up the layout's
 * views under source, assigns them to the activity's fields, and routes the five clickable views
 * to onViewClicked, which switches on the view id. unbind reverses this: it clears those fields
 * and listeners, and it can run only once per binding.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserWorkChapterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private UserWorkChapterActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners; the back and edit-info
     * views have no activity field, so these fields are the only references to them.
     */
    private View view7f0a0856;
    private View view7f0a079d;
    private View view7f0a0851;
    private View view7f0a0320;
    private View view7f0a08a0;

    @UiThread
    public UserWorkChapterActivity_ViewBinding(UserWorkChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWorkChapterActivity_ViewBinding(final UserWorkChapterActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description if a view is missing or has the wrong
        // type.
        target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_baseTitle, "field 'textViewBaseTitle'", TextView.class);
        // The right button is both a field and a click source: it is found once, cast for the
        // field, cached for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.textView_rightBtn, "field 'textViewRightBtn' and method 'onViewClicked'");
        target.textViewRightBtn = Utils.castView(view, R.id.textView_rightBtn, "field 'textViewRightBtn'", TextView.class);
        view7f0a0856 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commentNum id fills the textViewDraftNum field, the activity's draft-tab label.
        view = Utils.findRequiredView(source, R.id.textView_commentNum, "field 'textViewDraftNum' and method 'onViewClicked'");
        target.textViewDraftNum = Utils.castView(view, R.id.textView_commentNum, "field 'textViewDraftNum'", TextView.class);
        view7f0a079d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rewardNum id fills the published-tab label.
        view = Utils.findRequiredView(source, R.id.textView_rewardNum, "field 'textViewPublishNum' and method 'onViewClicked'");
        target.textViewPublishNum = Utils.castView(view, R.id.textView_rewardNum, "field 'textViewPublishNum'", TextView.class);
        view7f0a0851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewPagerWorkChapterDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_work_chapter_details, "field 'viewPagerWorkChapterDetails'", ViewPager.class);
        target.linearLayoutChooseTag = Utils.findRequiredViewAsType(source, R.id.linearLayout_chooseTag, "field 'linearLayoutChooseTag'", LinearLayout.class);
        target.imageViewBookPic = Utils.findRequiredViewAsType(source, R.id.imageView_bookPic, "field 'imageViewBookPic'", ImageView.class);
        target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
        target.editTextInputDes = Utils.findRequiredViewAsType(source, R.id.editText_inputDes, "field 'editTextInputDes'", TextView.class);
        target.textViewWorkSortCheck = Utils.findRequiredViewAsType(source, R.id.textView_workSortCheck, "field 'textViewWorkSortCheck'", TextView.class);
        target.textViewBookWordChapter = Utils.findRequiredViewAsType(source, R.id.textView_bookWord_chapter, "field 'textViewBookWordChapter'", TextView.class);
        target.linearLayoutTabView = Utils.findRequiredViewAsType(source, R.id.linearLayout_tabView, "field 'linearLayoutTabView'", LinearLayout.class);
        target.textViewRefuseReason = Utils.findRequiredViewAsType(source, R.id.textView_refuseReason, "field 'textViewRefuseReason'", TextView.class);
        // The back button is bound only as a click source, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onViewClicked'");
        view7f0a0320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_workEditInfo, "method 'onViewClicked'");
        view7f0a08a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated call fail at
        // the check below.
        UserWorkChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, any later use of them in the activity hits null.
        target.textViewBaseTitle = null;
        target.textViewRightBtn = null;
        target.textViewDraftNum = null;
        target.textViewPublishNum = null;
        target.viewPagerWorkChapterDetails = null;
        target.linearLayoutChooseTag = null;
        target.imageViewBookPic = null;
        target.textViewBookTitle = null;
        target.editTextInputDes = null;
        target.textViewWorkSortCheck = null;
        target.textViewBookWordChapter = null;
        target.linearLayoutTabView = null;
        target.textViewRefuseReason = null;

        // Removing each listener drops the handler that points back at the activity before the
        // cached view is released.
        view7f0a0856.setOnClickListener(null);
        view7f0a0856 = null;
        view7f0a079d.setOnClickListener(null);
        view7f0a079d = null;
        view7f0a0851.setOnClickListener(null);
        view7f0a0851 = null;
        view7f0a0320.setOnClickListener(null);
        view7f0a0320 = null;
        view7f0a08a0.setOnClickListener(null);
        view7f0a08a0 = null;
    }
}
