package bonus.ui

import app.giveaway.repo.GiveawayRepository
import app.listeners.BasePresenter
import com.garvenor.dornet.data.api.model.BonusType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The active bonus screen's presenter: activates the chosen bonus type and hands the code it gets (or the
 * error's message) to the screen.
 */
class BonusPresenter(private val repository: GiveawayRepository) : BasePresenter() {

    private val disposables = CompositeDisposable()

    fun activateBonus(bonusType: BonusType) {
        disposables.add(
            repository.getBonuses(bonusType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getFirstView<BonusLunchView>()?.showBonusLunch(it) },
                    { getFirstView<BonusLunchView>()?.showMessage(it.message.toString()) }
                )
        )
    }
}
