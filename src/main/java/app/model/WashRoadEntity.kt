/*
 * Mutable id, name and sort key; as a data class, it compares by value.
 */
package app.model

data class WashRoadEntity (
    var id:String,
    var name:String,
    var sorting:Int
)
