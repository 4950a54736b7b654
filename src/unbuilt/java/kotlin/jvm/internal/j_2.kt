/*
 * Copies a collection into arrays even when iteration yields more or fewer elements than the
 * reported size. a returns a new array trimmed to the elements actually read, or a single shared
 * empty array. b fills the caller's array when the size fits, with null after the last element,
 * and otherwise allocates an array of the caller's element type. Both grow by about 1.5 times when
 * iteration outruns the size.
 */
@file:JvmName("j_2")

package kotlin.jvm.internal

/**
 * a returns this same instance for every empty input.
 */
private val a: Array<Any?> = arrayOfNulls<Any?>(0)

fun a(collection: Collection<*>): Array<Any?> {
    var size = collection.size
    if (size == 0) {
        return a
    }
    val iterator = collection.iterator()
    // The size was nonzero but iteration yields nothing, for example because the collection
    // shrank, so the input is treated as empty.
    if (!iterator.hasNext()) return a
    var os = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        // j counts the elements stored once this step is done.
        val j = i + 1;
        os[i] = iterator.next()

        if(j >= os.size) {
            if (!iterator.hasNext()) return os
            // For example, a reported size of 10 that yields an 11th element grows the array from
            // 10 to (10*3+1)/2 = 15 slots.
            val oldCapacity = j

            // Grows by roughly 1.5x when the collection has more elements than its reported size
            var newCapacity = (oldCapacity * 3 + 1) ushr 1
            // Overflow of oldCapacity*3+1 can bring the result to or below oldCapacity. The
            // capacity is then capped at Int.MAX_VALUE - 2, and an array already that large
            // throws.
            if (newCapacity <= oldCapacity) {
                if (oldCapacity >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                newCapacity = Int.MAX_VALUE - 2
            }

            os = os.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // Fewer elements than slots are trimmed to the j read, so a size of 5 that yields 3
            // elements returns a 3-element copy.
            return os.copyOf(j)
        }

        i = j;
    }
}

fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var size = collection.size
    if (size == 0) {
        // A non-empty caller array gets null in its first slot to show that no elements were
        // written.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    // The caller's array is reused when the reported size fits. Otherwise reflection builds a new
    // array with the same runtime element type.
    var os: Array<Any?> = if(size <= array.size) {
        array
    } else {
        val componentType = array.javaClass.componentType
        java.lang.reflect.Array.newInstance(componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        val j = i + 1
        os[i] = iterator.next()

        if(j >= os.size) {
            if (!iterator.hasNext()) return os
            val oldCapacity = j

            var newCapacity = (oldCapacity * 3 + 1) ushr 1
            if (newCapacity <= oldCapacity) {
                if (oldCapacity >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                newCapacity = Int.MAX_VALUE - 2
            }

            os = os.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // Only the caller's array gets a null after the last element, while an allocated array
            // is trimmed instead.
            if(os === array) {
                array[j] = null
                return array
            } else {
                return os.copyOf(j)
            }
        }

        i = j
    }
}
