/*
 * Holds the three views of a chapter row and the two bindable values a tap needs: an
 * ItemClickPresenter and the ChapterByListSuccessBean the row shows.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ItemAiBookChapterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView audioTrack;
    @NonNull
    public final TextView chapterName;
    @NonNull
    public final ImageView drawerCatalogPay;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public ChapterByListSuccessBean chapter;

    /**
     * The views arrive already cast by the subclass from its bindings array, and each is stored
     * once.
     */
    public ItemAiBookChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView audioTrack, TextView chapterName, ImageView drawerCatalogPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTrack = audioTrack;
        this.chapterName = chapterName;
        this.drawerCatalogPay = drawerCatalogPay;
    }

    /**
     * Returns null until setChapter, or setVariable with BR.item, stores a chapter.
     */
    @Nullable
    public ChapterByListSuccessBean getChapter() {
        return chapter;
    }

}
