// Stands in for CameraX's Preview (androidx.camera:camera-core, not served here; the camera is a device): a plain
// stand-in that shows nothing.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    /** Where a preview shows the camera's picture (a PreviewView's). */
    interface SurfaceProvider

    fun setSurfaceProvider(provider: SurfaceProvider?) {}

    class Builder {
        fun build() = Preview()
    }
}
