/*
 * Lets a user fill in and submit their personal details as an author or as an artist, chosen by
 * the "type" intent extra. initView reads that type and the stored user identity into mType and
 * mStatus and configures the hints, tips and title button. When mStatus is 1, initData fetches the
 * saved details and onSuccessful feeds them to setPersonalData; otherwise the form starts empty.
 * onRightClick validates the required fields, then sends an update (when mStatus is 1) or a first
 * save, and onSuccessful reacts to the save response. The isMale flag, set only through setMale,
 * carries the gender choice into both requests.
 */
package com.selnerex.panda.ui.user.activity.work

import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.user.UserWorkPersonalInfoBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.main.WebHtmlActivity
import com.selnerex.panda.ui.user.activity.UserIllustrationCenterActivity
import com.selnerex.panda.ui.user.activity.illustration.UserIllustrationManageActivity

import org.greenrobot.eventbus.EventBus

class UserWorkPersonalInfoActivity : BaseActivity<Any>(), View.OnClickListener {

    /**
     * Inverted meaning, see setMale; it stays false until a tap or loaded data changes it, so an
     * untouched choice is sent as sex 1.
     */
    private var isMale = false

    /**
     * Read from the "type" extra in initView, default 0; picks hint, tip and follow-up screen and
     * is passed to every server call.
     */
    private var mType = 0

    private var userWorkPersonalInfoBean: UserWorkPersonalInfoBean? = null

    /**
     * Stays -1 until initView copies the stored user identity; 1 switches the screen to edit mode
     * (load, "save" button, update call).
     */
    private var mStatus = -1

    // The field holds the inverse of the selection: it is false while "male" is selected,
    // which is sent to the server as sex 1.
    private fun setMale(isMale: Boolean) {
        // Example: tapping male calls setMale(true), leaving isMale false and sending sex 1;
        // female leaves isMale true and sends 2.
        if (isMale) {
            this.isMale = false
            findViewById<TextView>(R.id.textView_male)?.isSelected = true
            findViewById<TextView>(R.id.textView_female)?.isSelected = false
        } else {
            this.isMale = true
            findViewById<TextView>(R.id.textView_male)?.isSelected = false
            findViewById<TextView>(R.id.textView_female)?.isSelected = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_work_personal_info_activity
    }

    private fun setPersonalData(data: Any?) {
        // Throws ClassCastException if the response object is not this bean type; a null data
        // gives a null bean and empty fields.
        userWorkPersonalInfoBean = data as UserWorkPersonalInfoBean?
        findViewById<EditText>(R.id.editText_input_realName)?.setText(userWorkPersonalInfoBean?.realName)
        // Puts the cursor after the loaded name rather than at the start.
        findViewById<EditText>(R.id.editText_input_realName)?.setSelection(
            findViewById<EditText>(
                R.id.editText_input_realName
            )?.text.toString().length
        )

        // A sex value other than 1 or 2 leaves the current selection and isMale untouched.
        if (userWorkPersonalInfoBean?.sex == 1) {
            setMale(true)
        } else if (userWorkPersonalInfoBean?.sex == 2) {
            setMale(false)
        }
        findViewById<EditText>(R.id.editText_input_mobile)?.setText(userWorkPersonalInfoBean?.phone)
        findViewById<EditText>(R.id.editText_input_email)?.setText(userWorkPersonalInfoBean?.email)
        findViewById<EditText>(R.id.editText_input_qq)?.setText(userWorkPersonalInfoBean?.qq)
        findViewById<EditText>(R.id.editText_input_address)?.setText(userWorkPersonalInfoBean?.address)
        findViewById<EditText>(R.id.editText_input_des)?.setText(userWorkPersonalInfoBean?.personalDes)
    }

    override fun initData() {
        // Depends on initView having already set mStatus; while it is still -1 no request is made.
        if (mStatus == 1) {
            UserHttpClient.getInstance()
                .getAuthorInfo(this, listCompositeDisposable, this, true, mType)
        }
    }

    override fun initView() {
        if (intent != null) {
            // A missing extra falls back to 0, the author variant.
            mType = intent.getIntExtra("type", 0)
        }
        if (mType == 0) {
            findViewById<EditText>(R.id.editText_input_des)?.hint =
                getString(R.string.user_work_personal_info_hint1)
            mStatus = MMKVUserManager.getInstance().userIdentity
            findViewById<TextView>(R.id.textView_personalTips)?.text =
                getString(R.string.user_work_personal_info_tips)
            // Only the author variant gets this agreement line: "2.", the consent text, then the
            // agreement title in brackets in a colored font; the artist variant keeps the layout's
            // text.
            findViewById<TextView>(R.id.textView_zzxy)?.text =
                Html.fromHtml("2." + getString(R.string.submission_information_means_consent) +
                        "<font color='#3385FD'>" + "《" + getString(R.string.author_agreement)
                        + "》" + "</font>")
        } else {
            findViewById<EditText>(R.id.editText_input_des)?.hint =
                getString(R.string.user_work_personal_info_hint2)
            mStatus = MMKVUserManager.getInstance().userIdentity
            findViewById<TextView>(R.id.textView_personalTips)?.text =
                getString(R.string.user_artist_personal_info_tips)
        }

        // Identity 1 means details already exist, so the right button reads "save"; any other
        // value reads "submit".
        if (mStatus == 1) {
            setTitleContent(
                R.drawable.main_black_back_icon,
                getString(R.string.personal_data), getString(R.string.save_text)
            )
        } else {
            setTitleContent(
                R.drawable.main_black_back_icon,
                getString(R.string.personal_data), getString(R.string.submit)
            )
        }

        findViewById<EditText>(R.id.editText_input_des)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the running character count against 200, e.g. 15 characters gives
                // "15/200"; the counter only displays and does not cut off input.
                if (s.isNotEmpty()) {
                    val nums = s.toString().length
                    findViewById<TextView>(R.id.textView_desLimit)?.text = nums.toString() + "/200"
                } else {
                    findViewById<TextView>(R.id.textView_desLimit)?.text = "0/200"

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        findViewById<TextView>(R.id.textView_male).setOnClickListener(this)
        findViewById<TextView>(R.id.textView_female).setOnClickListener(this)
        findViewById<TextView>(R.id.textView_zzxy).setOnClickListener(this)
        // Sends one page-view report each time the view is set up.
        ApplogReportUtils.instance.pageViewCenterReport("novelistdata_ym", null)
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.textView_male -> {
                setMale(true)
            }
            R.id.textView_female -> {
                setMale(false)
            }

            // Opens the author agreement page at a fixed URL in the in-app web screen, titled with
            // the agreement name.
            R.id.textView_zzxy -> {
                startActivity(
                    Intent(this, WebHtmlActivity::class.java).putExtra(
                        "webUrl",
                        "https://image.example/tellefen/dev/authorAgreement.html"
                    ).putExtra("title", getString(R.string.author_agreement))
                )
            }
        }
    }

    override fun onFail(json: String?, code: Int, map: Map<*, *>?) {
        // The failure text from the server is shown as is.
        ToastUtils.showShort(json)
    }

    override fun onRightClick(v: View) {
        // Checks name, mobile, email and QQ in that order and shows a message only for the first
        // empty one; address and description may be empty.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.editText_input_realName)?.text.toString())) {
            ToastUtils.showShort(getString(R.string.please_fill_your_real_name))
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.editText_input_mobile)?.text.toString())) {
            ToastUtils.showShort(getString(R.string.please_fill_your_real_phone))
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.editText_input_email)?.text.toString())) {
            ToastUtils.showShort(getString(R.string.please_fill_your_real_email))
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.editText_input_qq)?.text.toString())) {
            ToastUtils.showShort(getString(R.string.please_fill_your_real_qq))
        } else {
            // mStatus 1 updates existing details; any other value saves them for the first time
            // with the same field list.
            if (mStatus == 1) {
                UserHttpClient.getInstance().updateAuthorInfo(
                    this, listCompositeDisposable, this, true,
                    findViewById<EditText>(R.id.editText_input_email)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_qq)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_realName)?.text.toString(),
                    if (isMale) 2 else 1,
                    findViewById<EditText>(R.id.editText_input_mobile)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_address)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_des)?.text.toString(), mType
                )
            } else {
                UserHttpClient.getInstance().saveAuthorInfo(
                    this, listCompositeDisposable, this, true,
                    findViewById<EditText>(R.id.editText_input_email)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_qq)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_realName)?.text.toString(),
                    if (isMale) 2 else 1,
                    findViewById<EditText>(R.id.editText_input_mobile)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_address)?.text.toString(),
                    findViewById<EditText>(R.id.editText_input_des)?.text.toString(), mType
                )
            }
        }
        // Runs whether or not validation passed, so the keyboard closes even when a message is
        // shown.
        SoftKeyboardUtils.hideSoftKeyboard(this)
    }

    override fun onSuccessful(data: Any?, code: Int, map: Map<*, *>?) {

        // A result that serializes to empty JSON is ignored, so no message, navigation or form
        // fill happens.
        if (TextUtils.isEmpty(JsonUtils.bean2Json(data)))
            return
        when (code) {
            Environment.USER_SAVE_AUTHOR_INFO -> {

                // In edit mode the screen just confirms and closes.
                if (mStatus == 1) {
                    ToastUtils.showShort(R.string.save_success_text)
                } else {
                    // On a first submission, other screens are told to refresh the header info
                    // before the next screen opens.
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO)
                    ToastUtils.showShort(getString(R.string.submit_success))

                    // Author type goes to the illustration manage screen with type 0; any other
                    // type goes to the illustration center.
                    if (mType == 0) {
                        startActivity(
                            Intent(
                                this,
                                UserIllustrationManageActivity::class.java
                            ).putExtra("type", 0)
                        )
                    } else {
                        startActivity(UserIllustrationCenterActivity::class.java)
                    }
                }
                // Closes this screen after any handled save response, in both edit and
                // first-submit modes.
                finish()
            }
            Environment.USER_GET_AUTHOR_INFO -> {
                if (data != null) {
                    // Fills the form from the loaded details; a null result leaves the fields as
                    // they are.
                    setPersonalData(data)
                }
            }
            else -> {
            }
        }
    }
}
