/*
 * One tab of a bottom navigation bar. On construction it reads a label, icon and top margin from
 * styled attributes, inflates its item layout into itself and applies those values. Afterwards
 * callers tint the icon and label with the active or inactive color, and show or hide the new-item
 * indicator. The binding is assigned once in init and read through a non-null accessor by every
 * later method.
 */
package com.garvenor.dornet.uicomonents.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorIds
import app.resources.ResourceStyleables
import app.ui.binding.CardItemBinding
import app.util.setGone
import app.util.setVisible
import com.jivosite.sdk.support.ext.getDp

class BottomNavigationDestination @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: CardItemBinding? = null
    /**
     * Throws if read before init assigns _binding; nothing here clears it again.
     */
    private inline val binding get() = _binding!!

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, ResourceStyleables.BottomNavigationDestination, defStyleAttr, 0)

        val labelText = typedArray
            .getString(ResourceStyleables.BottomNavigationDestination_labelText)
        val icon = typedArray
            .getDrawable(ResourceStyleables.BottomNavigationDestination_icon)
        // Falls back to 0 when the attribute is absent; getDimension returns a value already
        // converted to pixels.
        val topMargin = typedArray
            .getDimension(ResourceStyleables.BottomNavigationDestination_topMargin, 0F)

        _binding = CardItemBinding
            .inflateWithParent(LayoutInflater.from(context), this, true)

        binding.thumbnail.setImageDrawable(icon)
        binding.titleText.text = labelText

        (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, topMargin.toInt().getDp(), 0, 0)
        // Recycled only after all three reads, since a TypedArray must not be read once recycled.
        typedArray.recycle()

    }

    fun activate() {
        binding.run {
            // activate and deactivate differ only in color; both tint the icon and the label so
            // the two always match.
            thumbnail.imageTintList = ColorStateList.valueOf(resources.getColor(ColorIds.navigationActive))
            titleText.setTextColor(ColorStateList.valueOf(resources.getColor(ColorIds.navigationActive)))
        }
    }

    fun deactivate() {
        binding.run {
            thumbnail.imageTintList = ColorStateList.valueOf(resources.getColor(ColorIds.navigationInactive))
            titleText.setTextColor(ColorStateList.valueOf(resources.getColor(ColorIds.navigationInactive)))
        }
    }

    fun showIndicator() {
        binding.newIndicator.setVisible()
    }

    fun hideIndicator() {
        binding.newIndicator.setGone()
    }
}
