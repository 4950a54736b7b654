/*
 * Lets the driver edit profile fields loaded through BannerPresenter, and offers to save changes
 * when leaving the screen. onResume asks for the driver until one arrives, then onSuccess fills
 * the inputs and sets the baseline that onBackPressed compares them against. The first back press
 * that finds differences sends changeDriverData instead of leaving, and the next press leaves. A
 * layout listener keeps the pin view out of the way of the keyboard and the address field.
 */
package com.garvenor.dornet.ui.profile.edit

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import app.banner.BannerPresenter
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.ResourceIdsFifth
import app.ui.binding.EditFormBinding3
import app.util.AppUtils
import com.garvenor.dornet.data.api.model.UserModel

class EditProfileActivity : BaseActivity(), ResultCallback {

    /**
     * Null until the driver loads; its name, surname and fathername are the baseline for the
     * matching inputs on back.
     */
    private var user: UserModel? = null
    private lateinit var binding: EditFormBinding3
    private var originalPhone: String = ""
    private var originalAddress: String = ""
    /**
     * Set by the first back press that finds changes, so a second press leaves even if the inputs
     * still differ.
     */
    private var exitWarned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFormBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        if (!AppUtils.isNetworkConnected(this)) {
            showMessageDialog(getString(ResourceIdsFifth.noConnectionMessage))
        }
        // Sync rightSlot visibility with keyboard on every layout change
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            updateKeyboardVisibility(this)
        }
    }

    override fun getRootView(): View = binding.root

    override fun onResume() {
        super.onResume()
        initToolbar()
    }

    private fun initToolbar() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar)
        binding.title.text = getString(ResourceIdsFifth.editProfileTitle)
        // Requested only while no driver has arrived, so resuming after a load keeps the edits in
        // the inputs.
        if (user == null) getPresenter<BannerPresenter>().loadDriver()
    }

    /**
     * The loaded driver fills the fields and becomes what back compares against; any other result is the
     * save's answer, shown as a message.
     */
    override fun onSuccess(result: Any?) {
        if (result is UserModel) {
            user = result
            originalPhone = result.phone
            // originalPhone is not put in any input; it is sent unchanged with changeDriverData.
            originalAddress = result.tractorNumber
            binding.nameInput.setText(result.name)
            binding.noteInput.setText(result.surname)
            binding.phoneInput.setText(result.fathername)
            binding.addressInput.setText(result.tractorNumber)
        } else super.onSuccess(result)
    }

    override fun onBackPressed() {
        if (user?.phone == originalPhone && user?.name == binding.nameInput.text.toString() && user?.surname == binding.noteInput.text.toString() && user?.fathername == binding.phoneInput.text.toString() && originalAddress == binding.addressInput.text.toString()) {
            super.onBackPressed()
        } else {
            if (!exitWarned) {
                exitWarned = true
                // Sends the inputs, the stored phone and the driver's trailer number (or an empty
                // string when there is no driver), and stays on screen.
                getPresenter<BannerPresenter>().changeDriverData(originalPhone, binding.nameInput.text.toString(),
                    binding.noteInput.text.toString(), binding.phoneInput.text.toString(),
                    binding.addressInput.text.toString(), user?.trailerNumber ?: "")
            } else super.onBackPressed()
        }
    }


    companion object {
        private val TAG = EditProfileActivity::class.java.simpleName

        /**
         * Hides the right slot while the keyboard is open or when it sits
         * less than 5dp below the address field.
         */
        private fun updateKeyboardVisibility(activity: EditProfileActivity) {
            val b = activity.binding
            val r = Rect()
            b.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = b.root.rootView.height
            // Height hidden below the visible frame; e.g. root 2000 px with visible bottom 1100
            // gives 900, over the 800 px threshold, so the keyboard counts as open.
            val keyboardHeight = screenHeight - r.bottom
            val keyboardOpen = keyboardHeight > screenHeight * 0.4
            // Translation is added so the check uses where the views are drawn, not only where
            // they were laid out.
            val fieldBottom = b.addressInput.bottom + b.addressInput.translationY.toInt()
            val slotTop = b.pin.top + b.pin.translationY.toInt()
            // 5dp in pixels, e.g. 15 px at density 3, so a 14 px gap hides the pin.
            val dp5Px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, activity.resources.displayMetrics).toInt()
            val shouldHide = if (keyboardOpen) true
            else (slotTop - fieldBottom) < dp5Px

            b.pin.visibility = if (shouldHide) View.GONE else View.VISIBLE
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult(): $requestCode $resultCode $data")
        if (data != null) {
            // Only result code 4 with data writes the "extra-number" extra into the address input.
            if (resultCode == 4) {
                binding.addressInput.setText(data.getStringExtra("extra-number"))
            }
        }
    }
}
