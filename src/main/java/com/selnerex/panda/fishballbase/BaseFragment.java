/*
 * A base fragment that inflates getLayoutId(), binds views with ButterKnife, then calls initView
 * and initData once for each new view. It owns a disposable set that is created before those hooks
 * and lives until the fragment is destroyed. The view binding, by contrast, is released together
 * with the view.
 */
package com.selnerex.panda.fishballbase;

import android.content.Context;
import android.content.Intent;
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
 * Fragment counterpart of BaseActivity: inflates getLayoutId, binds the views, then runs initView
 * and initData; network results arrive through SubscriberListener.
 */
public abstract class BaseFragment extends Fragment implements SubscriberListener {
    /**
     * The simple name of the runtime class, so each subclass logs under its own tag.
     */
    public String TAG = this.getClass().getSimpleName();
    /**
     * Set in onAttach; before that, startActivity(Class) does nothing.
     */
    public Context mContext;
    public ListCompositeDisposable listCompositeDisposable;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and getComp come first, so initView and initData see bound fields and a ready
        // disposable set.
        unbinder = ButterKnife.bind(this, view);
        getComp();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding, because a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposed with the fragment rather than the view, so subscriptions added in initData
        // outlive a destroyed view.
        if (listCompositeDisposable != null && !listCompositeDisposable.isDisposed()) {
            listCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Empty by default; subclasses override it to react to the failure callback.
     */
    @Override
    public void onFail(String e, int errorType, Map params) {
    }

    public void startActivity(Class<?> cls) {
        if (mContext != null) {
            startActivity(new Intent(mContext, cls));
        }
    }

    public ListCompositeDisposable getComp() {
        if (listCompositeDisposable == null) {
            listCompositeDisposable = new ListCompositeDisposable();
        }
        return listCompositeDisposable;
    }
}
