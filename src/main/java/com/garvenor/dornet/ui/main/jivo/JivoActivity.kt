/*
 * Hosts a support chat screen. onCreate inflates a toolbar layout, shifts the root clear of the
 * system bars and wires the toolbar's back arrow. It then hands contact details from the intent to
 * the Jivo SDK before placing a ChatFragment in the container. The contact is taken from a "user"
 * extra when that is present, otherwise from a "client" extra.
 */
package com.garvenor.dornet.ui.main.jivo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garvenor.dornet.ui.mainScreens.driver.ChatFragment
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.binding.ToolbarScreenBinding
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.ContactInfo
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.UserModel

class JivoActivity : AppCompatActivity() {

    private lateinit var binding: ToolbarScreenBinding

    private fun setupWindowInsets(view: View) {
        // Each time insets are dispatched, the root's margins are reset to the current system bar
        // sizes.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            return@setOnApplyWindowInsetsListener applyWindowInsets(v, windowInsets)
        }
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationIcon(DrawableIds.ic_back)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // An empty title leaves the toolbar showing only the back icon.
        supportActionBar?.title = ""

        binding.toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarScreenBinding.inflate(layoutInflater)
        setupWindowInsets(binding.root)
        setContentView(binding.root)
        setupToolbar()

        // The "user" extra wins whenever it is non-null. The "client" path is used only when it is
        // missing.
        if (intent.getSerializableExtra("user") != null) {
            val user = intent.getSerializableExtra("user") as? UserModel
            val name = "${user?.surname} ${user?.name} ${user?.fathername}"
            // A missing phone is sent as an empty string, but a missing id stays null.
            val phone = user?.phone ?: ""
            val driverId = user?.driverId?.toString()
            Jivo.setContactInfo(ContactInfo(name, "", phone, driverId))
        } else {
            val user = intent.getSerializableExtra("client") as? User
            val name = user?.name ?: ""
            val phone = user?.phone ?: ""
            // The client's own id fills the same slot the driver id uses on the other path.
            val driverId = user?.id?.toString()
            Jivo.setContactInfo(ContactInfo(name, "", phone, driverId))
        }

        supportFragmentManager
            .beginTransaction()
            .replace(ResourceIds.fragment_container, ChatFragment()).commit()

    }

    companion object {
        private fun applyWindowInsets(
            v: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Assumes the root's parent supplies margin layout params; any other type throws
            // ClassCastException.
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = insets.top
            mlp.leftMargin = insets.left
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right
            v.layoutParams = mlp
            // Returning CONSUMED stops the insets from reaching children, so they are not applied
            // a second time.
            return WindowInsetsCompat.CONSUMED
        }
    }
}
