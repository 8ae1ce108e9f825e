/*
 * Shows a gift picker at the bottom of the screen. The user picks one gift from a four-column
 * grid, sets a quantity and sends it to a recipient given by uid. Callers build the dialog with
 * the recipient and context ids, pass gifts through setRewardList, then call show. show resets the
 * quantity to 1, opens the window full width at the bottom and requests the recipient's name and
 * avatar, which arrive in onSuccessful. On send, the cost is checked against the locally stored
 * coin and arch balances, and the dialog either opens a recharge prompt or closes and hands the
 * order to the RewardView.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.model.home.MainRewardDialogBean;
import com.tellefen.model.user.UserInfoBean;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.MainRewardDialogQuickAdapter;
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.HomeContract;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.List;
import java.util.Map;

/**
 * Acts as the recharge prompt's button callback and as the listener for the recipient user-info
 * request.
 */
public class RewardBottomDialog implements HomeContract.BaseDialogTwoBtnView, SubscriberListener {

    private Context mContext;
    private Dialog mDialog;
    @BindView(R.id.recyclerView_rewardList)
    public RecyclerView recyclerViewRewardList;

    private MainRewardDialogQuickAdapter mainRewardDialogQuickAdapter;
    /**
     * Receives the final send request; this dialog only works out the totals and checks the
     * balances.
     */
    private HomeContract.RewardView mView;
    @BindView(R.id.textView_rewardNum)
    public TextView textViewRewardNum;


    private int mRewardNum;
    /**
     * The gift that is currently selected. It stays null until setRewardList gets a non-empty
     * list, and while it is null the send button only shows a toast.
     */
    private MainRewardDialogBean mRewardCheckBean;
    /**
     * The same list object the adapter displays. The click handler changes isCheck on its items,
     * so a grid tap before setRewardList has run finds this list null.
     */
    private List<MainRewardDialogBean> mRewardList;
    private String mRewardUid;         //被赠送人Uid
    private String mClassId;
    private int mClassType;
    private int mRewardTotalNum;
    private String authorName;
    /**
     * Built on the first shortfall and reused after that, with this object as its callback and
     * type 1.
     */
    private BaseTwoBtnDialog baseTwoBtnDialog;
    private String authorHeaderUrl;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_author_name)
    public TextView tvAuthorName;

    /**
     * Builds the dialog immediately, so the bound views and the adapter exist before any setter,
     * setRewardList or show is called.
     */
    public RewardBottomDialog(Context context, HomeContract.RewardView mView, String mRewardUid, String mClassId,
                              int mClassType, int mRewardTotalNum, String authorName) {
        this.mContext = context;
        this.mView = mView;
        this.mRewardUid = mRewardUid;
        this.mClassId = mClassId;
        this.mClassType = mClassType;
        this.mRewardTotalNum = mRewardTotalNum;
        this.authorName = authorName;
        initView();
    }

    /**
     * Inflates the layout, binds the annotated views and the click handler to this object, and
     * wraps the view in a Dialog that closes on an outside touch.
     */
    private void initView() {

        View mView = View.inflate(mContext, R.layout.main_reward_bottom_dialog1, null);
        ButterKnife.bind(this, mView);
        mDialog = new Dialog(mContext, R.style.BottommDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(true);

        recyclerViewRewardList.setLayoutManager(new GridLayoutManager(mContext,4));
        if (mainRewardDialogQuickAdapter == null) {
            // Starts with no data; the gifts arrive later through setRewardList.
            mainRewardDialogQuickAdapter = new MainRewardDialogQuickAdapter(R.layout.main_reward_list_dialog1, null);
        }
        recyclerViewRewardList.setAdapter(mainRewardDialogQuickAdapter);
        mainRewardDialogQuickAdapter.addChildClickViewIds(R.id.constraintLayout_reward_dialog_item);
        // Single selection. Tapping an unselected gift clears every isCheck flag, marks the tapped
        // gift and stores it as the selection. Tapping the gift that is already selected changes
        // nothing.
        mainRewardDialogQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!mRewardList.get(position).isCheck) {
                    for (MainRewardDialogBean item : mRewardList) {
                        item.isCheck = false;
                    }
                    mRewardList.get(position).isCheck = true;
                    mRewardCheckBean = mRewardList.get(position);
                    // Passing the same list again and refreshing everything redraws all cells, so
                    // the old highlight goes away.
                    mainRewardDialogQuickAdapter.setNewData(mRewardList);
                    mainRewardDialogQuickAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Runs on every show. The quantity goes back to 1 but the selected gift is kept, and the grid
     * is redrawn with the current flags.
     */
    private void setClearData() {

        textViewRewardNum.setText("1");

        mainRewardDialogQuickAdapter.setNewData(mRewardList);
        mainRewardDialogQuickAdapter.notifyDataSetChanged();
    }

    /**
     * All three buttons read the quantity back from the text view, so the number on screen is the
     * only record of the count.
     */
    @OnClick({R.id.textView_rewardBtn, R.id.imageView_reducePic, R.id.imageView_addPic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_rewardBtn:
                mRewardNum = Integer.parseInt(textViewRewardNum.getText().toString());
                if (mRewardCheckBean == null) {
                    ToastUtils.showShort(mContext.getString(R.string.choose_gift_text));
                } else {

                    // For example, 3 of a gift costing 10 coins and 5 arch gives totalImb 30 and
                    // totalJq 15.
                    int totalImb = mRewardNum * mRewardCheckBean.costCoin;
                    int totalJq = mRewardNum * mRewardCheckBean.costArch;

                    // The coin balance comes from the MMKV string when it is non-empty and from
                    // SettingManager otherwise. The arch balance below follows the same rule.
                    int imbNum = 0;
                    if (!TextUtils.isEmpty(MMKVUserManager.getInstance().getMbNum())) {
                        imbNum = Integer.parseInt(MMKVUserManager.getInstance().getMbNum());
                    } else {
                        imbNum = SettingManager.Companion.getInstance().getCoinBalance();
                    }
                    int jqNum = 0;
                    if (!TextUtils.isEmpty(MMKVUserManager.getInstance().getJqNum())) {
                        jqNum = Integer.parseInt(MMKVUserManager.getInstance().getJqNum());
                    } else {
                        jqNum = SettingManager.Companion.getInstance().getArchBalance();
                    }

                    //充值
                    if (totalImb > imbNum && (totalJq > 0 && totalJq > jqNum || totalJq == 0)) {
                        if (baseTwoBtnDialog == null) {
                            baseTwoBtnDialog = new BaseTwoBtnDialog(mContext, this, 1);
                        }
                        // The left button is labelled as a dismiss and the right one as recharge;
                        // the right one is handled in rightBtnClick.
                        baseTwoBtnDialog.setContent(mContext.getString(R.string.credit_is_running_low_hint_text),
                                mContext.getString(R.string.finishball_finish_currency_dismiss),
                                mContext.getString(R.string.user_charge_txt));
                        baseTwoBtnDialog.show();
                    } else {
                        // The picker closes first. Then both totals, the recipient, the gift id,
                        // the count and the context ids go to the view, which does the actual
                        // sending.
                        cancel();
                        mView.rewardBtn(totalJq, totalImb, mRewardUid, mRewardCheckBean.propId,
                                mRewardNum, mClassId, mClassType, mRewardTotalNum);
                    }
                }
                break;
            case R.id.imageView_reducePic:
                mRewardNum = Integer.parseInt(textViewRewardNum.getText().toString());
                // The floor is 1, so decreasing from 1 leaves 1.
                if (mRewardNum > 1) {
                    mRewardNum--;
                }
                textViewRewardNum.setText(mRewardNum + "");
                break;
            case R.id.imageView_addPic:
                mRewardNum = Integer.parseInt(textViewRewardNum.getText().toString());
                // Each tap adds one; whether the count is affordable is weighed only at send time.
                mRewardNum++;
                textViewRewardNum.setText(mRewardNum + "");
                break;
        }
    }

    public void cancel() {
        if (mDialog != null)
            mDialog.cancel();
    }

    /**
     * The prompt's left button needs no extra work here.
     */
    @Override
    public void leftClick(int type) {

    }

    /**
     * Logs a recharge click tagged with the page of the hosting activity, and logs nothing for
     * other hosts. It then opens the wallet for a logged-in user, or the login flow otherwise.
     */
    @Override
    public void rightBtnClick(int type) {
        //上报充值按钮点击
        if (mContext instanceof ReaderBookActivity) {
            ApplogReportUtils.Companion.getInstance().modularClick(ApplogReportUtils.Companion.getRECHARGE_BUTTON(),
                    ApplogReportUtils.Companion.getREADER_YM(),
                    null, ApplogReportUtils.Companion.getYUEBUZU_TC(), null);
        } else if (mContext instanceof UserPersonalHomeActivity) {
            ApplogReportUtils.Companion.getInstance().modularClick(ApplogReportUtils.Companion.getRECHARGE_BUTTON(),
                    ApplogReportUtils.Companion.getPERSONALSPACE_YM(),
                    null, ApplogReportUtils.Companion.getYUEBUZU_TC(), null);
        } else if (mContext instanceof DynamicDetailsActivity) {
            ApplogReportUtils.Companion.getInstance().modularClick(ApplogReportUtils.Companion.getRECHARGE_BUTTON(),
                    ApplogReportUtils.Companion.getDONGTAIDETAILS_YM(),
                    null, ApplogReportUtils.Companion.getYUEBUZU_TC(), null);
        }
        if (UserUtils.isLogin()) {
            UserMyWalletActivity.Companion.start(mContext,
                    getFromPage(),
                    ApplogReportUtils.Companion.getYUEBUZU_TC()
            );
        } else {
            FlashUtilsFileKt.startFlashOrSimpleLogin(mContext,"",1);
        }
    }

    /**
     * Maps the hosting activity to the page tag passed to the wallet, and returns an empty string
     * for other contexts. The dynamic-details branch returns getDONGTAI_DETAIL_YM, while the click
     * log above uses getDONGTAIDETAILS_YM.
     */
    public String getFromPage() {
        if (mContext instanceof ReaderBookActivity) {
            return ApplogReportUtils.Companion.getREADER_YM();
        } else if (mContext instanceof UserPersonalHomeActivity) {
            return ApplogReportUtils.Companion.getPERSONALSPACE_YM();
        } else if (mContext instanceof DynamicDetailsActivity) {
            return ApplogReportUtils.Companion.getDONGTAI_DETAIL_YM();
        } else {
            return "";
        }
    }


    /**
     * Only the SIMPLE_USER_INFO reply requested by show is handled. A reply that serializes to an
     * empty string is ignored, and an empty name or avatar field keeps what is already displayed.
     */
    @Override
    public void onSuccessful(Object object, int tag, Map extra) {
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(object))) {
            switch (tag) {
                case Environment.SIMPLE_USER_INFO:
                    UserInfoBean userInfoBean = (UserInfoBean) object;
                    if (!TextUtils.isEmpty(userInfoBean.getUserName())) {
                        authorName = userInfoBean.getUserName();
                        tvAuthorName.setText(authorName);
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getHeadimgurl())) {
                        authorHeaderUrl = userInfoBean.getHeadimgurl();
                        GlideLoadUtils.getInstance().glideMyUserHeadLoad(mContext, authorHeaderUrl, ivHeader);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * A failed lookup leaves the name and avatar that are already displayed.
     */
    @Override
    public void onFail(String msg, int tag, Map extra) {

    }

    /**
     * A null or empty list is ignored, and the previous list and selection stay. For a non-empty
     * list the first gift is preselected; flags already set on other items are left as they are.
     */
    public void setRewardList(List<MainRewardDialogBean> rewardList) {
        if (rewardList != null && rewardList.size() != 0) {
            this.mRewardList = rewardList;
            rewardList.get(0).isCheck = true;
            mRewardCheckBean = mRewardList.get(0);
            mainRewardDialogQuickAdapter.setNewData(rewardList);
        }
    }

    /**
     * These setters take effect at the next send; the uid also takes effect at the next show's
     * user lookup.
     */
    public void setmRewardUid(String mRewardUid) {
        this.mRewardUid = mRewardUid;
    }

    public void setmRewardTotalNum(int mRewardTotalNum) {
        this.mRewardTotalNum = mRewardTotalNum;
    }

    public void setmClassId(String mClassId) {
        this.mClassId = mClassId;
    }

    /**
     * Does nothing if the dialog was never built. The window attributes are applied after
     * mDialog.show(): no decor padding, full width, anchored to the bottom.
     */
    public void show() {
        if (mDialog != null) {
            if (!TextUtils.isEmpty(authorName)) {
                tvAuthorName.setText(authorName);
            }
            setClearData();
            mDialog.show();
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
            // Each show starts a new lookup for the recipient with a new disposable container, and
            // the reply comes back through onSuccessful.
            UserHttpClient.getInstance().getSimpleUserInfo(mContext, new ListCompositeDisposable(),
                    this, mRewardUid);
        }
    }
}
