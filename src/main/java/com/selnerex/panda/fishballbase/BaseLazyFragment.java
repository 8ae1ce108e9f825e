/*
 * Splits setup in two: initView runs with each new view, and initLazyData runs only once the view
 * exists and getUserVisibleHint() is true. Both onViewCreated and setUserVisibleHint try lazyLoad,
 * because either one can come last. isPrepared and lazyDataLoaded gate the load, and onDestroyView
 * resets both so that a rebuilt view loads again.
 */
package com.selnerex.panda.fishballbase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellefen.common.network.SubscriberListener;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

/**
 * BaseFragment whose data loads lazily: initView runs when the view exists, initLazyData the first
 * time the view exists while the fragment is shown to the user (isLazyDataLoaded() then turns true).
 */
public abstract class BaseLazyFragment extends Fragment implements SubscriberListener {
    public String TAG = this.getClass().getSimpleName();
    public Context mContext;
    public ListCompositeDisposable listCompositeDisposable;
    private Unbinder unbinder;
    /**
     * True only between onViewCreated and onDestroyView, so a visibility hint that arrives before
     * the view exists loads nothing.
     */
    private boolean isPrepared;
    private boolean lazyDataLoaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initLazyData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        getComp();
        initView();
        isPrepared = true;
        // Outside a pager the hint keeps Fragment's default of true, so the data loads right here.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, swiping to an offscreen fragment whose view already exists loads its data;
        // swiping away and back again loads nothing more.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !lazyDataLoaded) {
            // Set before initLazyData runs, so a hint that arrives during it cannot start a second
            // load.
            lazyDataLoaded = true;
            initLazyData();
        }
    }

    /** Whether the lazy data has been loaded once. */
    public boolean isLazyDataLoaded() {
        return lazyDataLoaded;
    }

    /**
     * Setting false lets the next view creation or visible hint load the data again.
     */
    public void setLazyDataLoaded(boolean loaded) {
        lazyDataLoaded = loaded;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Reset together with the view, so a recreated view reloads its data when shown.
        lazyDataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (listCompositeDisposable != null && !listCompositeDisposable.isDisposed()) {
            listCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onFail(String e, int errorType, Map params) {
    }

    public ListCompositeDisposable getComp() {
        if (listCompositeDisposable == null) {
            listCompositeDisposable = new ListCompositeDisposable();
        }
        return listCompositeDisposable;
    }
}
