/*
 * Binds the activities screen layout to an ActivitiesViewModel and a Presenter. The view lookups
 * run once in the constructor. Any input change sets a bit in a dirty-flag mask under the object's
 * lock. executeBindings then takes and clears that mask, reads only the LiveData values whose bits
 * are set, and writes them into text, visibility, padding, alpha and multi-state settings of the
 * views. The vm setter and the LiveData change callbacks are the only paths here that feed the
 * value-reading blocks; the presenter setter does not. Four click listeners each carry a small id
 * and route back through _internalCallbackOnClick to the current presenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * Implements the click Listener interface so that each OnClickListener wrapper built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class UsercenterActivitiesActivityBindingImpl extends UsercenterActivitiesActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout brings in no included layouts, so mapBindings only has to fill the
     * view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 17 through 32 of the bindings array; the constructor casts each
     * slot to the view type the parent class expects.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id titleIv lands in bindings[17], which the constructor passes on
        // as the ImageView argument near the end of the super call.
        sViewsWithIds.put(R.id.titleIv, 17);
        sViewsWithIds.put(R.id.imageView, 18);
        sViewsWithIds.put(R.id.introductionTv, 19);
        sViewsWithIds.put(R.id.linearLayout1, 20);
        sViewsWithIds.put(R.id.constraint_layout, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.linearLayout2, 23);
        sViewsWithIds.put(R.id.constraint_layout2, 24);
        sViewsWithIds.put(R.id.lineV, 25);
        sViewsWithIds.put(R.id.dayNumberStatusTv, 26);
        sViewsWithIds.put(R.id.moneyStatusTv, 27);
        sViewsWithIds.put(R.id.linearLayout3, 28);
        sViewsWithIds.put(R.id.progressDetailTv, 29);
        sViewsWithIds.put(R.id.selectTaskLl, 30);
        sViewsWithIds.put(R.id.selectTaskRv, 31);
        sViewsWithIds.put(R.id.instructionsTitleTv, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text view in slot 6 has no id field in the parent class, so it is kept here;
     * executeBindings writes the selected task's price plus the money unit into it.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Holds the wrapper with id 4, which is attached to wxPayTv.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Holds the wrapper with id 1, which is attached to btnBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Holds the wrapper with id 2, which is attached to statusTv; that view also gets its text and
     * alpha from the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public UsercenterActivitiesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32; 32 is the highest
        // slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private UsercenterActivitiesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, matching local field ids 0 to 7 in
        // onFieldChange and updateLiveDataRegistration. The casts must follow the parent
        // constructor's parameter order, because each argument is picked by slot index and not by
        // name.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (com.selnerex.widget.dm.widget.DMTextureView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (com.tellefen.common.view.MultiStateView) bindings[16]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[10]
            , (com.selnerex.widget.view.CollapsibleTextView) bindings[29]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.Space) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carried during mapping, so that tag is free again once
        // the views are held as fields.
        this.aliPayTv.setTag(null);
        this.bookCurrencyTv.setTag(null);
        this.btnBack.setTag(null);
        this.dayNumberTv.setTag(null);
        this.dmTextureView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.moneyTv.setTag(null);
        this.multiStateView.setTag(null);
        this.progressDetailL.setTag(null);
        this.selectTaskL.setTag(null);
        this.selectTaskL2.setTag(null);
        this.space.setTag(null);
        this.statusBar.setTag(null);
        this.statusTv.setTag(null);
        this.tipsTv.setTag(null);
        this.wxPayTv.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback11 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener field is set, so the first binding pass can
        // attach listeners and read all eight values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all flag. Every mask tested in executeBindings includes
                // this bit, so setting it alone makes every block run. The assignment drops any
                // other pending bits, but 0x400 covers all of them.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending. This includes the field's starting value of -1
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the typed setter. It returns false for any other id, so the
     * caller can tell that this layout has no such variable; the cast fails if the object has the
     * wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.ActivitiesViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.ActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is the vm flag. Every one of the eight LiveData masks (0x501 through 0x580)
            // contains it, so a new view model makes executeBindings re-read and re-register all
            // eight LiveData fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x200 is the presenter flag. No mask in executeBindings tests it, because the
            // presenter is only read when a click arrives.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so slot 3, for example, is MInfoBean. Returning true reports that a dirty bit was set;
        // any id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmActivitiesStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmTaskStatusBtnAlphaValue((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeVmMViewState((androidx.lifecycle.MutableLiveData<com.tellefen.common.view.MultiStateView.ViewState>) object, fieldId);
            case 3 :
                return onChangeVmMInfoBean((androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesStatusInfoBean>) object, fieldId);
            case 4 :
                return onChangeVmTaskProgressList((androidx.lifecycle.MutableLiveData<java.util.List<com.tellefen.model.user.activities.TaskProgressBean>>) object, fieldId);
            case 5 :
                return onChangeVmTaskStatusBtnTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmSelectedTaskBean((androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesTaskBean.ListBean>) object, fieldId);
            case 7 :
                return onChangeVmTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below follows the same rule. It handles only BR._all, sets the one bit
     * for its field (here 0x1 for activitiesStatus), and returns true. Any other field id leaves
     * the mask unchanged and returns false.
     */
    private boolean onChangeVmActivitiesStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmActivitiesStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the alpha of statusTv.
     */
    private boolean onChangeVmTaskStatusBtnAlphaValue(androidx.lifecycle.MutableLiveData<java.lang.Float> VmTaskStatusBtnAlphaValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives multiStateView.
     */
    private boolean onChangeVmMViewState(androidx.lifecycle.MutableLiveData<com.tellefen.common.view.MultiStateView.ViewState> VmMViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives the day count text.
     */
    private boolean onChangeVmMInfoBean(androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesStatusInfoBean> VmMInfoBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives the bottom padding of progressDetailL.
     */
    private boolean onChangeVmTaskProgressList(androidx.lifecycle.MutableLiveData<java.util.List<com.tellefen.model.user.activities.TaskProgressBean>> VmTaskProgressList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which drives the text of statusTv.
     */
    private boolean onChangeVmTaskStatusBtnTxt(androidx.lifecycle.MutableLiveData<java.lang.String> VmTaskStatusBtnTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives the three selected-task texts.
     */
    private boolean onChangeVmSelectedTaskBean(androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesTaskBean.ListBean> VmSelectedTaskBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which drives moneyTv.
     */
    private boolean onChangeVmTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, and those defaults reach the views whenever vm or a LiveData
        // is null. For example, with no vm the day count stays 0, so dayNumberTv shows 0 followed
        // by the day unit string.
        java.lang.Integer vmActivitiesStatusGetValue = null;
        int vmActivitiesStatusValueInt1 = 0;
        int vmActivitiesStatusValue2Int = 0;
        com.tellefen.usercenter.viewmodel.ActivitiesViewModel vm = mVm;
        java.lang.Float vmTaskStatusBtnAlphaValueGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesStatusInfoBean> vmMInfoBean = null;
        int vmActivitiesStatusValue1IntConvertNumberToInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmTaskStatusBtnAlphaValue = null;
        java.lang.String vmMInfoBeanDaysStateJavaLangObjectNullResourcesGetStringVmMInfoBeanDaysStateRMainUnitDay1 = null;
        int vmMInfoBeanDaysState = 0;
        int vmTaskProgressListSizeInt = 0;
        float vmTaskProgressListSizeIntConvertNumberToIntVmTaskPro = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTaskStatusBtnTxt = null;
        com.tellefen.common.view.MultiStateView.ViewState vmMViewStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tellefen.common.view.MultiStateView.ViewState> vmMViewState = null;
        java.lang.String vmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyVmSelectedTaskBeanPriceNullResourcesGetStringVmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyRMainMoneyUnitTxt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmActivitiesStatus = null;
        com.tellefen.model.user.activities.ActivitiesTaskBean.ListBean vmSelectedTaskBeanGetValue = null;
        java.lang.String vmTotalAmountJavaLangObjectNullResourcesGetStringVmTotalAmount = null;
        int vmActivitiesStatusInt2 = 0;
        com.tellefen.model.user.activities.ActivitiesStatusInfoBean vmMInfoBeanGetValue = null;
        java.lang.String vmSelectedTaskBeanTipsText = null;
        java.lang.String vmSelectedTaskBeanBookCurrency = null;
        int vmSelectedTaskBeanPriceInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tellefen.model.user.activities.TaskProgressBean>> vmTaskProgressList = null;
        androidx.lifecycle.MutableLiveData<com.tellefen.model.user.activities.ActivitiesTaskBean.ListBean> vmSelectedTaskBean = null;
        java.util.List<com.tellefen.model.user.activities.TaskProgressBean> vmTaskProgressListGetValue = null;
        java.lang.String vmTaskStatusBtnTxtGetValue = null;
        java.lang.String vmTotalAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalAmount = null;

        // 0x5ff combines invalidate-all (0x400), vm (0x100) and the eight LiveData bits (0xff). A
        // pass whose only bits are the presenter or branch bits reads no values.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 means invalidate-all, a new vm, or a change to activitiesStatus.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.activitiesStatus
                        vmActivitiesStatus = vm.getActivitiesStatus();
                    }
                    // Re-registers slot 0 with whatever LiveData the current vm returns, possibly
                    // null, so observation follows a vm swap rather than staying on the old
                    // object.
                    updateLiveDataRegistration(0, vmActivitiesStatus);


                    if (vmActivitiesStatus != null) {
                        // read vm.activitiesStatus.getValue()
                        vmActivitiesStatusGetValue = vmActivitiesStatus.getValue();
                    }


                    // read safeUnbox(vm.activitiesStatus.getValue())
                    vmActivitiesStatusValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmActivitiesStatusGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activitiesStatus.getValue()) == 1
                    vmActivitiesStatusValue2Int = ((vmActivitiesStatusValueInt1) == (1)) ? 1 : 0;
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmActivitiesStatusValue2Int != 0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activitiesStatus.getValue()) == 1 ? View.VISIBLE:View.GONE
                    vmActivitiesStatusValue1IntConvertNumberToInt = ((vmActivitiesStatusValue2Int != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activitiesStatus.getValue()) == 1 ? View.GONE:View.VISIBLE
                    vmActivitiesStatusInt2 = ((vmActivitiesStatusValue2Int != 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.taskStatusBtnAlphaValue
                        vmTaskStatusBtnAlphaValue = vm.getTaskStatusBtnAlphaValue();
                    }
                    // Slot 1 tracks the alpha LiveData. Its value stays a boxed Float, and null is
                    // passed on unchanged to setAlpha.
                    updateLiveDataRegistration(1, vmTaskStatusBtnAlphaValue);


                    if (vmTaskStatusBtnAlphaValue != null) {
                        // read vm.taskStatusBtnAlphaValue.getValue()
                        vmTaskStatusBtnAlphaValueGetValue = vmTaskStatusBtnAlphaValue.getValue();
                    }
            }
            // 0x504 means invalidate-all, a new vm, or a change to the view-state LiveData.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.MViewState
                        vmMViewState = vm.getMViewState();
                    }
                    // Slot 2 is re-pointed at the current view-state LiveData; its value may be
                    // null and is passed straight to multiStateView.
                    updateLiveDataRegistration(2, vmMViewState);


                    if (vmMViewState != null) {
                        // read vm.MViewState.getValue()
                        vmMViewStateGetValue = vmMViewState.getValue();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.MInfoBean
                        vmMInfoBean = vm.getMInfoBean();
                    }
                    // Slot 3 is re-pointed at the info-bean LiveData; a null bean leaves the day
                    // count at 0.
                    updateLiveDataRegistration(3, vmMInfoBean);


                    if (vmMInfoBean != null) {
                        // read vm.MInfoBean.getValue()
                        vmMInfoBeanGetValue = vmMInfoBean.getValue();
                    }


                    if (vmMInfoBeanGetValue != null) {
                        // read vm.MInfoBean.getValue().getDaysState()
                        vmMInfoBeanDaysState = vmMInfoBeanGetValue.getDaysState();
                    }


                    // read vm.MInfoBean.getValue().getDaysState() + @string/main_unit_day
                    vmMInfoBeanDaysStateJavaLangObjectNullResourcesGetStringVmMInfoBeanDaysStateRMainUnitDay1 = (vmMInfoBeanDaysState)  + (dayNumberTv.getResources().getString(R.string.main_unit_day));
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.getTaskProgressList()
                        vmTaskProgressList = vm.getTaskProgressList();
                    }
                    // Slot 4 is re-pointed at the task-progress LiveData.
                    updateLiveDataRegistration(4, vmTaskProgressList);


                    if (vmTaskProgressList != null) {
                        // read vm.getTaskProgressList().getValue()
                        vmTaskProgressListGetValue = vmTaskProgressList.getValue();
                    }


                    // A null list leaves the size at 0, which counts as three or fewer.
                    if (vmTaskProgressListGetValue != null) {
                        // read vm.getTaskProgressList().getValue().size()
                        vmTaskProgressListSizeInt = vmTaskProgressListGetValue.size();
                    }


                    // read vm.getTaskProgressList().getValue().size() > 3
                    boolean vmTaskProgressListSizeIntBoolean = (vmTaskProgressListSizeInt) > (3);
                if((dirtyFlags & 0x510L) != 0) {
                    if(vmTaskProgressListSizeIntBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read vm.getTaskProgressList().getValue().size() > 3 ? @dimen/px_30 : @dimen/px_80
                    vmTaskProgressListSizeIntConvertNumberToIntVmTaskPro = progressDetailL.getResources().getDimension(
                            (vmTaskProgressListSizeIntBoolean) ? (R.dimen.px_30) : (R.dimen.px_80));
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.taskStatusBtnTxt
                        vmTaskStatusBtnTxt = vm.getTaskStatusBtnTxt();
                    }
                    // Slot 5 is re-pointed at the button-text LiveData, whose value goes straight
                    // to statusTv.
                    updateLiveDataRegistration(5, vmTaskStatusBtnTxt);


                    if (vmTaskStatusBtnTxt != null) {
                        // read vm.taskStatusBtnTxt.getValue()
                        vmTaskStatusBtnTxtGetValue = vmTaskStatusBtnTxt.getValue();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.selectedTaskBean
                        vmSelectedTaskBean = vm.getSelectedTaskBean();
                    }
                    // Slot 6 is re-pointed at the selected-task LiveData.
                    updateLiveDataRegistration(6, vmSelectedTaskBean);


                    if (vmSelectedTaskBean != null) {
                        // read vm.selectedTaskBean.getValue()
                        vmSelectedTaskBeanGetValue = vmSelectedTaskBean.getValue();
                    }


                    // With no selected task, the tips text and currency stay null and the price
                    // stays 0.
                    if (vmSelectedTaskBeanGetValue != null) {
                        // read vm.selectedTaskBean.getValue().getTipsText()
                        vmSelectedTaskBeanTipsText = vmSelectedTaskBeanGetValue.getTipsText();
                        // read vm.selectedTaskBean.getValue().getBookCurrency()
                        vmSelectedTaskBeanBookCurrency = vmSelectedTaskBeanGetValue.getBookCurrency();
                        // read vm.selectedTaskBean.getValue().getPrice()
                        vmSelectedTaskBeanPriceInt1 = vmSelectedTaskBeanGetValue.getPrice();
                    }


                    // read vm.selectedTaskBean.getValue().getPrice() + @string/main_money_unit_txt
                    vmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyVmSelectedTaskBeanPriceNullResourcesGetStringVmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyRMainMoneyUnitTxt0 = (vmSelectedTaskBeanPriceInt1) + (mboundView6.getResources().getString(R.string.main_money_unit_txt));
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.TotalAmount
                        vmTotalAmount = vm.getTotalAmount();
                    }
                    // Slot 7 is re-pointed at the total-amount LiveData.
                    updateLiveDataRegistration(7, vmTotalAmount);


                    if (vmTotalAmount != null) {
                        // read vm.TotalAmount.getValue()
                        vmTotalAmountGetValue = vmTotalAmount.getValue();
                    }


                    // read vm.TotalAmount.getValue() + @string/main_money_unit_txt
                    vmTotalAmountJavaLangObjectNullResourcesGetStringVmTotalAmount = (vmTotalAmountGetValue) + (moneyTv.getResources().getString(R.string.main_money_unit_txt));
            }
        }
        // Runs only on invalidate-all, not on vm or value changes, so listeners and the status bar
        // adjustment are applied once per full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {

                this.aliPayTv.setOnClickListener(mCallback11);
                this.btnBack.setOnClickListener(mCallback9);
                com.selnerex.config.tool.BindingToolKt.addStatusBarHeight(this.statusBar, true);
                this.statusTv.setOnClickListener(mCallback10);
                this.wxPayTv.setOnClickListener(mCallback12);
        }
        // Each write block below uses the same mask as the read block that produced its value, so
        // a view is only written when its source bit was set in this pass.
        if ((dirtyFlags & 0x540L) != 0) {

            // bookCurrencyTv and tipsTv get the raw getter results, which are null when no task is
            // selected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCurrencyTv, vmSelectedTaskBeanBookCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyVmSelectedTaskBeanPriceNullResourcesGetStringVmSelectedTaskBeanTipsTextVmSelectedTaskBeanBookCurrencyRMainMoneyUnitTxt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTv, vmSelectedTaskBeanTipsText);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNumberTv, vmMInfoBeanDaysStateJavaLangObjectNullResourcesGetStringVmMInfoBeanDaysStateRMainUnitDay1);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // dmTextureView and selectTaskL2 take the inverted visibility, so they are shown
            // exactly when the other three views are hidden.
            this.dmTextureView.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmActivitiesStatusInt2));
            this.progressDetailL.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmActivitiesStatusValue1IntConvertNumberToInt));
            this.selectTaskL.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmActivitiesStatusValue1IntConvertNumberToInt));
            this.selectTaskL2.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmActivitiesStatusInt2));
            this.space.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmActivitiesStatusValue1IntConvertNumberToInt));
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTv, vmTotalAmountJavaLangObjectNullResourcesGetStringVmTotalAmount);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // A null state from a missing vm or LiveData is passed through to setViewState as is.
            this.multiStateView.setViewState(vmMViewStateGetValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // The float pixel value from getDimension goes through convertNumberToInt, and the
            // boxed result is unwrapped for the padding call.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.progressDetailL, com.selnerex.config.tool.BindingToolKt.convertNumberToInt(vmTaskProgressListSizeIntConvertNumberToIntVmTaskPro).intValue());
        }
        if ((dirtyFlags & 0x502L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setAlpha(this.statusTv, vmTaskStatusBtnAlphaValueGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Text and alpha of statusTv come from separate LiveData fields with separate bits, so
            // either can change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, vmTaskStatusBtnTxtGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;


        // Ids 1 to 4 belong to btnBack, statusTv, aliPayTv and wxPayTv. Every case forwards the
        // clicked view to presenter.onClick, so telling the views apart is left to the presenter.
        // Any other id does nothing.
        switch (sourceId) {
            case 3: {
                // presenter != null
                boolean presenterNull = false;



                // The click is dropped silently if no presenter has been set.
                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterNull = false;



                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterNull = false;



                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterNull = false;



                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.activitiesStatus
        flag 1 (0x2L): vm.taskStatusBtnAlphaValue
        flag 2 (0x4L): vm.MViewState
        flag 3 (0x8L): vm.MInfoBean
        flag 4 (0x10L): vm.taskProgressList
        flag 5 (0x20L): vm.taskStatusBtnTxt
        flag 6 (0x40L): vm.selectedTaskBean
        flag 7 (0x80L): vm.TotalAmount
        flag 8 (0x100L): vm
        flag 9 (0x200L): presenter
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): vm.activitiesStatus.getValue() == 1 is false
        flag 12 (0x1000L): vm.activitiesStatus.getValue() == 1 is true
        flag 13 (0x2000L): vm.activitiesStatus.getValue() == 1 is false
        flag 14 (0x4000L): vm.activitiesStatus.getValue() == 1 is true
        flag 15 (0x8000L): vm.taskProgressList.getValue().size() > 3 is false
        flag 16 (0x10000L): vm.taskProgressList.getValue().size() > 3 is true
     flag mapping end*/
}
