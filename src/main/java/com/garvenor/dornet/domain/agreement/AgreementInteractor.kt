/*
 * Exposes the agreement text as an RxJava Single by forwarding straight to MainRepository, adding
 * no logic of its own.
 */
package com.garvenor.dornet.domain.agreement

import com.garvenor.dornet.data.api.model.AgreementText
import com.garvenor.dornet.data.main.MainRepository

import io.reactivex.Single

import javax.inject.Inject

class AgreementInteractor @Inject constructor(val mainRepository: MainRepository) {

    fun getAgreement(): Single<AgreementText> {
        return mainRepository.getAgreement()
    }
}
