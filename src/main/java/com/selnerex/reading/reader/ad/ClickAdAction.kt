/*
 * Runs when an ad is clicked: it first notifies the task owner's listener, then calls
 * ADUtils.fetchAdUtil with the owner's activity, view and listener.
 */
package com.selnerex.reading.reader.ad

import com.tellefen.common.ad.ADUtils

class ClickAdAction(val adClickListener: AdClickListener) : () -> Unit {
  override fun invoke() {
    val taskOwner = adClickListener.interactionListener.loadListener.taskOwner
    taskOwner.listener?.onAdClicked()

    ADUtils
      .fetchAdUtil(taskOwner.activity,
        taskOwner.view,
        null,
        10,
        taskOwner.listener)
  }
}
