/*
 * Shows a settings screen as a list of rows, each row carrying the action it runs when tapped.
 * loadData rebuilds the view model's dataList with rows for push settings, account and security,
 * about, reader settings, clearing the disk cache and checking for updates, then starts a
 * cache-size measurement. The lazily built adapter is given that same dataList and reads
 * mCacheSize from the view model to fill the cache row's size text. showCacheSize measures the
 * image and chapter folders off the main thread, stores the formatted total in mCacheSize and
 * refreshes the adapter so the cache row redraws.
 */
package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.comment.UploadDialog
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.FileUtils
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.user.SettingListBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.SettingActivityBinding
import com.tellefen.usercenter.databinding.SettingItemBinding
import com.tellefen.usercenter.viewmodel.SettingViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.UserUtils
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.koin.android.viewmodel.ext.android.viewModel

class SettingActivity : BaseBarActivity<SettingActivityBinding>() {

    //viewModel
    private val mViewModel by viewModel<SettingViewModel>()

    /**
     * Built on first access in initView and given mViewModel.dataList, which loadData later fills
     * in place; the rows appear after notifyDataSetChanged.
     */
    private val mAdapter by lazy {
        val data = mViewModel.dataList
        SingleTypeAdapter<SettingListBean>(mContext, R.layout.setting_item, data)
                .apply {
                    setItemPresenter(object : ItemClickPresenter<SettingListBean> {
                        override fun onItemClick(v: View?, item: SettingListBean) {
                            // Tapping a row runs the lambda stored in its bean, so each row's
                            // behaviour is defined where loadData creates it.
                            item.clickListener.invoke()
                        }
                    })

                    setItemDecorator(object : ItemDecorator {
                        override fun decorator(
                            holder: BindingViewHolder<out ViewDataBinding>?,
                            position: Int,
                            viewType: Int
                        ) {
                            holder?.binding?.apply {
                                if (this is SettingItemBinding) {
                                    // Assumes the binding's item has been set before this runs; a
                                    // null item throws here.
                                    val name = this.item!!.name
                                    autoPayTitleTv.text = name
                                    // Only rows whose name contains the cache_text string show the
                                    // size, copied from mCacheSize, which stays null until
                                    // showCacheSize posts a result.
                                    textViewCacheNum.visibility =
                                        if (name.contains(getString(R.string.cache_text))) {
                                            textViewCacheNum.text =
                                                mViewModel.mCacheSize.value
                                            View.VISIBLE
                                        } else View.GONE
                                }
                            }
                        }

                    })
                }

    }

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        // Lets the layout's data binding observe values from mViewModel for this activity's
        // lifecycle.
        bindingView.lifecycleOwner = this
        val recyclerView = bindingView.recyclerViewSetting
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        setTitleContent(centerTitle = getString(R.string.setting))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadData(isRefresh: Boolean) {
        // Clearing first stops repeated loadData calls from adding the same rows twice; the new
        // rows are collected in a separate list and added together further down.
        mViewModel.dataList.clear()
        with(mutableListOf<SettingListBean>()) {
            //设置
            add(SettingListBean(getString(R.string.push_message_setting)) {
                startActivity(Intent(mContext, SettingPushActivity::class.java))
            })

            //账号和安全
            add(SettingListBean(getString(R.string.account_and_security_text)) {
                // Users who are not logged in are sent to login instead; logged-in users open the
                // route with request code 7000, so its result comes back under that code.
                if (!UserUtils.isLogin()) {
                    startFlashOrSimpleLogin(mContext, "", 1)
                } else {
                    ARouter.getInstance().build("/app/SettingUser")
                        .navigation(
                            this@SettingActivity,
                            7000
                        )
                }
            })
            //关于我们
            add(SettingListBean(getString(R.string.about_us)) {
                startActivity(Intent(mContext, SettingAboutActivity::class.java))
            })
            // 阅读设置
            add(SettingListBean(getString(R.string.reader_setting)) {
                startActivity(Intent(mContext, SettingReadActivity::class.java))
            })
            //清除磁盘缓存
            add(SettingListBean(getString(R.string.clear_disk)) {
                // A null or empty size means nothing has been measured yet, so a tip is shown
                // instead of the confirm dialog.
                if (mViewModel.mCacheSize.value.isNullOrEmpty()) {
                    showToast(R.string.user_setting_clear_cache_tips)
                } else {
                    // On confirm, the image disk cache is cleared, the chapter text folder is
                    // deleted, and the list is redrawn; mCacheSize itself is not measured again
                    // here.
                    showDialog(R.string.confirm_clear_cache, { _ ->
                        GlideLoadUtils.clearDiskCache(mContext)
                        FileUtils.deleteFolderFile(
                            ChapterCacheManager.getInstance().pathDataTxt,
                            true
                        )
                        mAdapter.notifyDataSetChanged()
                        showToast(R.string.clear_success)
                    }, R.string.tips_text)
                }
            })
            //检查版本更新
            add(SettingListBean(getString(R.string.check_version_update)) {
                mViewModel.getNewsAppVersion { isError, appVersionBean ->
                    if (isError || appVersionBean == null) {
                        showToast(R.string.current_is_new_version)
                    } else {
                        // An update is offered only for a nonzero server version above the
                        // installed code, e.g. 120 against 118; 0 never counts as newer.
                        if (appVersionBean.versionNumber != 0 &&
                            appVersionBean.versionNumber > AppTool.getCurrentVersionCode(mContext)
                        ) {
                            // If the version is newer but the notes or the download URL are empty,
                            // no dialog and no toast appear.
                            if (!TextUtils.isEmpty(appVersionBean.notes) && !TextUtils.isEmpty(
                                    appVersionBean.realeseUrl
                                )
                            ) {
                                val uploadDialog = UploadDialog(this@SettingActivity)
                                uploadDialog.show()
                                uploadDialog.setDownLoadContent(
                                    appVersionBean.notes,
                                    appVersionBean.realeseUrl,
                                    appVersionBean.isForceUpgrade,
                                    appVersionBean.versions
                                )
                            }
                        } else {
                            showToast(R.string.current_is_new_version)
                        }
                    }
                }
            })
            // All rows go into the shared list in one step, then the size measurement starts.
            mViewModel.dataList.addAll(this)
            showCacheSize()
        }
    }

    /**
     * 缓存大小
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCacheSize() {
        // The image and chapter folders are measured on a background thread before the result is
        // handed to the main thread.
        Schedulers.io().scheduleDirect {
            // Both folder sizes are summed, e.g. 3 MB of images plus 2 MB of chapters gives a 5 MB
            // total that is converted to a double for formatting.
            val cacheDir =
                File(FileUtils.getCacheDir(mContext), "tellefenImgCache")
            val imgSize =
                FileUtils.getFolderSize(cacheDir)

            val bookCacheDir =
                File(ChapterCacheManager.getInstance().pathDataTxt)
            val bookSize =
                FileUtils.getFolderSize(bookCacheDir)

            // The result is posted back to the main thread, where the size is stored and the
            // adapter refreshed so the decorator runs again and the cache row picks up the new
            // text.
            AndroidSchedulers.mainThread().scheduleDirect {
                mViewModel.mCacheSize.value = FileUtils.getFormatSize((bookSize + imgSize).toDouble())
                mAdapter.notifyDataSetChanged()
            }

        }

    }

}
