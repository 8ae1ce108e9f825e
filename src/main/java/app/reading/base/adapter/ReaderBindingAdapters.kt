/*
 * Holds one static adapter that picks the reading module's finish text from three nullable counts.
 */
package app.reading.base.adapter

import android.widget.TextView
import com.selnerex.reading.R

/** Binding adapters of the reading module's dialogs. */
object ReaderBindingAdapters {

    /**
     * The finish-reading message: with read time left and a reward to get it names both, as the
     * stop-reading dialog does; otherwise the plain message.
     */
    @JvmStatic
    fun setFinishReaderText(view: TextView, rewardCount: Int?, rewardType: Int?, surplusReadTime: Int?) {
        // Nulls count as 0, so both values must be above 0. For example, 10 and 2 fill
        // dyn_exit_reader_with_reward, while 0 time left or 0 reward gives stop_reading_content;
        // rewardType is not read.
        view.text = if ((surplusReadTime ?: 0) > 0 && (rewardCount ?: 0) > 0) {
            view.resources.getString(R.string.dyn_exit_reader_with_reward, surplusReadTime, rewardCount)
        } else {
            view.resources.getString(R.string.stop_reading_content)
        }
    }
}
