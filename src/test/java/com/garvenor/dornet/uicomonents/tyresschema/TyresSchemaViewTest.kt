package com.garvenor.dornet.uicomonents.tyresschema

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.resources.ResourceIds
import app.tires.TireView
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Where the car detail's tyre schema shows each tyre: axles in order, sides by position, tyres without an axle as spares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TyresSchemaViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun tyre(id: String, axle: String?, side: String, position: String?) = TireVehicle(axle, id, position, side, "steer", true)

    private fun ids(panel: ViewGroup) = (0 until panel.childCount).map { (panel.getChildAt(it) as TireView).also(::assertSeen).getTireId() }

    @Test
    fun tyresStandOnTheirAxleAndSideInPositionOrderAndSparesApart() {
        val schema = TyresSchemaView(context, Robolectric.buildAttributeSet().build())
        schema.setVehicles(object : AxleView.TyreClickListener {
            override fun onTyreSelected(tyre: TireVehicle) {}
        }, listOf(
            tyre("2L2", "2", "left", "2"), tyre("1L", "1", "left", "1"), tyre("2L1", "2", "left", "1"),
            tyre("2R", "2", "right", "1"), tyre("S", null, "left", null), tyre("X", "1", "middle", "1")
        ))
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(schema) // as the car's detail shows it
        val left = schema.findViewById<ViewGroup>(ResourceIds.leftPanel)
        val axles = (0 until left.childCount).map { left.getChildAt(it) as AxleView }
        // Axles in the order their first tyre comes; the tyre on neither side is not drawn.
        fun sides(axle: AxleView) = listOf(ids(axle.findViewById(ResourceIds.topPanel)), ids(axle.findViewById(ResourceIds.bottomPanel)))
        assertEquals(listOf(listOf("2L1", "2L2"), listOf("2R")), sides(axles[0]))
        assertEquals(listOf(listOf("1L"), emptyList<String>()), sides(axles[1]))
        assertEquals(listOf("S"), schema.findViewById<ViewGroup>(ResourceIds.rightPanel).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as SpareTyreView).also(::assertSeen).getTireId() } })
    }
}
