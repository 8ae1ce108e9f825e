/*
 * Lets the user write a feedback description, attach up to four pictures picked on another screen,
 * and submit it through FeedbackViewModel. Pictures come back through onActivityResult. Beans that
 * carry a checkFileName are uploaded in uploadImgs, and the others use their checkFileUrl directly
 * in setTakePhotoView. Both paths fill three pieces of shared state: mCheckImageList (the beans
 * shown), mFileNameList (the addresses given to the preview screen) and mPics (the comma-joined
 * string sent with the feedback). setLinearLayoutImageView redraws the thumbnail row from
 * mCheckImageList, and each thumbnail's delete handler updates the same three values again.
 */
package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.copy
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.FeedbackActivityBinding
import com.tellefen.usercenter.viewmodel.FeedbackViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registered under this path so other screens open it through ARouter by path rather than by
 * class.
 */
@Route(path = "/userCenter/HelpFeed")
class FeedBackActivity : BaseBarActivity<FeedbackActivityBinding>() {
    /**
     * Resolved by Koin on first use; it supplies the upload and submit calls and is also bound
     * into the layout in initView.
     */
    private val mViewModel by viewModel<FeedbackViewModel>()

    /**
     * Request code passed to the picker in onClick and matched in onActivityResult; it is also
     * prefixed to the device model string sent with the feedback.
     */
    val REQUESR_CODE = 0x3F3

    /**
     * Latest list returned by the picker, kept so that uploadImgs can rebuild mCheckImageList when
     * the asynchronous upload answers.
     */
    private var mNewCheckImageList:ArrayList<DynamicPhotoPickerCheckBean>?=null
    /**
     * Picture addresses in display order, handed to the preview screen; null until the first pick
     * or upload result.
     */
    private var mFileNameList:ArrayList<String>?=null
    /**
     * Trimmed addresses joined by commas, e.g. a.jpg,b.jpg, submitted as the pictures field; empty
     * when nothing is attached.
     */
    var mPics = ""

    /**
     * Opens the preview at the position of fileName in mFileNameList, or shows a tip when there is
     * no list or the name is empty.
     */
    private fun setImageClick(fileName: String, imageView_addPic: ShapeableImageView) {
        imageView_addPic.setOnClickListener {
            //图片浏览
            if (mFileNameList == null || TextUtils.isEmpty(fileName)) {
                ToastUtils.showShort(R.string.pic_problem_tips)
            } else {
                ARouter.getInstance().build("/app/PhotoPreview")
                    .withSerializable("fileNameData", mFileNameList)
                    .withInt("position", mFileNameList!!.indexOf(fileName))
                    .navigation()
            }
        }

    }

    /**
     * Beans currently shown in the thumbnail row; also passed to the picker as the preselected
     * set, and read by index together with mFileNameList in uploadImgs.
     */
    val mCheckImageList: ArrayList<DynamicPhotoPickerCheckBean> = ArrayList()

    /**
     * Removing a picture always brings back the add button, because the row then holds fewer than
     * four.
     */
    private fun setImageDelData(bean: DynamicPhotoPickerCheckBean, imageView_pickerDel: ImageView) {
        imageView_pickerDel.setOnClickListener {
            mCheckImageList.remove(bean)
            bindingView.imageViewAddPic.visibility = View.VISIBLE

            if (mFileNameList != null && mFileNameList!!.contains(bean.checkFileUrl)) {
                mFileNameList!!.remove(bean.checkFileUrl)
            }
            // Rebuilds mPics from the remaining beans; e.g. removing b from a,b,c leaves a,c and
            // redraws the row. The row is only redrawn when at least one remaining bean has an
            // address.
            if (mCheckImageList!!.size > 0) {
                val pics = StringBuffer()
                for (bean in mCheckImageList!!) {
                    if (!TextUtils.isEmpty(bean.checkFileUrl)) {
                        pics.append(bean.checkFileUrl.trim { it <= ' ' } + ",")
                    }
                }
                if (pics.length > 0) {
                    mPics = pics.substring(0, pics.length - 1)
                    setLinearLayoutImageView()
                }
            } else {
                // No pictures are left, so the string and the row are both emptied.
                mPics = ""
                bindingView.linearLayoutImageView.removeAllViews()
            }
        }
    }

    /**
     * Re-inflates one item per bean so that each thumbnail's preview and delete handlers capture
     * the current bean; the add button's visibility is left to the callers.
     */
    private fun setLinearLayoutImageView() {
        bindingView.linearLayoutImageView.removeAllViews()
        for (bean in mCheckImageList!!) {
            val fileName: String = bean.checkFileUrl
            val view = View.inflate(this, R.layout.feedback_add_img_item, null)
            val imageView_pickerImg = view.findViewById(R.id.imageView_pickerImg) as ShapeableImageView
            val imageView_pickerDel = view.findViewById(R.id.imageView_pickerDel) as ImageView
            Glide.with(this).load(fileName).into(imageView_pickerImg)
            setImageClick(fileName, imageView_pickerImg)
            setImageDelData(bean, imageView_pickerDel)
            bindingView.linearLayoutImageView.addView(view)
        }
        bindingView.linearLayoutImageView.invalidate()
    }



    /**
     * Handles picked beans that need no upload: their addresses replace mFileNameList and mPics,
     * e.g. addresses x and y give x,y. mCheckImageList takes the whole picked list only if at
     * least one address was present; otherwise it stays cleared.
     */
    private fun setTakePhotoView(
        mNewCheckImageList: java.util.ArrayList<DynamicPhotoPickerCheckBean>,
    ) {
        // Created on first need so the preview screen always receives a list after a pick.
        if (mFileNameList == null) {
            mFileNameList = java.util.ArrayList()
        }
        mFileNameList!!.clear()
        mCheckImageList!!.clear()
        val pics = StringBuffer()
        for (bean: DynamicPhotoPickerCheckBean in mNewCheckImageList) {
            if (!TextUtils.isEmpty(bean.checkFileUrl)) {
                pics.append(bean.checkFileUrl.trim { it <= ' ' } + ",")
                mFileNameList!!.add(bean.checkFileUrl)
            }
        }
        if (pics.length > 0) {
            mCheckImageList!!.addAll(mNewCheckImageList)

            mPics = pics.substring(0, pics.length - 1)
            setLinearLayoutImageView()
        }
    }

    /**
     * The branch where isError is false takes list as the uploaded file names and rebuilds the picture
     * row from them. The other branch only clears the row when no picked list is held.
     */
    private fun uploadImgs(imgFiles:MutableList<String>) {
        // The callback runs after the upload finishes, so mNewCheckImageList here holds whatever
        // the latest pick stored.
        mViewModel.userFileUpload(imgFiles) { isError, list ->
            if (isError) {
                if (mNewCheckImageList == null) {
                    mCheckImageList!!.clear()
                    bindingView.linearLayoutImageView.removeAllViews()
                    bindingView.imageViewAddPic.visibility = View.VISIBLE
                }
            } else {
                mFileNameList = list
                if (mFileNameList != null && mFileNameList!!.size > 0) {
                    mCheckImageList!!.clear()
                    mCheckImageList!!.addAll(mNewCheckImageList!!)
                    //已有地址的图片按原位置补入文件名列表
                    for (bean in mCheckImageList!!) {
                        // Example: picked beans [old, new], where old already has an address, and
                        // an upload result of [u1] become the aligned list [oldAddress, u1].
                        if (TextUtils.isEmpty(bean.checkFileName) && bean.checkPos == -1) {
                            mFileNameList!!.add(
                                mCheckImageList!!.indexOf(bean),
                                bean.checkFileUrl
                            )
                        }
                    }
                    val pics = StringBuffer()
                    // Walks mFileNameList by index and reads mCheckImageList at the same index,
                    // relying on the alignment above; a bean without an address takes the uploaded
                    // one.
                    for (i in mFileNameList!!.indices) {
                        if (!TextUtils.isEmpty(mFileNameList!![i])) {
                            pics.append(mFileNameList!![i].trim { it <= ' ' } + ",")
                            if (TextUtils.isEmpty(mCheckImageList!![i].checkFileUrl)) {
                                mCheckImageList!![i].checkFileUrl = mFileNameList!![i]
                            }
                        }
                    }
                    if (pics.length > 0) {
                        mPics = pics.substring(0, pics.length - 1)
                        // Four matches the allcheckImageSize cap given to the picker, so the add
                        // button hides once the cap is reached.
                        bindingView.imageViewAddPic.visibility =
                            if (mCheckImageList!!.size == 4) View.GONE else View.VISIBLE
                        setLinearLayoutImageView()
                    }
                } else {
                    // An empty or null upload result drops all pictures and shows the add button
                    // again.
                    bindingView.imageViewAddPic.visibility = View.VISIBLE
                    mCheckImageList!!.clear()
                    bindingView.linearLayoutImageView.removeAllViews()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.feedback_activity

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        setTitleImg(centerTitle = getString(R.string.help_and_feedback), rightIcon = R.drawable.user_help_feedback_icon)

        // After every edit, enables and recolors the submit button from whether the description is
        // empty.
        bindingView.editTextInputQuestionDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(
                        bindingView.editTextInputQuestionDes.text.toString())
                ) {
                    bindingView.textViewCommitText.isEnabled = true
                    bindingView.textViewCommitText.isSelected = true
                    bindingView.textViewCommitText.setTextColor(0xFF222222.toInt())
                } else {
                    bindingView.textViewCommitText.isEnabled = false
                    bindingView.textViewCommitText.isSelected = false
                    bindingView.textViewCommitText.setTextColor(0xFF999999.toInt())
                }
            }
        })
    }


    @SuppressLint("SetTextI18n")
    override fun loadData(isRefresh: Boolean) {
        // Puts the account id into the tips text; tapping that text copies the id.
        bindingView.textViewPresentation2.text =
            String.format(getString(R.string.user_help_feed_back_tips2), AccountBean.accountId)
    }

    /**
     * Only a successful result for the picker's request code is handled, and an empty list leaves
     * the current pictures as they are. The upload path is chosen when any bean has a
     * checkFileName, so a mix of new and already-addressed pictures goes through uploadImgs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (REQUESR_CODE == requestCode && data != null) {

                mNewCheckImageList = data.getParcelableArrayListExtra<DynamicPhotoPickerCheckBean>("checkImageList")
                if (mNewCheckImageList != null) {
                    if ( mNewCheckImageList!!.size > 0) {
                        val imgFiles=ArrayList<String>()
                        for (bean in mNewCheckImageList!!) {
                            if (!TextUtils.isEmpty(bean.checkFileName)) {
                                imgFiles.add(bean.checkFileName)
                            }
                        }
                        if (imgFiles.size > 0) {
                            uploadImgs(imgFiles)
                        } else {
                            setTakePhotoView(mNewCheckImageList!!)
                        }


                    }
                }

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let { view ->
            with(AppTool) {
                // Every action below runs inside AppTool's singleClick wrapper.
                view.singleClick {
                    when (view.id) {
                        R.id.textView_commitText -> {//提交
                            if (TextUtils.isEmpty(bindingView.editTextInputQuestionDes.text.toString())
                            ) {
                                ToastUtils.showShort(R.string.please_input_valuable_comments_tips)
                            } else {
                                showLoading()
                                // The last argument joins the request code and Build.MODEL with a
                                // dash. When the callback gets false, the user is marked as having
                                // sent feedback, the feedback list opens and this screen closes;
                                // otherwise only the loading indicator is dismissed.
                                mViewModel.addFeedBack(
                                    bindingView.editTextInputQuestionDes.text.toString(),
                                    mPics, bindingView.editTextInputQq.text.toString(),
                                    bindingView.editTextInputMobile.text.toString(),
                                    "$REQUESR_CODE-${Build.MODEL}"

                                ) {
                                    dismissLoading()
                                    if (!it) {
                                        MMKVUserManager.getInstance().saveUserIsFeedBack(1)
                                        ARouter.getInstance().build("/app/MyFeed").navigation()
                                        finish()
                                    }
                                }
                            }

                        }

                        R.id.textView_presentation2 -> {//复制id
                            if (AccountBean.accountId.copy()) {
                                ToastUtils.showShort(R.string.text_premium_copy)
                            }
                        }

                        R.id.textView_presentation3 -> {//复制冒号后的文本
                            // Copies the trimmed text after the full-width colon in the tips
                            // string.
                            if (getString(R.string.user_help_feed_back_tips3).split("：".toRegex())
                                    .toTypedArray()[1].trim { it <= ' ' }
                                    .copy()
                            ) {
                                ToastUtils.showShort(R.string.text_premium_copy)
                            }
                        }

                        R.id.imageView_addPic -> {//添加图片
                            // Passes the current beans as preselected with a total cap of four;
                            // the result returns in onActivityResult under REQUESR_CODE.
                            ARouter.getInstance().build("/app/PhotoPicker")
                                .withSerializable("checkImage", mCheckImageList)
                                .withInt("allcheckImageSize", 4)
                                .navigation(this@FeedBackActivity,REQUESR_CODE)
                        }

                    }
                }
            }
        }
    }

    override fun onRightImageClick(view: View) {
        super.onRightImageClick(view)
        with(AppTool) {
            view.singleClick {
                // The title's right icon opens the feedback list screen, behind the same
                // singleClick wrapper.
                ARouter.getInstance().build("/app/MyFeed").navigation()
            }
        }
    }

}
