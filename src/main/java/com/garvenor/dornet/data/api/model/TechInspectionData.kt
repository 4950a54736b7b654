/*
 * Gson wrapper reading the technicalInspections key into the techInspections list field.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class TechInspectionData(
    @SerializedName("technicalInspections")
    var techInspections: ArrayList<TechInspection>? = ArrayList(),
)
