// Stands in for CameraX's ImageCaptureException (androidx.camera:camera-core, not served here): the failure a capture
// callback's onError receives; this stand-in's shots never fail.
package androidx.camera.core

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
