package util

import app.api.ApiClient

/** The backend the app talks to: the setting's host when it is set, else the code's own. */
object ApiEnvironment {
    val url: String get() = ApiClient.baseUrl(ApiClient.DEFAULT_HOST).trimEnd('/')
}
