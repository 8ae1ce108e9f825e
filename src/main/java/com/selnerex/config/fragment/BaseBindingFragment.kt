/*
 * Inflates a data-binding layout into bindingView for a fragment that is also a Presenter, and
 * subclasses supply initView and loadData.
 */
package com.selnerex.config.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selnerex.config.base.Presenter

@Suppress("UNCHECKED_CAST")
abstract class BaseBindingFragment<VB : ViewDataBinding> : BaseFragment<VB>(), Presenter {

    // bindingView, and initView with the first loadData(true) once the view exists, come from
    // BaseFragment.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the attached activity's inflater with no parent, so it throws if the fragment is
        // detached; the unchecked cast to VB is what the class-level suppression covers.
        bindingView = DataBindingUtil.inflate<ViewDataBinding>(
            activity!!.layoutInflater,
            getLayoutId(),
            null, false
        ) as VB
        return bindingView.root
    }

    abstract override fun initView()

    abstract override fun loadData(isFirst: Boolean)

    /**
     * Clicks do nothing unless a subclass overrides this.
     */
    override fun onClick(v: View?) {

    }
}
