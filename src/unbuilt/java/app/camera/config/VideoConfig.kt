/*
 * Defines video configurations, each with a requirement and a support check that accepts
 * everything unless overridden, plus four shared presets. The private id maps the requirement to
 * an index from 0 to 3; being lazy, it reads requirement only after a subclass is fully built.
 */
package app.camera.config

import A.a_2
import A.b_2
import A.c_2
import A.d_2
import A.e_2
import D.B_2
import w.E_2
import w.j0_2

abstract class VideoConfig {

	abstract val requirement: b_2

	open fun isSupported(info: B_2, sessionConfig: j0_2): Boolean = true

	// Index of this config's feature type, computed on first use
	private val id: Int by lazy { id(this) }

	companion object {
		@JvmField
		val hlg10Config: VideoConfig = a_2(E_2.f)
		@JvmField
		val fps60Config: VideoConfig = c_2(60, 60)
		@JvmField
		val previewConfig: VideoConfig = e_2(e_2.b_2.PREVIEW)
		@JvmField
		val defaultConfig: VideoConfig = d_2(1)

		private fun id(videoConfig: VideoConfig): Int = videoConfig.id(videoConfig.requirement)
	}

	/**
	 * Example: a FPS_RANGE requirement gives 1, IMAGE_FORMAT gives 3.
	 */
	private fun id(type: b_2): Int = when (type) {
		b_2.DYNAMIC_RANGE -> 0
		b_2.FPS_RANGE -> 1
		b_2.VIDEO_STABILIZATION -> 2
		b_2.IMAGE_FORMAT -> 3
	}
}
