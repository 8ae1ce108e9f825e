package com.selnerex.panda.ui.readercore.interfacebehavior

/**
 * Implemented by fragments that the host finds by matching getFragmentTag during its back-press
 * handling.
 */
interface IFragmentOnBackPressed {
    /**
     * 在重写 onBackPressed 方法处，遍历 FragmentManager 中所有 Fragment，找到 getFragmentTag() 匹配的 fragment 后调用的
     * @return Boolean
     */
    fun onBackPressed(): Boolean

    /**
     * define where need to call back
     * add getFragmentTag method to the fragment as its tag
     * @return String
     */
    fun getFragmentTag(): String
}
