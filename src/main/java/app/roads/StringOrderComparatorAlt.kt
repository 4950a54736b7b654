/*
 * Orders strings in natural ascending order, the same as String.compareTo.
 */
package app.roads

class StringOrderComparatorAlt : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return compareValues(a, b)
    }
}
