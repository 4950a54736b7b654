package com.garvenor.dornet.uicomonents.tyres_schema

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import com.garvenor.dornet.utils.makeInvisible
import com.garvenor.dornet.utils.makeVisible
import kotlinx.android.synthetic.main.view_tyre_axle.view.*

class TyreAxleView: ConstraintLayout {

    val LEFT = "left"
    val RIGHT = "right"

    private val leftContainer: LinearLayout
    private val rightContainer: LinearLayout

    private var listener: Listener? = null

    constructor(context: Context?) : super(context!!) {
        inflate(getContext(), R.layout.view_tyre_axle, this)
        
        leftContainer = layout_left_side
        rightContainer = layout_right_side
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        inflate(getContext(), R.layout.view_tyre_axle, this)
        leftContainer = layout_left_side
        rightContainer = layout_right_side
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTyres(tyres: List<TireVehicle>, isDrive: Boolean) {
        if (isDrive) {
            layout_drive_axle.makeVisible()
            view_axle.makeInvisible()
        } else {
            layout_drive_axle.makeInvisible()
            view_axle.makeVisible()
        }

        // Tyres whose side is neither "left" nor "right" are never drawn.
        val l = tyres.filter { it.side == LEFT }.sortedBy { it.position }
        val r = tyres.filter { it.side == RIGHT }.sortedBy { it.position }

        // With more than two tyres on a side, only the first two by position are drawn. For
        // example, four left tyres at positions 1 to 4 show only 1 and 2.
        val left = if (l.size > 2) l.take(2) else l
        val right = if (r.size > 2) r.take(2) else r


        left.forEach { item ->
            val tyre = TyreView(context)

            tyre.setOnClickListener {
                this.listener?.onTyreClick(item)
            }

            tyre.setTire(item)
            leftContainer.addView(tyre)
            // Every left tyre after the first gets a 20 px left margin. With two tyres, the second
            // gets it.
            if (leftContainer.childCount > 1) {
                (tyre.layoutParams as LinearLayout.LayoutParams).leftMargin = 20
            }
        }

        right.forEach { item ->
            val tyre = TyreView(context)
            tyre.setOnClickListener { listener?.onTyreClick(item) }
            tyre.setTire(item)
            rightContainer.addView(tyre)
            // childCount equals the number of tyres added so far, so every right tyre except the
            // last gets a 20 px right margin. With two tyres, the first gets it.
            if (rightContainer.childCount < right.size) {
                (tyre.layoutParams as LinearLayout.LayoutParams).rightMargin = 20
            }
        }
    }

    fun setTireStatus(status: Map<String, Boolean>) {
        for (view in leftContainer.children) {
            val tire = view as? TyreView
            val id = tire?.getTireId()
            if (tire != null && id != null) {
                // Every drawn tyre's id must be a key in status, or !! throws
                // NullPointerException. Tyres with no id are skipped.
                tire.setContainsServices(status[id]!!)
            }
        }

        for (view in rightContainer.children) {
            val tire = view as? TyreView
            val id = tire?.getTireId()
            if (tire != null && id != null) {
                tire.setContainsServices(status[id]!!)
            }
        }
    }

    interface Listener {
        fun onTyreClick(tire: TireVehicle)
    }
}
