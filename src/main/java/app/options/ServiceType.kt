package app.options

/** The kinds of service tile on the driver's and the client's home screens. */
enum class ServiceType {
    CAFE, SHOWER, LAUNDRY, PARKING, TIRE, WASHING, WIPER, REPAIR, MAIL, INSPECTION, EVACUATION, STORE
}
