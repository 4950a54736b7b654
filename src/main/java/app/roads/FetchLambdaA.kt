/*
 * Suspend function object whose call returns the Ktor API's fetchDriverWashList result for the
 * stored key.
 */
package app.roads

import kotlinx.coroutines.CoroutineScope

class FetchLambdaA(private val repository: RoadRepository, private val key: String) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        repository.getKtorApi().fetchDriverWashList(key)
}
