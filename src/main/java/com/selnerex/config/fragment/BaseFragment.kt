/*
 * Base for data-binding page fragments. onCreateView inflates getLayoutId() into bindingView, then
 * onViewCreated runs initView followed by loadData(true), so both can already use the binding.
 * Visibility reaches subclasses by one path: onResume, onPause and onHiddenChanged all call
 * changeShow, which updates visible and initVisible before onFragmentShow runs.
 */
package com.selnerex.config.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.selnerex.config.activity.BaseActivity
import com.selnerex.config.base.Presenter

/**
 * A page fragment on the binding of getLayoutId(): initView and the first loadData run once the
 * view exists, and onFragmentShow reports when the page is shown or hidden.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {

    /**
     * Set in onCreateView; reading it earlier throws, as with any unset lateinit property.
     */
    lateinit var bindingView: VB

    /**
     * Assigned in onAttach, so it can only be used from attachment on.
     */
    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun loadData(showDialog: Boolean) {}

    override fun onClick(v: View?) {}

    /** Whether the page is shown now, and whether it has been shown once. */
    var visible = false
    var initVisible = false

    /** The page became visible (true) or was hidden (false). */
    open fun onFragmentShow(isShow: Boolean) {}

    /** Shows or hides the loading indicator of the activity that holds the page. */
    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    open fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }

    /**
     * The fields change before onFragmentShow runs, so an override already sees the new state;
     * initVisible never goes back to false once set.
     */
    private fun changeShow(isShow: Boolean) {
        visible = isShow
        if (isShow) initVisible = true
        onFragmentShow(isShow)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden by hide() still resumes with its host; this check keeps it from
        // reporting itself shown.
        if (!isHidden) changeShow(true)
    }

    override fun onPause() {
        super.onPause()
        // Reports hidden even for a fragment that is already hidden, so such a fragment can get
        // onFragmentShow(false) twice.
        changeShow(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        changeShow(!hidden)
    }
}
