// Stands in for CameraX's UseCase (androidx.camera:camera-core, not served here; the camera is a device): what a
// camera provider binds.
package androidx.camera.core

abstract class UseCase
