/*
 * Gson fills one popup entry from JSON, binding snake_case keys through @SerializedName; the
 * active flag is an Int and both timestamps are plain strings.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class PopupInfo(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("is_active")
    var isActive: Int,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("expires_at")
    var expiresAt: String,
    )
