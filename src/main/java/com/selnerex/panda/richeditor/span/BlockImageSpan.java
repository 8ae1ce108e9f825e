/*
 * An ImageSpan that carries a BlockImageSpanVm. Taps reach the listener through onClick and
 * removal through onRemoved, and sorting follows the vm's position.
 */
package com.selnerex.panda.richeditor.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.selnerex.panda.richeditor.callback.OnImageClickListener;
import com.selnerex.panda.richeditor.model.BlockImageSpanVm;
import com.selnerex.panda.richeditor.model.MyImageVm;

/** An image block of the rich editor: draws the picture and tells its listener of taps and removal. */
public class BlockImageSpan extends ImageSpan implements Comparable<BlockImageSpan> {
    private BlockImageSpanVm<?> vm;
    private OnImageClickListener onClickListener;

    public BlockImageSpan(Drawable drawable, BlockImageSpanVm<?> vm) {
        // ALIGN_BOTTOM lines the picture up with the bottom of the line.
        super(drawable, ALIGN_BOTTOM);
        this.vm = vm;
    }

    /**
     * Swaps the vm only; the drawable stays as it was built, so a new size does not redraw.
     */
    public void initData(BlockImageSpanVm<?> vm) {
        this.vm = vm;
    }

    public BlockImageSpanVm<?> getVm() {
        return vm;
    }

    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null when the vm holds anything but a MyImageVm, and then neither callback fires.
     */
    private MyImageVm image() {
        return vm.getSpanObject() instanceof MyImageVm ? (MyImageVm) vm.getSpanObject() : null;
    }

    public void onClick() {
        if (onClickListener != null && image() != null) {
            onClickListener.onClick(image());
        }
    }

    public void onRemoved() {
        MyImageVm image = image();
        if (onClickListener != null && image != null) {
            // Reports the path and the inputPos stored at insert time, not the span's current
            // offset.
            onClickListener.onDelClick(image.getPath(), image.getInputPos());
        }
    }

    @Override
    public int compareTo(BlockImageSpan o) {
        return vm.compareTo(o.vm);
    }
}
