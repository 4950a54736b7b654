/*
 * A spare tyre icon that stores its tyre, forwards clicks on the whole view to the shared axle
 * listener, and tints its image to show whether the tyre has services.
 */
package com.garvenor.dornet.uicomonents.tyres_schema

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import kotlinx.android.synthetic.main.view_tyre_horizontal.view.*

class TyreHorizontalView: LinearLayout {

    private var item: TireVehicle? = null
    private var listener: TyreAxleView.Listener? = null

    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.view_tyre_horizontal, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_tyre_horizontal, this)
    }

    // The stored tyre lets getTireId match this view against a status map.
    fun setTyreAndListener(tyre: TireVehicle, listener: TyreAxleView.Listener) {
        item = tyre
        this.listener = listener
        setOnClickListener {
            listener.onTyreClick(tyre)
        }
    }

    fun getTireId(): String? = item?.id

    // MULTIPLY with white leaves the image unchanged, and the blue_color resource shades it.
    fun setContainsServices(isContain: Boolean) {
        if (isContain) {
            tire.setColorFilter(ContextCompat.getColor(context, R.color.blue_color), PorterDuff.Mode.MULTIPLY)
        } else {
            tire.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY)
        }
    }
}
