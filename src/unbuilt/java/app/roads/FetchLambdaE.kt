/*
 * Suspend function object whose call returns the Ktor API's fetchCompanyDetails result, passing
 * first then second in that order.
 */
package app.roads

import kotlinx.coroutines.CoroutineScope

class FetchLambdaE(private val repository: RoadRepository, private val first: String, private val second: String) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        repository.getKtorApi().fetchCompanyDetails(first, second)
}
