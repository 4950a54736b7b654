/*
 * Holds the signed upload parameters returned by the server and turns them into named form parts
 * for a file upload. `requestBody` pairs each signed field with its form name, adds a fixed
 * public-read ACL, and builds a percent-encoded `Content-Disposition` plus the MIME type.
 */
package com.jivosite.sdk.model.pojo.file

import http.Constants
import http.RequestBody
import http.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

import com.jivosite.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * `isOk` falls back to false when the `ok` key is absent, while every other field has no default
 * and must be present.
 */
@JsonClass(generateAdapter = true)
data class AccessResponse(
    @Json(name = "ok") override val isOk: Boolean = false,
    @Json(name = "url") val url: String,
    @Json(name = "date") val date: String,
    @Json(name = "policy") val policy: String,
    @Json(name = "credential") val credential: String,
    @Json(name = "algorithm") val algorithm: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "key") val key: String,
) : Response() {

    /**
     * Every value, including fixed ones, becomes a part with the same `defaultType` media type,
     * keyed by the exact form field name.
     */
    fun requestBody(
        fileName: String,
        mimeType: String,
    ): HashMap<String, RequestBody> {
        val defaultType = Constants.defaultType
        // `URLEncoder` emits "+" for spaces and leaves "*" as is, so both are rewritten to get the
        // UTF-8'' percent-encoded form. For example, "my file*.pdf" becomes "my%20file%2A.pdf".
        return hashMapOf(
            "X-Amz-Date" to date.toRequestBody(defaultType),
            "X-Amz-Signature" to signature.toRequestBody(defaultType),
            "X-Amz-Credential" to credential.toRequestBody(defaultType),
            "X-Amz-Algorithm" to algorithm.toRequestBody(defaultType),
            "Policy" to policy.toRequestBody(defaultType),
            "acl" to "public-read".toRequestBody(defaultType),
            "key" to key.toRequestBody(defaultType),
            "Content-Disposition" to "attachment; filename*=UTF-8''${URLEncoder.encode(fileName, "UTF-8").replace("+", "%20").replace("*", "%2A")}".toRequestBody(
                defaultType
            ),
            "Content-Type" to mimeType.toRequestBody(defaultType),
        )
    }
}
