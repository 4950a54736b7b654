/*
 * Orders Numbers by toInt(), so 2.7 and 2.1 compare as equal.
 */
package com.garvenor.dornet.data.list

import java.util.Comparator

class ParseFromRemoterComparator<T> : Comparator<Number> {

    override fun compare(a: Number, b: Number): Int {
        return compareValues(a.toInt(), b.toInt())
    }

}
