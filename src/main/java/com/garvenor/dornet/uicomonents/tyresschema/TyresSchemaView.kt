/*
 * Builds a vehicle's tyre diagram. setVehicles groups the tyres by axle, adds one AxleView per
 * named axle to leftPanel and one SpareTyreView per tyre without an axle to rightPanel, and gives
 * them all one shared click listener. setTyreStatus only reaches views that an earlier setVehicles
 * built.
 */
package com.garvenor.dornet.uicomonents.tyresschema

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DualPanelBinding
import com.garvenor.dornet.data.api.model.TireVehicle

class TyresSchemaView : ConstraintLayout {

    private val binding = DualPanelBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setVehicles(listener: AxleView.TyreClickListener, conf: List<TireVehicle>) {
        binding.leftPanel.removeAllViews()
        binding.rightPanel.removeAllViews()

        // LinkedHashMap keeps axles in the order they first appear: axles 1, 1, 2, null give
        // AxleViews for 1 and then 2, plus one spare.
        val side = LinkedHashMap<String?, MutableList<TireVehicle>>()

        for (tyre in conf) {
            if (!side.containsKey(tyre.axle))
                side[tyre.axle] = mutableListOf()
            side[tyre.axle]?.add(tyre)
        }

        val iterator = side.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val tyres = side[key] ?: continue
            // Tyres without an axle are spares
            if (!key.isNullOrEmpty()) {
                val view = AxleView(context).apply {
                    setListener(listener)
                    // Each list holds at least one tyre, and the first tyre's type alone decides
                    // whether the whole axle is drawn as a drive axle.
                    bindTyres(tyres, tyres[0].type == "d")
                }
                binding.leftPanel.addView(view)
            } else {
                for (i in tyres.indices) {
                    val view = SpareTyreView(context)
                    view.bind(tyres[i], listener)
                    binding.rightPanel.addView(view)
                }
            }
        }
    }

    fun setTyreStatus(status: Map<String, Boolean>) {
        for (i in 0 until binding.leftPanel.childCount) {
            val v = binding.leftPanel.getChildAt(i)
            (v as? AxleView)?.setTireStatus(status)
        }
        for (i in 0 until binding.rightPanel.childCount) {
            val v = binding.rightPanel.getChildAt(i)
            (v as? SpareTyreView)?.let {
                val id = it.getTireId()
                if (id != null) {
                    // A spare whose id is not in status keeps its current colour; AxleView sets
                    // such tyres to false instead.
                    val containsServices = status[id]
                    if (containsServices != null)
                        it.setContainsServices(containsServices)
                }
            }
        }
    }

}
