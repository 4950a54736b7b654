/*
 * Shows a message card as a dialog. The factory stores an error text in the arguments, and the
 * setters keep a title, a body and a click action in plain fields. Once the view exists, bindViews
 * copies all of these into the card. The setters must therefore run before onViewCreated to have
 * any effect. Only the argument text is kept in the Bundle.
 */
package com.garvenor.dornet.ui.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import click.ClickAction
import app.ui.binding.CardSummaryBinding
import app.util.setGone

class MessageDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(error: String?): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.putString("extra-error", error)
            fragment.arguments = args

            return fragment
        }

        private fun runClickListener(fragment: MessageDialogFragment, view: View) {
            fragment.onClickListener!!.invoke()
        }

        private fun dismissFromButton(fragment: MessageDialogFragment, view: View) {
            fragment.dismiss()
        }
    }

    private var title: String? = null
    private var body: String? = null
    private var onClickListener: ClickAction? = null
    private var binding: CardSummaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only valid while the
     * view exists.
     */
    private val safeBinding get() = binding!!

    private fun bindViews() {
        arguments?.getString("extra-error")?.let {
            safeBinding.name.text = arguments!!.getString("extra-error")
        }
        // Runs after the argument text, so a set title replaces the error text in the same view.
        title?.let {
            safeBinding.name.text = title
        }
        body?.let {
            // An empty body hides the contact view, while a null body leaves whatever the layout
            // shows by default.
            if (it.isEmpty()) {
                safeBinding.contact.setGone()
            } else {
                safeBinding.contact.text = body
            }
        }
        // With a listener, tapping runs it and the dialog stays open. Without one, tapping only
        // dismisses.
        onClickListener?.let {
            safeBinding.title.setOnClickListener {view ->
                runClickListener(this, view)
            }
        } ?: safeBinding.title.setOnClickListener { view ->
                dismissFromButton(this, view)
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Once state is saved, committing the show transaction would throw, so the call returns
        // and nothing is shown.
        if (manager.isStateSaved || manager.isDestroyed) {
            return
        }

        super.show(manager, tag)
    }

    fun setBody(text: String) {
        body = text
    }

    fun setOnClickListener(onClickListener: ClickAction) {
        this.onClickListener = onClickListener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the dialog's content is set, which is why it sits in onCreateView rather
        // than after it.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = CardSummaryBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}
