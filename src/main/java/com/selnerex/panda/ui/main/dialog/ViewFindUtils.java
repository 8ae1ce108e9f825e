/*
 * Static helpers for finding child views, either directly or through a per-parent cache that
 * avoids repeating findViewById for the same id.
 */
package com.selnerex.panda.ui.main.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * The caller infers T, so a wrong type fails with ClassCastException at the call site.
     */
    public static <T extends View> T find(View from, int id){
        return from.findViewById(id);
    }

    // Caches child lookups in a SparseArray kept as the parent view's tag.
    @SuppressWarnings("unchecked")
    public static <T extends View> T hold(View from, int id){
        // The parent's tag must be null or a SparseArray; any other tag object makes this cast
        // fail.
        SparseArray<View> viewSparseArray = (SparseArray<View>) from.getTag();
        if (viewSparseArray == null){
            viewSparseArray = new SparseArray<>();
            from.setTag(viewSparseArray);
        }
        View childView = viewSparseArray.get(id);
        // A missing child is stored as null, so it is looked up again on every call.
        if (childView == null){
            childView = from.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }
}
