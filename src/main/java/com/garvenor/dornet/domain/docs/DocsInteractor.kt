/*
 * Passes a document request for a token and customer id straight to the injected DocsRepository
 * and returns its Single unchanged.
 */
package com.garvenor.dornet.domain.docs

import com.garvenor.dornet.data.api.model.ResultX
import com.garvenor.dornet.data.docs.DocsRepository
import io.reactivex.Single
import javax.inject.Inject

class DocsInteractor @Inject constructor(val docsRepository: DocsRepository) {

    fun getDocs(token: String, customerId: Int): Single<ResultX> {
        return docsRepository.getDocs(token, customerId)
    }
}
