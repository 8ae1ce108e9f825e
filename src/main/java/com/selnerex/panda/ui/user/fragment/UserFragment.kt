/*
 * Drives the "mine" tab: the header with avatar, nickname, id, identity badges, VIP card and
 * balances, a fixed three-row bottom list, and the settings rows. initView wires the clicks, the
 * pull-to-refresh and the bottom RecyclerView's adapter. initData sends the user-check or
 * user-info, personal-info and account-info requests and fills the bottom list. Replies come back
 * through onSuccessful keyed by requestCode; they are saved into MMKVUserManager and the views are
 * then redrawn. EventBus events, registered in onCreateView and unregistered in onDestroy, trigger
 * partial reloads or redraws.
 */
package com.selnerex.panda.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.FileUtils
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.NumberToStringUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.model.user.UserAccountInfoOldBean
import com.tellefen.model.user.UserFragmentBottomBean
import com.tellefen.model.user.UserLoginEventBean
import com.tellefen.model.user.UserMsgReadBean
import com.tellefen.model.user.UserPersonalHomeHeadBean
import com.tellefen.model.user.UserPersonalInfoBean
import com.tellefen.model.user.SettingListBean
import com.tellefen.usercenter.activity.MyProfitActivity
import com.tellefen.usercenter.activity.SettingAboutActivity
import com.tellefen.usercenter.activity.SettingActivity
import com.tellefen.usercenter.activity.SettingPushActivity
import com.tellefen.usercenter.activity.SettingReadActivity
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.init
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserFragmentBottomQuickAdapter
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.user.activity.UserHelpFeedBackActivity
import com.selnerex.panda.ui.user.activity.UserMyFeedBackActivity
import com.selnerex.panda.ui.user.activity.UserMyMessageActivity
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity
import com.selnerex.panda.ui.user.activity.UserPersonalInfoActivity
import com.selnerex.panda.ui.user.activity.UserVipActivity
import com.selnerex.panda.ui.user.activity.illustration.UserIllustrationManageActivity
import com.selnerex.panda.ui.user.activity.work.UserWorkPersonalInfoActivity
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 用户模块，我的板块
 */
@Route(path = "/app/main_mine")
class UserFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the last head bean from a USER_INFO reply. It is set only by setHeadData, which also
     * saves it.
     */
    var mHeadBean: UserPersonalHomeHeadBean? = null
    /**
     * Created in initView. Until then the safe calls in setBottomView skip every step.
     */
    var userFragmentBottomQuickAdapter: UserFragmentBottomQuickAdapter? = null
    /**
     * Stays true until the first onResume sends the unread-message request. While it is true,
     * onHiddenChanged does not send that request and leaves it to onResume.
     */
    var isFirstRead: Boolean? = true
    /**
     * Passed as the "type" extra to UserWorkPersonalInfoActivity in setWork. Nothing in this class
     * changes it from 0.
     */
    var mType: Int? = 0
    /**
     * A REFRESH_CHANGE_FOLLOW event sets this. The next onResume reloads user info when it is true
     * and then clears it.
     */
    var isChange: Boolean? = false
    /**
     * Set to 1 when the recharge row is tapped, so a later login event with tag 1000006 opens the
     * wallet. Nothing in this class sets it back.
     */
    var mLoginTag: Int? = 0
    /**
     * Built on first access because it reads string resources, which need an attached context. The
     * titles also act as keys: the click handler compares them with the same strings to choose the
     * action.
     */
    val mBottomList: List<UserFragmentBottomBean.ListBean> by lazy {
        arrayListOf(
            UserFragmentBottomBean.ListBean(
                "image_my_coins",
                resources.getString(R.string.main_book_money_charge_txt)
            ),
            UserFragmentBottomBean.ListBean(
                "image_my_sexsetting",
                resources.getString(R.string.preferences_setting)
            ),
            UserFragmentBottomBean.ListBean(
                "image_my_help",
                resources.getString(R.string.help_and_feedback2)
            )
        )
    }

    /**
     * Holds the last value given to onHiddenChanged. After the first resume, onResume requests the
     * unread flag only when this is false.
     */
    var isHidden: Boolean? = false

    val dataList = ObservableArrayList<SettingListBean>()
    /**
     * The cache row's click handler writes this just before testing it, so it holds the size
     * measured at that tap.
     */
    val mCacheSize: MutableLiveData<String> = MutableLiveData<String>().init("")
    /**
     * Wires the settings rows. The first lookup is null-safe, but the rest use view!!, so this
     * must run only while the fragment's view exists, as it does from initView.
     */
    private fun initSettingClick() {
        view?.findViewById<ConstraintLayout>(R.id.layout_push)?.setOnClickListener {
            startActivity(Intent(mContext, SettingPushActivity::class.java))
        }

        // Logged-in users reach the account screen through ARouter with request code 7000, so the
        // hosting activity receives a result. Other users go to login with request code 1.
        view!!.findViewById<ConstraintLayout>(R.id.layout_acount).setOnClickListener {
            if (UserUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/app/SettingUser")
                    .navigation(activity, 7000)
            } else
                com.tellefen.common.flash.startFlashOrSimpleLogin(mContext, "", 1)

        }

        view!!.findViewById<ConstraintLayout>(R.id.layout_about).setOnClickListener {
            startActivity(Intent(mContext, SettingAboutActivity::class.java))
        }

        view!!.findViewById<ConstraintLayout>(R.id.layout_setting).setOnClickListener {
            startActivity(Intent(mContext, SettingReadActivity::class.java))
        }

        view!!.findViewById<ConstraintLayout>(R.id.layout_cache).setOnClickListener {
            // The size is measured at the tap, as the settings screen measures it: the image cache
            // and the chapter text folder. An empty size shows the "nothing to clear" tip.
            // Otherwise both the Glide disk cache and the chapter text folder are deleted.
            mCacheSize.value = FileUtils.getFormatSize((FileUtils.getFolderSize(File(FileUtils.getCacheDir(mContext), AppConfig.APP_IMG_CACHE)) +
                    FileUtils.getFolderSize(File(ChapterCacheManager.getInstance().pathDataTxt))).toDouble())
            if (mCacheSize.value.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.user_setting_clear_cache_tips))
            } else {
                GlideLoadUtils.clearDiskCache(mContext)
                FileUtils.deleteFolderFile(ChapterCacheManager.getInstance().pathDataTxt, true)
                ToastUtils.showShort(getString(R.string.clear_success))
            }
        }

        // Shows a fixed toast. No version lookup is done here.
        view!!.findViewById<ConstraintLayout>(R.id.layout_version).setOnClickListener {
            ToastUtils.showShort(getString(R.string.current_is_new_version))
        }
    }

    /**
     * Fills the bottom list with mBottomList and routes taps on each row's constraint_bottomView.
     * The cast works because the lazy block builds an ArrayList, which is mutable.
     */
    private fun setBottomView() {
        userFragmentBottomQuickAdapter?.setNewData(mBottomList as MutableList<UserFragmentBottomBean.ListBean>)
        userFragmentBottomQuickAdapter?.addChildClickViewIds(R.id.constraint_bottomView)
        userFragmentBottomQuickAdapter?.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The tapped row's title is compared with the same string resources that built
                // mBottomList. A title that matches none of the three does nothing.
                val mTitle = mBottomList[position].bottomTitle
                if (mTitle == resources.getString(R.string.main_book_money_charge_txt)) {
                    // The tap is reported before the login check, so it is logged whether or not
                    // the wallet opens.
                    ApplogReportUtils.instance.modularClick(
                        ApplogReportUtils.RECHARGE_BUTTON, ApplogReportUtils.MY_YM,
                        null, ApplogReportUtils.ZHANGHU_CARD, null
                    )
                    mLoginTag = 1
                    // Login is required only when the stored noLoginCharge flag is off. Login uses
                    // request code 1000006, and the matching UserLoginEventBean later opens the
                    // wallet in refreshEventBus.
                    if (!UserUtils.isLogin() && !MMKVUserManager.getInstance().noLoginCharge()) {
                        ActivityUtils.startLoginActivity(context, 1000006)
                    } else {
                        UserMyWalletActivity.start(
                            mContext,
                            ApplogReportUtils.PERSONALSPACE_YM,
                            ApplogReportUtils.ZHANGHU_CARD
                        )
                    }
                } else if (mTitle == resources.getString(R.string.preferences_setting)) {
                    val bundle = Bundle()
                    bundle.putInt("sex_choice_tag", 2)
                    ARouter.getInstance().build("/userCenter/ReadingPreferences")
                        .with(bundle).navigation(mContext)
                } else if (mTitle == resources.getString(R.string.help_and_feedback2)) {
                    // A stored userIsFeedBack of 1 opens the user's own feedback list. Any other
                    // value opens the help-and-feedback screen.
                    if (MMKVUserManager.getInstance().userIsFeedBack == 1) {
                        startActivity(UserMyFeedBackActivity::class.java)
                    } else {
                        startActivity(UserHelpFeedBackActivity::class.java)
                    }
                }
            }
        })

    }

    /**
     * The cast has no check, so only a USER_INFO reply may reach here. The bean is saved to
     * MMKVUserManager before setViewData redraws the header.
     */
    private fun setHeadData(response: Any?) {
        mHeadBean = response as UserPersonalHomeHeadBean
        MMKVUserManager.getInstance().saveUserInfo(mHeadBean)
        setViewData()
    }

    /**
     * Requests personal info with this fragment as the callback, so the reply arrives in
     * onSuccessful or onFail under its requestCode.
     */
    private fun setHeadStatus() {
        UserHttpClient.getInstance()
            .getUserPersonalInfo(activity, listCompositeDisposable, this, false)
    }

    /**
     * Maps the stored identity to two badges: 0 shows none, 1 only the author image, 2 only the
     * draw text, 3 both. Any other value leaves both badges as they were.
     */
    private fun setUserIdentity() {
        val userStatus = MMKVUserManager.getInstance().userIdentity
        val statusAuthor = view?.findViewById<ImageView>(R.id.imageView_userStatusAuthor)
        val statusDraw = view?.findViewById<TextView>(R.id.imageView_userStatusDraw)
        when (userStatus) {
            0 -> {
                statusAuthor?.visibility = View.GONE; statusDraw?.visibility = View.GONE
            }
            1 -> {
                statusAuthor?.visibility = View.VISIBLE; statusDraw?.visibility = View.GONE
            }
            2 -> {
                statusAuthor?.visibility = View.GONE; statusDraw?.visibility = View.VISIBLE
            }
            3 -> {
                statusAuthor?.visibility = View.VISIBLE; statusDraw?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches the header between the logged-in and logged-out looks. In both cases it then calls
     * setVipView and fills the avatar, nickname and id from AccountBean and UserUtils.
     */
    private fun setViewData() {
        //未登录或者登录过期
        if (UserUtils.isLogin()) {
            view?.findViewById<ShapeableImageView>(R.id.imageView_avatarMask)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.textView_LoginBtn)?.visibility = View.GONE
            // Badges appear only when logged in. The else branch hides both and resets the VIP
            // card to its non-VIP look.
            setUserIdentity()
        } else {
            view?.findViewById<ShapeableImageView>(R.id.imageView_avatarMask)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.textView_LoginBtn)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.imageView_userStatusAuthor)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.imageView_userStatusDraw)?.visibility =
                View.GONE
            view?.findViewById<ImageView>(R.id.imageView_vipBg)
                ?.setImageResource(R.drawable.user_fragment_novip_bg)
            view?.findViewById<ImageView>(R.id.imageView_vipIcon)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView_userVipRightBtn)?.text =
                resources.getString(R.string.user_openvip_txt)
            view?.findViewById<TextView>(R.id.textView_userVipEndText)?.text = ""
        }
        // setVipView returns at once for a logged-out user unless noLoginCharge is on, so the
        // logged-out defaults set above stay.
        setVipView()

        GlideLoadUtils.getInstance().glideMyUserHeadLoad(
            context,
            AccountBean.userAvatar,
            view?.findViewById<ShapeableImageView>(R.id.imageView_avatar)
        )
        view?.findViewById<TextView>(R.id.textView_userName)?.text =
            AccountBean.userNickname
        // The id line is filled in both states with whatever UserUtils.getUserId returns.
        view?.findViewById<TextView>(R.id.textView_userId)?.text =
            "id：" + UserUtils.getUserId()
    }

    /**
     * Draws the VIP card from MMKVUserManager flags. For example, isVip true and isPremiumVip
     * false gives the plus background, the continue-VIP text and userPlusVipEndDes followed by
     * due_to. isVip false gives the plain background, the open-VIP text and an empty end text.
     */
    private fun setVipView() {
        if (!UserUtils.isLogin() && !MMKVUserManager.getInstance().noLoginCharge()) return
        view?.findViewById<ImageView>(R.id.imageView_vipIcon)?.visibility =
            if (MMKVUserManager.getInstance().isVip)
                View.VISIBLE
            else
                View.GONE
        view?.findViewById<ImageView>(R.id.imageView_vipBg)
            ?.setImageResource(
                if (!MMKVUserManager.getInstance().isVip)
                    R.drawable.user_fragment_novip_bg
                else if (!MMKVUserManager.getInstance().isPremiumVip)
                    R.drawable.user_fragment_plusvip_bg
                else
                    R.drawable.user_fragment_premiumvip_bg
            )
        view?.findViewById<TextView>(R.id.textView_userVipRightBtn)?.text =
            if (!MMKVUserManager.getInstance().isVip)
                resources.getString(R.string.user_openvip_txt)
            else
                resources.getString(R.string.user_continuevip_txt)
        view?.findViewById<TextView>(R.id.textView_userVipEndText)?.text =
            if (!MMKVUserManager.getInstance().isVip)
                ""
            else
                if (!MMKVUserManager.getInstance().isPremiumVip) MMKVUserManager.getInstance().userPlusVipEndDes + getString(
                    R.string.due_to
                )
                else MMKVUserManager.getInstance().userPremiumVipEndDes + getString(R.string.due_to)
        // The colour depends only on isPremiumVip, so it is set even when the end text is empty.
        view?.findViewById<TextView>(R.id.textView_userVipEndText)?.setTextColor(
            if (!MMKVUserManager.getInstance().isPremiumVip)
                resources.getColor(R.color.color_C07B2C)
            else
                resources.getColor(R.color.color_ECC780)
        )

    }

    /**
     * A logged-in user with identity 1 opens the illustration manager with type 0. Any other
     * identity opens the work profile with mType. Logged-out users go to login with request code
     * 1000001.
     */
    private fun setWork() {
        val currentStatus = MMKVUserManager.getInstance().userIdentity
        if (UserUtils.isLogin()) {
            if (currentStatus == 1) {
                val intent = Intent(activity, UserIllustrationManageActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            } else {
                val intent = Intent(activity, UserWorkPersonalInfoActivity::class.java)
                intent.putExtra("type", mType)
                startActivity(intent)
            }
        } else {
            startFlashOrSimpleLogin(1000001)
        }
    }

    /**
     * Does nothing when the fragment has no activity. The default request code is 1.
     */
    private fun startFlashOrSimpleLogin(requestCode: Int = 1) {
        activity?.let {
            com.tellefen.common.flash.startFlashOrSimpleLogin(
                it,
                "",
                requestCode
            )
        }
    }

    /**
     * A user id of "0" triggers a user check instead of user info. Otherwise an empty nickname
     * fetches user info, which setHeadData later draws, and a non-empty one draws the header at
     * once. Personal info, the bottom list and account info follow in every case.
     */
    override fun initData() {
        if (UserUtils.getUserId() == "0") {
            UserHttpClient.getInstance().getUserCheck(context)
        } else {
            if (TextUtils.isEmpty(AccountBean.userNickname)) {
                UserHttpClient.getInstance()
                    .getUserInfo(context, listCompositeDisposable, this, false, "")
            } else {
                setViewData()
            }
        }
        setHeadStatus()
        setBottomView()
        UserHttpClient.getInstance()
            .getUserAccountInfo(context, listCompositeDisposable, this, false)
    }

    /**
     * Makes this fragment the click listener for the header views handled in onClick. Then sets up
     * the settings rows, the pull-to-refresh and the bottom list's adapter.
     */
    override fun initView() {
        //用户名点击事件
        view?.findViewById<TextView>(R.id.textView_userName)?.setOnClickListener(this)
        //开通vip点击事件
        view?.findViewById<ImageView>(R.id.imageView_vipBg)?.setOnClickListener(this)
        //我的头像点击事件
        view?.findViewById<FrameLayout>(R.id.frameLayout_userHead)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.textView_userName)
            ?.setOnClickListener(this)
        //我的消息
        view?.findViewById<ImageView>(R.id.imageView_myMessage)?.setOnClickListener(this)
        //设置
        view?.findViewById<ImageView>(R.id.imageView_mySetting)?.setOnClickListener(this)
        //我的收益
        view?.findViewById<TextView>(R.id.texView_myProfit)?.setOnClickListener(this)

        //设置点击，
        initSettingClick()

        // Only pull-down refresh is enabled; load-more is turned off.
        view?.findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.apply {

            setEnableLoadMore(false)

            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    setHeadStatus()
                    // Uses the same user-id "0" split as initData. The difference is that a real
                    // id always fetches user info, whatever the nickname, and also fetches account
                    // info.
                    if (UserUtils.getUserId() == "0") {
                        UserHttpClient.getInstance().getUserCheck(this@UserFragment.context)
                    } else {
                        UserHttpClient.getInstance()
                            .getUserInfo(
                                this@UserFragment.context,
                                listCompositeDisposable,
                                this@UserFragment,
                                false,
                                ""
                            )
                        UserHttpClient.getInstance()
                            .getUserAccountInfo(this@UserFragment.context, listCompositeDisposable, this@UserFragment, false)
                    }

                    // finishRefresh(5000) ends the header after 5000 ms as a fallback.
                    // onSuccessful and onFail close it sooner when a reply arrives.
                    this@UserFragment.view?.findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.finishRefresh(5000)
                }

            })
        }

        //用户福利，更多按钮点击事件
        view?.findViewById<RecyclerView>(R.id.recyclerView_bottom)?.layoutManager =
            LinearLayoutManager(context)
        // The adapter starts with no data; setBottomView fills it later.
        userFragmentBottomQuickAdapter =
            UserFragmentBottomQuickAdapter(R.layout.user_my_bottom_item, null)
        view?.findViewById<RecyclerView>(R.id.recyclerView_bottom)?.adapter =
            userFragmentBottomQuickAdapter
    }

    override fun getLayoutId() = R.layout.user_fragment

    /**
     * Header and nickname taps need login and then open the personal info screen with the user id.
     * Messages, settings and VIP open directly. Profit also needs login.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frameLayout_userHead, com.tellefen.login.R.id.textView_userName -> {
                if (!UserUtils.isLogin()) {
                    startFlashOrSimpleLogin()
                    return
                }
                val intent =
                    Intent(activity, UserPersonalInfoActivity::class.java)
                intent.putExtra("mUserId", UserUtils.getUserId())
                startActivity(intent)
            }

            //我的消息
            R.id.imageView_myMessage -> {
                startActivity(UserMyMessageActivity::class.java)
            }

            //设置
            R.id.imageView_mySetting -> {
                startActivity(SettingActivity::class.java)
            }

            //vip
            R.id.imageView_vipBg -> {
                UserVipActivity.start(
                    mContext,
                    ApplogReportUtils.MY_YM, ApplogReportUtils.VIPCENTER_CARD
                )
            }

            //我的收益
            R.id.texView_myProfit -> {
                if (!UserUtils.isLogin()) {
                    startFlashOrSimpleLogin()
                    return
                }
                startActivity(MyProfitActivity::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check keeps a recreated view from registering twice. Registration lasts until
        // onDestroy, so events can arrive while the view is gone; the handlers' view lookups are
        // null-safe.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * A failed request only closes the refresh header. No error is shown.
     */
    override fun onFail(message: String?, requestCode: Int, params: Map<*, *>?) {
        view?.findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.closeHeaderOrFooter()
    }

    /**
     * Showing the tab again after the first resume rechecks unread messages.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (!hidden) {
            if (!isFirstRead!!) {
                UserHttpClient.getInstance()
                    .getMessageIsRead(context, listCompositeDisposable, this, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title_bottom view is shown only when DeployBean.overSea is set.
        if (DeployBean.overSea) {
            view?.findViewById<View>(R.id.title_bottom)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<View>(R.id.title_bottom)?.visibility = View.GONE
        }
        //关注和取关发生了变化，重新刷新关注量
        if (isChange!!) {
            // isChange is cleared after this check either way, so one follow change causes one
            // reload.
            UserHttpClient.getInstance()
                .getUserInfo(context, listCompositeDisposable, this, false, "")
        }
        isChange = false
        // The first resume always sends the request. Later resumes send it only when the tab is
        // not hidden.
        if (isFirstRead!! || !isHidden!!) {
            UserHttpClient.getInstance()
                .getMessageIsRead(context, listCompositeDisposable, this, null)
            isFirstRead = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every response first closes the refresh header, then is dispatched on requestCode:
     * USER_INFO is the head info, USER_MESSAGE_ISREAD the unread-message flag,
     * MAIN_USER_ACCOUNT_INFO the account balances. A response that serializes to an empty string
     * is dropped before any cast.
     */
    override fun onSuccessful(response: Any?, requestCode: Int, params: Map<*, *>?) {
        view?.findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.closeHeaderOrFooter()

        if (TextUtils.isEmpty(JsonUtils.bean2Json(response))) return
        if (requestCode == Environment.USER_INFO) {
            setHeadData(response)
        } else if (requestCode == Environment.USER_PERSONAL_INFO) {
            val mUserData = response as UserPersonalInfoBean
        } else if (requestCode == Environment.USER_MESSAGE_ISREAD) {
            // A value of 1 shows the dot. Any other value hides it but keeps its layout space. The
            // flag is stored and also broadcast as a UserMsgReadBean.
            val isRead = response as Int
            MMKVUserManager.getInstance().saveMsgIsRead(isRead)
            view?.findViewById<ImageView>(R.id.imageView_msgPoint)?.visibility =
                if (isRead == 1) View.VISIBLE else View.INVISIBLE
            EventBus.getDefault().post(UserMsgReadBean(isRead))
        } else if (requestCode == Environment.MAIN_USER_ACCOUNT_INFO) {
            // The balances are saved before both counters are redrawn by NumberToStringUtils,
            // which is given no arguments here.
            val userAccountInfoOldBean = response as UserAccountInfoOldBean
            MMKVUserManager.getInstance().saveUserAccountInfo(userAccountInfoOldBean)
            view?.findViewById<TextView>(R.id.texView_mbNum)?.text =
                NumberToStringUtils.getUserSbNum()
            view?.findViewById<TextView>(R.id.texView_jqNum)?.text =
                NumberToStringUtils.getUserYbbNum()
        }
    }

    /**
     * Runs on the main thread. Null events are ignored, and any event not listed falls to the
     * empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent?) {
        if (event == null) return
        when (event) {
            RefreshEvent.REFRESH_MY_HEADINFO -> { //头像信息
                UserHttpClient.getInstance()
                    .getUserInfo(context, listCompositeDisposable, this, false, "")
                setHeadStatus()
            }
            RefreshEvent.REFRESH_VIPINFO -> { //VIP状态刷新
                setVipView()
            }
            RefreshEvent.REFRESH_USERINFO -> { //用户基本信息
                // A non-empty accountId that differs from the stored userIdForChange is saved, and
                // ALiSLS.user is called with "1". For example, stored 5 and accountId "7" saves
                // "7". An equal id does nothing.
                val userIdForChange = MMKVUserManager.getInstance().userIdForChange
                val accountId = AccountBean.accountId
                if (!TextUtils.isEmpty(accountId) && accountId != userIdForChange.toString() + "") {
                    MMKVUserManager.getInstance().saveUserIdForChange(accountId + "")
                    ALiSLS.getInstance()?.user("1")
                }
                setViewData()
            }
            RefreshEvent.REFRESH_CHANGE_FOLLOW -> { //关注状态刷新
                val userIdForChange = MMKVUserManager.getInstance().userIdForChange
                val accountId = AccountBean.accountId
                if (!TextUtils.isEmpty(accountId) && accountId != userIdForChange.toString() + "") {
                    MMKVUserManager.getInstance().saveUserIdForChange(accountId + "")
                    ALiSLS.getInstance()?.user("1")
                }
                // Only marks the change. The user info reload happens at the next onResume.
                isChange = true
            }
            // Redraws the balances without sending a request, unlike the two events below.
            RefreshEvent.REFRESH_MY_ACCOUNTINFO -> {//余额、阅币
                view?.findViewById<TextView>(R.id.texView_mbNum)?.text =
                    NumberToStringUtils.getUserSbNum()
                view?.findViewById<TextView>(R.id.texView_jqNum)?.text =
                    NumberToStringUtils.getUserYbbNum()
            }
            RefreshEvent.REFRESH_USER_ACCOUNTINFO, RefreshEvent.REFRESH_SIGN_STATE -> {
                UserHttpClient.getInstance()
                    .getUserAccountInfo(context, listCompositeDisposable, this, false)
            }
            else -> {
            }
        }
    }

    /**
     * Opens the wallet only for login tag 1000006, the code used by the recharge row. It also
     * requires mLoginTag to be 1, meaning that row was tapped earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(bean: UserLoginEventBean?) {
        if (bean?.loginTag == 1000006) {
            if (mLoginTag == 1) {
                UserMyWalletActivity.start(
                    mContext,
                    ApplogReportUtils.PERSONALSPACE_YM,
                    ApplogReportUtils.ZHANGHU_CARD
                )
            }
        }
    }
}
