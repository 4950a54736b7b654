/*
 * Sends a driver change for a tractor and trailer number through the bonus interactor on an IO
 * thread and reports the outcome to the UI through three lazily created LiveData fields. A
 * ChangeDriver reply with a non-zero errorCode goes to resultLiveData as a ResultState carrying
 * the reply's result text. A reply with errorCode zero goes to randomLiveData as a RandomState. A
 * failed stream goes to onError as ErrorState2. The subscription is held in a CompositeDisposable
 * that onCleared disposes.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModel
import domain.BonusInteractor
import com.garvenor.dornet.data.api.model.ChangeDriver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random

class BonusViewModel2(private val bonusInteractor: BonusInteractor) : ViewModel() {

    // Fields
    private val disposables = CompositeDisposable()

    //LiveData
    val onError by lazy {
        androidx.lifecycle.MutableLiveData<ViewState>()
    }

    val randomLiveData by lazy {
        createRandomLiveData()
    }

    val resultLiveData by lazy {
        createResultLiveData()
    }

    fun changeDriver(tractorNum: String, trailerNum: String) {
        println("INPUT $tractorNum, $trailerNum")
        disposables.add(bonusInteractor.changeDriver(tractorNum, trailerNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleDriverChange(result) },
                { error -> postChangeError(error) }))
    }

    /**
     * A null reply posts nothing. The two checks exclude each other, so each reply reaches exactly
     * one LiveData: errorCode 3 posts a ResultState, and errorCode 0 posts a RandomState.
     */
    private fun handleDriverChange(result: ChangeDriver?) {
        result?.let {
            if (it.errorCode != 0) {
                resultLiveData.postValue(BonusState.ResultState(it.result))
            }
            if (it.errorCode == 0) {
                // Each success gets a fresh random payload. The value is private, so observers can
                // react only to the state's type.
                randomLiveData.postValue(BonusState.RandomState(Random().nextInt()))
            }
        }
    }

    private fun postChangeError(error: Throwable) {
        // Throwable.message may be null, so ErrorState2 takes a nullable message.
        onError.postValue(BonusState.ErrorState2(error.message))
    }

    private fun createRandomLiveData(): androidx.lifecycle.MutableLiveData<ViewState> {
        return androidx.lifecycle.MutableLiveData<ViewState>()
    }

    private fun createResultLiveData(): androidx.lifecycle.MutableLiveData<ViewState> {
        return androidx.lifecycle.MutableLiveData<ViewState>()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any pending changeDriver callback once the ViewModel is gone.
        disposables.dispose()
    }

    /**
     * The states sit inside the named companion, so callers refer to them as
     * BonusViewModel2.BonusState.ResultState and so on.
     */
    companion object BonusState {
        class ResultState(val message: String?) : ViewState()
        class RandomState(private val randomValue: Int) : ViewState()
        class ErrorState2(val message: String?) : ViewState()
    }
}
