/*
 * Shows a single bonus in one of two modes, chosen by the "extra-activate" Intent extra. In
 * activation mode it shows the BonusType's name and asks BonusPresenter to activate it.
 * showBonusLunch then fills the message, code and expiry fields from the response. Otherwise every
 * field comes straight from the UnusedBonus passed in the Intent. The set-lunch type name
 * additionally reveals textFive and the list. showMessage reacts to the offline and
 * not-enough-points messages.
 */
package com.garvenor.dornet.ui.bonus.activebonus

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.resources.R
import app.ui.binding.ListScreenBinding4
import bonus.ui.BonusLunchView
import bonus.ui.BonusPresenter
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.UnusedBonus

class ActiveBonusActivity : BaseActiveBonusActivity(), BonusLunchView {
    companion object

    private lateinit var vb: ListScreenBinding4
    /**
     * Set when onConfigurationChanged reports a portrait or landscape orientation. onCreate calls
     * setupViews only while it is false.
     */
    private var isConfigChanged = false

    override fun getRootView(): View {
        return vb.root
    }

    private fun setupViews() {
        vb.imageView.setOnClickListener {
            onBackPressed()
        }
        // Defaults to false, so an Intent without this extra takes the unused-bonus branch.
        val isActivate = intent.getBooleanExtra("extra-activate", false)
        if (isActivate) {
            // Here only the type name is filled; the other fields wait for showBonusLunch.
            val bonusType = intent.getSerializableExtra("extra-bonus") as BonusType
            vb.textFour.text = bonusType.typeName
            (getPresenter() as BonusPresenter).activateBonus(bonusType)

        } else {
            val extraUnusedBonus = 
                intent.getSerializableExtra("extra-unused-bonus") as UnusedBonus
            // This is an exact, whole-string comparison; any other type name leaves textFive and
            // the list at their layout visibility.
            if (extraUnusedBonus.typeName == "Комплексный обед") {
                vb.textFive.visibility = View.VISIBLE
                vb.recyclerView.visibility = View.VISIBLE
            }
            vb.textThree.text = extraUnusedBonus.message
            vb.textOne.text = extraUnusedBonus.bonusCode
            vb.textFour.text = extraUnusedBonus.typeName

            // For example, a dataExpired of "31.12" is shown as the expiry label, one space, then
            // "31.12".
            vb.textTwo.text =
                getString(R.string.expiry_date_label) + " " + extraUnusedBonus.dataExpired
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Either orientation sets the flag. Any other value, such as undefined, leaves it
        // unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> this.isConfigChanged = true
            Configuration.ORIENTATION_PORTRAIT -> this.isConfigChanged = true
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ListScreenBinding4.inflate(layoutInflater)
        setContentView(vb.root)
        if (!isConfigChanged) {
            setupViews()
        }
    }

    override fun showBonusLunch(bonusLunch: BonusLunchResponse) {

        // This is the same type-name rule as in setupViews, here applied to the activation
        // response.
        val typeNameActivate = bonusLunch.typeName == "Комплексный обед"
        if (typeNameActivate) {
            vb.textFive.visibility = View.VISIBLE
            vb.recyclerView.visibility = View.VISIBLE
        }
        vb.textThree.text = bonusLunch.message
        // The code's text is shown as is.
        val bonuses = bonusLunch.bonusCode.toString()
        vb.textOne.text = bonuses

        // textFour is not touched here; it keeps the name set in setupViews.
        vb.textTwo.text = getString(R.string.expiry_date_label) + " " + bonusLunch.dataExpired
    }

    override fun showMessage(message: String) {

        // Messages are matched by substring. A message matching neither phrase is ignored.
        if (message.contains("Ошибка об отсутствие интернета")) {
            // When offline, the code and expiry fields show placeholders and the screen stays
            // open.
            vb.textOne.text = getString(R.string.offline_placeholder)
            vb.textTwo.text = getString(R.string.offline_placeholder)

        } else if (message.contains("Не хватает баллов")) {
            // With too few points, the message is shown as a long toast and the screen closes.
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            finish()
        }
    }

}
