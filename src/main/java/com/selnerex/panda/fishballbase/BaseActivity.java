/*
 * Base screen for the app's activities. onCreate locks portrait, goes full screen on notched
 * displays, sets the layout, binds views with ButterKnife, then calls the subclass hooks initView
 * and initData in that order. Unless showToolBar() returns false, setContentView wraps the page
 * inside a shared layout holding a CommonToolBar and routes the bar's clicks to onLeftClick and
 * onRightClick. A lazily created ListCompositeDisposable collects subscriptions and is disposed in
 * onDestroy, together with Glide memory and the view bindings. The title helpers all route to two
 * setToolBar overloads.
 */
package com.selnerex.panda.fishballbase;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.utils.GlideLoadUtils;
import com.selnerex.panda.R;
import com.selnerex.widget.statusbar.StatusBarUtil;
import com.selnerex.widget.toolbar.CommonToolBar;
import com.qmuiteam.qmui.util.QMUINotchHelper;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

import kotlin.Unit;

public abstract class BaseActivity<T> extends AppCompatActivity implements SubscriberListener {
    /**
     * Runtime simple name of the concrete subclass, not of BaseActivity.
     */
    public String TAG = this.getClass().getSimpleName();
    public Context mContext;
    public ProgressDialog pd;
    private Unbinder unbinder;
    /**
     * Assigned only in setContentView when showToolBar() is true and stays null otherwise, so the
     * helpers that use it directly need the bar to be shown.
     */
    public CommonToolBar toolBar;
    /**
     * Starts null; obtain it through getComp(), which creates it on first use.
     */
    public ListCompositeDisposable listCompositeDisposable;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止横屏
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // On notched screens the window is switched to full screen before any layout is set.
        if (QMUINotchHelper.hasNotch(this)) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Hook for work that must run before the layout exists, such as window setup.
        beforeSetContentView(savedInstanceState);

        //加载布局
        setContentView(getLayoutId());
        mContext = this;
        // Binding must follow setContentView so the annotated views can be found; the Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        afterSetContentView(savedInstanceState);

        // Creates the disposable container before initView and initData, which may add
        // subscriptions to it.
        getComp();
        //初始化控件
        initView();
        //初始化内容
        initData();
    }


    @Override
    public void onDestroy() {
        GlideLoadUtils.clearMemory(this);
        // Disposes pending subscriptions; once mContext is nulled, startActivity(Class) no longer
        // launches anything.
        clear();
        mContext = null;
        super.onDestroy();
        // The null check covers a destroy that arrives before onCreate reached the bind step.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /***
     * 返回
     */
    public void back() {
        finish();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GlideLoadUtils.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        GlideLoadUtils.trimMemory(this, level);
    }


    /**
     * 显示公共toolBar时，把页面布局放入公共布局的容器中
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (showToolBar()) {
            // Both layouts are inflated with no parent, so the page root gets MATCH_PARENT params
            // before it is added to the wrapper's container.
            View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null, false);
            rootView.setFitsSystemWindows(true);
            View view = LayoutInflater.from(this).inflate(layoutResID, null, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.getRootView().setLayoutParams(lp);
            RelativeLayout container = rootView.getRootView().findViewById(R.id.container);
            container.addView(view.getRootView());
            this.getWindow().setContentView(rootView.getRootView());
            toolBar = rootView.findViewById(R.id.commonToolBar_view);
            // Method references adapt the bar's Unit-returning callbacks to onLeftClick and
            // onRightClick.
            toolBar.setLeftListener(this::onToolBarLeftClick);
            toolBar.setRightImageListener(this::onContentRightImageClick);
            toolBar.setRightTextListener(this::onToolBarRightTextClick);
            // In immersive mode the status bar is restyled; otherwise the bar drops its top space.
            if (this.immersiveToolBar()) {
                StatusBarUtil.applyStatusBarStyle(this, false, false);
            } else {
                toolBar.setTopSpace(false);
            }
        } else {
            View view = LayoutInflater.from(this).inflate(layoutResID, null, false);
            this.getWindow().setContentView(view.getRootView());
            if (this.immersiveToolBar()) {
                StatusBarUtil.applyStatusBarStyle(this, false, false);
            }
        }

        // The navigation bar colour is applied only from API 21 and only in immersive mode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (this.immersiveToolBar()) {
                getWindow().setNavigationBarColor(showNavigationBarColor());
            }
        }

        // Portrait is forced again here as well, so every call to setContentView also locks the
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private Fragment preFragment;

    /**
     * Empty by default; subclasses override it when needed.
     */
    public void beforeSetContentView(Bundle savedInstanceState) {
    }

    /**
     * set layout resource
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public void afterSetContentView(Bundle savedInstanceState) {
    }

    /**
     * 初始化内容
     * 绑定各种数据
     */
    public abstract void initData();

    /**
     * 是否自定义沉浸式状态效果
     */
    public boolean immersiveToolBar() {
        return true;
    }

    /**
     * 是否有标题
     * 用于加载公共toolBar
     *
     * @return 默认true
     */
    public boolean showToolBar() {
        return true;
    }

    /**
     * 底部导航栏颜色，只在大于等于5.0且沉浸式时设置
     */
    public int showNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.color_ffffff);
    }

    /**
     * The default left action closes the screen through back(); override it to change this.
     */
    public void onLeftClick(View view) {
        back();
    }

    public Unit onContentLeftClick(View view) {
        onLeftClick(view);
        // Returns null for the Unit result expected by the toolbar callback.
        return null;
    }

    public void onRightClick(View view) {
    }

    @Override
    public void onFail(String e, int errorType, Map params) {

    }

    /**
     * 公共toolbar
     * 标题
     */
    public void setTitleVisible(int visible) {
        // Requires showToolBar() to be true, since toolBar is null otherwise.
        toolBar.setVisibility(visible);
    }


    public Unit onToolBarLeftClick(View view) {
        onLeftClick(view);
        return null;
    }


    public Unit onContentRightImageClick(View view) {
        onRightClick(view);
        return null;
    }

    public Unit onContentRightTextClick(View view) {
        onRightClick(view);
        return null;
    }


    public Unit onToolBarRightTextClick(View view) {
        onRightClick(view);
        return null;
    }

    /**
     * 设置标题字符串，和 右边显示文字
     * @param name
     * @param rightText
     */
    public void setTitleContent(int leftId, String name, String rightText) {
        // -1 and null tell setToolBar to leave the left text and right icon unchanged.
        setToolBar(leftId, null, name, -1, rightText);
    }


    /**
     * 设置标题字符串和 显示 右边的 图片
     * @param name
     * @param imgId
     */
    public void setTitleImg(int leftId, String name, int imgId) {
        setToolBar(leftId, null, name, imgId, null);
    }

    /**
     * 设置标题字符串
     * @param leftName
     * @param name
     * @param rightName
     */
    public void setTitleNames(String leftName, String name, String rightName) {
        setToolBar(-1, leftName, name, -1, rightName);
    }

    /**
     * 标题左，中对应文字
     * 右边带图片及对应文字
     * @param rightText
     * @param imgId
     */
    public void setTitleRightContent(int leftId, String name, String rightText, int imgId) {
        setToolBar(leftId, name, rightText, imgId);
    }

    public void setToolBarBg(int color) {
        toolBar.setToolBarBg(color);
    }


    /**
     * Unlike the five-argument overload, this also re-points the left and right-text listeners to
     * the onContent handlers. Ids count only when positive and strings only when non-null, so
     * setTitleRightContent(0, "A", null, -1) sets just the centre title.
     */
    public void setToolBar(int lefeId, String name, String rightText, int rightImage) {
        if (showToolBar()) {
            if (lefeId > 0) {
                toolBar.setLeftIcon(lefeId);
            }
            if (null != name) {
                toolBar.setCenterTitle(name);
            }
            if (null != rightText) {
                toolBar.setRightTxt(rightText);
            }
            if (rightImage > 0) {
                toolBar.setRightIcon(rightImage);
            }
            toolBar.setLeftListener(this::onContentLeftClick);
            toolBar.setRightTextListener(this::onContentRightTextClick);
        }
    }

    /**
     * Each of left icon, left text, title, right icon and right text is set only when given; the
     * listeners set in setContentView stay as they are.
     */
    public void setToolBar(int lefeId, String leftTxt, String name, int rightId, String rightText) {
        if (showToolBar()) {
            if (lefeId > 0) {
                toolBar.setLeftIcon(lefeId);
            }
            if (null != leftTxt) {
                toolBar.setLeftTxt(leftTxt);
            }
            if (null != name) {
                toolBar.setCenterTitle(name);
            }
            if (rightId > 0) {
                toolBar.setRightIcon(rightId);
            }
            if (null != rightText) {
                toolBar.setRightTxt(rightText);
            }
        }
    }


    // <editor-fold defaultstate="collapsed" desc="页面间跳转">
    public void startActivity(Class<?> cls) {
        // Skips the launch once onDestroy has cleared mContext.
        if (mContext != null) {
            Intent intent = new Intent(mContext, cls);
            startActivity(intent);
        }
    }


    // </editor-fold>

    public ListCompositeDisposable getComp() {
        // Lazy creation; after disposal the same instance is returned, not a new one.
        if (listCompositeDisposable == null) {
            listCompositeDisposable = new ListCompositeDisposable();
        }
        return listCompositeDisposable;
    }

    public void clear() {
        // The guard makes repeated calls harmless; clear removes and disposes the members before
        // the container itself is disposed.
        if (!getComp().isDisposed()) {
            getComp().clear();
            getComp().dispose();
        }

    }
}
