/*
 * Shows a grid of category cards that open MapActivity, each passing its own "type" extra.
 * onCreate inflates the binding first, because every later step reads it. It then applies
 * system-bar margins and, when the launching intent carries "submenuItems", rebuilds the container
 * so only the listed cards appear, ordered by sortOrder. Click listeners are attached last.
 */
package com.garvenor.dornet.ui.client.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.CardGridBinding2
import com.garvenor.dornet.data.api.model.MenuItem

class TypeMapActivity : AppCompatActivity() {
    private lateinit var binding: CardGridBinding2

    /**
     * Orders items ascending by sortOrder; because sortedWith is stable, items with equal
     * sortOrder keep the order they arrived in.
     */
    class SortOrderComparator : Comparator<MenuItem> {
        override fun compare(a: MenuItem, b: MenuItem): Int {
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }

    private fun populateMenu(menu: List<MenuItem>) {
        val container = binding.menuContainer
        // Emptying the container first means a card is left out whenever no menu item names its
        // keyName.
        container.removeAllViews()
        val sortedMenu = menu.sortedWith(SortOrderComparator())
        sortedMenu.forEach { menuItem ->
            val card = when (menuItem.keyName) {
                "mail" -> binding.card1
                "parking" -> binding.card2
                "shop" -> binding.card3
                "store" -> binding.card4
                "tent_repair" -> binding.card5
                "tire_fitting" -> binding.card6
                "washing" -> binding.card7
                else -> null
            }
            // A view can have only one parent, so each card is detached before addView, which
            // would otherwise throw; a repeated keyName moves the same card to the end.
            card?.let {
                (it.parent as? ViewGroup)?.removeView(card)
                container.addView(card)
            }
        }
    }

    private fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyInsetsAsMargins(v, insets)
        }
    }

    private fun applyInsetsAsMargins(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Assumes the root's layout params support margins; other params would throw
        // ClassCastException here.
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = systemBars.top
        layoutParams.leftMargin = systemBars.left
        layoutParams.bottomMargin = systemBars.bottom
        layoutParams.rightMargin = systemBars.right
        v.layoutParams = layoutParams
        // Returning CONSUMED stops the insets from reaching child views, so these margins alone
        // keep content clear of the system bars.
        return WindowInsetsCompat.CONSUMED
    }

    private fun openMapActivity(type: String) {
        val intent = Intent(this, MapActivity::class.java).apply {
            putExtra("type", type)
        }
        startActivity(intent)
    }

    private fun setupClickListeners() {
        binding.image1.setOnClickListener { onBackPressed() }
        binding.card7.setOnClickListener { openMapActivity("w") }
        binding.card2.setOnClickListener { openMapActivity("p") }
        binding.card6.setOnClickListener { openMapActivity("t") }
        binding.card1.setOnClickListener { openMapActivity("m") }
        binding.card3.setOnClickListener { openMapActivity("s") }
        binding.card5.setOnClickListener { openMapActivity("r") }
        // This card passes the whole word "store", unlike the single letters used by the others.
        binding.card4.setOnClickListener { openMapActivity("store") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardGridBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)

        // Without this extra, populateMenu is skipped and the cards stay as the layout inflated
        // them.
        val submenuItems = intent.getParcelableArrayListExtra<MenuItem>("submenuItems")
        submenuItems?.let {
            populateMenu(it)
        }

        setupClickListeners()
    }
}
