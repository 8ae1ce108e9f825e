/*
 * Shows the weekly sign-in screen: a seven-column grid of daily sign states, a list of
 * continuous-sign rewards, a sign-day counter and a make-up-sign button. initData asks for the
 * sign-in info, and every network reply comes back through onSuccessful, keyed by request code.
 * The info reply fills both adapters, splits the seven days into two halves for the make-up
 * dialog, and signs today automatically if it is still unsigned. Signing, claiming a streak reward
 * and making up days each lead to another initData call, so the page is redrawn from a fresh
 * reply. REFRESH_SIGN_STATE and REFRESH_VIPINFO events trigger the same reload, which is why the
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.selnerex.panda.ui.libraries.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.libraries.signin.SigninHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUtils;
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.model.libraries.signin.UserAddUserSignBean;
import com.tellefen.model.libraries.signin.UserReadReward;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.tellefen.usercenter.dialog.AddUserSignDialog;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.libraries.signin.SignInAdapter;
import com.selnerex.panda.adapter.libraries.signin.StepContinuousListAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.libraries.dialog.LibrariesRetroactiveDialog;
import com.selnerex.panda.ui.user.activity.UserVipActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/userSignIn")
public class SignInActivity extends BaseActivity {
    @BindView(R.id.signList)
    public RecyclerView signList;
    @BindView(R.id.step_continuous_list)
    public RecyclerView stepContinuousList;
    @BindView(R.id.ImageViewRetroactive)
    public ImageView ImageViewRetroactive;
    @BindView(R.id.signDayNum)
    public TextView signDayNum;
    private StepContinuousListAdapter stepContinuousListAdapter;
    private SignInAdapter signInAdapter;//每日签到
    private int postItemPosition = 0;
    private List<UserSigninDto.DaySignsBean> daySigns;//每日签到列表
    private List<UserSigninDto.ContinueSignsBean> continueSigns;//连续签到列表
    private List<UserSigninDto.DaySignsBean> daySignsBeans;//周一至周四签到列表
    private List<UserSigninDto.DaySignsBean> daySignsBeanArrayList;//周五至周日签到列表
    private int signCard;//补签卡数量
    private int dayOfWeek;//今天星期几
    private List<UserReadReward> currencyList;


    /**
     * Reports a page view, then requests the sign-in info; the reply lands in onSuccessful under
     * API_USER_SIGNIN_INFO_KEY. It is called again after a sign, an award claim, a make-up or a
     * refresh event to redraw the page.
     */
    @Override
    public void initData() {
        ApplogReportUtils.Companion.getInstance().pageViewCenterReport("personalspace_ym",
                "", "shujia_ym",
                "signin_card");
        SigninHttpClient.getInstance().getUserSigninInfos(this, listCompositeDisposable, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.libraries_choiceness_sign_in_activity;
    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.sign_in_title), "");
        EventBus.getDefault().register(this);
        // Calendar numbers the days from Sunday = 1 to Saturday = 7; onSuccessful turns this into
        // an index into the Monday-first daySigns list.
        dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        stepContinuousList.setLayoutManager(new LinearLayoutManager(this));
        stepContinuousListAdapter = new StepContinuousListAdapter(R.layout.libraries_step_item);
        stepContinuousList.setAdapter(stepContinuousListAdapter);

        // Only taps on tv_confirm inside a row reach the listener below.
        stepContinuousListAdapter.addChildClickViewIds(R.id.tv_confirm);
        stepContinuousListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (UserUtils.isLogin()) {
                // isGet() == 1 gates the claim, and the row position picks the streak length sent
                // to the server: row 0 asks for the 3-day reward, row 1 for the 5-day and row 2
                // for the 7-day. Rows past 2 do nothing. continueSigns must already be filled by a
                // sign-in info reply.
                if (continueSigns.get(position).isGet() == 1) {
                    switch (position) {
                        case 0:
                            ApplogReportUtils.Companion.getInstance().welfareGet("coin", "keep_signin", "30");
                            getUserSignAward(3);
                            break;
                        case 1:
                            ApplogReportUtils.Companion.getInstance().welfareGet("coin", "keep_signin", "50");
                            getUserSignAward(5);
                            break;
                        case 2:
                            ApplogReportUtils.Companion.getInstance().welfareGet("coin", "keep_signin", "100");
                            getUserSignAward(7);
                            break;
                    }
                }
            } else {
                // Logged-out users are sent to the login flow instead of claiming.
                startFlashOrSimpleLogin();
            }
        });

        // Both start empty so the make-up button can open the dialog before the first reply;
        // onSuccessful later replaces them with views over daySigns.
        daySignsBeans = new ArrayList<>();
        daySignsBeanArrayList = new ArrayList<>();
        //7天签到
        siginAdapter();
    }

    private void startFlashOrSimpleLogin() {
        FlashUtilsFileKt.startFlashOrSimpleLogin(this,"",1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ImageViewRetroactive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageViewRetroactive:
                // Passes the current week halves and card count; the dialog marks days by setting
                // select on these same entries.
                RetroactiveDialog(daySignsBeans, daySignsBeanArrayList, signCard);
                break;
        }
    }


    private void siginAdapter() {
        // Seven columns put one week of days in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        signList.setLayoutManager(gridLayoutManager);
        // The same getWeek(dayOfWeek) - 1 value bounds the days checked in mendUserSignEnable.
        signInAdapter = new SignInAdapter(com.selnerex.panda.R.layout.libraries_sign_item, DateTimeUtils.getWeek(dayOfWeek) - 1);
        signList.setAdapter(signInAdapter);
        signInAdapter.addChildClickViewIds(R.id.circle);
        signInAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void onFail(String msg, int code, Map map) {
        super.onFail(msg, code, map);
        // Any failed request, whatever its code, only shows the server message.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        // requestCode tells which SigninHttpClient call answered; each branch casts data to that
        // call's result type.
        switch (requestCode) {
            //签到信息
            case Environment.API_USER_SIGNIN_INFO_KEY:
                UserSigninDto userSigninDto = (UserSigninDto) data;
                daySigns = userSigninDto.getDaySigns();
                signCard = userSigninDto.getSignCard();
                continueSigns = userSigninDto.getContinueSigns();
                signDayNum.setText(userSigninDto.getSignDayNum() + "");

                stepContinuousListAdapter.setNewData(continueSigns);
                stepContinuousListAdapter.notifyDataSetChanged();

                signInAdapter.setNewData(daySigns);
                signInAdapter.notifyDataSetChanged();
                // subList returns views, not copies, so select flags set through these two lists
                // are set on the daySigns entries too. The split needs at least seven days, or
                // subList throws.
                daySignsBeans = daySigns.subList(0, 4);
                daySignsBeanArrayList = daySigns.subList(4, 7);
                //今天尚未签到时自动签到一次
                if ((dayOfWeek - 1) != 0 && daySigns.get(dayOfWeek - 2).isSign == 0) {
                    // For Monday to Saturday (Calendar 2 to 7), today's entry is dayOfWeek - 2, so
                    // a Wednesday (4) checks index 2; the sign reply arrives under
                    // API_USER_ADDUSERSIGN.
                    SigninHttpClient.getInstance().getaddUserSign(this, listCompositeDisposable, this);
                }
                // Sunday (Calendar 1) is the last entry, index 6, which the Monday-to-Saturday
                // formula above cannot reach.
                if ((dayOfWeek - 1) == 0 && daySigns.get(6).isSign == 0) {
                    SigninHttpClient.getInstance().getaddUserSign(this, listCompositeDisposable, this);
                }

                // The make-up button is enabled only while mendUserSignEnable finds an unsigned
                // entry.
                ImageViewRetroactive.setEnabled(mendUserSignEnable());
                break;
            //签到结果
            case Environment.API_USER_ADDUSERSIGN:
                // This event also reaches refreshEventBus in this activity, which calls initData.
                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                UserAddUserSignBean userAddUserSignBean = (UserAddUserSignBean) data;
                // A rewardType of 1 is reported as coin; any other value is reported as the second
                // type.
                String rewardType = userAddUserSignBean.rewardType == 1 ? "coin" : "yubaibai";
                ApplogReportUtils.Companion.getInstance().welfareGet(rewardType, "signin", String.valueOf(userAddUserSignBean.rewardNum));
                AddUserSignDialog addUserSignDialog = new AddUserSignDialog(userAddUserSignBean);
                // Closing the dialog reloads the sign-in info before dismissing it; returning null
                // satisfies Kotlin's Function0<Unit> signature.
                addUserSignDialog.setOnClose(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        initData();
                        addUserSignDialog.dismiss();
                        return null;
                    }
                });
                addUserSignDialog.show(getSupportFragmentManager(), "addUserSignDialog");
                break;
            // A claimed streak reward only needs the page reloaded; the toast was already shown in
            // getUserSignAward.
            case Environment.API_USER_GETUSERSIGNAWARD_KEY:
                initData();
                break;
            case Environment.API_USER_MENDUSERSIGN:
                // Made-up days change the sign state shown elsewhere, so the event is posted
                // before the reload.
                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                initData();
                break;
        }
    }

    /**
     * Opens the make-up dialog over the two week halves; the parameters shadow the fields of the
     * same names. Dismissing by close or left clears every selection, so the next dialog starts
     * unmarked.
     */
    private void RetroactiveDialog(List<UserSigninDto.DaySignsBean> daySignsBeans, List<UserSigninDto.DaySignsBean> daySignsBeanArrayList, int signCard) {
        LibrariesRetroactiveDialog librariesRetroactiveDialog = new LibrariesRetroactiveDialog(mContext, daySignsBeans, daySignsBeanArrayList, signCard);
        librariesRetroactiveDialog.setDialogListener(new LibrariesRetroactiveDialog.DialogListener() {
            @Override
            public void close() {
                ClearSelect(daySignsBeans, daySignsBeanArrayList);
                librariesRetroactiveDialog.dismiss();
            }

            @Override
            public void left() {
                ClearSelect(daySignsBeans, daySignsBeanArrayList);
                librariesRetroactiveDialog.dismiss();
            }

            @Override
            public void right(int type) {
                // type 1 makes up the selected days and type 2 opens the VIP page; both end with
                // the dialog dismissed.
                if (type == 1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Day numbers are 1-based from Monday: the first half adds i + 1, so index 0
                    // becomes 1.
                    for (int i = 0; i < daySignsBeans.size(); i++) {
                        if (daySignsBeans.get(i).select) {
                            stringBuffer.append(i + 1);
                            stringBuffer.append(",");
                        }
                    }
                    for (int i = 0; i < daySignsBeanArrayList.size(); i++) {
                        if (daySignsBeanArrayList.get(i).select) {
                            // The second half starts at Friday, so its indexes 0, 1 and 2 map to
                            // 5, 6 and 7; the else branch covers index 2.
                            if (i == 0) {
                                stringBuffer.append(5);
                                stringBuffer.append(",");
                            } else if (i == 1) {
                                stringBuffer.append(6);
                                stringBuffer.append(",");
                            } else {
                                stringBuffer.append(7);
                                stringBuffer.append(",");
                            }

                        }
                    }
                    // An empty buffer means no day was selected, and no request is sent.
                    if (!TextUtils.isEmpty(stringBuffer)) {
                        // Drops the trailing comma: choosing Tuesday and Friday builds "2,5," and
                        // sends "2,5".
                        String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                        Log.d(TAG, "right: " + ids);
                        int rewardNum = 0;
                        // Only a single selected day matches a case; for a list such as "2,5" no
                        // case matches and the reported reward stays 0. Each size check keeps a
                        // short daySigns from throwing.
                        switch (ids) {
                            case "1":
                                if (daySigns.size() > 0) {
                                    rewardNum = daySigns.get(0).rewardNum;
                                }
                                break;
                            case "2":
                                if (daySigns.size() > 1) {
                                    rewardNum = daySigns.get(1).rewardNum;
                                }
                                break;
                            case "3":
                                if (daySigns.size() > 2) {
                                    rewardNum = daySigns.get(2).rewardNum;
                                }
                                break;
                            case "4":
                                if (daySigns.size() > 3) {
                                    rewardNum = daySigns.get(3).rewardNum;
                                }
                                break;
                            case "5":
                                if (daySigns.size() > 4) {
                                    rewardNum = daySigns.get(4).rewardNum;
                                }
                                break;
                            case "6":
                                if (daySigns.size() > 5) {
                                    rewardNum = daySigns.get(5).rewardNum;
                                }
                                break;
                            case "7":
                                if (daySigns.size() > 6) {
                                    rewardNum = daySigns.get(6).rewardNum;
                                }
                                break;
                        }
                        //补签
                        ApplogReportUtils.Companion.getInstance().welfareGet("yubaibai",
                                "bu_signin", String.valueOf(rewardNum));
                        // The reply arrives under API_USER_MENDUSERSIGN, which posts the refresh
                        // event and reloads.
                        SigninHttpClient.getInstance().getUserMendusersign(SignInActivity.this, getComp(), SignInActivity.this, ids);
                    }
                } else if (type == 2) {
                    UserVipActivity.Companion.start(SignInActivity.this.mContext,
                            ApplogReportUtils.Companion.getSIGNIN_YM(),
                            ApplogReportUtils.Companion.getBUQIAN_TC());
                }
                librariesRetroactiveDialog.dismiss();
            }
        });
        librariesRetroactiveDialog.show();
    }

    /**
     * Resets select on both halves; since they are subList views, the daySigns entries behind the
     * grid are reset too.
     */
    private void ClearSelect(List<UserSigninDto.DaySignsBean> daySignsBeans, List<UserSigninDto.DaySignsBean> daySignsBeanArrayList) {
        for (int i = 0; i < daySignsBeans.size(); i++) {
            daySignsBeans.get(i).select = false;
        }
        for (int i = 0; i < daySignsBeanArrayList.size(); i++) {
            daySignsBeanArrayList.get(i).select = false;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        // Only VIP-info and sign-state refreshes reload the page; other events are ignored. MAIN
        // thread mode lets initData and its reply touch views.
        switch (refreshEvent) {
            case REFRESH_VIPINFO:
            case REFRESH_SIGN_STATE:
                initData();
                break;
        }
    }

    //判断是否可以补签
    private boolean mendUserSignEnable() {
        // Scans entries 0 to weekid - 1 and returns true at the first one with isSign == 0. Before
        // the first reply daySigns is null and the result is false; if weekid is 0 or less,
        // nothing is checked.
        int weekid = DateTimeUtils.getWeek(dayOfWeek) - 1;
        for (int i = 0; i < weekid; i++) {

            if (daySigns != null
                    && i >= 0
                    && i < daySigns.size()
                    && daySigns.get(i).isSign == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 领取签到奖品
     */
    private void getUserSignAward(int day) {
        // The success toast shows as soon as the request is sent, before the server answers; the
        // reply arrives under API_USER_GETUSERSIGNAWARD_KEY.
        SigninHttpClient.getInstance().getUserSignAward(this, listCompositeDisposable, this, day);
        ToastUtils.showShort(getString(R.string.finishball_currency_get_success));
    }
}
