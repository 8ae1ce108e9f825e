/*
 * Holds a list of DataCallback listeners and pushes one Boolean to each of them, in the order they
 * were added.
 */
package com.tellefen.payment

import app.common.callback.DataCallback

object PaymentSubject {

    val instance: PaymentSubject get() = this

    private var observers = ArrayList<DataCallback>()

    fun addObserver(ob: DataCallback){
        // There is no duplicate check, so a callback added twice receives every value twice.
        observers.add(ob)
    }

    fun removeObserver(ob: DataCallback){
        observers.remove(ob)
    }

    fun setDataToAll(b: Boolean){
        observers.forEach {
            it.setData(b)
        }
    }
}
