/*
 * Holds a video stabilization mode as a VideoConfig under the VIDEO_STABILIZATION requirement.
 */
package camera.feature

import app.camera.config.VideoConfig

/**
 * Sets video stabilization mode.
 */
class VideoStabilizationFeature(
    val mode: StabilizationMode
) : VideoConfig() {

    companion object {

        /**
         * Through JvmField, Java sees a static field whose value is OFF.
         */
        @JvmField
        val DEFAULT_MODE = StabilizationMode.OFF
    }

    override val requirement: Requirement
        get() = Requirement.VIDEO_STABILIZATION

    override fun toString(): String {
        return "VideoStabilizationFeature(mode=${mode.name})"
    }

    /**
     * Represents video stabilization mode.
     */
    enum class StabilizationMode {

        OFF, ON, PREVIEW
    }
}
