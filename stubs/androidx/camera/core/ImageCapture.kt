// Stands in for CameraX's ImageCapture (androidx.camera:camera-core, not served here; the camera is a device): a plain
// stand-in whose shot is a small generated JPEG, handed to the app's capture callback, so the code after the shot runs.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {
    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}

        open fun onError(exception: ImageCaptureException) {}
    }

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        executor.execute { callback.onCaptureSuccess(ImageProxy(jpeg)) }
    }

    class Builder {
        fun setCaptureMode(captureMode: Int) = this

        fun build() = ImageCapture()
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}
