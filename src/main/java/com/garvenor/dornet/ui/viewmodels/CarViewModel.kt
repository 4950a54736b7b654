/*
 * Declares the state for vehicle submission: result and onError LiveData streams, a driverId, and
 * a CompositeDisposable that onCleared disposes.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvenor.dornet.domain.car.CarInteractor

class CarViewModel(
    private val carInteractor: CarInteractor
) : ViewModel() {


    companion object CarEvent{
        /**
         * Protected constructors mean Done and Pending cannot be instantiated directly, only
         * through subclasses.
         */
        abstract class Done protected constructor() : UiState()
        abstract class Pending protected constructor() : UiState()
    }

    private val disposables = CompositeDisposable()

    var isSubmitted = false
        private set

    var driverId: String? = null

    private val _result by lazy {  MutableLiveData<UiState>() }
    val result: MutableLiveData<UiState> = _result



    private val _onError by lazy {  MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState> = _onError




    fun submitVehicle(
        tractorRegNum: String,
        trailerRegNum: String,
        photo: String
    ) {

    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
