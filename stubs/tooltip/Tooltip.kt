// Stands in for the onboarding-tour library the driver home calls (guide/tooltip/shape/dimen), which no registry here
// serves: a tooltip is a layout shown next to a target view, above or below it, on the guide's overlay.
package tooltip

import android.view.View
import shape.RoundedRect

/** Space between the tooltip and the target (top, bottom) and the screen edges (left, right), in pixels. */
data class Margins(val top: Int = 0, val left: Int = 0, val right: Int = 0, val bottom: Int = 0)

/** Where the tooltip stands: below (Bottom) or above (Top) the target, centred on it, with an arrow. */
open class Anchor private constructor(val parts: Set<String>) {
    open fun of(other: Anchor) = Anchor(parts + other.parts)
    operator fun plus(other: Anchor) = Anchor(parts + other.parts)

    object Top : Anchor(setOf("top"))
    object Bottom : Anchor(setOf("bottom"))
    object Center : Anchor(setOf("center"))
    object Arrow : Anchor(setOf("arrow"))
}

class Tooltip private constructor(
    val target: View?, val targetId: Int, val layout: Int, val cornerRadius: Float,
    val margins: Margins, val shape: RoundedRect?, val anchors: Anchor,
) {
    class Builder {
        private var target: View? = null
        private var targetId = View.NO_ID
        private var layout = 0
        private var cornerRadius = 0f
        private var margins = Margins()
        private var shape: RoundedRect? = null
        private var anchors: Anchor = Anchor.Bottom

        fun target(view: View) = apply { target = view }
        fun targetId(id: Int) = apply { targetId = id }
        fun layout(id: Int) = apply { layout = id }
        fun cornerRadius(radius: Float) = apply { cornerRadius = radius }
        fun margins(value: Margins) = apply { margins = value }
        fun shape(value: RoundedRect) = apply { shape = value }
        fun anchors(value: Anchor) = apply { anchors = value }
        fun build() = Tooltip(target, targetId, layout, cornerRadius, margins, shape, anchors)
    }
}
