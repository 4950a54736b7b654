/*
 * Mutable id, name and sort key; as a plain class, instances compare by reference.
 */
package app.model

class SortedItemEntity(
    var id:String,
    var name:String,
    var sorting:Int
)
