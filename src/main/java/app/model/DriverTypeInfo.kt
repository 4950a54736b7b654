/*
 * A Serializable record that ties a type id and name to a driver id held as a string.
 */
package app.model

import java.io.Serializable

class DriverTypeInfo(
    var typeId: Int = 0,
    var typeName: String,
    var driverId:String
): Serializable
