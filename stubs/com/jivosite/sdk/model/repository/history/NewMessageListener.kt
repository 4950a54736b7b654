// Stand-in for the chat SDK's listener of new chat messages (MainActivity implements it): Jivo tells it when an
// agent's answer arrives, with hasUnread true while no chat screen shows it.
package com.jivosite.sdk.model.repository.history

interface NewMessageListener {
    fun onNewMessage(hasUnread: Boolean)
}
