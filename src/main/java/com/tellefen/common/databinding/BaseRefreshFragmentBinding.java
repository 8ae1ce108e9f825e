/*
 * Holds typed references to the views of base_refresh_fragment together with the presenter
 * variable, and offers the static inflate and bind entry points. The inflate variants inflate the
 * layout through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The
 * overloads without a component use DataBindingUtil's default component. Subclasses implement
 * setPresenter, and that is where a new presenter marks the binding for rebinding.
 */
package com.tellefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellefen.common.R;
import com.tellefen.common.view.CustomEmptyView;

  /**
   * Base binding for base_refresh_fragment: the refresh layout with its list, the header and footer
   * holders and the empty view, plus the bindable presenter.
   */
  public abstract class BaseRefreshFragmentBinding extends ViewDataBinding {
    /**
     * These view fields are final and set once by the constructor from the views the concrete
     * binding finds.
     */
    @NonNull
    public final CustomEmptyView customEmptyView;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * getPresenter reads this field; only the subclass's setPresenter writes it.
     */
    @Bindable
    public Object mPresenter;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the concrete class
     * passes 0.
     */
    public BaseRefreshFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomEmptyView customEmptyView, RelativeLayout footer, RelativeLayout header,
        RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customEmptyView = customEmptyView;
        this.footer = footer;
        this.header = header;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }
    public abstract void setPresenter(@Nullable Object presenter);
    @Nullable
    public Object getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_refresh_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root, the inflated view gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_refresh_fragment, null, false, component);
    }

    public static BaseRefreshFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseRefreshFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout id, and the result is cast to this type.
        return (BaseRefreshFragmentBinding)bind(component, view, R.layout.base_refresh_fragment);
    }
  }
