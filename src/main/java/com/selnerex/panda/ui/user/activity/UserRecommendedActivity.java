/*
 * Shows an opening recommendation image before handing off to the next screen. initData goes
 * straight to dojump when getSurplusPopupFree() is above zero; otherwise it requests the
 * recommendation. onSuccessful loads the image and starts setTimerCutdown. The countdown, a tap on
 * the image or the skip view, and a failed request all end in dojump. dojump cancels the shared
 * timer and opens UserPreferenceJumpActivity while the first-user state is set; otherwise it opens
 * HomeActivity with the incoming messageBean and, after an image tap, the recommendation.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.home.view.HomeActivity;
import com.tellefen.model.user.MessageBean;
import com.tellefen.model.user.UserGetAssignOpenRecommendBean;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.activity.setting.UserPreferenceJumpActivity;

import java.util.Map;

public class UserRecommendedActivity extends BaseActivity {

    @BindView(R.id.RecommendedImage)
    public ImageView RecommendedImage;

    @BindView(R.id.skip_view)
    public TextView skipView;

    @BindView(R.id.skip_clickview)
    public TextView skip_clickview;

    /**
     * Recommendation from the last successful response. It stays null when the request is skipped
     * or fails, and dojump passes it on as the "jump" extra.
     */
    private UserGetAssignOpenRecommendBean userGetAssignOpenRecommendBean;

    private MessageBean messageBean;

    /**
     * Countdown started by setTimerCutdown. It stays null until a successful response, so every
     * cancel checks for null first.
     */
    private CountDownTimer start;

    /**
     * Only a tap on the image sets this to true, and the skip view sets it to false. The timer
     * never touches it, so a countdown finish forwards no recommendation.
     */
    private boolean jump;


    @Override
    public void initData() {

        // Kept only to be forwarded to HomeActivity; it is null when the extra is absent.
        messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        // A count of zero or below requests the recommendation. Any positive count skips both the
        // request and the countdown.
        if(MMKVUserManager.getInstance().getSurplusPopupFree() <= 0){
            UserHttpClient.getInstance().getAssignopenrecommend(this, listCompositeDisposable, this);
        }else{
            dojump();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_recommended_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from updating skipView or calling dojump after the
        // activity is gone.
        if (start != null) {
            start.cancel();
        }
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    //不处理任何按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's own key handling.
        return false;
    }

    @Override
    public void onFail(String string, int requestJsonType, Map paramsMap) {
        super.onFail(string, requestJsonType, paramsMap);
        // A failed USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY request still moves on, since Back is
        // swallowed and no timer would start.
        if(requestJsonType==Environment.USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY) {
            dojump();
        }
    }

    @Override
    public void onSuccessful(Object body, int requestJsonType, Map paramsHashMap) {

        if(requestJsonType==Environment.USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY) {
            // The body is cast without a type check, and a null body starts no countdown.
            userGetAssignOpenRecommendBean = (UserGetAssignOpenRecommendBean) body;
            if (userGetAssignOpenRecommendBean!=null) {
                // An empty imgUrl loads nothing, but the countdown below still starts.
                if (!TextUtils.isEmpty(userGetAssignOpenRecommendBean.imgUrl)) {
                    // Glide throws when asked to load for a destroyed activity, so a late response
                    // only starts the timer.
                    if (!isDestroyed()) {
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.main_place_holder_match_bitmap)
                                .placeholder(R.drawable.main_place_holder_match_bitmap);
                        // Decodes at the screen width with an unbounded height, and shows the
                        // placeholder drawable while loading and on error.
                        Glide.with(this)
                                .asBitmap()
                                .apply(options)
                                .load(userGetAssignOpenRecommendBean.imgUrl)
                                .override(ScreenUtils.widthPixels(this), Integer.MAX_VALUE)
                                .into(RecommendedImage);
                        RecommendedImage.setDrawingCacheEnabled(true);
                    }
                }
                setTimerCutdown();
            }
        }

    }

    @OnClick({R.id.RecommendedImage, R.id.skip_clickview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RecommendedImage:
                // Image tap: forward the recommendation to HomeActivity.
                jump = true;
                dojump();
                break;
            case R.id.skip_clickview:
                jump = false;
                dojump();
                break;
        }
    }

    private void dojump() {
        // Cancelling first keeps a running countdown from calling dojump a second time after a
        // click.
        if (start != null) {
            start.cancel();
        }
        // First-user state wins, and neither the recommendation nor messageBean is forwarded to
        // the preference screen.
        if(MMKVDefaultManager.getInstance().getFirstUserState()){
            startActivity(UserPreferenceJumpActivity.class);
            finish();
        }else{
            Intent intent = new Intent(this, HomeActivity.class);
            if (jump) {
                // If the image was tapped before any response arrived, this extra is null.
                intent.putExtra("jump", userGetAssignOpenRecommendBean);
            }
            if(null!=messageBean)
                intent.putExtra("messageBean",messageBean);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void setTimerCutdown() {
        // Four-second countdown ticking once a second; the jump happens as soon as a tick sees 1.
        start = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 2999 ms gives 2 and 1999 ms gives 1.
                int i = (int) (millisUntilFinished / 1000);
                if (UserRecommendedActivity.this.skipView != null) {
                    //剩余 1 秒时直接结束倒计时并跳转
                    if (i == 1) {
                        // Calling onFinish directly does not stop the timer by itself. dojump
                        // inside it cancels the timer, and the text below is still set afterwards.
                        start.onFinish();
                    }
                    UserRecommendedActivity.this.skipView.setText(getString(R.string.skip_zero) + i);
                }
            }

            @Override
            public void onFinish() {
                // The natural end of the countdown also leads to dojump.
                dojump();
            }
        }.start();
    }
}
