/*
 * Hosts a screen where the user enters a vehicle plate number, picks a vehicle type, a tire
 * formula and an optional group, and submits them through CarsViewModel.addVehicle. Tapping a
 * country flag swaps the plate input view in containerNumberPlate and the keyboard in frameFirst,
 * and records the active plate kind in boolean flags. Key presses from NumberPad and the letter
 * keyboards go to whichever PlateInput is the first child of the plate container. Vehicle types
 * and tire formulas arrive through a view model observer and fill toggling RecyclerView lists;
 * choosing a type lets the active plate input change its mask. On submit, the plate text loses
 * spaces and hyphens, is checked against the patterns for the active plate kind, and is sent as a
 * Vehicle.
 */
package com.garvenor.dornet.ui.client.cars.add

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogFragment
import app.banner.BannerDialog
import app.dialog.MessageDialogFragment
import app.options.VehicleOptionAdapter
import plate.KazakhPlateInputView
import app.plate.OtherPlateInputView
import app.plate.PlateInput
import app.plate.PlatePartsInputView
import app.plate.RussianPlateInputView
import app.plate.TractorPlateInputView
import plate.TransitPlateInputView
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import app.vehicle.CarDetailView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleOption
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.ui.viewmodels.CarsViewModel
import com.garvenor.dornet.uicomonents.NumberPad
import app.ui.binding.PinEntryBinding
import io.paperdb.Paper
import java.util.regex.Pattern
import keyboard.BelarusKeyboardView
import keyboard.CyrillicKeyboardView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback as KeyboardCallback
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.Vehicle as ListedVehicle
import keyboard.LatinKeyboardView

/**
 * Acts as the CarDetailView, the NumberPad key callback and the letter keyboard callback at once,
 * so every key event lands in this activity before it reaches the plate input.
 */
class AddVehicleActivity : BaseAddVehicleActivity(), CarDetailView, NumberPad.KeyCallback, KeyboardCallback {

    /**
     * Bound in onCreate before any other view access; each method here reads views through it, so
     * none of them may run earlier.
     */
    private lateinit var vb: PinEntryBinding

    /**
     * Ids picked from the option lists, where 0 means nothing chosen yet; submitVehicle refuses to
     * send while the type or tire id is still 0, but sends the group id even when it is 0.
     */
    private var selectedGroupId = 0
    private var selectedTypeId = 0
    private var selectedTireId = 0

    /**
     * Each select method sets its own flag to true; submitVehicle and refreshCurrentView read
     * these flags to decide which patterns and masks apply.
     */
    private var isRussianPlate = true
    private var isBelarusPlate = false
    private var isKazakhPlate = false
    private var isTransitPlate = false
    private var isOtherPlate = false
    /**
     * Holds the plate input view that refreshCurrentView casts to adjust its mask; the Russian,
     * Belarus and non-fake Kazakh select methods update it.
     */
    private var currentView: View? = null
    private val stateHolder = DisposableBag()

    private var tireItems = ArrayList<SpinnerItem>()
    private var vehicleGroups = ArrayList<VehGroup>()
    /**
     * Filled from the plate input only when submitVehicle runs, so it keeps the last submitted
     * text between attempts.
     */
    private var plateNumber = ""

    private val viewModel: CarsViewModel by viewModels()
    /**
     * Two shapes are accepted: a letter, three digits, two letters and a two- or three-digit
     * ending, or two letters, four digits and a two- or three-digit ending; because matches() is
     * used, the whole string must fit one alternative however the anchors bind.
     */
    private val russianPlatePattern =
        Pattern.compile("^([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{1}\\d{3}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{2,3})|([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{4}\\d{2,3})\$")
    /**
     * Same two shapes as the pattern above but over its own letter set, so a plate typed in the
     * other alphabet can still pass for the Russian flag.
     */
    private val latinPlatePattern =
        Pattern.compile("^([ABEKMHOPCT\u0423X]{1}\\d{3}[ABEKMHOPCT\u0423X]{2}\\d{2,3})|([ABEKMHOPCT\u0423X]{2}\\d{4}\\d{2,3})\$")
    /**
     * Seven characters: two letters from the class, then four digits, then one digit.
     */
    private val belarusPlatePattern =
        Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX]{2}[0-9]{4}[0-9]\$")
    /**
     * Also seven characters: a letter, four digits, a letter, then a digit; submitVehicle accepts
     * a Belarus plate if either pattern matches.
     */
    private val belarusPlatePatternAlt =
        Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]{4}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]\$")
    /**
     * Three digits, three uppercase Latin letters and a region code from 01 to 19; for example
     * 123ABC05 matches, while 123ABC20 fails on the region group.
     */
    private val kazakhPlatePattern = Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])\$")
    /**
     * Like the pattern above but with only two letters, as in 123AB05.
     */
    private val kazakhPlatePatternAlt = Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])\$")
    /**
     * Two digits, three letters and the 01 to 19 region code, as in 12ABC05.
     */
    private val kazakhPlatePatternOther = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])\$")
    /**
     * Used alone for transit plates, so 12ABC05 is valid here and 123ABC05 is not.
     */
    private val transitPlatePattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])\$")



    /**
     * Only logs the message text; onErrorReceived also routes error messages through here.
     */
    override fun onSuccess(message: Any?) {
        Log.e("AddVehicleActivity", message.toString())
    }

    override fun showVehicleGroups(list: List<VehGroup>) {
    }

    override fun showVehicles(list: List<ListedVehicle>, count: Int) {
    }

    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {
    }

    /**
     * Inflates the binding, wires the listeners and starts with a Russian plate, then subscribes
     * to the view model results for errors, loaded types and a completed add.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The night mode is changed only when the starting intent carries the extra as true.
        if (intent.getBooleanExtra("extra_client", false)) {
            delegate.localNightMode = 1
        }
        vb = PinEntryBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Runs before selectRussianPlate, so the flag click handlers and the type request exist
        // before the first plate view is built.
        setupListeners()

        vb.keypadBinding.apply {
            imageViewRus.visibility = View.VISIBLE
            imageViewBy.visibility = View.VISIBLE
            imageViewKz.visibility = View.VISIBLE
            imageViewTr.visibility = View.GONE  // Transit flag is hidden by default
            imageViewOther.setImageResource(R.drawable.flag_other)
        }

        // Fills containerNumberPlate with its first child, which onDigit, onSymbol, onClear and
        // submitVehicle all read by index 0.
        selectRussianPlate()

        viewModel.onError.observe(this) {
            onErrorReceived(it as CarsViewModel.Companion.OnError)
        }
        viewModel.onInitVehicleTypes.observe(this) {
            onVehicleTypesLoaded(it as CarsViewModel.Companion.InitVehicleTypes)
        }
        viewModel.onSuccessAdded.observe(this) {
            onVehicleAdded(it as CarsViewModel.Companion.SuccessAdded)
        }

    }

    /**
     * Removes one character from the active plate input; a child that is not a PlateInput is left
     * alone.
     */
    override fun onClear() {
        val view = vb.containerNumberPlate[0]
        if (view is PlateInput) {
            view.deleteChar()
        }
    }

    /**
     * Splits the loaded data into two option sets: types feed the type list opened from
     * inputSecond, formulas feed the tire list opened from inputFirst.
     */
    fun showVehicleTypes(types: VehicleTypes) {
        val labels = ArrayList<SpinnerItem>()
        val formulas = ArrayList<SpinnerItem>()
        types.types.forEach {
            labels.add(SpinnerItem(it.id, it.name))
        }
        setupTypeList(labels)
        types.formulas.forEach {
            formulas.add(SpinnerItem(it.id, it.name))
        }
        setupTireList(formulas)
    }

    /**
     * An Int is read as a string resource id and any other value is turned into text with
     * toString.
     */
    override fun showMessage(message: Any) {
        val messageText = if (message is Int) {
            getString(message)
        } else {
            message.toString()
        }
        val dialog = MessageDialogFragment.newInstance(
            messageText,
            null,
            object : MessageDialogFragment.ResultListener {
                // The screen closes only when the dialog reports cancelled as true; otherwise the
                // user stays on this screen.
                override fun onResult(cancelled: Boolean) {
                    if (cancelled) {
                        onBackPressed()
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Resets the error text, marks the Russian plate kind, highlights its flag and swaps in a
     * masked RussianPlateInputView with the Cyrillic keyboard.
     */
    private fun selectRussianPlate() {
        vb.txtError.setGone()
        isRussianPlate = true
        isBelarusPlate = false
        isKazakhPlate = false
        isOtherPlate = false
        isTransitPlate = false

        highlightPlateFlag(vb.keypadBinding.imageViewRus)

        // Clearing first keeps the new input as the only child, so index 0 in the key handlers is
        // always this view.
        vb.containerNumberPlate.removeAllViews()
        val carNumberInput = RussianPlateInputView(this)
        carNumberInput.setMask(true)
        currentView = carNumberInput
        vb.containerNumberPlate.addView(carNumberInput)

        vb.frameFirst.removeAllViews()
        val keyboard = CyrillicKeyboardView(this)
        keyboard.setCallback(this@AddVehicleActivity)
        vb.frameFirst.addView(keyboard)

        // Applies the mask for the type already chosen, so switching flags after picking a type
        // keeps the matching mask.
        refreshCurrentView()
    }

    /**
     * Marks the transit kind and shows a TransitPlateInputView with the Latin keyboard; unlike the
     * other flags, this one is highlighted by color filters rather than by swapping drawables.
     */
    private fun selectTransitPlate() {
        vb.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = false
        isKazakhPlate = false
        isTransitPlate = true
        isOtherPlate = false

        // A saturation of 1 keeps the transit flag in full color while the other four flags are
        // drawn in grayscale with a saturation of 0.
        setColorSaturated(vb.keypadBinding.imageViewTr)
        setGrayscale(vb.keypadBinding.imageViewRus)
        setGrayscale(vb.keypadBinding.imageViewBy)
        setGrayscale(vb.keypadBinding.imageViewKz)
        setGrayscale(vb.keypadBinding.imageViewOther)

        vb.containerNumberPlate.removeAllViews()
        val carNumberInput = TransitPlateInputView(this)
        vb.containerNumberPlate.addView(carNumberInput)

        vb.frameFirst.removeAllViews()
        val keyboard = LatinKeyboardView(this)
        keyboard.setCallback(this@AddVehicleActivity)
        vb.frameFirst.addView(keyboard)
    }

    /**
     * Sets a color matrix whose saturation is 1, which keeps the image's colors unchanged.
     */
    private fun setColorSaturated(imageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(1f)
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    private fun setGrayscale(imageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Marks the Belarus kind and uses a TractorPlateInputView switched to tractor mode, paired
     * with the Belarus keyboard.
     */
    private fun selectBelarusPlate() {
        vb.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = true
        isKazakhPlate = false
        isOtherPlate = false
        isTransitPlate = false

        highlightPlateFlag(vb.keypadBinding.imageViewBy)

        vb.containerNumberPlate.removeAllViews()
        val tractorInput = TractorPlateInputView(this)
        tractorInput.setIsTractor()
        currentView = tractorInput
        vb.containerNumberPlate.addView(tractorInput)

        vb.frameFirst.removeAllViews()
        val keyboard = BelarusKeyboardView(this)
        keyboard.setCallback(this@AddVehicleActivity)
        vb.frameFirst.addView(keyboard)

        refreshCurrentView()
    }

    /**
     * With fakePlate true a KazakhPlateInputView is added; otherwise a masked PlatePartsInputView
     * becomes currentView, and both choices use the Latin keyboard.
     */
    private fun selectKazakhPlate(fakePlate: Boolean) {
        vb.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = false
        isKazakhPlate = true
        isOtherPlate = false
        isTransitPlate = false

        highlightPlateFlag(vb.keypadBinding.imageViewKz)

        vb.containerNumberPlate.removeAllViews()
        if (fakePlate) {
            val fakeInput = KazakhPlateInputView(this)
            vb.containerNumberPlate.addView(fakeInput)
        } else {
            val partsInput = PlatePartsInputView(this)
            partsInput.setMask(true)
            currentView = partsInput
            vb.containerNumberPlate.addView(partsInput)
        }

        vb.frameFirst.removeAllViews()
        val keyboard = LatinKeyboardView(this)
        keyboard.setCallback(this@AddVehicleActivity)
        vb.frameFirst.addView(keyboard)

        refreshCurrentView()
    }

    /**
     * Marks the other-plate kind and shows an OtherPlateInputView with the Latin keyboard;
     * submitVehicle has no pattern check for this kind.
     */
    private fun selectOtherPlate() {
        isRussianPlate = false
        isBelarusPlate = false
        isKazakhPlate = false
        isOtherPlate = true

        highlightPlateFlag(vb.keypadBinding.imageViewOther)

        vb.containerNumberPlate.removeAllViews()
        val platePartsInput = OtherPlateInputView(this)
        vb.containerNumberPlate.addView(platePartsInput)

        vb.frameFirst.removeAllViews()
        val keyboard = LatinKeyboardView(this)
        keyboard.setCallback(this@AddVehicleActivity)
        vb.frameFirst.addView(keyboard)
    }

    /**
     * Reconfigures currentView for the selected type id: ids 1 and 3 turn the mask or tractor mode
     * on, ids 2 and 4 turn it off, and any other id, including 0, leaves the view as it is.
     */
    fun refreshCurrentView() {
        if (isRussianPlate) {
            val current = currentView
            // For example, selectedTypeId 2 with a Russian plate calls setMask(false) on the
            // current RussianPlateInputView; the safe cast does nothing if currentView is another
            // view type.
            when (selectedTypeId) {
                1, 3 -> (current as? RussianPlateInputView)?.let {
                    it.setMask(true)
                }
                2, 4 -> (current as? RussianPlateInputView)?.let {
                    it.setMask(false)
                }
            }
        } else if (isKazakhPlate) {
            val current = currentView
            // In the Kazakh case, ids 1 and 3 also switch to full plate mode, while ids 2 and 4
            // reset the hints after the mask is cleared.
            when (selectedTypeId) {
                1, 3 -> (current as? PlatePartsInputView)?.let {
                    it.setMask(true)
                    it.setFullPlateMode()
                }
                2, 4 -> (current as? PlatePartsInputView)?.let {
                    it.setMask(false)
                    it.resetHints()
                }
            }
        } else if (isBelarusPlate) {
            val current = currentView
            // In the Belarus case, the tractor flag and the text watcher change together: the
            // watcher is updated when tractor mode is on and cleared when it is off.
            when (selectedTypeId) {
                1, 3 -> (current as? TractorPlateInputView)?.let {
                    it.setIsTractor()
                    it.updateWatcher()
                }
                2, 4 -> (current as? TractorPlateInputView)?.let {
                    it.setIsTractor(false)
                    it.clearWatcher()
                }
            }
        }
    }

    /**
     * Lets code outside this class replace the view that refreshCurrentView adjusts.
     */
    fun setCurrentView(view: View?) {
        currentView = view
    }


    /**
     * Reads the cached groups once, then makes inputThird toggle a list of them; each time the
     * list opens it gets a new adapter built from that cached copy.
     */
    private fun loadVehicleGroups() {
        // Paper returns the given empty list when the key is absent, and the elvis operator covers
        // a null result as well, so vehicleGroups is never null.
        vehicleGroups = Paper.book().read("veh_groups", ArrayList()) ?: ArrayList()
        vb.inputThird.setOnClickListener {
            if (vb.vehGroupList.visibility == View.VISIBLE) {
                vb.vehGroupList.setGone()
            } else {
                vb.vehGroupList.setVisible()
                // The option for the current selectedGroupId is marked as selected, so reopening
                // the list shows the previous choice.
                val options = ArrayList<VehicleOption>()
                val adapter = VehicleOptionAdapter(this, object : VehicleOptionAdapter.OnOptionClickListener {
                    override fun onOptionClick(option: VehicleOption) {
                        selectedGroupId = option.id
                        vb.inputThird.setText(option.label)
                        vb.vehGroupList.setGone()
                    }
                })
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                vb.vehGroupList.layoutManager = layoutManager
                vb.vehGroupList.adapter = adapter
                vehicleGroups.forEach {
                    options.add(VehicleOption(it.groupId, it.groupName, (it.groupId == selectedGroupId)))
                }
                adapter.submitList(options)
            }
        }
    }
    /**
     * Same toggle pattern as the group list, over the formulas captured when types loaded; picking
     * an option stores its id, shows its label in inputFirst and hides the list.
     */
    private fun setupTireList(tireFormulas: ArrayList<SpinnerItem>) {
        vb.inputFirst.setOnClickListener {
            if (vb.tireList.visibility == View.VISIBLE) {
                vb.tireList.setGone()
            } else {
                vb.tireList.setVisible()
                val options = ArrayList<VehicleOption>()
                val adapter = VehicleOptionAdapter(this, object : VehicleOptionAdapter.OnOptionClickListener {
                    override fun onOptionClick(option: VehicleOption) {
                        selectedTireId = option.id
                        vb.inputFirst.setText(option.label)
                        vb.tireList.setGone()
                    }
                })
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                vb.tireList.layoutManager = layoutManager
                vb.tireList.adapter = adapter
                tireFormulas.forEach {
                    options.add(VehicleOption(it.id, it.title, (it.id == selectedTireId)))
                }
                adapter.submitList(options)
            }
        }
    }

    /**
     * Type list toggle for inputSecond; unlike the tire and group lists, a pick here also updates
     * the plate input, because the mask depends on the type id.
     */
    private fun setupTypeList(types: ArrayList<SpinnerItem>) {
        vb.inputSecond.setOnClickListener {
            if (vb.typeList.visibility == View.VISIBLE) {
                vb.typeList.setGone()
            } else {
                vb.typeList.setVisible()
                val options = ArrayList<VehicleOption>()
                val adapter = VehicleOptionAdapter(this, object : VehicleOptionAdapter.OnOptionClickListener {
                    override fun onOptionClick(option: VehicleOption) {
                        selectedTypeId = option.id
                        vb.inputSecond.setText(option.label)
                        vb.typeList.setGone()
                        // Applies the new type to the plate view already on screen, without
                        // rebuilding it.
                        refreshCurrentView()
                    }
                })
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                vb.typeList.layoutManager = layoutManager
                vb.typeList.adapter = adapter
                types.forEach {
                    options.add(VehicleOption(it.id, it.title, (it.id == selectedTypeId)))
                }
                adapter.submitList(options)
            }
        }
    }

    /**
     * Sets up the number pad callback, requests vehicle types, loads cached groups and attaches
     * the flag, back and submit handlers.
     */
    private fun setupListeners() {
        vb.numberPad.setCallback(this)
        viewModel.getVehicleTypes()
        loadVehicleGroups()
        vb.keypadBinding.imageViewRus.setOnClickListener {
            selectRussianPlate()
        }
        vb.keypadBinding.imageViewBy.setOnClickListener {
            selectBelarusPlate()
        }
        vb.keypadBinding.imageViewKz.setOnClickListener {
            selectKazakhPlate(fakePlate = false)
        }
        vb.keypadBinding.imageViewTr.setOnClickListener {
            selectTransitPlate()
        }
        vb.keypadBinding.imageViewOther.setOnClickListener {
            selectOtherPlate()
        }
        vb.iconImage.setOnClickListener {
            onBackPressed()
        }
        // The event is reported on every tap, before submitVehicle runs any validation.
        vb.actionButton.setOnClickListener {
            reportEvent("add_car")
            submitVehicle()
        }

    }

    /**
     * Shows the selected drawable for the tapped flag and the plain drawable for the others; only
     * the Russian, Belarus, Kazakh and other flags have branches.
     */
    private fun highlightPlateFlag(imageView: ImageView) {
        vb.keypadBinding.apply {
            if (imageView == imageViewRus) {
                imageView.setImageResource(R.drawable.flag_rus_selected)
                imageViewKz.setImageResource(R.drawable.flag_kz)
                imageViewBy.setImageResource(R.drawable.flag_by)
                imageViewOther.setImageResource(R.drawable.flag_other)
            } else if (imageView == imageViewBy) {
                imageView.setImageResource(R.drawable.flag_by_selected)
                imageViewKz.setImageResource(R.drawable.flag_kz)
                imageViewRus.setImageResource(R.drawable.flag_rus)
                imageViewOther.setImageResource(R.drawable.flag_other)
            } else if (imageView == imageViewKz) {
                imageView.setImageResource(R.drawable.flag_kz_selected)
                imageViewRus.setImageResource(R.drawable.flag_rus)
                imageViewBy.setImageResource(R.drawable.flag_by)
                imageViewOther.setImageResource(R.drawable.flag_other)
            } else if (imageView == imageViewOther) {
                imageView.setImageResource(R.drawable.flag_other_selected)
                imageViewKz.setImageResource(R.drawable.flag_kz)
                imageViewBy.setImageResource(R.drawable.flag_by)
                imageViewRus.setImageResource(R.drawable.flag_rus)
            }
        }
    }

    /**
     * Digits and letters both go through appendDigit on the first child, so the plate input alone
     * decides which characters it accepts.
     */
    override fun onDigit(c: Char) {
        val view = vb.containerNumberPlate[0]
        if (view is PlateInput) {
            view.appendDigit(c)
        }
    }

    override fun onSymbol(c: Char) {
        val view = vb.containerNumberPlate[0]
        if (view is PlateInput) {
            view.appendDigit(c)
        }
    }

    override fun showEmpty() {


    }

    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
    }

    /**
     * Logs the message, then shows it in a banner; the !! assertion throws if the error carries a
     * null message.
     */
    private fun onErrorReceived(error: CarsViewModel.Companion.OnError) {
        onSuccess(error.message)
        showErrorDialog(error.message!!)
    }

    private fun onVehicleTypesLoaded(data: CarsViewModel.Companion.InitVehicleTypes) {
        showVehicleTypes(data.vehicleTypes)
    }

    /**
     * The success dialog's result listener is what closes this screen after a successful add.
     */
    private fun onVehicleAdded(data: CarsViewModel.Companion.SuccessAdded) {
        showMessage(resources.getString(R.string.vehicle_added))
    }

    companion object {}

    /**
     * Leaves the screen as soon as the view reports a group change.
     */
    override fun showGroupChanged() {
        onBackPressed()
    }

    override fun onError(error: Throwable?) {
        Log.e("AddVehicleActivity", error?.message.toString())
    }

    /**
     * Validates in a fixed order: empty plate, then missing type or tire, then the patterns for
     * the active plate kind, and only then sends the Vehicle.
     */
    fun submitVehicle() {
        val firstView = vb.containerNumberPlate[0]
        (firstView as? PlateInput)?.let {
            // Spaces and hyphens are removed before matching, so an entry such as 123 ABC-05 is
            // checked as 123ABC05.
            plateNumber = it.plateNumber.replace(" ", "").replace("-", "")
        }
        val numberLog = "NUMBER $plateNumber"
        println(numberLog)
        // An empty plate is reported before a missing type or tire, so only one banner appears per
        // tap.
        if (plateNumber.isEmpty()) {
            showErrorDialog(getString(R.string.enter_plate_number))
            return
        } else if (selectedTypeId == 0 || selectedTireId == 0) {
            showErrorDialog(getString(R.string.select_vehicle_type))
            return
        }

        // A Russian plate passes if either the Russian or the Latin pattern matches; a failed
        // match shows the inline error text instead of a dialog.
        if (isRussianPlate) {
            if (!russianPlatePattern.matcher(plateNumber).matches() && !latinPlatePattern.matcher(plateNumber).matches()
            ) {
                vb.txtError.setVisible()
                return
            }
        }
        if (isBelarusPlate) {
            if (!belarusPlatePattern.matcher(plateNumber).matches() && !belarusPlatePatternAlt.matcher(plateNumber).matches()
            ) {
                vb.txtError.setVisible()
                return
            }
        }
        // Any one of the three Kazakh patterns is enough, for example 12ABC05 passes through the
        // third.
        if (isKazakhPlate) {
            if (!kazakhPlatePattern.matcher(plateNumber).matches() && !kazakhPlatePatternAlt.matcher(plateNumber).matches()
                && !kazakhPlatePatternOther.matcher(plateNumber).matches()
            ) {
                vb.txtError.setVisible()
                return
            }
        }
        // Transit plates are checked against a single pattern.
        if (isTransitPlate) {
            if (!transitPlatePattern.matcher(plateNumber).matches()) {
                vb.txtError.setVisible()
                return
            }
        }
        // The type id is sent as a string, while the group and tire ids stay integers.
        val newVehicle = Vehicle(plateNumber, selectedGroupId, selectedTypeId.toString(), selectedTireId)
        viewModel.addVehicle(newVehicle)
    }

    /**
     * Shows the message in a BannerDialog tagged with its class name.
     */
    fun showErrorDialog(errorMessage: String) {
        val bannerDialog = BannerDialog.newInstance(errorMessage)
        bannerDialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }
}
