// Stand-in for the chat SDK's settings, as Application sets them: the string resources of the welcome message (shown
// at the top of the chat) and of the offline message (shown while the chat server can't be reached); 0 shows none.
package com.jivosite.sdk.support.builders

class Config private constructor(
    val offlineMessage: Int,
    val welcomeMessage: Int,
) {
    class Builder {
        private var offlineMessage = 0
        private var welcomeMessage = 0

        fun setOfflineMessage(message: Int) = apply { offlineMessage = message }

        fun setWelcomeMessage(message: Int) = apply { welcomeMessage = message }

        fun build() = Config(offlineMessage, welcomeMessage)
    }
}
