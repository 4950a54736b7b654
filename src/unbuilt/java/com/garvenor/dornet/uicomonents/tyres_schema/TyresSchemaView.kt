/*
 * Builds a tyre diagram from a flat list. Tyres are grouped by axle in order of first appearance.
 * Each named axle becomes a TyreAxleView row, and tyres with a null or empty axle become
 * TyreHorizontalView spares. setTyreStatus then tints the rows and the first spare from a map
 * keyed by tyre id, so it needs setTyresAndListener to have run first.
 */
package com.garvenor.dornet.uicomonents.tyres_schema

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import kotlinx.android.synthetic.main.view_tyres_schema.view.*

class TyresSchemaView : ConstraintLayout {

    private val container: LinearLayout
    private val horizontalContainer: LinearLayout

    constructor(context: Context?) : super(context!!) {
        inflate(getContext(), R.layout.view_tyres_schema, this)

        container = container_axles
        horizontalContainer = container_spare
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        inflate(getContext(), R.layout.view_tyres_schema, this)

        container = container_axles
        horizontalContainer = container_spare
    }

    fun setTyresAndListener(listener: TyreAxleView.Listener, conf: List<TireVehicle>) {
        // Clearing first makes a repeated call replace the diagram instead of appending to it.
        container.removeAllViews()
        horizontalContainer.removeAllViews()

        // A linked map keeps axles in first-seen order, and null and "" stay separate keys that
        // both end up as spares.
        val axleMap = linkedMapOf<String?, ArrayList<TireVehicle>>()

        for (it in conf) {
            axleMap.getOrPut(it.axle) { ArrayList() }.add(it)
        }

        axleMap.forEach {
            val arr = it.value
            if (!it.key.isNullOrEmpty()) {
                val v = TyreAxleView(context)
                v.setListener(listener)
                // A group is never empty, because its key is created with its first tyre, which
                // also decides the drive flag.
                v.setTyres(arr, arr[0].type == "d")
                container.addView(v)
            } else {
                // Tyres without an axle are shown as spares
                arr.forEach {
                    TyreHorizontalView(context).apply {
                        setTyreAndListener(it, listener)
                        horizontalContainer.addView(this)
                    }
                }
            }
        }
    }

    fun setTyreStatus(status: Map<String, Boolean>) {
        for (axle in container.children) {
            val tire = axle as? TyreAxleView
            tire?.setTireStatus(status)
        }

        // Only the first spare is tinted.
        if (horizontalContainer.children.count() != 0) {
            val spare = horizontalContainer[0] as? TyreHorizontalView
            spare ?: return

            // status must map this spare's id to a value, or !! throws.
            spare.setContainsServices(status[spare.getTireId()]!!)
        }
    }
}
