// Stands in for the onboarding-tour library's guide (see tooltip/Tooltip.kt): shows its tooltips one after another on
// an overlay over the activity's content, each next to its target (kept on screen, and following it when the content moves)
// with the target outlined; a tap moves on, and after the last one the overlay goes and the finish listener runs.
package guide

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
        root.viewTreeObserver.addOnGlobalLayoutListener(follow)
        show(0)
    }

    /** Places the step's outline and tooltip again where its target lies now (content that loads later moves it). */
    private var place: (() -> Unit)? = null
    private val follow = ViewTreeObserver.OnGlobalLayoutListener { place?.invoke() }

    private fun show(step: Int) {
        val overlay = overlay ?: return
        overlay.removeAllViews()
        index = step
        if (step >= steps.size) {
            place = null
            overlay.viewTreeObserver.removeOnGlobalLayoutListener(follow)
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            this.overlay = null
            onFinish?.invoke()
            return
        }
        val tooltip = steps[step]()
        val target = tooltip.target ?: fragment.requireActivity().findViewById(tooltip.targetId)
        val padding = tooltip.shape?.padding?.toInt() ?: 0
        val outline = View(overlay.context).apply {
            background = GradientDrawable().apply {
                setStroke(4, 0xFFFFFFFF.toInt())
                cornerRadius = tooltip.shape?.radius ?: tooltip.cornerRadius
            }
        }
        val content = LayoutInflater.from(overlay.context).inflate(tooltip.layout, overlay, false)
        overlay.addView(outline, FrameLayout.LayoutParams(0, 0))
        overlay.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = tooltip.margins.left
            rightMargin = tooltip.margins.right
        })
        val placed = Rect(0, 0, -1, -1)
        place = {
            val area = Rect().also { target?.getGlobalVisibleRect(it) }
            val origin = IntArray(2).also { overlay.getLocationOnScreen(it) }
            area.offset(-origin[0], -origin[1])
            val room = maxOf(0, overlay.width - tooltip.margins.left - tooltip.margins.right)
            content.measure(View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            val above = tooltip.anchors.parts.contains("top")
            val top = (if (above) area.top - padding - tooltip.margins.bottom - content.measuredHeight
                else area.bottom + padding + tooltip.margins.top).coerceIn(0, maxOf(0, (overlay.parent as View).height - content.measuredHeight))
            if (area != placed || top != (content.layoutParams as FrameLayout.LayoutParams).topMargin) {
                placed.set(area)
                outline.layoutParams = (outline.layoutParams as FrameLayout.LayoutParams).apply {
                    width = area.width() + 2 * padding
                    height = area.height() + 2 * padding
                    leftMargin = area.left - padding
                    topMargin = area.top - padding
                }
                content.layoutParams = (content.layoutParams as FrameLayout.LayoutParams).apply { topMargin = top }
            }
        }
        place?.invoke()
    }

    companion object {
        fun from(fragment: Fragment) = OnboardingGuide(fragment)
    }
}
