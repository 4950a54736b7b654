/*
 * Three nullability report levels, each with a lowercase text label.
 */
package nullability

enum class ReportLevel(val label: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isIgnore: Boolean get() = this == IGNORE

    val isWarn: Boolean get() = this == WARN

    companion object
}
