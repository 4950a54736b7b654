/*
 * Gson wrapper pairing the amenity service list with an optional list of driver services.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * services is parsed through ServicesListAdapter instead of default reflection, while
 * driverServices is nullable for when the key is absent.
 */
data class Services(
    @JsonAdapter(ServicesListAdapter::class)
    var services: ArrayList<Service>,

    @SerializedName("driver_services")
    var driverServices: ArrayList<DriverServices>?
)
