/*
 * A tyre icon on an axle row that stores its tyre for id lookup and tints its image by service
 * status; it sets no click listener itself.
 */
package com.garvenor.dornet.uicomonents.tyres_schema

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import kotlinx.android.synthetic.main.view_tyre.view.*

class TyreView : LinearLayout {

    private var item: TireVehicle? = null

    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.view_tyre, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_tyre, this)
    }

    fun setTire(tire: TireVehicle) {
        item = tire
    }


    // Returns null until setTire runs, and views with a null id are skipped by status updates.
    fun getTireId(): String? = item?.id

    // MULTIPLY with white keeps the image as drawn, and blue_color shades it.
    fun setContainsServices(isContain: Boolean) {
        if (isContain) {
            tire.setColorFilter(ContextCompat.getColor(context, R.color.blue_color), PorterDuff.Mode.MULTIPLY)
        } else {
            tire.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY)
        }
    }


}
