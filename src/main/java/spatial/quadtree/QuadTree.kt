/*
 * Indexes items by their 2D point in a region quadtree so that rectangle searches skip whole
 * areas. A node is either a leaf holding a set of items or an inner node with four children. Add
 * and remove route by comparing a point against the node's mid lines. Search visits only nodes
 * that intersect the query and copies a leaf wholesale when the query covers it.
 */
package spatial.quadtree

import com.google.maps.android.geometry.Bounds
import com.google.maps.android.geometry.Point

class QuadTree(private val mBounds: Bounds, private val depth: Int = 0) {

    interface Item {
        val point: Point
    }

    /**
     * The argument order is minX, maxX, minY, maxY, the same as Bounds, not min corner then max
     * corner.
     */
    constructor(minX: Double, maxX: Double, minY: Double, maxY: Double) : this(Bounds(minX, maxX, minY, maxY), 0)

    /**
     * Items stays null until a leaf first receives an item and is set back to null on split; a
     * non-null children list marks an inner node.
     */
    private var items: MutableSet<Item>? = null
    private var children: List<QuadTree>? = null

    /**
     * Points outside the root bounds are dropped without notice.
     */
    fun add(item: Item) {
        val p = item.point
        if (mBounds.contains(p.x, p.y)) {
            insert(p.x, p.y, item)
        }
    }

    /**
     * After a split, items is already null, so clearing an inner node leaves an empty leaf that
     * builds a new set on its next insert.
     */
    fun clear() {
        children = null
        items?.clear()
    }

    fun remove(item: Item): Boolean {
        val point = item.point
        return if (mBounds.contains(point.x, point.y)) {
            remove(point.x, point.y, item)
        } else false
    }

    fun search(searchBounds: Bounds): Collection<Item> {
        val results = ArrayList<Item>()
        collect(searchBounds, results)
        return results
    }

    private fun insert(x: Double, y: Double, item: Item) {
        children?.let {
            // Points on a mid line go to the higher quadrant: x equal to midX lands in child 1 or
            // 3, and y equal to midY lands in child 2 or 3.
            if (y < mBounds.midY) {
                if (x < mBounds.midX) it[0].insert(x, y, item)
                else it[1].insert(x, y, item)
            } else {
                if (x < mBounds.midX) it[2].insert(x, y, item)
                else it[3].insert(x, y, item)
            }
        } ?:run {
            val set = items ?: LinkedHashSet<Item>().also { items = it }
            set.add(item)

            // With THRESHOLD 50, the 51st item splits the leaf. At depth 40, leaves grow without
            // limit, so many identical points cannot split forever.
            if (set.size > THRESHOLD && depth < MAX_DEPTH) {
                split()
            }
        }
    }

    private fun collect(searchBounds: Bounds, collection: MutableCollection<Item>) {
        if (mBounds.intersects(searchBounds)) {
            children?.let {
                it.forEach { child ->
                    child.collect(searchBounds, collection)
                }
            } ?: run {
                items?.let {
                    if (searchBounds.contains(mBounds)) {
                        collection.addAll(it)
                    } else {
                        it.forEach { item ->
                            if (searchBounds.contains(item.point)) {
                                collection.add(item)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun split() {
        // Quadrants: lower-y half (min-x, max-x), then upper-y half (min-x, max-x)
        this.children = ArrayList<QuadTree>(4).also {
            it.add(QuadTree(Bounds(mBounds.minX, mBounds.midX, mBounds.minY, mBounds.midY), depth + 1))
            it.add(QuadTree(Bounds(mBounds.midX, mBounds.maxX, mBounds.minY, mBounds.midY), depth + 1))
            it.add(QuadTree(Bounds(mBounds.minX, mBounds.midX, mBounds.midY, mBounds.maxY), depth + 1))
            it.add(QuadTree(Bounds(mBounds.midX, mBounds.maxX, mBounds.midY, mBounds.maxY), depth + 1))
        }
        // Items is nulled before reinserting so that insert sends each item into the new children
        // rather than back into this set.
        this.items?.let { set ->
            this.items = null
            set.forEach { item ->
                val p = item.point
                insert(p.x, p.y, item)
            }
        }
    }

    private fun remove(x: Double, y: Double, item: Item): Boolean {
        return children?.let {
            if (y < mBounds.midY) {
                if (x < mBounds.midX) it[0].remove(x, y, item)
                else it[1].remove(x, y, item)
            } else {
                if (x < mBounds.midX) it[2].remove(x, y, item)
                else it[3].remove(x, y, item)
            }
        } ?: items?.remove(item) ?: false
    }

    companion object {

        private const val THRESHOLD = 50
        private const val MAX_DEPTH = 40

    }

}
