/*
 * Shows a transparent, wrap-content gift dialog whose background image depends on a type passed
 * through newInstance, and lets the user claim the gift. A logged-in user's claim calls getGiftBag
 * directly. Otherwise the login flow starts, and the dialog listens on EventBus for a
 * UserLoginEventBean. When that arrives, refreshEventBus re-fetches the gift state, updates the
 * type and then claims. A successful claim posts a NewPeopleEvent with the current type and two
 * refresh events, then dismisses. Every request runs through asyncRequest, so work happens on the
 * IO scheduler and results arrive on the main thread.
 */
package com.selnerex.panda.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.user.UserHttpService
import com.tellefen.model.user.UserLoginEventBean
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.tool.NewPeopleEvent
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewPeopleGiftDialogFragment : DialogFragment() {

    companion object {
        /**
         * The type goes into the fragment arguments under "newPeopleGiftType", and onViewCreated
         * reads it back from there. Arguments are restored by the framework when the fragment is
         * recreated.
         */
        fun newInstance(type: Int): NewPeopleGiftDialogFragment {
            val args = Bundle()
            args.putInt("newPeopleGiftType", type)
            val fragment = NewPeopleGiftDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the subscription of the most recent request; both getGiftBag and refreshEventBus
     * assign it.
     */
    private var mLoadDataDisposable: Disposable? = null

    /**
     * Signal source for takeUntil in asyncRequest; any emission from it ends every request
     * composed with that transformer.
     */
    private var lifeCycleSubject: Subject<Int>

    /**
     * Chooses the background in initView and is sent as the status of NewPeopleEvent. It is set
     * from the arguments and may later be replaced by the server's states value.
     */
    var newPeopleGiftType: Int? = 0

    init {
        lifeCycleSubject = PublishSubject.create()
    }

    /**
     * Subscribes upstream on the IO scheduler, delivers on the main thread so the subscribers can
     * touch views and call dismiss, and stops at the first emission of lifeCycleSubject.
     */
    fun <T> asyncRequest(): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(lifeCycleSubject)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.new_people_gift_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // leaves only the inflated layout visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance shows
        // the not-yet-claimed image.
        arguments?.apply {
            newPeopleGiftType = getInt("newPeopleGiftType")
        }

        // Registration lets refreshEventBus receive login events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initClickListener() {
        requireView().findViewById<View>(R.id.v_get_currency_btn)
            .setOnClickListener {
                Tracker.onClick(it)
                // A logged-out user is only sent to login here; the claim continues from
                // refreshEventBus once the login event is posted.
                if (UserUtils.isLogin()) {
                    getGiftBag()
                } else {
                    startFlashOrSimpleLogin(requireContext(), "newPeople", 1)
                }
            }
        requireView().findViewById<ImageView>(R.id.iv_new_people_close)
            .setOnClickListener {
                Tracker.onClick(it)
                dismiss()
            }
    }

    private fun initView() {
        // Only 0, 1 and 2 change the image; any other value keeps whatever image the layout
        // defines.
        when (newPeopleGiftType) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.iv_new_people_bg)
                    .setImageResource(R.drawable.new_people_bg_not_get)
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_new_people_bg)
                    .setImageResource(R.drawable.new_people_bg_get_one_day)
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_new_people_bg)
                    .setImageResource(R.drawable.new_people_bg_get_two_day)
            }
        }
    }

    /**
     * Only code 1 counts as success and dismisses. Any other code leaves the dialog open, while a
     * request error dismisses it.
     */
    private fun getGiftBag() {
        val params = BaseRequestParams()
        mLoadDataDisposable = RetrofitHelper.getInstance()
            .createService(UserHttpService::class.java)
            .getUserGetGiftBag(params)
            .compose(asyncRequest())
            .subscribe({
                if (it.code == 1) {
                    // The status is the current type, which may already have been overwritten by
                    // refreshEventBus.
                    EventBus.getDefault().post(NewPeopleEvent().apply {
                        status = newPeopleGiftType
                    })
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO)
                    dismiss()
                }
            }, {
                dismiss()
            })
    }

    /**
     * Runs after a login and fetches the gift state again, so the claim uses the server's current
     * type rather than the one the dialog opened with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        val params = BaseRequestParams()
        mLoadDataDisposable = RetrofitHelper.getInstance()
            .createService(UserHttpService::class.java)
            .getUserGiftBagForAnother(params)
            .compose(asyncRequest())
            .subscribe({
                // If source or states is null, the type is kept and the claim still proceeds.
                it.source?.apply {
                    states?.apply {
                        newPeopleGiftType = this.toInt()
                    }
                }
                getGiftBag()
            }, {
                dismiss()
            })
    }

}
