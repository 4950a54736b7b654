package app.roads

import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import kotlinx.coroutines.CoroutineScope

/** Returns a fixed response with status 2 asking to show the QR code. */
class QrPromptLambdaG : suspend (CoroutineScope) -> DriverServiceWrappper {

    /**
     * Fixed status 2 with the QR prompt text; no request is made.
     */
    override suspend fun invoke(scope: CoroutineScope): DriverServiceWrappper =
        DriverServiceWrappper(DriverServiceResponse(2, "Покажите QR-код сотруднику"))
}
