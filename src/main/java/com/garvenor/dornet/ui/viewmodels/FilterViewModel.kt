/*
 * Loads vehicle types for a filter spinner and publishes them as UiState values. getVehicleTypes
 * reads the stored "token" from Paper, falling back to an empty string, and calls findFilter on
 * the IO scheduler. It maps each returned type to a SpinnerItem and posts VehicleTypesLoaded to
 * onInitVehicleTypes, or posts VehicleTypesError to onError. Each subscription goes into
 * disposables, which onCleared disposes, so results that arrive after the ViewModel is cleared are
 * not delivered.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import app.filter.FilterLookup
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FilterViewModel(private val filterInteractor: FilterLookup) : ViewModel() {

    companion object FilterViewModelCompanion {
        class VehicleTypesLoaded(val vehicleTypes: ArrayList<SpinnerItem>) : UiState()

        class VehicleTypesError(val message: String?) : UiState()
    }
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val errorLiveData by lazy { MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState>
        get() = errorLiveData

    private val vehicleTypesLiveData by lazy { MutableLiveData<UiState>() }
    val onInitVehicleTypes: MutableLiveData<UiState>
        get() = vehicleTypesLiveData


    fun getVehicleTypes() {
        val token = Paper.book().read<String>("token") ?: ""
        val disposable = filterInteractor.findFilter(token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resp ->
                if (resp != null) {
                    val types = ArrayList<SpinnerItem>()
                    // Builds the list in response order, keeping only each type's id and name, so
                    // a response with no types still posts VehicleTypesLoaded with an empty list.
                    for (it in resp.types) {

                        types.add(
                            SpinnerItem(
                                it.id, it.name

                            )
                        )
                    }
                    onInitVehicleTypes.postValue(VehicleTypesLoaded(types))
                }

            }, {

                // EmptyResultSetException is swallowed, so that case posts nothing and observers
                // see neither data nor an error.
                if (it !is EmptyResultSetException) {
                    onError.postValue(VehicleTypesError(it.message))

                }
            })

        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
