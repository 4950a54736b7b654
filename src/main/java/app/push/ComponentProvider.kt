package app.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit

/** The FCM token of this install, for PushRegisterWorker when no token has come to PushService yet. */
class ComponentProvider {
    val callbacks: Task<TokenResponse>
        get() = FirebaseMessaging.getInstance().token.continueWith { TokenResponse(it.result) }
}

class TokenResponse(val token: String)

/** Blocks the calling (worker) thread until the task ends. */
fun <T> Task<T>.awaitResult(): T = Tasks.await(this, 30, TimeUnit.SECONDS)
