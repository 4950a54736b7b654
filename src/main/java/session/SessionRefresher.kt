package session

import android.app.Activity
import android.content.Intent
import com.garvenor.dornet.ui.splash.SplashActivity

/**
 * After 25 hours away the guest home has cleared its cache; the app starts again from the splash,
 * which loads the points and routes the user anew.
 */
object SessionRefresher {

    fun refresh(activity: Activity) {
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
