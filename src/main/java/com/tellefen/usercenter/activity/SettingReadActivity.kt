/*
 * Reader settings screen for two toggles: reading auto-unlock, stored in DeployBean, and the
 * per-account everbright state, stored through SettingManager. loadData copies the stored values
 * into the view model's LiveData and marks the check images to match. Each click flips the
 * LiveData value, updates the views and writes the new value back to storage. The auto-pay row is
 * disabled and hidden in initView, but its click still opens a dialog that can call cycleUnSign on
 * the view model.
 */
package com.tellefen.usercenter.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.SettingReadActivityBinding
import com.tellefen.usercenter.viewmodel.SettingReadViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/ReadingSetting")
class SettingReadActivity  : BaseBarActivity<SettingReadActivityBinding>() {
    /**
     * Koin supplies the view model lazily, on first access.
     */
    private val mViewModel: SettingReadViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.setting_read_activity

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        setTitleContent(centerTitle = getString(R.string.reader_setting))
        // The auto-pay check is disabled and its row removed from layout, so its renewal dialog is
        // not reachable from this row after setup.
        bindingView.autoPayCheckIv.isEnabled = false
        bindingView.autoPayCl.visibility = View.GONE
    }

    override fun loadData(isRefresh: Boolean) {

        mViewModel.run{
            // onClick reads both values with !!, so loadData must fill them before any toggle is
            // handled.
            isAutoRead.value = DeployBean.readingUnLockAuto
            isReadLight.value = SettingManager.instance.getEverbrightState(AccountBean.accountId)
        }

        bindingView.imageViewAutoReadCheck.setSelected(mViewModel.isAutoRead.value!!)
        bindingView.imageViewReadLightCheck.setSelected(mViewModel.isReadLight.value!!)
        // The explanatory text is shown only while auto-read is on, and each toggle keeps it in
        // step.
        bindingView.textViewAutoRead.setVisibility(if (mViewModel.isAutoRead.value!!) View.VISIBLE else View.GONE)
    }
    override fun onClick(view: View?) {
        super.onClick(view);
        view?.run{
            AppTool.singleClick(view) {
                when(view.id){
                    R.id.imageView_auto_read_check->{
                        // Flipping works from the current value: false becomes true, the image is
                        // selected and the text shown; true reverses all three.
                        if (!mViewModel.isAutoRead.value!!){
                            mViewModel.isAutoRead.value = true
                            bindingView.imageViewAutoReadCheck.setSelected(true)
                            bindingView.textViewAutoRead.setVisibility(View.VISIBLE)
                        }else{
                            mViewModel.isAutoRead.value = false
                            bindingView.imageViewAutoReadCheck.setSelected(false)
                            bindingView.textViewAutoRead.setVisibility(View.GONE)
                        }

                        // Written back after either branch, so DeployBean always holds the value
                        // just chosen.
                        DeployBean.readingUnLockAuto = mViewModel.isAutoRead.value!!

                    }
                    R.id.imageView_readLight_check->{

                        if (!mViewModel.isReadLight.value!!){
                            mViewModel.isReadLight.value = true
                            bindingView.imageViewReadLightCheck.setSelected(true)

                        }else{
                            mViewModel.isReadLight.value = false
                            bindingView.imageViewReadLightCheck.setSelected(false)
                        }

                        // Saved under the current AccountBean.accountId, so another account keeps
                        // its own setting.
                        SettingManager.instance.saveEverbrightState(AccountBean.accountId, mViewModel.isReadLight.value!!)

                    }
                    R.id.autoPayCheckIv -> {
                        automaticRenewalDialog()
                    }
                }
            }
        }
    }

    private fun automaticRenewalDialog() {
        SelectDialogFragment().apply {
            arguments = Bundle().apply {

                putString(
                    "content", mContext.getString(R.string.automatic_renewal_dialog_content))
                putString("confirm", mContext.getString(R.string.re_use))
                putString("cancel", mContext.getString(R.string.still_close))
            }
            // left is true when the user keeps renewal; the label is then set to opened and
            // nothing else happens.
            select = { left ->
                this@SettingReadActivity.bindingView.autoPayTipsTv.text = if (left) {
                    mContext.getString(R.string.opened_automatic_renewal)
                } else {
                    showLoading()
                    mViewModel.cycleUnSign {
                        // Only a false result clears the check, shows the toast, stores 0 as the
                        // member-sign flag and dismisses the loading indicator.
                        if (!it) {
                            this@SettingReadActivity.bindingView.autoPayCheckIv.setSelected(false)
                            showToast(R.string.automatic_renewal_close)
                            MMKVUserManager.getInstance().saveUserIsMemberSign(0)
                            dismissLoading()
                        }
                    }
                    // This label is the else branch's value and is assigned at once, before
                    // cycleUnSign reports its result.
                    mContext.getString(R.string.no_open_automatic_renewal)
                }
            }
        }.show(
            supportFragmentManager,
            "AutomaticRenewalDialog"
        )

    }
}
