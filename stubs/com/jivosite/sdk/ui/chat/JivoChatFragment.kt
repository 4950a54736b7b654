// Stand-in for the chat SDK's chat screen, which the chat tabs place in their frame: the welcome message, the
// conversation that the chat server keeps, a field and a button that send the typed message, and the offline
// message while the chat server can't be reached. Jivo does the talking.
package com.jivosite.sdk.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.R
import com.jivosite.sdk.model.pojo.history.HistoryMessage

class JivoChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.jivo_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.jivoInput)
        val offline = view.findViewById<TextView>(R.id.jivoOffline)
        Jivo.config.offlineMessage.takeIf { it != 0 }?.let(offline::setText)
        Jivo.offline.observe(viewLifecycleOwner) { offline.visibility = if (it) View.VISIBLE else View.GONE }
        Jivo.messages.observe(viewLifecycleOwner) { show(view, it) }
        view.findViewById<View>(R.id.jivoSend).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                input.text.clear()
                Jivo.sendMessage(text)
            }
        }
        Jivo.loadHistory()
    }

    override fun onResume() {
        super.onResume()
        Jivo.setChatShown(true)
    }

    override fun onPause() {
        Jivo.setChatShown(false)
        super.onPause()
    }

    private fun show(view: View, messages: List<HistoryMessage>) {
        val list = view.findViewById<LinearLayout>(R.id.jivoMessages)
        list.removeAllViews()
        Jivo.config.welcomeMessage.takeIf { it != 0 }?.let { addMessage(list, getString(it), false) }
        messages.forEach { addMessage(list, it.text, it.from == Jivo.FROM_CLIENT) }
        val scroll = view.findViewById<ScrollView>(R.id.jivoScroll)
        scroll.post { scroll.fullScroll(View.FOCUS_DOWN) }
    }

    private fun addMessage(list: LinearLayout, text: String, fromClient: Boolean) {
        val layout = if (fromClient) R.layout.jivo_item_client else R.layout.jivo_item_agent
        val message = layoutInflater.inflate(layout, list, false) as TextView
        message.text = text
        list.addView(message)
    }
}
