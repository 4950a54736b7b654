/*
 * Adds View visibility shortcuts, a Set-to-Array conversion and file-to-Bitmap downsampling.
 * scaleDown reads the image size without loading pixels, fits it within 1280 px, gets a
 * power-of-two factor from calculateInSampleSize, then decodes once.
 */
package com.garvenor.dornet.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import java.io.File
import kotlin.math.roundToInt

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun Set<String>.toArray() = Array(size) { elementAt(it) }

fun File.scaleDown() = decodeSampledBitmapFromFile(this)

private fun decodeSampledBitmapFromFile(file: File): Bitmap {
    val options = BitmapFactory.Options().apply {
        // Bounds-only pass: decodeFile fills outWidth and outHeight but loads no pixels.
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(file.absolutePath, options)

    // Fit both sides into 1280 px, never upscale
    val scale = minOf(1280f / options.outWidth, 1280f / options.outHeight)
    // For 4000x3000, scale is 0.32, so the request becomes 1280x960.
    val reqWidth = if (scale >= 1.0) options.outWidth else (options.outWidth * scale).roundToInt()
    val reqHeight = if (scale >= 1.0) options.outHeight else (scale * options.outHeight).roundToInt()
    // The factor keeps both sides at or above the request, so 4000x3000 decodes to 2000x1500, not
    // 1280x960.
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    // Left true, the next decodeFile would return null instead of a bitmap.
    options.inJustDecodeBounds = false
    val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    return bitmap
}

fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    val (height: Int, width: Int) = options.outHeight to options.outWidth
    // Always a power of two and at least 1; for 4000x3000 with 1280x960 requested, it returns 2.
    var inSampleSize = 1

    val halfHeight: Int = height / 2
    val halfWidth: Int = width / 2
    // An image under twice the request on either side keeps factor 1.
    if (halfHeight >= reqHeight && halfWidth >= reqWidth) {
        do {
            inSampleSize *= 2
        } while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth)
    }

    return inSampleSize
}
