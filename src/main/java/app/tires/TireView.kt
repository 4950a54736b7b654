/*
 * A LinearLayout showing one tire image whose tint shows whether the tire has services. It keeps
 * the TireVehicle given through setTire so callers can read back its id.
 */
package app.tires

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.ui.binding.SingleImageBinding
import com.garvenor.dornet.data.api.model.TireVehicle

class TireView(context: Context) : LinearLayout(context) {

    private val binding: SingleImageBinding =
        SingleImageBinding.inflateInto(LayoutInflater.from(context), this)

    private var tire: TireVehicle? = null

    fun getTireId(): String? {
        // Null until setTire has been called.
        return tire?.id
    }

    fun setContainsServices(containsServices: Boolean) {
        val color = if (containsServices)
            ContextCompat.getColor(context, ColorIds.tireWithServices) else ContextCompat.getColor(context, ColorIds.tireWithoutServices)
        // MULTIPLY blends the chosen color with the image pixels instead of replacing them.
        binding.imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    fun setTire(tire: TireVehicle) {
        this.tire = tire
    }
}
