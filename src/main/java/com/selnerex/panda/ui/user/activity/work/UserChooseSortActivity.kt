/*
 * Lets the user pick one category from two server-loaded grids, male and female, and returns the
 * pick to the caller through setResult. initData reads an optional preselected name and site and
 * then requests all categories. onSuccessful parses the two arrays, and setAdapterData fills each
 * grid, marking the entry whose name matches when the site points to that grid. mChooseSortBean is
 * the single selection shared by both grids: a preselection or any tap sets it, and the confirm
 * button returns it only when it has a non-empty name.
 */
package com.selnerex.panda.ui.user.activity.work

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.user.UserPreferenceBean
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserChooseSortQuickAdapter
import com.selnerex.panda.fishballbase.BaseActivity

class UserChooseSortActivity : BaseActivity<Any>() {

    /**
     * There are two separate adapters, but a tap in either one clears the flags in both, so at
     * most one item stays marked across the two grids.
     */
    private var userChooseMaleSortQuickAdapter: UserChooseSortQuickAdapter? = null
    private var userChooseFemaleSortQuickAdapter: UserChooseSortQuickAdapter? = null

    private var mChooseSortBean: UserPreferenceBean? = null
    private var mSortName: String? = null
    /**
     * A value of 1 preselects in the male grid and 2 in the female grid. The default of 0, used
     * when the extra is absent, matches neither, so nothing is preselected.
     */
    private var mSortSite: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.user_choose_sort_activity
    }

    override fun immersiveToolBar(): Boolean {
        return false
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<TextView>(R.id.textView_baseTitle).text = getString(R.string.select_category_text)
        findViewById<TextView>(R.id.textView_rightBtn).text = getString(R.string.main_confirm_txt)
        findViewById<TextView>(R.id.textView_rightBtn).setBackgroundResource(R.drawable.user_shape_solid_3385fd_33)
        findViewById<TextView>(R.id.textView_rightBtn).setTextColor(resources.getColor(R.color.color_FFFFFF))

        //黑色字体
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Window.statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_F9F9F9)
        }

        userChooseMaleSortQuickAdapter = UserChooseSortQuickAdapter("male", R.layout.user_choose_sort_item)
        // Both grids show four items per row.
        findViewById<RecyclerView>(R.id.recyclerView_male_chooseSort).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recyclerView_male_chooseSort).adapter = userChooseMaleSortQuickAdapter
        userChooseFemaleSortQuickAdapter = UserChooseSortQuickAdapter("female", R.layout.user_choose_sort_item)
        findViewById<RecyclerView>(R.id.recyclerView_female_chooseSort).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recyclerView_female_chooseSort).adapter = userChooseFemaleSortQuickAdapter

        // 点击事件
        initClickListener()
    }

    /**
     * 点击事件处理
     */
    private fun initClickListener() {
        findViewById<ImageView>(R.id.imageView_back).setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        findViewById<TextView>(R.id.textView_rightBtn).setOnClickListener { view ->
            Tracker.onClick(view)
            if (mChooseSortBean != null && !TextUtils.isEmpty(mChooseSortBean?.name)) {
                // The Intent only carries the result data. setResult does not launch the named
                // component.
                val intent = Intent(this, UserWorkPublishActivity::class.java)
                intent.putExtra("sortNameBean", mChooseSortBean)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.showShort(getString(R.string.please_select_category_text))
            }
        }
    }

    override fun initData() {
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and setAdapterData treats
            // null like empty.
            mSortName = intent.getStringExtra("sortName")
            mSortSite = intent.getIntExtra("sortSite", 0)
        }

        // The request code HTTP_GET_ALL_CATEGORY is matched in onSuccessful to pick out this
        // response.
        BookNestHttpClient.getInstance().getAllCategory(mContext, listCompositeDisposable, this, Environment.HTTP_GET_ALL_CATEGORY, true)
    }

    override fun onSuccessful(o: Any?, code: Int, map: Map<*, *>?) {
        if (!TextUtils.isEmpty(
                JsonUtils.bean2Json(o)
            ) && code == Environment.HTTP_GET_ALL_CATEGORY
        ) {
            // The response is handled as a map holding "maleCategory" and "femaleCategory" arrays.
            // Each array is turned back into a string and parsed into UserPreferenceBean lists.
            val jsonObject = JSONObject(o as? Map<String, Any?>)

            val maleList = JSON.parseArray(
                jsonObject.getJSONArray("maleCategory").toString(),
                UserPreferenceBean::class.java
            )
            setAdapterData("male", maleList)
            val femaleList = JSON.parseArray(
                jsonObject.getJSONArray("femaleCategory").toString(),
                UserPreferenceBean::class.java
            )
            setAdapterData("female", femaleList)
        }
    }

    /**
     * A null or empty list returns early, so that grid keeps its old data and gets no click
     * listener.
     */
    private fun setAdapterData(source: String, data: List<UserPreferenceBean?>?) {
        if (data != null && data.isNotEmpty()) {
            when (source) {
                "female" -> {
                    // For example, sortName "Fantasy" with sortSite 2 marks "Fantasy" only in the
                    // female list. The same name in the male list stays unmarked.
                    if (mSortName != null && mSortName!!.isNotEmpty() && mSortSite == 2) getDataToUpdate(
                        data as List<UserPreferenceBean>?
                    ) //显示选中
                    updateData(userChooseFemaleSortQuickAdapter!!, userChooseMaleSortQuickAdapter!!, data)
                }
                "male" -> {
                    if (mSortName != null && mSortName!!.isNotEmpty() && mSortSite == 1) getDataToUpdate(
                        data as List<UserPreferenceBean>?
                    ) //显示选中
                    updateData(userChooseMaleSortQuickAdapter!!, userChooseFemaleSortQuickAdapter!!, data)
                }
            }
        }
    }

    /**
     * Only the first item whose name matches is marked and stored as the selection, and the loop
     * stops there. If nothing matches, mChooseSortBean is not changed.
     */
    private fun getDataToUpdate(data: List<UserPreferenceBean?>?) {
        for (i in data!!.indices) {
            if (data[i]?.name == mSortName) {
                data[i]!!.isLike = true
                mChooseSortBean = data[i]
                break
            }
        }
    }

    private fun updateData(updateAdapter: UserChooseSortQuickAdapter, cleanAdapter: UserChooseSortQuickAdapter, data: List<UserPreferenceBean?>?) {
        // filterNotNull copies the list but keeps the same bean objects, so an isLike flag set by
        // getDataToUpdate carries into the adapter.
        updateAdapter.setNewInstance(data!!.filterNotNull().toMutableList())
        updateAdapter.addChildClickViewIds(R.id.textView_sortName)
        // For example, tapping female position 2 while male position 0 is marked clears every flag
        // in both grids, refreshes the other grid, marks female 2, makes it the selection, and
        // refreshes the female grid.
        updateAdapter.setOnItemChildClickListener { _, _, position ->
            for (any in updateAdapter.data) {
                (any as UserPreferenceBean).isLike = false
            }
            for (any in cleanAdapter.data) {
                (any as UserPreferenceBean).isLike = false
            }
            cleanAdapter.notifyDataSetChanged()
            (updateAdapter.data[position] as UserPreferenceBean).isLike = true
            mChooseSortBean = updateAdapter.data[position] as UserPreferenceBean
            updateAdapter.notifyDataSetChanged()
        }
    }

}
