/*
 * Exposes the wrapped repository's readiness and availability checks as read-only properties,
 * evaluated again on every access.
 */
package app.auth

import data.Repository

class RepositoryFacade(private val repository: Repository) {
    val isReady: Boolean
        get() = repository.isReady()

    val isAvailable: Boolean
        get() = repository.isAvailable()
}
