/*
 * Binds the views of the chapter upload screen. It assigns eleven of the activity's fields, and
 * attaches debounced click listeners to eleven views, all of which call the one method
 * onViewClicked, so that method must tell clicks apart by view id. Some views are both a field and
 * a click target; others are only one or the other. Every lookup is required, so a layout missing
 * any id makes construction throw. unbind clears the fields and detaches every listener, and a
 * second call throws.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;
import com.selnerex.panda.richeditor.RichEditText;

public class UserUploadChapterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also makes a repeated unbind fail fast.
     */
    private UserUploadChapterActivity target;

    /**
     * Each of these holds exactly one view that was given a listener, so unbind can detach that
     * listener later. Views bound only as fields are not kept here.
     */
    private View rightBtn2View;
    private View rightBtnView;
    private View inputChapterTitleView;
    private View settingMoneyView;
    private View chapterBelongView;
    private View extraClickView;
    private View chapterTypeView;
    private View addPicView;
    private View editAddPicView;
    private View editDelIconView;
    private View editIconView;

    @UiThread
    public UserUploadChapterActivity_ViewBinding(UserUploadChapterActivity target) {
        // Falls back to the window's decor view as the search root, which requires the content
        // view to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserUploadChapterActivity_ViewBinding(final UserUploadChapterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step, and throws if the id is absent or
        // the view is of another type.
        target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_baseTitle, "field 'textViewBaseTitle'", TextView.class);
        View view;
        // For views that are both a field and a click target, one lookup serves both roles: the
        // view is cast into the field, kept as the raw view for unbind, and then given its
        // listener.
        view = Utils.findRequiredView(source, R.id.textView_rightBtn2, "field 'textViewRightBtn2' and method 'onViewClicked'");
        target.textViewRightBtn2 = Utils.castView(view, R.id.textView_rightBtn2, "field 'textViewRightBtn2'", TextView.class);
        rightBtn2View = view;
        // All listeners forward the clicked view itself, so onViewClicked sees the same view whose
        // id it switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_rightBtn, "field 'textViewRightBtn' and method 'onViewClicked'");
        target.textViewRightBtn = Utils.castView(view, R.id.textView_rightBtn, "field 'textViewRightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chapter title input is clickable too, so taps on it also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.editText_input_chapter_title, "field 'editTextInputChapterTitle' and method 'onViewClicked'");
        target.editTextInputChapterTitle = Utils.castView(view, R.id.editText_input_chapter_title, "field 'editTextInputChapterTitle'", EditText.class);
        inputChapterTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Chapter type and chapter name labels are display-only fields with no listener; clicks
        // for the type come from its enclosing row further down.
        target.textViewChapterType = Utils.findRequiredViewAsType(source, R.id.textView_chapter_type, "field 'textViewChapterType'", TextView.class);
        target.textViewChapterName = Utils.findRequiredViewAsType(source, R.id.textView_chapterName, "field 'textViewChapterName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_settingMoney, "field 'textViewSettingMoney' and method 'onViewClicked'");
        target.textViewSettingMoney = Utils.castView(view, R.id.textView_settingMoney, "field 'textViewSettingMoney'", TextView.class);
        settingMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rich-text chapter body and the two bottom bars are bound only as fields; the
        // activity itself decides what they show and when.
        target.editorChapterContent = Utils.findRequiredViewAsType(source, R.id.editor_chapter_content, "field 'editorChapterContent'", RichEditText.class);
        target.relativeLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.relativeLayout_bottomView, "field 'relativeLayoutBottomView'", RelativeLayout.class);
        target.relativeLayoutEditBottomView = Utils.findRequiredViewAsType(source, R.id.relativeLayout_editBottomView, "field 'relativeLayoutEditBottomView'", RelativeLayout.class);
        // The chapter-belong row is a field as well as a click target, unlike the chapter-type
        // row, which is only clickable.
        view = Utils.findRequiredView(source, R.id.relativeLayout_chapter_belong, "field 'relativeLayoutChapterBelong' and method 'onViewClicked'");
        target.relativeLayoutChapterBelong = Utils.castView(view, R.id.relativeLayout_chapter_belong, "field 'relativeLayoutChapterBelong'", RelativeLayout.class);
        chapterBelongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button. That id must name a view in this layout, or construction throws. The
        // view has no field and is kept only so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.likeIv, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row has no field; only its listener is kept.
        view = Utils.findRequiredView(source, R.id.relativeLayout_chapter_type, "method 'onViewClicked'");
        chapterTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-picture, edit-add-picture, delete and edit icons are click-only; their views are
        // kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.imageView_addPic, "method 'onViewClicked'");
        addPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_editAddPic, "method 'onViewClicked'");
        editAddPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_editDelIcon, "method 'onViewClicked'");
        editDelIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_editIcon, "method 'onViewClicked'");
        editIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserUploadChapterActivity target = this.target;
        // A second call throws instead of hitting the already-null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references means the activity no longer points at views that belong
        // to a released layout.
        target.textViewBaseTitle = null;
        target.textViewRightBtn2 = null;
        target.textViewRightBtn = null;
        target.editTextInputChapterTitle = null;
        target.textViewChapterType = null;
        target.textViewChapterName = null;
        target.textViewSettingMoney = null;
        target.editorChapterContent = null;
        target.relativeLayoutBottomView = null;
        target.relativeLayoutEditBottomView = null;
        target.relativeLayoutChapterBelong = null;

        // Each anonymous listener captures the activity, so it is removed before the reference is
        // dropped. Otherwise a view that outlives the binding would keep the activity reachable.
        rightBtn2View.setOnClickListener(null);
        rightBtn2View = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        inputChapterTitleView.setOnClickListener(null);
        inputChapterTitleView = null;
        settingMoneyView.setOnClickListener(null);
        settingMoneyView = null;
        chapterBelongView.setOnClickListener(null);
        chapterBelongView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
        chapterTypeView.setOnClickListener(null);
        chapterTypeView = null;
        addPicView.setOnClickListener(null);
        addPicView = null;
        editAddPicView.setOnClickListener(null);
        editAddPicView = null;
        editDelIconView.setOnClickListener(null);
        editDelIconView = null;
        editIconView.setOnClickListener(null);
        editIconView = null;
    }
}
