/*
 * Has the same three fields as the road entities but is a plain class, so equals compares identity
 * and there is no copy.
 */
package app.model

class RoadItem(
    val id: String,
    val name: String,
    val sorting: Int
)
