// Stands in for CameraX's ImageProxy (androidx.camera:camera-core, not served here; the camera is a device): a
// captured frame, held as JPEG.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class ImageProxy internal constructor(private val jpeg: ByteArray) : AutoCloseable {
    fun toBitmap(): Bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)

    override fun close() {}
}
