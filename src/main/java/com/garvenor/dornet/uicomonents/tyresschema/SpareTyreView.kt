/*
 * Shows one spare tyre as an image that is tinted by service status and reports clicks to an
 * AxleView.TyreClickListener. bind stores the tyre and the listener and only then installs the
 * click handler, so before bind the view ignores clicks and getTireId returns null.
 */
package com.garvenor.dornet.uicomonents.tyresschema

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.ui.binding.ImageLinearBinding
import com.garvenor.dornet.data.api.model.TireVehicle

class SpareTyreView : LinearLayout {

    private val binding: ImageLinearBinding = ImageLinearBinding.inflate(LayoutInflater.from(context), this, true)
    private var tyre: TireVehicle? = null
    private var listener: AxleView.TyreClickListener? = null

    constructor(context: Context) : super(context)

    fun bind(tyre: TireVehicle, listener: AxleView.TyreClickListener) {
        this.tyre = tyre
        this.listener = listener
        setOnClickListener {
            onTyreClick(it, tyre)
        }
    }

    fun getTireId() = tyre?.id

    fun setContainsServices(containsServices: Boolean) {
        val color = if (containsServices)
            ContextCompat.getColor(context, ColorIds.tyreWithServices)
        else
            ContextCompat.getColor(context, ColorIds.tyreWithoutServices)
        // MULTIPLY blends the colour with the image, which tints it instead of replacing its
        // pixels.
        binding.image.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    private fun onTyreClick(view: View, tyre: TireVehicle) {
        listener?.onTyreSelected(tyre)
    }
}
