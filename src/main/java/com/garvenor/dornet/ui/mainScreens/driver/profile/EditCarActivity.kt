/*
 * Lets a driver register a vehicle by typing a number plate in one of several national formats and
 * choosing a tire formula, a vehicle type and a vehicle group, then sends it through
 * CarsViewModel. Tapping a flag swaps both the plate input view in containerNumberPlate and the
 * keyboard in frameFirst, and sets the flag field that submitVehicle later uses to choose a
 * validation pattern. Keys from the number pad and from whichever letter keyboard is installed
 * come back through the callback overrides and go to the PlateInput that is the container's first
 * child. Types and formulas arrive as view model events, groups are read from Paper storage, and
 * results are shown in dialogs.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import app.dialog.AlertDialogFragment
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerDialog
import com.garvenor.dornet.data.api.model.Formula
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleOption
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.ui.viewmodels.CarsViewModel
import com.garvenor.dornet.uicomonents.NumberPad
import app.ui.binding.PinEntryBinding
import app.dialog.MessageDialogFragment
import io.paperdb.Paper
import java.util.regex.Pattern
import keyboard.CyrillicKeyboardView
import keyboard.LatinKeyboardView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import com.garvenor.dornet.uicomonents.keyboard.BelarusKeyboard
import app.options.VehicleOptionAdapter
import app.plate.OtherPlateInputView
import app.plate.PlateInput
import app.plate.PlatePartsInputView
import app.plate.RussianPlateInputView
import app.plate.TractorPlateInputView
import app.plate.TrPlateInputView
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.setGone
import app.util.setVisible
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements both key callback interfaces so the number pad and every installed letter keyboard
 * deliver keys to the same forwarding methods below.
 */
class EditCarActivity : EditCarBaseActivity(),
    NumberPad.KeyCallback
    , LetterCallback{
    private lateinit var binding: PinEntryBinding
    // Ids chosen in the three drop-down lists; 0 means nothing chosen yet, which submitVehicle
    // rejects for type and tire but does not check for the group.
    private var selectedVehicleGroupId = 0
    private var selectedTypeId = 0
    private var selectedTireId = 0
    // Plate-format flags written by the select functions and read by submitVehicle to pick a
    // pattern; isOtherPlate is not read there, so the other format gets no pattern check.
    private var isRussianPlate = false
    private var isBelarusPlate = false
    private var isKazakhPlate = false
    private var isTransitPlate = false
    private var isOtherPlate = false

    private val disposables = CompositeDisposable()
    private var tireItems = arrayListOf<SpinnerItem>()
    // Replaced as a whole by loadVehicleGroups and mapped into list options each time the group
    // list opens.
    private var vehicleGroups = arrayListOf<VehGroup>()

    // Overwritten at submit time only when the container's first child is a PlateInput; otherwise
    // the previous value is kept.
    private var plateNumber = ""

    // matches() must consume the whole string, so the anchors add nothing; either one letter,
    // three digits, two letters and a 2–3 digit region, or two letters, four digits and a 2–3
    // digit region, all letters from this Cyrillic set. Example: "А123ВС77" matches the first
    // form.
    private val russianPlatePattern = Pattern.compile("^([АВЕКМНОРСТУХ]{1}\\d{3}[АВЕКМНОРСТУХ]{2}\\d{2,3})|([АВЕКМНОРСТУХ]{2}\\d{4}\\d{2,3})$")
    // Two letters from the mixed Cyrillic and Latin set followed by five digits in total, so
    // "AB12345" passes and "AB1234" fails.
    private val belarusPlatePattern = Pattern.compile("^[АВЕКМНОРСТХABEIKMHOPCTX]{2}[0-9]{4}[0-9]$")
    // The three Kazakh patterns are tried together and any one match is enough: 3 digits + 3 Latin
    // letters, 3 digits + 2 letters, or 2 digits + 3 letters, each ending in a region 01–19.
    // Example: "123ABC05" passes A, "123AB05" passes B, "123ABC20" fails all.
    private val kazakhPlatePatternA = Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])$")
    private val kazakhPlatePatternB = Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])$")
    private val kazakhPlatePatternC = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")
    // Same shape as Kazakh pattern C: two digits, three Latin letters and a region 01–19, e.g.
    // "12ABC07".
    private val transitPlatePattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    private val viewModel: CarsViewModel by viewModels()


    // Marks the transit flag by colour filter rather than by swapping drawables, since
    // highlightPlateFlag has an empty branch for the transit image.
    private fun showTransitPlate() {
        binding.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = false
        isKazakhPlate = false
        isTransitPlate = true
        isOtherPlate = false

        colorize(binding.keypadBinding.imageViewTr)
        grayscale(binding.keypadBinding.imageViewRus)
        grayscale(binding.keypadBinding.imageViewBy)
        grayscale(binding.keypadBinding.imageViewKz)
        grayscale(binding.keypadBinding.imageViewOther)

        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.addView(TrPlateInputView(this))
        binding.frameFirst.removeAllViews()
        binding.frameFirst.addView(LatinKeyboardView(this).apply { setCallback(this@EditCarActivity) })
    }

    private fun colorize(imageView: ImageView) {
        // Saturation 1 leaves colours as they are, undoing an earlier grayscale filter on the same
        // image.
        val matrix = ColorMatrix().apply { setSaturation(1f) }
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    private fun grayscale(imageView: ImageView) {
        // Saturation 0 removes all colour, drawing the flag in grey.
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    private fun loadVehicleGroups() {
        // Reads the cached group list stored under "veh_groups", using an empty list when the key
        // is absent or the read yields null.
        vehicleGroups = Paper.book().read("veh_groups", arrayListOf<VehGroup>()) ?: arrayListOf()
        binding.inputThird.setOnClickListener {
            onVehicleGroupClick(this)
        }
    }

    // Acts as a toggle: a visible list is hidden and nothing else happens; otherwise a new adapter
    // and layout manager are built on every opening.
    private fun onVehicleGroupClick(view: EditCarActivity) {
        if (view.binding.vehGroupList.visibility == View.VISIBLE) {
            view.binding.vehGroupList.setGone()
            return
        }

        view.binding.vehGroupList.setVisible()
        val adapter = VehicleOptionAdapter(view, object : VehicleOptionAdapter.OnOptionClickListener {
            // Stores the id for submitVehicle, shows the label in the input field and closes the
            // list.
            override fun onOptionClick(option: VehicleOption) {
                selectedVehicleGroupId = option.id
                view.binding.inputThird.setText(option.label)
                view.binding.vehGroupList.setGone()
            }
        })
        view.binding.vehGroupList.layoutManager = LinearLayoutManager(view, RecyclerView.VERTICAL, false)
        view.binding.vehGroupList.adapter = adapter
        // Rebuilt from vehicleGroups each time, flagging the option whose id equals the current
        // selection so it shows as chosen.
        adapter.submitList(vehicleGroups.map { VehicleOption(it.groupId, it.groupName, it.groupId == selectedVehicleGroupId) })
    }

    // Called only from populateVehicleTypes, so until types arrive the tire field has no click
    // listener from this class and tapping it does nothing.
    private fun setupTireSelector(items: ArrayList<SpinnerItem>) {
        binding.inputFirst.setOnClickListener { onTireClick(this, items) }
    }

    // Same toggle-and-rebuild logic as the group list, driven by the formula items handed in when
    // types arrived.
    private fun onTireClick(view: EditCarActivity, items: ArrayList<SpinnerItem>) {
        if (view.binding.tireList.visibility == View.VISIBLE) {
            view.binding.tireList.setGone()
            return
        }
        view.binding.tireList.setVisible()
        val adapter = VehicleOptionAdapter(view, object : VehicleOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(option: VehicleOption) {
                selectedTireId = option.id
                view.binding.inputFirst.setText(option.label)
                view.binding.tireList.setGone()
            }
        })
        view.binding.tireList.layoutManager = LinearLayoutManager(view, RecyclerView.VERTICAL, false)
        view.binding.tireList.adapter = adapter
        adapter.submitList(items.map { VehicleOption(it.id, it.title, it.id == selectedTireId) })
    }

    // Like the tire selector, installed only once vehicle types have been received.
    private fun setupTypeSelector(items: ArrayList<SpinnerItem>) {
        binding.inputSecond.setOnClickListener {
            onTypeClick(this, items)
        }
    }

    // Same toggle-and-rebuild logic, storing the chosen type id that submitVehicle later sends as
    // a string.
    private fun onTypeClick(view: EditCarActivity, items: ArrayList<SpinnerItem>) {
        if (view.binding.typeList.visibility == View.VISIBLE) {
            view.binding.typeList.setGone()
            return
        }
        view.binding.typeList.setVisible()
        val adapter = VehicleOptionAdapter(view, object : VehicleOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(option: VehicleOption) {
                selectedTypeId = option.id
                view.binding.inputSecond.setText(option.label)
                view.binding.typeList.setGone()
            }
        })
        view.binding.typeList.layoutManager = LinearLayoutManager(view, RecyclerView.VERTICAL, false)
        view.binding.typeList.adapter = adapter
        adapter.submitList(items.map { VehicleOption(it.id, it.title, it.id == selectedTypeId) })
    }

    // Requests vehicle types here, before onCreate attaches the observers, and reads groups from
    // storage synchronously.
    private fun setupListeners() {
        binding.numberPad.setCallback(this)
        viewModel.getVehicleTypes()
        loadVehicleGroups()

        binding.keypadBinding.imageViewRus.setOnClickListener {
            onRussianButtonClick(this)
        }
        binding.keypadBinding.imageViewBy.setOnClickListener {
            onBelarusButtonClick(this)
        }
        binding.keypadBinding.imageViewKz.setOnClickListener {
            onKazakhButtonClick(this)
        }
        binding.keypadBinding.imageViewTr.setOnClickListener {
            onTransitButtonClick(this)
        }
        binding.keypadBinding.imageViewOther.setOnClickListener {
            onOtherButtonClick(this)
        }

        binding.iconImage.setOnClickListener {
            onBackButtonClick(this)
        }
        binding.actionButton.setOnClickListener { onSubmitButtonClick(this) }
    }

    private fun onRussianButtonClick(view: EditCarActivity) {
        selectRussianPlate()
    }

    private fun onBelarusButtonClick(view: EditCarActivity) {
        selectBelarusPlate()
    }

    private fun onKazakhButtonClick(view: EditCarActivity) {
        selectKazakhPlate(false)
    }

    private fun onTransitButtonClick(view: EditCarActivity) {
        showTransitPlate()
    }

    private fun onOtherButtonClick(view: EditCarActivity) {
        selectOtherPlate()
    }

    private fun onBackButtonClick(view: EditCarActivity) {
        onBackPressed()
    }

    private fun onSubmitButtonClick(view: EditCarActivity) {
        view.submitVehicle()
    }

    // Shows the chosen flag's selected drawable and resets the other three to unselected; the
    // transit image is left as it is.
    private fun highlightPlateFlag(view: ImageView) {
        when (view) {
            binding.keypadBinding.imageViewRus -> {
                view.setImageResource(DrawableIds.flag_ru_selected)
                binding.keypadBinding.imageViewKz.setImageResource(DrawableIds.flag_kz_unselected)
                binding.keypadBinding.imageViewBy.setImageResource(DrawableIds.flag_by_unselected)
                binding.keypadBinding.imageViewOther.setImageResource(DrawableIds.flag_other_unselected)
            }
            binding.keypadBinding.imageViewBy -> {
                view.setImageResource(DrawableIds.flag_by_selected)
                binding.keypadBinding.imageViewKz.setImageResource(DrawableIds.flag_kz_unselected)
                binding.keypadBinding.imageViewRus.setImageResource(DrawableIds.flag_ru_unselected)
                binding.keypadBinding.imageViewOther.setImageResource(DrawableIds.flag_other_unselected)
            }
            binding.keypadBinding.imageViewKz -> {
                view.setImageResource(DrawableIds.flag_kz_selected)
                binding.keypadBinding.imageViewRus.setImageResource(DrawableIds.flag_ru_unselected)
                binding.keypadBinding.imageViewBy.setImageResource(DrawableIds.flag_by_unselected)
                binding.keypadBinding.imageViewOther.setImageResource(DrawableIds.flag_other_unselected)
            }
            binding.keypadBinding.imageViewOther -> {
                view.setImageResource(DrawableIds.flag_other_selected)
                binding.keypadBinding.imageViewKz.setImageResource(DrawableIds.flag_kz_unselected)
                binding.keypadBinding.imageViewBy.setImageResource(DrawableIds.flag_by_unselected)
                binding.keypadBinding.imageViewRus.setImageResource(DrawableIds.flag_ru_unselected)
            }
            binding.keypadBinding.imageViewTr -> {}
        }
    }

    // Logs, then shows the message through showMessage, whose confirm callback calls
    // onBackPressed, so confirming an error dialog also leaves the screen.
    private fun handleError(view: EditCarActivity, event: CarsViewModel.Companion.OnError){
        view.logValue(event.message)
        view.showMessage(event.message!!)
    }

    private fun handleInitVehicleTypes(
        view: EditCarActivity,
        event: CarsViewModel.Companion.InitVehicleTypes
    ) {
        view.populateVehicleTypes(event.vehicleTypes)
    }

    // Confirming this success dialog likewise calls onBackPressed and closes the screen.
    private fun handleSuccessAdded(view: EditCarActivity, event: CarsViewModel.Companion.SuccessAdded){
        view.showMessage(view.resources.getString(ResourceIdsFifth.vehicle_added))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PinEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()

        // The transit flag is hidden, so at start only the Russian, Belarus, Kazakh and other
        // flags are shown.
        binding.keypadBinding.imageViewRus.visibility = View.VISIBLE
        binding.keypadBinding.imageViewBy.visibility = View.VISIBLE
        binding.keypadBinding.imageViewKz.visibility = View.VISIBLE
        binding.keypadBinding.imageViewTr.visibility = View.GONE
        binding.keypadBinding.imageViewOther.setImageResource(DrawableIds.flag_other_unselected)

        // Puts a plate input view into the container before any key or submit can run, since those
        // read the container's first child.
        selectRussianPlate()

        // Hides these three sections at start; the selectors are reached through their input
        // fields instead.
        binding.constraintColonna.setGone()
        binding.constraintType.setGone()
        binding.constraintTyreFormula.setGone()

        // Each observer casts the event to its expected type, so an event of another type would
        // throw ClassCastException.
        viewModel.onError.observe(
            this,
            Observer { handleError(this, it as CarsViewModel.Companion.OnError) }
        )

        viewModel.onInitVehicleTypes.observe(
            this,
            Observer { handleInitVehicleTypes(this, it as CarsViewModel.Companion.InitVehicleTypes) }
        )

        viewModel.onSuccessAdded.observe(
            this,
            Observer { handleSuccessAdded(this, it as CarsViewModel.Companion.SuccessAdded) }
        )
    }

    fun onError(th: Throwable?) {
        Log.e("AddVehicleActivity", th?.message.toString())
    }

    fun submitVehicle() {
        // androidx get(0) throws when the container is empty, so this relies on a select function
        // having added a view first.
        val plateInputView = binding.containerNumberPlate[0] as? PlateInput
        plateInputView?.let { plateNumber = it.plateNumber }

        // Checks run in this order: empty plate, missing type or tire, then the pattern for the
        // active format; the first failure stops the submit.
        if (plateNumber.isEmpty()) {
            showErrorDialog(getString(ResourceIdsFifth.enter_plate_number))
            return
        }

        // Type and tire failures use a banner dialog, while pattern failures only reveal txtError.
        if (selectedTypeId == 0 || selectedTireId == 0) {
            showErrorDialog(getString(ResourceIdsFifth.select_type_and_tires))
            return
        }

        if (isRussianPlate && !russianPlatePattern.matcher(plateNumber).matches()) {
            binding.txtError.setVisible()
            return
        }

        if (isBelarusPlate && !belarusPlatePattern.matcher(plateNumber).matches()) {
            binding.txtError.setVisible()
            return
        }

        // Passes if any of the three Kazakh shapes matches; txtError shows only when all three
        // fail.
        if (isKazakhPlate) {
            val isValidA = kazakhPlatePatternA.matcher(plateNumber).matches()
            val isValidB = kazakhPlatePatternB.matcher(plateNumber).matches()
            val isValidC = kazakhPlatePatternC.matcher(plateNumber).matches()
            if (!isValidA && !isValidB && !isValidC) {
                binding.txtError.setVisible()
                return
            }
        }

        if (isTransitPlate && !transitPlatePattern.matcher(plateNumber).matches()) {
            binding.txtError.setVisible()
            return
        }

        // The type id is sent as a string while the group and tire ids stay ints; the group may
        // still be 0.
        viewModel.addVehicle(Vehicle(plateNumber, selectedVehicleGroupId, selectedTypeId.toString(), selectedTireId))
    }

    fun onVehicleDetail(vehicleDetail: VehicleDetailResponse) {}

    fun showErrorDialog(message: String) {
        // The class name is used as the fragment tag for this banner.
        val dialog = BannerDialog.newInstance(message)
        dialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }

    fun onBackRequested() { onBackPressed() }

    // Forwards the key to the current plate view; if the first child is not a PlateInput the key
    // is dropped.
    override fun onDigit(digit: Char) {
        val plateInputView = binding.containerNumberPlate[0] as? PlateInput
        plateInputView?.appendDigit(digit)
    }

    // Symbols from the letter keyboards go through appendDigit as well, so digits and letters
    // share one append path.
    override fun onSymbol(symbol: Char) {
        val plateInputView = binding.containerNumberPlate[0] as? PlateInput
        plateInputView?.appendDigit(symbol)
    }

    fun onEmpty() {}

    // Asks the current plate view to delete a character; ignored when the first child is not a
    // PlateInput.
    override fun onClear() {
        val plateInputView = binding.containerNumberPlate[0] as? PlateInput
        plateInputView?.deleteChar()
    }

    // An Int is treated as a string resource id and resolved; anything else is shown through
    // toString(). A confirmed dialog calls onBackPressed, a declined one leaves the screen open.
    fun showMessage(message: Any) {
        val dialog = MessageDialogFragment.newInstance(
            if (message is Int) {getString(message)} else { message.toString() },
            null,
            object : MessageDialogFragment.ResultListener {
                override fun onResult(confirmed: Boolean) {
                    if (confirmed) {
                        onBackPressed()
                    }
                }
            })
        // Tagged with AlertDialogFragment's class name although the dialog is a
        // MessageDialogFragment.
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    // Maps types and formulas to SpinnerItem lists and installs the two selectors; a second call
    // replaces their click listeners with lists built from the new data.
    fun populateVehicleTypes(types: VehicleTypes) {
        val typeItems = ArrayList<SpinnerItem>()
        val tires = ArrayList<SpinnerItem>()
        for (type in types.types) {
            typeItems.add(SpinnerItem(type.id, type.name))
        }
        setupTypeSelector(typeItems)
        for (formula: Formula in types.formulas) {
            tires.add(SpinnerItem(formula.id, formula.name))
        }
        setupTireSelector(tires)
    }

    fun logValue(obj: Any?) { Log.e("AddVehicleActivity", obj.toString()) }
    fun onListReady(list: List<*>) {}
    fun onTypeSelected(type: String, list: List<*>, title: String?) {}
    fun onItemSelected(list: List<*>, index: Int) {}

    // The Belarus format uses the tractor plate view switched into tractor mode with the Belarus
    // keyboard; txtError is hidden so an error from the previous format does not linger.
    private fun selectBelarusPlate() {
        binding.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = true
        isKazakhPlate = false
        isTransitPlate = false
        isOtherPlate = false
        highlightPlateFlag(binding.keypadBinding.imageViewBy)
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.addView(TractorPlateInputView(this).apply { setIsTractor() })
        binding.frameFirst.removeAllViews()
        binding.frameFirst.addView(BelarusKeyboard(this).apply { setCallback(this@EditCarActivity) })
    }

    // The flag button always passes false, so the view gets setMask(true); with true the view is
    // added without that call.
    private fun selectKazakhPlate(short: Boolean) {
        binding.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = false
        isOtherPlate = false
        isTransitPlate = false
        isKazakhPlate = true
        highlightPlateFlag(binding.keypadBinding.imageViewKz)
        binding.containerNumberPlate.removeAllViews()
        if (short) binding.containerNumberPlate.addView(PlatePartsInputView(this))
        else binding.containerNumberPlate.addView(PlatePartsInputView(this).apply { setMask(true) })
        binding.frameFirst.removeAllViews()
        binding.frameFirst.addView(LatinKeyboardView(this).apply { setCallback(this@EditCarActivity) })
    }

    // Sets isOtherPlate and clears three of the other flags; the plate view and Latin keyboard are
    // swapped like in the other formats.
    private fun selectOtherPlate() {
        binding.txtError.setGone()
        isRussianPlate = false
        isBelarusPlate = false
        isKazakhPlate = false
        isOtherPlate = true
        highlightPlateFlag(binding.keypadBinding.imageViewOther)
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.addView(OtherPlateInputView(this))
        binding.frameFirst.removeAllViews()
        binding.frameFirst.addView(LatinKeyboardView(this).apply { setCallback(this@EditCarActivity) })
    }

    // Also called from onCreate, making Russian the starting format: masked Russian plate view
    // with the Cyrillic keyboard.
    private fun selectRussianPlate() {
        binding.txtError.setGone()
        isRussianPlate = true
        isBelarusPlate = false
        isKazakhPlate = false
        isTransitPlate = false
        isOtherPlate = false
        highlightPlateFlag(binding.keypadBinding.imageViewRus)
        binding.containerNumberPlate.removeAllViews()
        binding.containerNumberPlate.addView(RussianPlateInputView(this).apply { setMask(true) })
        binding.frameFirst.removeAllViews()
        binding.frameFirst.addView(CyrillicKeyboardView(this).apply { setCallback(this@EditCarActivity) })
    }

    companion object

}
