package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.AlignmentsData
import com.garvenor.dornet.data.api.model.Roads
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Downloads road data and driver alignments over HTTP and decodes the JSON body with Gson.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {
    
    
    /**
     * GET طلب مع query parameters في URL - لجلب جميع الطرق
     */
    suspend fun fetchRoads3(): Result<Roads> = try {
        val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=RRoads")
        // The body is read before the status check so a failed response can still pass its text
        // into the error message.
        val responseText = response.bodyAsText()
        
        if (response.status.isSuccess()) {
            val roads = gson.fromJson(responseText, Roads::class.java)
            Result.success(roads)
        } else {
            val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        // Network and JSON parse errors come back as a failure instead of being thrown, so callers
        // only need to inspect the Result.
        Result.failure(e)
    }
    
    /**
     * GET طلب مع query parameters في URL - لجلب تعيينات الطرق لسائق معين
     */
    suspend fun fetchAlignments(driverId: String): Result<AlignmentsData> = try {
        val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VList") {
            // Added alongside the token and m already in the query string, with Ktor URL-encoding
            // the driver id.
            parameter("driver_id", driverId)
        }
        val responseText = response.bodyAsText()
        
        if (response.status.isSuccess()) {
            val alignmentsData = gson.fromJson(responseText, AlignmentsData::class.java)
            Result.success(alignmentsData)
        } else {
            val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
