/*
 * Runs a form screen that either creates a new work or edits an existing one: name, intro, cover
 * picture, category and tags. initView reads the edit flag and the existing UserChapterHeadBean
 * from the intent, and initData uses them to prefill the form. Tapping the cover, category or tag
 * rows starts picker activities for a result, and onActivityResult stores their answers in the
 * m-prefixed fields. The confirm button checks the input and sends those fields through
 * UserHttpClient, passing this activity as the callback. onSuccessful and onFail then act on the
 * result according to its type code, and a cover upload result also comes back through them.
 */
package com.selnerex.panda.ui.user.activity.work

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUploadPicUtils
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean
import com.tellefen.model.user.UserChapterHeadBean
import com.tellefen.model.user.UserChooseSortBean
import com.tellefen.model.user.UserPreferenceBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity
import com.selnerex.panda.util.EmojiUtils

import kotlinx.android.synthetic.main.user_work_publish_activity.*

import org.greenrobot.eventbus.EventBus

class UserWorkPublishActivity :BaseActivity<Any?>(), View.OnClickListener {


    /**
     * Source of the prefilled values in edit mode; after a successful create it is replaced by the
     * bean the server returned.
     */
    private var mHeadBean:UserChapterHeadBean? = null
    /**
     * Latest picker selection; it is handed back to the picker so the earlier choice can be shown,
     * and cleared when the cover is removed.
     */
    private var mCheckImageList:ArrayList<DynamicPhotoPickerCheckBean>? = null
    /**
     * Cover path or URL sent with publish or update; set to "" when the cover is cleared.
     */
    private var mImagePath:String? = null
    /**
     * Read from the "isEdit" extra: 1 prefills from mHeadBean in initData, and on confirm 0 calls
     * publishWork while any other value calls updateBookInfo.
     */
    private var isEdit=0//是否修改
    /**
     * Category id sent to the server; stays 0 until a category is prefilled or chosen.
     */
    private var mCategoryId=0
    /**
     * Passed to UserChooseSortActivity as "sortSite" along with the current category label.
     */
    private var mSortSite=0
    /**
     * Starts empty; setData appends to it, and the tag chooser result replaces it, possibly with
     * null.
     */
    private var mTagList:ArrayList<UserChooseSortBean>? = ArrayList()
    /**
     * Uploaded file names from HTTP_GET_IMAGE_UPLOAD; the first entry is what the cover preview
     * opens.
     */
    private var mFileNameList:ArrayList<String>? = null
    /**
     * Comma-joined tag names sent to the server, for example "a,b".
     */
    private var mPlotlabels:String? = null
    /**
     * Request codes that onActivityResult uses to tell the picker, category and tag results apart.
     */
    val REQUESR_CODE=1008
    val REQUESR_SORT_CODE=1009
    val REQUESR_TAG_CODE=1010
    override fun getLayoutId(): Int {
        return R.layout.user_work_publish_activity
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun immersiveToolBar(): Boolean {
        return false
    }

    /**
     * Sets isEdit and mHeadBean from the intent, which initData and onClick rely on.
     */
    override fun initView() {
        if(intent!=null){
            isEdit=intent.getIntExtra("isEdit",0)
            mHeadBean=intent.getSerializableExtra("mHeadBean") as UserChapterHeadBean?
        }
        textView_baseTitle?.text = getString(R.string.new_work)
        textView_rightBtn?.text = getString(R.string.confirm)
        textView_rightBtn?.setBackgroundResource(R.drawable.dynamic_publish_text_check38_right_btn)
        textView_rightBtn?.setTextColor(resources.getColor(R.color.color_ffffff))
        //状态栏字体为暗色
        val window = window
        val decorView = window.decorView
        // Assigned rather than OR-ed in, so this replaces any other system UI flags on the decor
        // view with the light status bar flag alone.
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = option
        // Window.statusBarColor needs API 21, hence the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_F9F9F9)
        }
        //设置禁用表情输入
        EmojiUtils.setProhibitEmojilength(editText_input_workName, 120)
        EmojiUtils.setProhibitEmojilength(editText_input_des, 300)
        imageView_back.setOnClickListener(this)
        textView_rightBtn.setOnClickListener(this)
        imageView_workPic.setOnClickListener(this)
        imageView_workDel.setOnClickListener(this)
        textView_workSort.setOnClickListener(this)
        textView_workSortCheck.setOnClickListener(this)
        textView_workTag.setOnClickListener(this)
        textView_workTagCheck.setOnClickListener(this)
        linearLayout_chooseTag.setOnClickListener(this)
        //editText部分
        imageView_workNameDel.setOnClickListener(this)
        imageView_desDel.setOnClickListener(this)
    }
    /**
     * Edit mode with a bean prefills everything; otherwise the intro field gets the 36px bottom
     * padding used while its clear icon is hidden.
     */
    override fun initData() {
        if(isEdit==1){
            if(mHeadBean!=null){
                //设置数据
                setData()
            }
        }else{
            editText_input_des?.setPadding(0, 0, 0, 36)
        }
    }
    /**
     * Removes the old chips first, so calling this again does not duplicate them; an empty list
     * leaves the container empty.
     */
    private fun setChooseTagList(list: ArrayList<UserChooseSortBean>){
        linearLayout_chooseTag?.removeAllViews()
        for(item in list){
            val view=LayoutInflater.from(this).inflate(R.layout.user_publish_tag_item,linearLayout_chooseTag,false) as TextView
            view?.text = item.bookSortName
            linearLayout_chooseTag?.addView(view)
        }
    }

    /**
     * mPlotlabels keeps the server string, so confirming without opening the tag chooser resends
     * the same tags.
     */
    private fun setData(){
        mImagePath=mHeadBean?.coverUrl
        mCategoryId=mHeadBean?.category?.categoryId?:0
        mPlotlabels=mHeadBean?.plotlabel
        GlideLoadUtils.getInstance().glideLoad(this, mImagePath, imageView_workPic,false)
        // Hiding the delete icon makes a cover tap open the picker, because onClick branches on
        // that icon's visibility.
        textView_changeBookPic?.visibility = View.VISIBLE
        imageView_workDel?.visibility = View.GONE
        textView_addBookPic?.visibility = View.GONE
        textView_workSortCheck?.text=mHeadBean?.category?.name
        textView_workSortCheck?.setTextColor(-0xcccccd)
        mSortSite=mHeadBean?.category?.site?:0
        editText_input_workName?.setText(mHeadBean?.bookTitle)
        editText_input_workName?.text?.let {
            editText_input_workName?.setSelection(it.length)
        }
        editText_input_des?.setText(mHeadBean?.bookIntro)
        editText_input_des?.text?.let {
            editText_input_des?.setSelection(it.length)
        }
        imageView_workNameDel?.visibility = View.VISIBLE
        imageView_desDel?.visibility = View.VISIBLE
        // The bottom padding is 96 while the clear icons are visible; clearing the intro sets it
        // back to 36.
        editText_input_des?.setPadding(0, 0, 0, 96)
        val plot =mHeadBean?.plotlabel
        if(!TextUtils.isEmpty(plot)){
            // Example: plotlabel "a,b" adds two beans, "a" and "b", both created with true; they
            // are appended to whatever mTagList already holds.
            for(str in plot?.split(","!!)?.toTypedArray()!!){
                mTagList?.add(UserChooseSortBean(str, true))
            }
            if(mTagList?.size?:0>0){
                textView_workTagCheck?.text=""
                setChooseTagList(mTagList!!)
            }
        }
    }

    /**
     * Resets the cover after a failed upload: selection, file names and path are cleared and the
     * add-illustration drawable is shown.
     */
    private fun setEmptyPic(){
        if(mCheckImageList!=null){
            mCheckImageList?.clear()
        }
        if(mFileNameList!=null){
            mFileNameList?.clear()
        }
        mImagePath = ""
        imageView_workDel?.visibility = View.GONE
        imageView_workPic?.setImageResource(R.drawable.artist_add_illustration_icon)
    }

    /**
     * Rebuilds mFileNameList from each selected item's checkFileName, creating the list if it is
     * null.
     */
    private fun setFileNameList(){
        if(mFileNameList!=null){
            mFileNameList?.clear()
        }else{
            mFileNameList=ArrayList()
        }
        if((mCheckImageList?.size?:0)>0){
            for(item in mCheckImageList!!){
                mFileNameList?.add(item.checkFileName)
            }
        }
    }


    override fun onClick(v: View?) {
        // Reports the click to the Tracker before it is handled.
        Tracker.onClick(v)
        when(v?.id){
            R.id.textView_rightBtn->{//确定
                // Checks run in order: the name must not be empty, and the category label must
                // differ from the placeholder text, because the placeholder still showing means no
                // category was chosen. Intro, cover and tags are optional.
                if(TextUtils.isEmpty(editText_input_workName?.text.toString())){
                    ToastUtils.showShort(getString(R.string.please_input_work_name))
                }else if(textView_workSortCheck?.text == getString(R.string.select_category_text)){
                    ToastUtils.showShort(getString(R.string.please_select_category_text))
                }else if(isEdit==0){
                    // The result returns through onSuccessful as USER_PUBLISH_WORK; the true flag
                    // is passed through to UserHttpClient.
                    UserHttpClient.getInstance().publishWork(this, listCompositeDisposable, this, true,
                        editText_input_workName?.text.toString(), editText_input_des?.text.toString(),
                        mCategoryId, mImagePath, mPlotlabels)
                }else{
                    // Sends the existing state, or 0 if it is missing; success comes back as
                    // USER_UPDATE_BOOKINFO.
                    UserHttpClient.getInstance().updateBookInfo(this, listCompositeDisposable, this, true,
                        mHeadBean?.id, editText_input_workName?.text.toString(),
                        editText_input_des?.text.toString(), mCategoryId, mImagePath, mPlotlabels,
                        mHeadBean?.state?:0)
                }
            }
            R.id.imageView_back->{//返回
                finish()
            }
            R.id.imageView_workPic->{//设置主封面
                // The delete icon's visibility works as the "cover chosen" state. If it is GONE,
                // the picker opens limited to one image. If it is VISIBLE, the uploaded file is
                // previewed. A cover taken directly from a URL leaves mFileNameList unfilled, so
                // tapping it shows pic_problem_tips instead.
                if((imageView_workDel?.visibility==View.GONE)){
                    val intent = Intent(this, DynamicPhotoPickerActivity::class.java)
                    if(mCheckImageList!=null){
                        intent.putExtra("checkImage", mCheckImageList)
                    }
                    intent.putExtra("allcheckImageSize", 1)
                    startActivityForResult(intent, REQUESR_CODE)
                }else{
                        if (mFileNameList?.isEmpty() == false && (!TextUtils.isEmpty(mFileNameList?.get(0)))) {
                            val intent = Intent(this, DynamicPhotoPreviewActivity::class.java)
                            intent.putExtra("fileNameData", mFileNameList)
                            intent.putExtra("position", 0)
                            startActivity(intent)
                        } else {
                            ToastUtils.showShort(R.string.pic_problem_tips)
                        }
                }
            }
            // Clears every cover value, so the next confirm sends "" as the cover path.
            R.id.imageView_workDel->{//清除主封面
                if(mCheckImageList!=null){
                    mCheckImageList?.clear()
                }
                if(mFileNameList!=null){
                    mFileNameList?.clear()
                }
                mImagePath = ""
                textView_addBookPic?.visibility = View.VISIBLE
                imageView_workDel?.visibility = View.GONE
                imageView_workPic?.setImageResource(R.drawable.user_work_add_icon)
            }
            // Both category views open the chooser with the current label and site.
            R.id.textView_workSort, R.id.textView_workSortCheck->{//设置主分类
                val intent=Intent(this,UserChooseSortActivity::class.java)
                intent.putExtra("sortName",textView_workSortCheck?.text.toString())
                intent.putExtra("sortSite", mSortSite)
                startActivityForResult(intent,REQUESR_SORT_CODE)
            }
            // Both tag views and the chip row open the chooser with the current tag list.
            R.id.textView_workTag, R.id.textView_workTagCheck->{//设置作品标签
                val intent=Intent(this,UserChooseTagActivity::class.java)
                intent.putExtra("tagList",mTagList)
                startActivityForResult(intent, REQUESR_TAG_CODE)
            }
            R.id.linearLayout_chooseTag->{//设置作品标签
                val intent=Intent(this,UserChooseTagActivity::class.java)
                intent.putExtra("tagList",mTagList)
                startActivityForResult(intent, REQUESR_TAG_CODE)
            }
            R.id.imageView_workNameDel->{//清除作品名称
                editText_input_workName?.setText("")
                imageView_workNameDel?.visibility = View.GONE
            }
            // Clearing the intro also restores the 36px padding used when its clear icon is
            // hidden.
            R.id.imageView_desDel->{//清除作品简介
                editText_input_des?.setText("")
                imageView_desDel?.visibility = View.GONE
                editText_input_des?.setPadding(0, 0, 0, 36)
            }
        }
    }

    /**
     * Each branch requires RESULT_OK and non-null data, so a cancelled picker leaves all state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == RESULT_OK) && requestCode == REQUESR_CODE && data != null) {
            mCheckImageList = data.getParcelableArrayListExtra<DynamicPhotoPickerCheckBean>("checkImageList")
            if (mCheckImageList?.size?:0 > 0) {
                // A first item with a URL and checkPos -1 is used as the cover directly. Anything
                // else is uploaded, and the outcome arrives as type HTTP_GET_IMAGE_UPLOAD in
                // onSuccessful or onFail.
                if (!TextUtils.isEmpty(mCheckImageList?.get(0)?.checkFileUrl) && (mCheckImageList?.get(0)?.checkPos==-1)) {
                    mImagePath = mCheckImageList?.get(0)?.checkFileUrl
                    GlideLoadUtils.getInstance().glideLoad(this, mImagePath, imageView_workPic,false)
                    imageView_workDel?.visibility = View.VISIBLE
                } else {
                    UserUploadPicUtils.onSelectFromGalleryResult(this, listCompositeDisposable, this,true,mCheckImageList)
                }
            }
        }else if ((resultCode == RESULT_OK) && requestCode == REQUESR_SORT_CODE && data != null) {
            // A missing bean is ignored, which leaves the previous category in place.
            val sortBean=data.getSerializableExtra("sortNameBean") as UserPreferenceBean?
            if (sortBean != null) {
                mCategoryId=sortBean.categoryId
                mSortSite=sortBean.site
                textView_workSortCheck?.text=sortBean.name
                textView_workSortCheck?.setTextColor(-0xcccccd)
            }
        }else if ((resultCode == RESULT_OK) && requestCode == REQUESR_TAG_CODE && data != null) {
            // A null or empty result takes the else branch, which removes the chips and sends an
            // empty tag string.
            mTagList=data.getParcelableArrayListExtra<UserChooseSortBean>("tagList")
            if(mTagList?.size?:0>0){
                val buffer = StringBuffer()
                // Example: tags "a" and "b" build "a,b,", and the substring drops the trailing
                // comma to give "a,b".
                for(i in 0 until (mTagList?.size?:0)){
                    buffer.append(mTagList?.get(i)?.bookSortName+",")
                }
                mPlotlabels=buffer.substring(0,buffer.length-1).toString()
                textView_workTagCheck?.text=""
                setChooseTagList(mTagList!!)
            }else{
                // Puts back the same placeholder string that the category label uses.
                textView_workTagCheck?.text = getString(R.string.select_category_text)
                linearLayout_chooseTag?.removeAllViews()
                mPlotlabels = ""
            }
        }
    }
    /**
     * Handles server results by their type code; other types are ignored.
     */
    override fun onSuccessful(allData: Any?, type: Int, extra: Map<*, *>?) {
        when(type){
            Environment.USER_PUBLISH_WORK->{//创建作品成功
                // Posts REFRESH_CHANGE_WORKINFO on the default EventBus for any subscribers.
                EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_WORKINFO)
                // The created work is passed on to UserCreateWorkActivity, and this screen closes.
                mHeadBean=allData as UserChapterHeadBean
                ToastUtils.showShort(getString(R.string.create_success))
                val intent = Intent(this, UserCreateWorkActivity::class.java)
                intent.putExtra("mHeadBean", mHeadBean)
                startActivity(intent)
                finish()
            }
            Environment.USER_UPDATE_BOOKINFO->{//修改作品资料成功
                EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_WORKINFO)
                ToastUtils.showShort(R.string.save_success_text)
                finish()
            }
            Environment.HTTP_GET_IMAGE_UPLOAD->{//上传图片成功
                // The safe cast turns an unexpected payload into null, which skips the update;
                // otherwise the first file name becomes the cover path.
                mFileNameList=allData as? ArrayList<String>
                if((mFileNameList?.size?:0)>0){
                    mImagePath=mFileNameList?.get(0)
                    GlideLoadUtils.getInstance().glideLoad(this, mImagePath, imageView_workPic,false)
                    imageView_workDel?.visibility = View.VISIBLE
                    textView_addBookPic?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Only upload failures are handled here; failures of other types produce no reaction in this
     * class.
     */
    override fun onFail(message: String?, type: Int, extra: Map<*, *>?) {
        when(type){
            Environment.HTTP_GET_IMAGE_UPLOAD->{//上传图片失败
                ToastUtils.showShort(message)
                setEmptyPic()
            }
        }
    }
}
