/*
 * Shows a numeric promo code from the launching intent, with actions to copy or share it. onCreate
 * must inflate and set the binding before setupViews, because setupViews reads vb. setupViews
 * configures the toolbar first. Only when the extra is present does it display the code and wire
 * the copy and share containers.
 */
package com.garvenor.dornet.ui.bonus.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ToolbarLayoutBinding
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth

class ShareBonusActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PROMOCODE = "extra-promocode"
    }

    private lateinit var vb: ToolbarLayoutBinding

    private fun setupViews() {
        val toolbar = vb.toolbar
        setupToolbar(toolbar)

        // A missing extra yields -1. In that case the title stays unset and neither container gets
        // a click listener.
        val promocode = intent.getIntExtra(EXTRA_PROMOCODE, -1)
        if (promocode != -1) {
            vb.titleText.text = promocode.toString()

            vb.containerStart.setOnClickListener {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Copies the code as plain text under an empty label, then confirms with a short
                // toast.
                clipboard.setPrimaryClip(ClipData.newPlainText("", promocode.toString()))
                Toast.makeText(this, ResourceIdsFifth.promocodeCopied, Toast.LENGTH_SHORT).show()
            }

            vb.containerEnd.setOnClickListener {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The integer code is passed as the format argument of the share text
                    // resource.
                    putExtra(Intent.EXTRA_TEXT, getString(ResourceIdsFifth.sharePromocodeText, promocode))
                    type = "text/plain"
                }
                // Starts the send only if some activity resolves it, because startActivity would
                // otherwise throw ActivityNotFoundException.
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                }
            }
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(DrawableIds.navigationBack)
        setSupportActionBar(toolbar)
        supportActionBar?.s(true)
        supportActionBar?.u(true)
        supportActionBar?.t(true)
        supportActionBar?.w("")
        // Tapping the navigation icon behaves like the system back action.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned here before setupViews runs, because accessing the lateinit vb
        // earlier would throw.
        vb = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setupViews()
    }
}
