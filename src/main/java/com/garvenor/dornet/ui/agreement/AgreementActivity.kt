/*
 * Shows agreement text on a screen built from HeaderBarBinding2: onCreate sets the binding as
 * content, then setupToolbar hands the toolbar to the base class and asks the presenter for the
 * agreement, whose text lands in titleText via onGetAgreement.
 */
package com.garvenor.dornet.ui.agreement

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.ui.binding.HeaderBarBinding2

class AgreementActivity : BaseActivity(), ResultCallback, AgreementView {
    private lateinit var viewBinding: HeaderBarBinding2

    override fun getRootView(): View? {
        return viewBinding.root
    }

    override fun onGetAgreement(text: String) {
        viewBinding.titleText.text = text
    }

    override fun onError(message: String?) {
        onSuccess(message)
    }

    fun setupToolbar() {
        val toolbar: Toolbar = viewBinding.toolbar
        setupToolbar(toolbar)
        (getPresenter() as AgreementPresenter).getAgreement()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupToolbar or getRootView read it, since reading a
        // lateinit property earlier throws.
        viewBinding = HeaderBarBinding2.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupToolbar()
    }
}
