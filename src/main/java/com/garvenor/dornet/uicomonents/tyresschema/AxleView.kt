/*
 * Draws one axle of the tyre diagram. bindTyres splits the tyres by side, orders each side by
 * position and builds a clickable TireView for each tyre in two containers. setTireStatus later
 * recolours those views from a map keyed by tyre id. Each click goes to the one listener, which is
 * read when the click happens, so setListener may run before or after bindTyres; with no listener
 * set, clicks do nothing.
 */
package com.garvenor.dornet.uicomonents.tyresschema

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.tires.TireView
import app.ui.binding.SectionGridBinding
import app.util.setInvisible
import app.util.setVisible
import com.garvenor.dornet.data.api.model.TireVehicle
import java.util.Comparator

class AxleView : ConstraintLayout {

    /**
     * Sorts by position in ascending order using compareValues, which puts null before any value;
     * RightSideComparator does the same.
     */
    class LeftSideComparator : Comparator<TireVehicle> {
        override fun compare(o1: TireVehicle, o2: TireVehicle): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    class RightSideComparator : Comparator<TireVehicle> {
        override fun compare(o1: TireVehicle, o2: TireVehicle): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    private val binding = SectionGridBinding.inflateWithParent(LayoutInflater.from(context), this, true)
    /**
     * A tyre's side must equal one of these strings exactly, or bindTyres drops the tyre.
     */
    private val leftSide = "left"
    private val rightSide = "right"
    private val leftContainer = binding.topPanel
    private val rightContainer = binding.bottomPanel

    private var listener: TyreClickListener? = null

    constructor(context: Context) : super(context)

    fun getLEFT() = leftSide

    fun getRIGHT() = rightSide

    /**
     * Clears both containers first, so a second call replaces the tyres instead of adding to them.
     */
    fun bindTyres(tyres: List<TireVehicle>, isDriveAxle: Boolean) {
        if (isDriveAxle) {
            binding.contentLayout.setVisible()
            binding.divider1.setInvisible()
        } else {
            binding.contentLayout.setInvisible()
            binding.divider1.setVisible()
        }
        val leftTyres = tyres.filter { it.side == leftSide }.sortedWith(LeftSideComparator())
        val rightTyres = tyres.filter { it.side == rightSide }.sortedWith(RightSideComparator())
        leftContainer.removeAllViews()
        rightContainer.removeAllViews()
        for (tyre in leftTyres) {
            val view = TireView(context)
            view.setOnClickListener { onLeftTyreClick(it, tyre) }
            view.setTire(tyre)
            leftContainer.addView(view)
            // Every left tyre but the first gets a gap before it: with three tyres, childCount is
            // 1, 2 and 3 after each add, so the second and third get leftMargin 20; the cast
            // relies on leftContainer being a LinearLayout.
            if (leftContainer.childCount > 1)
                (view.layoutParams as LinearLayout.LayoutParams).leftMargin = 20
        }
        for (tyre in rightTyres) {
            val view = TireView(context)
            view.setOnClickListener { onRightTyreClick(it, tyre) }
            view.setTire(tyre)
            rightContainer.addView(view)
            // Every right tyre but the last gets a gap after it: with three tyres, counts 1 and 2
            // are below 3, while 3 < 3 fails for the third.
            if (rightContainer.childCount < rightTyres.size)
                (view.layoutParams as LinearLayout.LayoutParams).rightMargin = 20
        }
    }

    fun setListener(listener: TyreClickListener) {
        this.listener = listener
    }

    /**
     * A tyre whose id is not in status is set to false, so each call resets every colour.
     */
    fun setTireStatus(status: Map<String, Boolean>) {
        for (i in 0 until leftContainer.childCount) {
            val v = leftContainer.getChildAt(i)
            (v as? TireView)?.let {
                val id = it.getTireId()
                if (id != null)
                    it.setContainsServices(status[id] ?: false)
            }
        }

        for (i in 0 until rightContainer.childCount) {
            val v = rightContainer.getChildAt(i)
            (v as? TireView)?.let {
                val id = it.getTireId()
                if (id != null)
                    it.setContainsServices(status[id] ?: false)
            }
        }
    }

    private fun onLeftTyreClick(v: View, tyre: TireVehicle) {
        listener?.onTyreSelected(tyre)
    }

    private fun onRightTyreClick(v: View, tyre: TireVehicle) {
        listener?.onTyreSelected(tyre)
    }

    interface TyreClickListener {
        fun onTyreSelected(tyre: TireVehicle)
    }
}
