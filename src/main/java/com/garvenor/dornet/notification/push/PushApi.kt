/*
 * Declares Retrofit POST endpoints for registering, deactivating, binding and unbinding a device
 * and for sending events, each taking a JSON body.
 */
package com.garvenor.dornet.notification.push

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {

    /**
     * Each call returns an unexecuted Call, so nothing is sent until the caller runs execute or
     * enqueue and then reads and closes the ResponseBody.
     */
    @POST("api/v1/devices")
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<ResponseBody>

    @POST("api/v1/devices/deactivate")
    fun deactivateDevice(@Body request: DeactivateDeviceRequest): Call<ResponseBody>

    @POST("api/v1/devices/bind")
    fun bindDevice(@Body request: BindDeviceRequest): Call<ResponseBody>

    @POST("api/v1/devices/unbind")
    fun unbindDevice(@Body request: InstallRefRequest): Call<ResponseBody>

    @POST("api/v1/events")
    fun sendEvent(@Body request: IngestEventsRequest): Call<ResponseBody>
}
