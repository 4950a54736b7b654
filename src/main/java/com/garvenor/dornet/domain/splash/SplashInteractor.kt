/*
 * Gives the splash step access to the main repository: one Single for the initial load and a
 * synchronous isFirstTime flag.
 */
package com.garvenor.dornet.domain.splash

import com.garvenor.dornet.data.main.MainRepository

import io.reactivex.Single

import javax.inject.Inject

class SplashInteractor @Inject constructor(val mainRepository: MainRepository) {



    fun firstLoad(): Single<Any> = mainRepository.load()

    fun isFirstTime(): Boolean = mainRepository.isFirstTime()

}
