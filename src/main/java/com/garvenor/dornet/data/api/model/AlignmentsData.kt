/*
 * Gson model wrapping the nullable "alignments" list of Aligment items, empty by default.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class AlignmentsData (
        @SerializedName("alignments")
        var alignments: ArrayList<Aligment>?  = arrayListOf<Aligment>())
