package com.selnerex.config.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.selnerex.config.base.Presenter

/**
 * A page fragment on the binding of getLayoutId(): initView and the first loadData run once the
 * view exists, and onFragmentShow reports when the page is shown or hidden.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {

    lateinit var bindingView: VB

    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun loadData(showDialog: Boolean) {}

    override fun onClick(v: View?) {}

    /** The page became visible (true) or was hidden (false). */
    open fun onFragmentShow(isShow: Boolean) {}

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
        if (!isHidden) onFragmentShow(true)
    }

    override fun onPause() {
        super.onPause()
        onFragmentShow(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFragmentShow(!hidden)
    }
}
