// Stands in for the onboarding-tour library's guide (see tooltip/Tooltip.kt): shows its tooltips one after another on
// an overlay over the activity's content, each next to its target (kept on screen) with the target outlined; a tap moves on, and
// after the last one the overlay goes and the finish listener runs.
package guide

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import tooltip.Anchor
import tooltip.Tooltip

class OnboardingGuide private constructor(private val fragment: Fragment) {
    private val steps = ArrayList<() -> Tooltip>()
    private var backgroundColor = 0x99000000.toInt()
    private var onFinish: (() -> Unit)? = null
    private var overlay: FrameLayout? = null
    private var index = 0

    fun addStep(step: () -> Tooltip) = apply { steps.add(step) }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setOnFinishListener(listener: () -> Unit) = apply { onFinish = listener }

    fun start() {
        val root = fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        overlay = FrameLayout(root.context).apply {
            setBackgroundColor(backgroundColor)
            isClickable = true
            setOnClickListener { show(index + 1) }
        }
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        show(0)
    }

    private fun show(step: Int) {
        val overlay = overlay ?: return
        overlay.removeAllViews()
        index = step
        if (step >= steps.size) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            this.overlay = null
            onFinish?.invoke()
            return
        }
        val tooltip = steps[step]()
        val target = tooltip.target ?: fragment.requireActivity().findViewById(tooltip.targetId)
        val area = Rect().also { target?.getGlobalVisibleRect(it) }
        val origin = IntArray(2).also { overlay.getLocationOnScreen(it) }
        area.offset(-origin[0], -origin[1])
        val padding = tooltip.shape?.padding?.toInt() ?: 0
        overlay.addView(View(overlay.context).apply {
            background = GradientDrawable().apply {
                setStroke(4, 0xFFFFFFFF.toInt())
                cornerRadius = tooltip.shape?.radius ?: tooltip.cornerRadius
            }
        }, FrameLayout.LayoutParams(area.width() + 2 * padding, area.height() + 2 * padding).apply {
            leftMargin = area.left - padding
            topMargin = area.top - padding
        })
        val content = LayoutInflater.from(overlay.context).inflate(tooltip.layout, overlay, false)
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val above = tooltip.anchors.parts.contains("top")
        overlay.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = tooltip.margins.left
            rightMargin = tooltip.margins.right
            topMargin = (if (above) area.top - padding - tooltip.margins.bottom - content.measuredHeight
                else area.bottom + padding + tooltip.margins.top).coerceIn(0, maxOf(0, (overlay.parent as View).height - content.measuredHeight))
        })
    }

    companion object {
        fun from(fragment: Fragment) = OnboardingGuide(fragment)
    }
}
