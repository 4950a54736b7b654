// Stands in for the onboarding-tour library's highlight shape (see tooltip/Tooltip.kt): the rounded rectangle drawn
// around the target, its corner radius and its padding around the target, in pixels.
package shape

data class RoundedRect(val radius: Float, val padding: Float, val offset: Float)
