/*
 * A compound view that inflates a two-card layout and fills it from XML attributes: a required
 * title, an icon, padding for each side and a useDefaultStyle flag. The init block reads these
 * attributes, inflates the binding, sets padding, label and icon, and makes the second card
 * visible. When useDefaultStyle is false, it also recolors the first card and its icon and shows
 * the second image. Callers attach separate click handlers to the first card and to the second
 * image.
 */
package com.garvenor.dornet.uicomonents.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.resources.ColorIds
import app.resources.ResourceStyleables
import app.ui.binding.CardPairBinding
import app.util.setVisible
import com.jivosite.sdk.support.ext.getDp

class ServiceOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CardPairBinding

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            ResourceStyleables.ServiceOptionView,
            defStyleAttr,
            0
        )
        // The title attribute must be set, because !! throws a NullPointerException when getString
        // returns null.
        val labelText = ta.getString(ResourceStyleables.ServiceOptionView_title)!!
        val iconDrawable = ta.getDrawable(ResourceStyleables.ServiceOptionView_icon)
        // Defaults to true, so the custom colors and the second image appear only when the XML
        // sets this flag to false.
        val useDefaultStyle = ta.getBoolean(ResourceStyleables.ServiceOptionView_useDefaultStyle, true)

        // Each padding is read with a default of 0. It is already in pixels and is truncated to
        // Int before setPadding.
        val topPadding = ta.getDimension(ResourceStyleables.ServiceOptionView_paddingTop, 0f)
        val bottomPadding = ta.getDimension(ResourceStyleables.ServiceOptionView_paddingBottom, 0f)
        val leftPadding = ta.getDimension(ResourceStyleables.ServiceOptionView_paddingLeft, 0f)
        val rightPadding = ta.getDimension(ResourceStyleables.ServiceOptionView_paddingRight, 0f)

        // Passing true attaches the inflated layout to this view as a child, so nothing else adds
        // it.
        binding = CardPairBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        with(binding) {
            innerLayout.setPadding(
                leftPadding.toInt(),
                topPadding.toInt(),
                rightPadding.toInt(),
                bottomPadding.toInt()
            )
            label.text = labelText
            firstImage.setImageDrawable(iconDrawable)

        }
        showNotificationBadge()


        if (!useDefaultStyle) {
            applyStyle()
            showQrCode()
        }

        // Recycled only after every attribute has been read; the typed array must not be used
        // after this call.
        ta.recycle()

    }

    fun applyCardBackground() {
        binding.firstCard.setCardBackgroundColor(resources.getColor(ColorIds.optionCardBackground))
    }


    fun applyIconTint() {
        binding.firstImage.imageTintList = ColorStateList.valueOf(resources.getColor(ColorIds.optionIconTint))
    }


    /**
     * Groups the card color and the icon tint so that init applies both with one call.
     */
    fun applyStyle() {
        applyCardBackground()
        applyIconTint()
    }

    fun showQrCode() {
        binding.secondImage.visibility = View.VISIBLE
    }

    fun showNotificationBadge() {
        binding.secondCard.setVisible()
    }

    /**
     * Replaces any earlier listener on the first card; the callback receives no view argument.
     */
    fun setOnCardClickListener(click: () -> Unit) {
        binding.firstCard.setOnClickListener {
            click()
        }
    }


    /**
     * The listener is set whether or not the second image is visible, so it only fires once
     * showQrCode has made the image visible.
     */
    fun setOnQrClickListener(click: () -> Unit) {
        binding.secondImage.setOnClickListener {
            click()
        }
    }
}
