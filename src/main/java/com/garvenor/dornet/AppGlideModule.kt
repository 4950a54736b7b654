/*
 * Registers the app's generated Glide API through Glide's annotation processor.
 */
package com.garvenor.dornet

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
