/*
 * Menu screen whose three cards open the documents, payments and acts screens. Each launch passes
 * a "type" extra (1, 2 or 3) and uses the same request code, 8. Click handlers are bound once in
 * onCreate, after the binding is inflated.
 */
package com.garvenor.dornet.ui.client.docs

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.listeners.ResultCallback
import app.ui.binding.CardGroupBinding
import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity
import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity

class DocsActivity : BaseDocsActivity(), ResultCallback {

    private lateinit var vb: CardGroupBinding

    /**
     * Valid only after onCreate has inflated vb.
     */
    override fun getRootView(): View = vb.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = CardGroupBinding.inflate(layoutInflater)
        setContentView(vb.root)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with (vb) {
            // The cards map out of order: first opens acts, second opens documents, third opens
            // payments.
            second.setOnClickListener { openMyDocs(it) }
            third.setOnClickListener { openMyPays(it) }
            first.setOnClickListener { openMyActs(it) }
        }
    }

    private fun openMyDocs(view: View) {
        val intent = Intent(this, MyDocsActivity::class.java)
        intent.putExtra("type", 1)
        // All three launches share request code 8, so a returned result can't be told apart by
        // request code alone.
        startActivityForResult(intent, 8)
    }

    private fun openMyPays(view: View) {
        val intent = Intent(this, MyPaysActivity::class.java)
        intent.putExtra("type", 2)
        startActivityForResult(intent, 8)
    }

    private fun openMyActs(view: View) {
        val intent = Intent(this, MyActsActivity::class.java)
        intent.putExtra("type", 3)
        startActivityForResult(intent, 8)
    }
}
