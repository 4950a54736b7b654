package app.qrcode;

import com.garvenor.dornet.ui.list.qr.QrActivity;

/** The application graph's injection of QrActivity (its Hilt base casts the component to this). */
public interface QrActivityEntryPoint {
    void injectQrActivity(QrActivity instance);
}
