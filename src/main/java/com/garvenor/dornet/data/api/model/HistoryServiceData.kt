/*
 * Top-level wrapper whose service_history array fills historyServices, which starts as an empty
 * list rather than null.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HistoryServiceData {
    @SerializedName("service_history")
    var historyServices: ArrayList<HistoryService> = ArrayList()
}
