package recycler.adapter.quick.base.core.animation

import android.animation.Animator
import android.view.View

/**
 * <p>
 * 功能描述：自定义Item动画需要实现该接口. <br/>
 */
interface AnimatorProvider {

    /**
     * 返回自定义的动画
     */
    fun createAnimators(view: View): Array<Animator>
}
