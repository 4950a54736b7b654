/*
 * Displays a QR code for a driver and service and redraws it whenever a token arrives. onCreate
 * resolves both ids and subscribes to the view model's error and result streams. onResume sets the
 * description, then either starts a timer that calls generateQr every fifteen seconds when online,
 * or reuses a token saved under a per-service preference key when offline. Tokens reach
 * showQrForToken, which wraps them with a timestamp in a JSON payload and draws it. onPause
 * cancels the timer.
 */
package com.garvenor.dornet.ui.list.qr

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.garvenor.dornet.ui.viewmodels.QrViewModel
import androidx.core.content.res.ResourcesCompat as ResourceColors
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ButtonImageBinding
import app.listeners.ResultCallback
import com.google.zxing.common.BitMatrix as BitGrid
import com.google.zxing.qrcode.QRCodeWriter as QrMatrixWriter
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import app.util.AppUtils
import app.util.setVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class QrActivity : HiltQrBaseActivity(), ResultCallback {

    private lateinit var binding: ButtonImageBinding
    /**
     * Created in onResume only when online and cancelled in onPause. A cancelled Timer cannot be
     * rescheduled, so each resume builds a new one.
     */
    private var refreshTimer: Timer? = null

    private val viewModel: QrViewModel by viewModels()
    private var driverId = 0
    private var serviceId = 0
    private var lastTimestamp = ""

    override fun onSuccess(obj: Any?) {
        Log.e("QrActivity", obj.toString())
    }

    /**
     * Errors go down the same logging path as results, passing only the message, which may be
     * null.
     */
    override fun onError(error: Throwable?) = onSuccess(error?.message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = ResourceColors.getColor(
            resources,
            ColorIds.systemBars,
            null
        )
        window.statusBarColor = ResourceColors.getColor(
            resources,
            ColorIds.systemBars,
            null
        )
        // A stored driver id other than "0" wins over the intent extra. When the preference is
        // absent or "0", the extra is used, defaulting to 0.
        var driverIdStr = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("driver_id", "0") ?: "0"
        driverId =
            if (driverIdStr != "0") driverIdStr.toInt() else intent.getIntExtra("driver_id", 0)
        serviceId = intent.getIntExtra("service_id", 0)

        // Both observers follow this activity's lifecycle, and the casts expect these exact event
        // types.
        viewModel.onError.observe(this) { onErrorEvent(this, it as QrViewModel.Companion.Error) }
        viewModel.result.observe(this) { onDataEvent(this, it as QrViewModel.Companion.Result) }
        binding.button.setOnClickListener { onBackClicked(this, it) }
    }

    override fun onPause() {
        super.onPause()
        refreshTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(applicationContext).run {
            // Services 200 and 201 use fixed string resources, 202 prefers the stored status text,
            // and any other id shows the intent's description.
            binding.description.text = when (serviceId) {
                200 -> resources.getString(ResourceIdsFifth.qrDescriptionService200)
                201 -> resources.getString(ResourceIdsFifth.qrDescriptionService201)
                202 -> getString("cafe_status", "") ?: intent.getStringExtra("description")
                else -> intent.getStringExtra("description")
            }
            Bundle().apply {
                putString("item_name", "qr_code_resume")
            }
            if (AppUtils.isNetworkConnected(applicationContext)) {
                // Online: request a fresh token periodically
                refreshTimer = Timer("Tag", false).apply {
                    // The first request fires 300 ms after resume and then every 15000 ms. run()
                    // executes on the timer thread, so the call is posted to the UI thread.
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            runOnUiThread { viewModel.generateQr(driverId, serviceId) }
                        }
                    }, 300, 15000)
                }
            } else {
                // Offline: fall back to the last stored token for this service
                val lastTime = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getString("pref_qr_$serviceId", "")
                // With no saved token for this service, nothing new is drawn and the image stays
                // as it was.
                if (!lastTime.isNullOrEmpty()) {
                    showQrForToken(lastTime)
                }
            }
        }
    }


    private fun generateQrPayload(driverId: Int, serviceId: Int, jwt: String) {
        val date = Date(Calendar.getInstance().timeInMillis)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedDate = dateFormat.format(date)
        lastTimestamp = formattedDate

        // Built by string interpolation; for example, serviceId 201, driverId 7 and token abc give
        // {"serviceId":201,"driverId":7,"jwt":"abc","time":"..."}.
        val qrCodeData =
            "{\"serviceId\":$serviceId,\"driverId\":$driverId,\"jwt\":\"$jwt\",\"time\":\"$formattedDate\"}"

        renderQrCode(qrCodeData)
    }

    private fun renderQrCode(qrCodeData: String) {
        binding.imgQr.setVisible()
        binding.description.setVisible()
        Bundle().apply {
            putString(
                "item_name",
                "qr_code$qrCodeData"
            )
        }
        val barcodeWriter = QrMatrixWriter()
        try {
            // A 354 by 354 size is requested, but the loop reads the matrix's own width and
            // height, so the bitmap matches whatever the writer returns.
            val bitMatrix: BitGrid = barcodeWriter.encode(
                qrCodeData,
                BarcodeFormat.QR_CODE,
                354,
                354
            )
            val width: Int = bitMatrix.getWidth()
            val height: Int = bitMatrix.getHeight()
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Each set module becomes a black pixel and each clear one white; two colours
                    // need no alpha channel.
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            binding.imgQr.setImageBitmap(bmp)
        } catch (e: WriterException) {
            // An encoding failure only prints the trace and leaves the previous image in place.
            e.printStackTrace()
        }
    }

    fun showQrForToken(token: String) {
        generateQrPayload(driverId, serviceId, token)
    }

    companion object {
        private fun onErrorEvent(activity: QrActivity, error: QrViewModel.Companion.Error) {
            activity.onSuccess(error.message)
        }

        private fun onDataEvent(activity: QrActivity, data: QrViewModel.Companion.Result) {
            activity.showQrForToken(data.token)
        }

        private fun onBackClicked(activity: QrActivity, it: View) {
            activity.finish()
        }
    }
}
