/*
 * Runs a short, category-specific onboarding slideshow of icon-and-text screens, reached from the
 * driver map screens. The category string passed in the launching intent picks one of the private
 * screen enums, and its matching show method is called once at start and again on each
 * action-button tap. All show methods share one counter, step, which indexes the enum's entries in
 * declaration order and is advanced after each screen, so it always points at the next screen to
 * show. When the counter runs past the last entry, the activity goes back; the counter survives
 * recreation through the saved instance state.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ProgressStepsBinding
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible

class MapInfoActivity : AppCompatActivity() {
    companion object {
        /**
         * Each entry is one screen, in display order, with resource ids for the bottom image and
         * the title, body and additional text; arguments are positional, so an entry that passes
         * only icon and title leaves body and additional null, and the show method hides those
         * views. Two entries here, so parking has two screens.
         */
        private enum class ParkingScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageParking1, ResourceIdsFifth.titleCommon, ResourceIdsFifth.bodyParking1),
            SECOND_SCREEN(DrawableIds.imageParking2, ResourceIdsFifth.titleParking2, ResourceIdsFifth.bodyParking2)
        }

        /**
         * Four entries with only an icon and title each, so every mail screen hides the body and
         * additional text; this count matches the four events in logMailStep and the four progress
         * bars.
         */
        private enum class MailScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageMail1, ResourceIdsFifth.titleMail1),
            SECOND_SCREEN(DrawableIds.imageMail2, ResourceIdsFifth.titleMail2),
            THIRD_SCREEN(DrawableIds.imageMail3, ResourceIdsFifth.titleMail3),
            FOURTH_SCREEN(DrawableIds.imageMail4, ResourceIdsFifth.titleMail4)
        }

        /**
         * Four screens, where the first and last have no body text; fuel is the other category
         * besides mail that turns on the fourth progress bar.
         */
        private enum class FuelScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageFuel1, ResourceIdsFifth.titleFuel1),
            SECOND_SCREEN(DrawableIds.imageFuel2, ResourceIdsFifth.titleFuel2, ResourceIdsFifth.bodyFuel2),
            THIRD_SCREEN(DrawableIds.imageFuel3, ResourceIdsFifth.titleFuel3, ResourceIdsFifth.bodyFuel3),
            FOURTH_SCREEN(DrawableIds.imageFuel4, ResourceIdsFifth.titleFuel4)
        }

        /**
         * The first entry reuses titleCommon, as the first screen of parking, tent, category and
         * tire do.
         */
        private enum class ShopScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageShop1, ResourceIdsFifth.titleCommon, ResourceIdsFifth.bodyShop1),
            SECOND_SCREEN(DrawableIds.imageShop2, ResourceIdsFifth.titleShop2, ResourceIdsFifth.bodyShop2),
            THIRD_SCREEN(DrawableIds.imageShop3, ResourceIdsFifth.titleShop3, ResourceIdsFifth.bodyShop3),
        }

        private enum class BonusScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageBonus1, ResourceIdsFifth.titleBonus1, ResourceIdsFifth.bodyBonus1),
            SECOND_SCREEN(DrawableIds.imageBonus2, ResourceIdsFifth.titleBonus2, ResourceIdsFifth.bodyBonus2),
            THIRD_SCREEN(DrawableIds.imageBonus3, ResourceIdsFifth.titleBonus3, ResourceIdsFifth.bodyBonus3),
        }

        private enum class TentScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageTent1, ResourceIdsFifth.titleCommon, ResourceIdsFifth.bodyTent1),
            SECOND_SCREEN(DrawableIds.imageTent2, ResourceIdsFifth.titleTent2, ResourceIdsFifth.bodyTent2),
            THIRD_SCREEN(DrawableIds.imageTent3, ResourceIdsFifth.titleTent3, ResourceIdsFifth.bodyTent3),
        }

        /**
         * Shared by the shower, laundry and cafe categories, which show identical content and
         * differ only in which analytics events showCategoryStep reports.
         */
        private enum class CategoryScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageCategory1, ResourceIdsFifth.titleCommon, ResourceIdsFifth.bodyCategory1),
            SECOND_SCREEN(DrawableIds.imageCategory2, ResourceIdsFifth.titleCategory2, ResourceIdsFifth.bodyCategory2),
            THIRD_SCREEN(DrawableIds.imageCategory3, ResourceIdsFifth.titleCategory3, ResourceIdsFifth.bodyCategory3),
        }

        private enum class TireScreen(val icon: Int? = null, val title: Int? = null, val body: Int? = null, val additional: Int? = null) {
            FIRST_SCREEN(DrawableIds.imageTire1, ResourceIdsFifth.titleCommon, ResourceIdsFifth.bodyTire1),
            SECOND_SCREEN(DrawableIds.imageTire2, ResourceIdsFifth.titleTire2, ResourceIdsFifth.bodyTire2),
            THIRD_SCREEN(DrawableIds.imageTire3, ResourceIdsFifth.titleTire3, ResourceIdsFifth.bodyTire3),
        }

        /**
         * Unlike the other enums these parameters have no defaults, so each entry must pass all
         * four ids; this is the only screen type that fills the additional text.
         */
        private enum class WashScreen(val icon: Int?, val title: Int?, val body: Int?, val additional: Int?) {
            FIRST_SCREEN(DrawableIds.imageWash1, ResourceIdsFifth.titleWash, ResourceIdsFifth.bodyWash, ResourceIdsFifth.additionalWash),
        }
    }

    /**
     * Set in onCreate before any show method or click listener can read it.
     */
    private lateinit var binding: ProgressStepsBinding

    /**
     * Index of the next entry to show, not of the one on screen: after the first screen is shown
     * it is 1. Each show method reads it, then increments it; the checks in the show methods
     * decide when the sequence ends.
     */
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A restored value is the index of the screen that was on screen, so the show call below
        // displays that same screen again instead of the next one.
        step = savedInstanceState?.getInt("onboarding_step", 0) ?: 0

        // The top image acts as a back button and closes the slideshow at any screen.
        binding.imageTop.setOnClickListener {
            onBackPressed()
        }

        // A missing or unknown category matches no branch, so no screen is shown and the action
        // button gets no listener. In each branch the first call displays entry step and every tap
        // displays the following one.
        when (intent.extras?.getString("category")) {
            "parking" -> {
                showParkingStep()
                // Parking has only two screens, so the third and fourth progress bars are removed
                // from the layout.
                setGone(binding.progressBar3)
                setGone(binding.progressBar4)
                binding.actionButton.setOnClickListener {
                    showParkingStep()
                }
            }
            "shower", "laundry", "cafe" -> {
                // These three categories share CategoryScreen; showCategoryStep reads the category
                // again to report the right events.
                showCategoryStep()
                binding.actionButton.setOnClickListener {
                    showCategoryStep()
                }
            }
            "fuel" -> {
                showFuelStep()
                binding.actionButton.setOnClickListener {
                    showFuelStep()
                }
                // Fuel and mail are the only categories with a fourth screen, so they make the
                // fourth bar visible.
                binding.progressBar4.setVisible()
            }
            "mail" -> {
                showMailStep()
                binding.progressBar4.setVisible()
                binding.actionButton.setOnClickListener {
                    showMailStep()
                }
            }
            "shop" -> {
                showShopStep()
                binding.actionButton.setOnClickListener {
                    showShopStep()
                }
            }
            "bonus" -> {
                showBonusStep()
                binding.actionButton.setOnClickListener {
                    showBonusStep()
                }
            }
            "tent" -> {
                showTentStep()
                binding.actionButton.setOnClickListener {
                    showTentStep()
                }
            }
            "tire" -> {
                showTireStep()
                binding.actionButton.setOnClickListener {
                    showTireStep()
                }
            }
            "wash" -> {
                // Reported from onCreate rather than from showWashStep, so it fires each time the
                // activity is created for wash, including after recreation.
                reportEvent("onboarding_car_wash_1")
                // Wash has a single screen, so the whole progress row is hidden; the first tap of
                // the action button then goes past the end and goes back.
                setGone(binding.progressLayout)
                showWashStep()
                binding.actionButton.setOnClickListener {
                    showWashStep()
                }
            }
        }
    }

    /**
     * Example: while the second screen is shown, step is 2, so 1 is saved; onCreate restores 1,
     * shows entries[1] again and leaves step at 2. The coercion keeps 0 when nothing was shown
     * yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // step already points past the shown screen; save the shown one so it is shown again
        outState.putInt("onboarding_step", (step - 1).coerceAtLeast(0))
    }

    /**
     * Same flow as every other show method: bounds check, fill the progress bar for this index,
     * toggle and fill the three text views, set the image, advance step.
     */
    private fun showParkingStep() {
        val entries = ParkingScreen.entries
        // True once step equals the entry count, e.g. step 2 for two parking screens; the activity
        // then goes back and step is left unchanged, so repeated taps keep taking this path.
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        // Entries come in declaration order, so reordering enum constants reorders the screens.
        val screen = entries[step]

        // Called with the pre-increment step, so index 0 fills the first bar and the bar for the
        // current screen is filled as it appears.
        markProgress(step)
        // Visibility is set on every call, not only when a value exists, because the same views
        // are reused and a field present on the previous screen must be hidden when absent on this
        // one.
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        // With a null icon the image view keeps whatever the previous screen set; no entry shown
        // here passes a null icon.
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        // Done last, so the next tap shows the following entry and onSaveInstanceState can
        // subtract one to get the screen on display.
        step++
    }

    /**
     * With four fuel entries the check goes back when step reaches 4; markProgress covers indexes
     * 0 to 3, so every fuel screen fills a bar.
     */
    private fun showFuelStep() {
        val entries = FuelScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * The only show method besides showCategoryStep that reports analytics, one event per screen
     * index.
     */
    private fun showMailStep() {
        val entries = MailScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        // Logged after the bounds check, so going past the last screen reports nothing.
        logMailStep(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * Three entries; the third tap after the first screen, with step at 3, sends the activity
     * back.
     */
    private fun showShopStep() {
        val entries = ShopScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * Three entries, each with icon, title and body, so the additional text is always hidden.
     */
    private fun showBonusStep() {
        val entries = BonusScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * Same three-screen flow as showShopStep, reading TentScreen entries.
     */
    private fun showTentStep() {
        val entries = TentScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * One content sequence for three categories; the intent extra that onCreate read is read again
     * on every call to choose the event family.
     */
    private fun showCategoryStep() {
        val entries = CategoryScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        // Any other category value would report nothing here, but onCreate only routes shower,
        // laundry and cafe to this method.
        when (intent.extras?.getString("category")) {
            "shower" -> logShowerStep(step)
            "laundry" -> logLaundryStep(step)
            "cafe" -> logCafeStep(step)
        }
        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * Three-screen flow over TireScreen, identical to showTentStep apart from the enum.
     */
    private fun showTireStep() {
        val entries = TireScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * With one entry, the call from onCreate shows it and sets step to 1; the next call fails the
     * check and goes back.
     */
    private fun showWashStep() {
        val entries = WashScreen.entries
        if (entries.size < step + 1) {
            onBackPressed()
            return
        }

        val screen = entries[step]

        markProgress(step)
        binding.textTitle.visibility = if (screen.title == null) View.GONE else View.VISIBLE
        binding.textBody.visibility = if (screen.body == null) View.GONE else View.VISIBLE
        binding.textAdditional.visibility = if (screen.additional == null) View.GONE else View.VISIBLE
        if (screen.title != null) {
            binding.textTitle.text = resources.getString(screen.title)
        }
        if (screen.body != null) {
            binding.textBody.text = resources.getString(screen.body)
        }
        if (screen.additional != null) {
            binding.textAdditional.text = resources.getString(screen.additional)
        }
        if (screen.icon != null) {
            binding.imageBottom.setImageResource(screen.icon)
        }
        step++
    }

    /**
     * Receives the index of the screen being shown, before step is advanced; indexes outside 0 to
     * 3 report nothing.
     */
    private fun logMailStep(step: Int) {
        when (step) {
            0 -> reportEvent("onboarding_mail_1")
            1 -> reportEvent("onboarding_mail_2")
            2 -> reportEvent("onboarding_mail_3")
            3 -> reportEvent("onboarding_mail_4")
        }
    }

    /**
     * Covers indexes 0 to 2, matching the three CategoryScreen entries.
     */
    private fun logShowerStep(step: Int) {
        when (step) {
            0 -> reportEvent("onboarding_shower_1")
            1 -> reportEvent("onboarding_shower_2")
            2 -> reportEvent("onboarding_shower_3")
        }
    }

    /**
     * Same mapping as logShowerStep with laundry event names.
     */
    private fun logLaundryStep(step: Int) {
        when (step) {
            0 -> reportEvent("onboarding_laundry_1")
            1 -> reportEvent("onboarding_laundry_2")
            2 -> reportEvent("onboarding_laundry_3")
        }
    }

    /**
     * Same mapping as logShowerStep with cafe event names.
     */
    private fun logCafeStep(step: Int) {
        when (step) {
            0 -> reportEvent("onboarding_cafe_1")
            1 -> reportEvent("onboarding_cafe_2")
            2 -> reportEvent("onboarding_cafe_3")
        }
    }

    /**
     * Only fills bars and never clears them, so bars for earlier screens stay filled as the user
     * advances; indexes beyond 3 change nothing, and which bars are visible is decided in
     * onCreate.
     */
    private fun markProgress(step: Int) {
        when (step) {
            0 -> binding.progressOne.setProgress(100)
            1 -> binding.progressTwo.setProgress(100)
            2 -> binding.progressBar3.setProgress(100)
            3 -> binding.progressBar4.setProgress(100)
        }
    }
}
