/*
 * Renders a drawable resource into a new ARGB_8888 bitmap, sized either to the drawable's
 * intrinsic size or to a fixed 30 by 37 dp.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import app.resources.DrawableIds

class DrawableToBitmap {

	fun drawableToBitmap(resourceId: Int, context: Context, izmeni: Boolean): Bitmap? {
		var izmeni = izmeni
		// These three resource ids always get the fixed size, whatever the caller passes.
		if (resourceId == DrawableIds.drawableUpperE || resourceId == DrawableIds.drawableUpperF || resourceId == DrawableIds.drawableUpperG)
			izmeni = true

		// A missing drawable returns null before any bitmap is allocated.
		val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null

		val bitmap = if (izmeni)
			Bitmap.createBitmap(
				DensityConverter.dpToPx(30, context),
				DensityConverter.dpToPx(37, context), Bitmap.Config.ARGB_8888
			)
		else
			Bitmap.createBitmap(
				drawable.intrinsicWidth,
				drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
			)

		val canvas = Canvas(bitmap)
		// The bounds are stretched to the bitmap, so the drawable is scaled to fill the fixed
		// size.
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}

}
