// Stands in for CameraX's CameraSelector (androidx.camera:camera-core, not served here; the camera is a device).
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
