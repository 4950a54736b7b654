/*
 * Decides from one stored status string whether to show the rating dialog, and writes the user's
 * answer back into that string. show first calls shouldShowPrompt. It then builds a
 * RatingDialogFragment whose listener stores the new status, and on rating it also notifies the
 * optional callback. setContext must receive an AppCompatActivity before show is called. Otherwise
 * nothing is displayed, but the status check and its side effect still run.
 */
package app.rating

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util.DateFormatter
import app.util.RatePreferences
import java.util.Date

class AppRatingPrompt(private val preferenceManager: RatePreferences) {
    private var ratingDialog: RatingDialogFragment? = null
    private var context: Context? = null

    private val minDaysBeforePrompt: Long = 3

    // The stored status is either one of the markers below or the date of the last reminder
    private fun shouldShowPrompt(): Boolean {
        // Example: a stored date three days before today gives daysBetween 3, which meets
        // minDaysBeforePrompt, so the prompt is shown. The rated and declined markers suppress it
        // for good.
        return when (val rateStatus = preferenceManager.rateStatus) {
            "app_was_rated", "app_rate_was_declined" -> false
            "app_was_never_rated" -> {
                // The first check only starts the clock: it stores today's date and shows nothing,
                // so the earliest prompt comes three days later.
                preferenceManager.setRateStatus(DateFormatter.formatDate(Date()))
                false
            }
            else -> DateFormatter.daysBetween(rateStatus, DateFormatter.formatDate(Date())) >= minDaysBeforePrompt
        }
    }

    fun dismissDialog() {
        ratingDialog?.dismiss()
    }

    fun setContext(context: Context?) {
        this.context = context
    }
    private var callback: RatingCallback? = null

    fun setCallback(callback: RatingCallback?) {
        this.callback = callback
    }

    interface RatingCallback {
        fun onAppRated()
    }

    fun show() {
        if (shouldShowPrompt()) {
            val dialog = RatingDialogFragment.newInstance().apply {
                setListener(object : RatingDialogFragment.RatingDialogListener {
                    override fun onRateClicked() {
                        preferenceManager.setRateStatus("app_was_rated")
                        dismiss()
                        callback?.onAppRated()
                    }

                    override fun onRemindLater() {
                        // Remind later restarts the three-day wait from today.
                        preferenceManager.setRateStatus(DateFormatter.formatDate(Date()))
                        dismiss()
                    }

                    override fun onDeclined() {
                        preferenceManager.setRateStatus("app_rate_was_declined")
                        dismiss()
                    }
                })
            }

            (context as? AppCompatActivity)?.supportFragmentManager?.let {
                dialog.show(it, RatingDialogFragment::class.java.name)
            }
        }
    }

    companion object
}
