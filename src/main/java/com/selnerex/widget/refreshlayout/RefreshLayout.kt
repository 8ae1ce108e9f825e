/*
 * Wraps a content view with a header that slides in as the user drags down, and a footer appended
 * while more items load. The header is measured once in init and hidden by a negative top padding
 * equal to its height. Dragging shrinks that padding, so the visible part of the header follows
 * the finger. Touches go to the content until a downward move past the touch slop happens while
 * the content is at its top; from then on onTouchEvent owns the gesture. Every state change goes
 * through changeState, which calls the holder only on a real change.
 */
package com.selnerex.widget.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.refresh.pullstate.PullRefreshHeader
import app.refresh.pullstate.RefreshState

/**
 * Pull-to-refresh and load-more around one content view (its only child in the layout).
 * Pulling the content down past the header's height and letting go starts a refresh until
 * [finishRefresh]; scrolling a RecyclerView content to its end asks [setOnLoadMoreAction]'s action
 * for more, which answers whether it started loading, until [finishLoadMore].
 * The header is drawn by [refreshViewHolder], called per state as its view expects:
 * idle onReset, pulling onPullStart, past the threshold onLoadingFinish, refreshing
 * onLoadingStart, and onRelease when a refresh has ended.
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The private setter means the header view always comes from the holder created here.
     */
    var refreshViewHolder: RefreshViewHolder = PullRefreshHeader(context)
        private set
    var state = RefreshState.IDLE
        private set
    /**
     * Stays true from an accepted load-more action until finishLoadMore, so further scroll events
     * cannot start a second load.
     */
    var isLoadingMore = false
        private set

    private val headerView: View
    private val headerHeight: Int
    private var contentView: View? = null
    private var footerView: View? = null
    private var onRefreshAction: (() -> Unit)? = null
    private var onLoadMoreAction: (() -> Boolean)? = null
    private var pullDownRefreshEnable = true
    /**
     * Minimum downward travel before a move counts as a pull.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    init {
        orientation = VERTICAL
        refreshViewHolder.refreshLayout = this
        headerView = refreshViewHolder.createView()
        // measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height before
        // any layout pass. That height drives every pull threshold below.
        headerView.measure(0, 0)
        headerHeight = headerView.measuredHeight
        // A negative top padding equal to the header's height pushes its content out of view; a
        // padding of 0 shows it fully.
        headerView.setPadding(0, -headerHeight, 0, 0)
        addView(headerView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        refreshViewHolder.onReset()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Index 1 is used because index 0 is the header added in init. If no child was inflated,
        // contentView stays null and canPull never blocks on scroll position.
        val content = getChildAt(1) ?: return
        contentView = content
        // A height of 0 with weight 1 makes the content fill whatever the header and footer leave.
        content.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
        if (content is RecyclerView) {
            content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires when a downward scroll reaches the end of the list; loadMore's own
                    // guards stop repeats while a load or refresh is running.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
    }

    fun setOnRefreshAction(action: () -> Unit) {
        onRefreshAction = action
    }

    fun setOnLoadMoreAction(action: () -> Boolean) {
        onLoadMoreAction = action
    }

    fun setPullDownRefreshEnable(enable: Boolean) {
        pullDownRefreshEnable = enable
    }

    /** Starts a refresh as a released pull would: header shown, refresh action called. */
    fun autoRefresh() {
        if (state == RefreshState.REFRESHING) return
        headerView.setPadding(0, 0, 0, 0)
        changeState(RefreshState.REFRESHING)
        onRefreshAction?.invoke()
    }

    fun finishRefresh() {
        // Only an active refresh ends here; in any other state the call does nothing. onRelease
        // runs before the move to IDLE, so the holder sees release and then reset.
        if (state != RefreshState.REFRESHING) return
        refreshViewHolder.onRelease()
        changeState(RefreshState.IDLE)
        headerView.setPadding(0, -headerHeight, 0, 0)
    }

    fun finishLoadMore() {
        if (!isLoadingMore) return
        isLoadingMore = false
        // stopAnimation runs even when the holder supplied no footer.
        refreshViewHolder.stopAnimation()
        footerView?.let { removeView(it) }
    }

    private fun loadMore() {
        if (isLoadingMore || state == RefreshState.REFRESHING) return
        val action = onLoadMoreAction ?: return
        // A false answer means the action did not start a load. The flag then stays off, and the
        // next scroll to the end asks again.
        if (!action()) return
        isLoadingMore = true
        refreshViewHolder.getFooterView()?.let {
            footerView = it
            // The parent check keeps a footer view that the holder returns again from being added
            // a second time.
            if (it.parent == null) addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            refreshViewHolder.startAnimation()
        }
    }

    private fun canPull(): Boolean = pullDownRefreshEnable && state != RefreshState.REFRESHING &&
            contentView?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            // Only downward drags past the slop are intercepted. Returning true hands the rest of
            // the gesture to onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop && canPull()) {
                dragging = true
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claiming DOWN keeps MOVE events arriving when no child consumed the touch.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    // Covers gestures that were never intercepted: the same slop and canPull test
                    // starts the drag here instead.
                    if (event.y - downY > touchSlop && canPull()) dragging = true else return true
                }
                // maxDragRate caps the pull as a multiple of the header height: a 100 px header
                // with a rate of 2.0 gives an extra reach of 100.
                val maxExtend = (headerHeight * (refreshViewHolder.maxDragRate - 1)).toInt()
                // Finger travel is halved for resistance. With a 100 px header, a 150 px drag
                // gives 75 (PULL_DOWN) and a 260 px drag gives 130 (RELEASE_REFRESH). The result
                // is capped at headerHeight plus maxExtend.
                val distance = ((event.y - downY) / 2).toInt().coerceIn(0, headerHeight + maxExtend)
                headerView.setPadding(0, distance - headerHeight, 0, 0)
                changeState(if (distance >= headerHeight) RefreshState.RELEASE_REFRESH else RefreshState.PULL_DOWN)
                // Progress is passed as a fraction of the header height, for example 75 / 100 =
                // 0.75; a zero-height header reports 1.
                refreshViewHolder.onPulling(if (headerHeight > 0) distance.toFloat() / headerHeight else 1f, distance)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return true
                dragging = false
                // A release past the threshold opens the header fully and starts the refresh; any
                // shorter pull hides the header again.
                if (state == RefreshState.RELEASE_REFRESH) {
                    headerView.setPadding(0, 0, 0, 0)
                    changeState(RefreshState.REFRESHING)
                    onRefreshAction?.invoke()
                } else {
                    headerView.setPadding(0, -headerHeight, 0, 0)
                    changeState(RefreshState.IDLE)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun changeState(newState: RefreshState) {
        // Consecutive MOVE events often map to the same state, and this guard stops the holder
        // callback from firing on each of them.
        if (state == newState) return
        state = newState
        when (newState) {
            RefreshState.IDLE -> refreshViewHolder.onReset()
            RefreshState.PULL_DOWN -> refreshViewHolder.onPullStart()
            RefreshState.RELEASE_REFRESH -> refreshViewHolder.onLoadingFinish()
            RefreshState.REFRESHING -> refreshViewHolder.onLoadingStart()
        }
    }
}
