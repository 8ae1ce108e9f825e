/*
 * Gives data-bound RecyclerView adapters a shared bind path: wrap the position into the list, bind
 * item and presenter, let an optional decorator restyle the row, then maybe play an entry
 * animation. Subclasses only supply onCreateViewHolder. The animation branch compares each bound
 * adapter position with mLastPosition, the one piece of state carried from bind to bind, to choose
 * scroll-down, scroll-up or reset.
 */
package com.selnerex.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.BR
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.adapter.animators.CustomItemAnimator
import com.selnerex.config.adapter.animators.ScaleInItemAnimator

/**
 * Base for data-bound RecyclerView adapters. Each item is bound to layout variable item and the click
 * presenter to presenter, so item layouts must declare both.
 */
abstract class BaseAdapter<T>(
    context: Context, val list: ObservableList<T>
) : RecyclerView.Adapter<BindingViewHolder<out ViewDataBinding>>() {

    /**
     * Created once from the constructor context; subclasses inflate their rows with it.
     */
    val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    //拓展点击事件处理
    var itemPresenter: ItemClickPresenter<in T>? = null
    var itemDecorator: ItemDecorator? = null

    /**
     * JvmName gives the explicit setter another JVM name so it does not clash with the
     * setItemPresenter accessor generated for the property.
     */
    @JvmName("bindItemPresenter")
    fun setItemPresenter(presenter: ItemClickPresenter<in T>?) {
        itemPresenter = presenter
    }

    @JvmName("bindItemDecorator")
    fun setItemDecorator(decorator: ItemDecorator?) {
        itemDecorator = decorator
    }
    /**
     * When true, a row at or above the last animated position is reset with clear instead of being
     * animated.
     */
    var reverseAnim = false
    var animEnabled = false
    /**
     * Setting this to null turns off animation just like leaving animEnabled false.
     */
    protected var itemAnimator: CustomItemAnimator? = ScaleInItemAnimator(interpolator = DecelerateInterpolator())
    /**
     * -1 means no row has animated yet, so the first bind at position 0 takes the scroll-down
     * branch.
     */
    var mLastPosition = -1

    /**
     * Resets every transform an earlier animation could leave on a recycled view, recentres the
     * pivot on the measured size, and clears the view animator's interpolator and delay so the row
     * appears at rest.
     */
    fun clear(itemView: View) {
        itemView.alpha = 1f
        itemView.scaleY = 1f
        itemView.scaleX = 1f
        itemView.translationY = 0f
        itemView.translationX = 0f
        itemView.rotation = 0f
        itemView.rotationX = 0f
        itemView.rotationY = 0f
        itemView.pivotX = itemView.measuredWidth / 2f
        itemView.pivotY = itemView.measuredHeight / 2f
        itemView.animate()
            .setInterpolator(null)
            .startDelay = 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // Lets subclasses report more rows than the list holds: with 5 items, position 12 binds
        // item 2, and the decorator gets that wrapped index too.
        val itemPosition = position % list.size
        val item = list[itemPosition]
        holder.binding.setVariable(BR.item, item)
        //拓展点击事件处理
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // Applies the bound values now, so the decorator and animator see the populated view.
        holder.binding.executePendingBindings()
        //拓展样式装饰器
        itemDecorator?.decorator(holder, itemPosition, getItemViewType(itemPosition))
        //入场动画播放
        if (itemAnimator != null && animEnabled) {
            // Example: mLastPosition 3, bind at 4 scrolls down and records 4; a later bind at 2
            // scrolls up and records 2, unless reverseAnim is set, in which case the row is only
            // reset and 4 stays recorded.
            val adapterPosition = holder.adapterPosition % list.size
            if (reverseAnim && adapterPosition <= mLastPosition) {
                clear(holder.binding.root)
            } else if (adapterPosition >= mLastPosition) {
                itemAnimator?.scrollDownAnim(holder.binding.root)
                mLastPosition = adapterPosition
            } else {
                itemAnimator?.scrollUpAnim(holder.binding.root)
                mLastPosition = adapterPosition
            }
        }
    }
}
