/*
 * Shows a two-input screen from TextInputPairBinding and, once the view is set, asks the
 * ClientPresenter from the base activity to fetch profile info. getRootView needs onCreate to have
 * assigned vb first.
 */
package com.garvenor.dornet.ui.client.profile

import android.os.Bundle
import android.view.View
import com.garvenor.dornet.ui.client.ClientPresenter
import app.ui.binding.TextInputPairBinding
import app.listeners.BaseActivity
import app.listeners.ResultCallback

class ClientProfileActivity : BaseActivity(), ResultCallback  {

    private lateinit var vb: TextInputPairBinding
    private var tag: String = ""

    override fun getRootView(): View {
        return vb.root
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb = TextInputPairBinding.inflate(layoutInflater)
        setContentView(vb.root)

        getPresenter<ClientPresenter>().getProfileInfo()
    }
}
