/*
 * Lets the user pick at most three tags for a work, either from a server-supplied hot tag list or
 * by typing a custom tag in a dialog, and returns the chosen list to the calling activity as the
 * "tagList" extra. Tags already chosen can arrive through that same extra when the screen opens.
 * Four lists are shared: bean lists and matching name lists for hot and chosen tags. A hot bean's
 * check flag decides whether its chip can still be clicked. Every change rebuilds both flow
 * layouts from scratch, and network results come back through onSuccessful, split by operation
 * code.
 */
package com.selnerex.panda.ui.user.activity.work

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.user.UserChooseSortBean
import com.tellefen.model.user.UserSaveTagBean
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.user.dialog.UserCreateLabelDialog

class UserChooseTagActivity : BaseActivity<Any?>(), View.OnClickListener {
    /**
     * Hot tags as beans whose check flag marks a tag that is already chosen; it is filled in the
     * same loop as mHotTagNameList, so index i in both lists refers to the same tag, which the
     * unchecking code relies on.
     */
    private var mHotTagList: ArrayList<UserChooseSortBean>? = null
    /**
     * Chosen tags, capped at three by the click handlers; this is the list the confirm button
     * returns.
     */
    private var mChooseTagList: ArrayList<UserChooseSortBean>? = null
    private var mHotTagNameList: ArrayList<String>? = null
    /**
     * Names of the chosen tags, kept in step with mChooseTagList and used for duplicate checks and
     * to decide which hot tags start out checked.
     */
    private var mChooseTagNameList: ArrayList<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.user_choose_tag_activity
    }



    /**
     * Lists are created only when null, so a repeated call keeps their contents. Tags from the
     * "tagList" extra replace the chosen list before hot tags are requested, so a preselected "A"
     * later shows hot tag "A" greyed and unclickable.
     */
    override fun initData() {
        if (mHotTagList == null) mHotTagList = ArrayList()
        if (mHotTagNameList == null) mHotTagNameList = ArrayList()
        if (mChooseTagList == null) mChooseTagList = ArrayList()
        if (mChooseTagNameList == null) mChooseTagNameList = ArrayList()
        if (intent != null && intent.getParcelableArrayListExtra<UserChooseSortBean>("tagList") != null) {
            mChooseTagList = intent.getParcelableArrayListExtra("tagList")
            if (mChooseTagList != null) {
                for (bookTagBean in mChooseTagList!!) {
                    if (mChooseTagNameList != null) mChooseTagNameList!!.add(bookTagBean.bookSortName)
                }
                setChooseTagFlowLayout()
            }
        }
        // HTTP_GET_HOTTAGS is the operation code that onSuccessful handles as the hot tag list.
        BookNestHttpClient.getInstance().getHotTags(mContext, listCompositeDisposable, this, Environment.HTTP_GET_HOTTAGS)
    }

    override fun initView() {
        findViewById<TextView>(R.id.textView_baseTitle)?.text = getString(R.string.select_tag_text)
        findViewById<TextView>(R.id.textView_rightBtn)?.text = getString(R.string.main_confirm_txt)
        findViewById<TextView>(R.id.textView_rightBtn)?.setBackgroundResource(R.drawable.main_shape_solid_3385fd_33)
        findViewById<TextView>(R.id.textView_rightBtn)?.setTextColor(resources.getColor(R.color.color_FFFFFF))
        val window = this.window
        val decorView = window.decorView
        // The light status bar flag draws dark status bar icons, to suit the light color set
        // below.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_F9F9F9)
        }
        findViewById<View>(R.id.imageView_back).setOnClickListener(this)
        findViewById<View>(R.id.textView_rightBtn).setOnClickListener(this)
        findViewById<View>(R.id.tv_create_label).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.tv_create_label -> {
                // The dialog's label is checked for emptiness, for the three-tag cap and for a
                // duplicate name before saveTags is called; the chosen list is not changed here
                // and only grows in onSuccessful's USER_SAVE_TAGS branch.
                val dialog = UserCreateLabelDialog(this)
                dialog.getLabelClickInterface = (object : UserCreateLabelDialog.GetLabelClick {
                    override fun getLabel(label: String?) {
                        if (TextUtils.isEmpty(label)) {
                            ToastUtils.showShort(getString(R.string.user_create_label_hint))
                        } else {
                            // At most three tags can be chosen
                            if (mChooseTagList!!.size < 3) {
                                // Duplicates are matched by exact name: with "Love" already
                                // chosen, typing "Love" shows chose_tag_tips1 and sends no
                                // request, while "love" would be sent.
                                if (mChooseTagNameList != null && !mChooseTagNameList!!.contains(label)) {
                                    UserHttpClient.getInstance().saveTags(this@UserChooseTagActivity, listCompositeDisposable, this@UserChooseTagActivity, false, label)
                                } else {
                                    ToastUtils.showShort(getString(R.string.chose_tag_tips1))
                                }
                                // When fewer than three tags are chosen, the dialog closes and the
                                // bottom scroll view is shown whether or not a request was sent.
                                dialog.dismiss()
                                findViewById<View>(R.id.scrollView_bottomView)?.visibility = View.VISIBLE
                            } else {
                                ToastUtils.showShort(getString(R.string.maximum_three_tabs_text))
                                dialog.dismiss()
                            }
                        }
                    }
                })
                dialog.show()
            }
            R.id.imageView_back -> {
                finish()
                SoftKeyboardUtils.hideSoftKeyboard(this)
            }
            // Confirm needs at least one chosen tag. The list goes back as the "tagList" extra
            // with RESULT_OK; setResult only hands the intent to the starting activity, so the
            // UserWorkPublishActivity class set on it starts nothing.
            R.id.textView_rightBtn -> if (mChooseTagList != null && mChooseTagList!!.size > 0) {
                val intent = Intent(this@UserChooseTagActivity, UserWorkPublishActivity::class.java)
                intent.putExtra("tagList", mChooseTagList)
                setResult(RESULT_OK, intent)
                finish()
                SoftKeyboardUtils.hideSoftKeyboard(this@UserChooseTagActivity)
            } else {
                ToastUtils.showShort(getString(R.string.please_select_tag_tips))
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the hot tag chips from mHotTagList after clearing the layout, and does nothing when
     * the list is empty. An unchecked tag gets blue styling and a click listener; a checked tag
     * gets grey styling and no listener, so it cannot be picked twice from this row.
     */
    private fun setHotTagFlowLayout() {
        if (mHotTagList != null && mHotTagList!!.size > 0) {
            findViewById<ViewGroup>(R.id.flowLayout_hotTag)?.removeAllViews()
            for (bookTagBean in mHotTagList!!) {
                val bookTagName = bookTagBean.bookSortName
                val userHotTagItemView = LayoutInflater.from(this).inflate(R.layout.user_hot_tag_item, findViewById(R.id.flowLayout_hotTag), false) as TextView
                // A tag with an empty name is still added, as a blank chip with no listener.
                if (!TextUtils.isEmpty(bookTagName)) {
                    userHotTagItemView.text = bookTagName
                    if (!bookTagBean.isCheck) {
                        userHotTagItemView.setBackgroundResource(R.drawable.user_shape_solid_143385fd_10)
                        userHotTagItemView.setTextColor(resources.getColor(R.color.color_3385FD))
                        userHotTagItemView.setOnClickListener { view ->
                            Tracker.onClick(view)
                            // The cap is checked before adding: with two tags chosen, this click
                            // makes three, and any further click only shows the maximum toast.
                            if (mChooseTagList!!.size < 3) {
                                // Marks the clicked bean checked in place, then rebuilds both
                                // layouts so the chip turns grey and the chosen row gains it.
                                if (mHotTagList != null) mHotTagList!![mHotTagList!!.indexOf(bookTagBean)].setCheck(true)
                                if (mChooseTagList != null) mChooseTagList!!.add(bookTagBean)
                                if (mChooseTagNameList != null) mChooseTagNameList!!.add(bookTagBean.bookSortName)
                                setHotTagFlowLayout()
                                setChooseTagFlowLayout()
                            } else {
                                ToastUtils.showShort(getString(R.string.maximum_three_tabs_text))
                            }
                        }
                    } else {
                        userHotTagItemView.setBackgroundResource(R.drawable.user_shape_solid_10000000_10)
                        userHotTagItemView.setTextColor(resources.getColor(R.color.color_999999))
                    }
                }
                findViewById<ViewGroup>(R.id.flowLayout_hotTag)?.addView(userHotTagItemView)
            }
        }
    }

    /**
     * Rebuilds the chosen row; with an empty list it hides the heading and clears the row instead.
     * Each chip's delete icon removes that tag from both chosen lists and redraws the row.
     */
    private fun setChooseTagFlowLayout() {
        if (mChooseTagList != null && mChooseTagList!!.size > 0) {
            findViewById<ViewGroup>(R.id.flowLayout_chooseTag)?.removeAllViews()
            findViewById<View>(R.id.textView_chooseText)?.visibility = View.VISIBLE
            for (bookTagBean in mChooseTagList!!) {
                val bookTagName = bookTagBean.bookSortName
                val userChooseTagItemView = LayoutInflater.from(this).inflate(R.layout.user_choose_tag_item, findViewById(R.id.flowLayout_chooseTag), false) as RelativeLayout
                val textView_tagName = userChooseTagItemView.findViewById<TextView>(R.id.textView_tagName)
                val imageView_tagDel = userChooseTagItemView.findViewById<ImageView>(R.id.imageView_tagDel)
                if (!TextUtils.isEmpty(bookTagName)) {
                    textView_tagName.text = bookTagName
                    imageView_tagDel.setOnClickListener { view ->
                        Tracker.onClick(view)
                        if (mChooseTagList!!.size > 0) {
                            mChooseTagList!!.remove(bookTagBean)
                            if (mChooseTagNameList != null) mChooseTagNameList!!.remove(bookTagName)
                            setChooseTagFlowLayout()
                            // Uncheck the matching hot tag, if any
                            if (mHotTagNameList != null && mHotTagNameList!!.contains(bookTagBean.bookSortName)) {
                                // The index found in mHotTagNameList is used on mHotTagList, which
                                // lines up because onSuccessful appends to both together. For
                                // example, a name at index 2 unchecks bean 2, making that hot chip
                                // clickable again.
                                if (mHotTagList != null) mHotTagList!![mHotTagNameList!!.indexOf(bookTagBean.bookSortName)].setCheck(false)
                                setHotTagFlowLayout()
                            }
                        }
                    }
                }
                findViewById<ViewGroup>(R.id.flowLayout_chooseTag)?.addView(userChooseTagItemView)
            }
        } else {
            findViewById<View>(R.id.textView_chooseText)?.visibility = View.GONE
            findViewById<ViewGroup>(R.id.flowLayout_chooseTag)?.removeAllViews()
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun immersiveToolBar(): Boolean {
        return false
    }

    /**
     * The branches run only when JsonUtils turns the response into non-empty JSON.
     */
    override fun onSuccessful(response: Any?, operationCode: Int, listKeyValue: Map<*, *>?) {
        if (!TextUtils.isEmpty(JsonUtils.bean2Json(response))) {
            when (operationCode) {
                // Hot tag list
                Environment.HTTP_GET_HOTTAGS -> {
                    // The response is cast unchecked to a list of names. Each name becomes a bean
                    // that is checked when the name is already among the chosen names.
                    val tagList = response as List<String>
                    if (tagList.isNotEmpty()) {
                        for (bookTagName in tagList) {
                            if (mHotTagList != null) mHotTagList!!.add(UserChooseSortBean(bookTagName, mChooseTagNameList != null && mChooseTagNameList!!.contains(bookTagName)))
                            if (mHotTagNameList != null) mHotTagNameList!!.add(bookTagName)
                        }
                        setHotTagFlowLayout()
                    }
                }
                // Custom tag saved
                Environment.USER_SAVE_TAGS -> {
                    // The saved tag is added as a checked bean unless mChooseTagList already
                    // contains an equal bean. If its name is also a hot tag, that hot tag is
                    // checked too, so it cannot be added again from the hot row.
                    val userSaveTagBean = response as UserSaveTagBean
                    if (!TextUtils.isEmpty(userSaveTagBean.tagName)) {
                        val chooseTag = UserChooseSortBean(userSaveTagBean.tagName, true)
                        if (mChooseTagList != null && !mChooseTagList!!.contains(chooseTag)) {
                            if (mHotTagNameList != null && mHotTagNameList!!.contains(userSaveTagBean.tagName)) {
                                if (mHotTagList != null) mHotTagList!![mHotTagNameList!!.indexOf(userSaveTagBean.tagName)].setCheck(true)
                                setHotTagFlowLayout()
                            }
                            if (mChooseTagList != null) mChooseTagList!!.add(chooseTag)
                            if (mChooseTagNameList != null) mChooseTagNameList!!.add(chooseTag.bookSortName)
                            setChooseTagFlowLayout()
                        } else {
                            ToastUtils.showShort(getString(R.string.chose_tag_tips1))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only failed saves show the error text; a failed hot tag request shows nothing.
     */
    override fun onFail(error: String?, operationCode: Int, listKeyValue: Map<*, *>?) {
        if (operationCode == Environment.USER_SAVE_TAGS) ToastUtils.showShort(error)
    }
}
