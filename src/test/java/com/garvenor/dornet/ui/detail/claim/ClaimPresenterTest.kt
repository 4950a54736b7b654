package com.garvenor.dornet.ui.detail.claim

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roads.PointsBackend
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.detail.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The point detail, opened as the list opens it, and a claim on one of its reviews: the older dialog takes its
 * presenter from the application's dagger-android injector and the claim reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimPresenterTest {
    // the screen's answers come through the main looper, as on a device
    private val backend = PointsBackend().also { it.signIn(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until [done] holds, for at most 10 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun aClaimOnAReviewOfThePointReachesTheServerFromTheSignedInDriver() {
        // A tyre service as the list has it (its one review has the point's answer)
        val point = backend.api.getAllRenleTo("58922").blockingGet().tireServices!!.single { it.id == "31" }
        val intent = Intent(backend.context, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_MODEL, point)
            .putExtra("is_user_auth", true)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val reviews = detail.findViewById<RecyclerView>(R.id.detailReviews)
        until { (reviews.adapter?.itemCount ?: 0) > 0 }
        reviews.measure(0, 0)
        reviews.layout(0, 0, 1080, 1920)
        val row = reviews.findViewHolderForAdapterPosition(0)!!.itemView
        val text = row.findViewById<TextView>(R.id.reviewText).text.toString()
        row.findViewById<View>(R.id.img_claim).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = detail.supportFragmentManager.findFragmentByTag(ClaimDialog::class.java.simpleName) as ClaimDialog
        dialog.requireView().findViewById<EditText>(R.id.reviewText).setText("грубость")
        dialog.requireView().findViewById<View>(R.id.actionsSend).performClick()
        until { detail.supportFragmentManager.findFragmentByTag("CallDialog") != null }

        val review = backend.server.state.reviews.single { it.get("review").asString == text }
        val claim = backend.server.state.claims.single()
        assertEquals(listOf("58922", review.get("id").asString, " грубость"),
            listOf("driver_id", "review_id", "claim_type").map { claim[it].asString })
    }
}
