package com.tellefen.common.utils

import java.util.ArrayList

object MobSubject {
    /**
     * Plain list: attaching one observer twice notifies it twice, and remove drops only one entry.
     */
    private var observers: ArrayList<MobObserver> = ArrayList<MobObserver>()
    fun attach(ob: MobObserver) {
        observers.add(ob)
    }

    fun remove(ob: MobObserver) {
        observers.remove(ob)
    }

    fun setData(isShow: Boolean) {
        // A copy: an observer may remove itself while it is told.
        for (observer in ArrayList(observers)) {
            observer.setData(isShow)
        }
    }
}
