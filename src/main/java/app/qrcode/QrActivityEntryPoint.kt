package app.qrcode

import com.garvenor.dornet.ui.list.qr.QrActivity

/** The activity component's entry point that HiltQrBaseActivity injects the QR screen through (named there, written nowhere). */
interface QrActivityEntryPoint {
    fun injectQrActivity(activity: QrActivity)
}
