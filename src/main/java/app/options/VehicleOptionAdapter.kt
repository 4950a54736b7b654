/*
 * Lists VehicleOption entries as captioned tiles whose clicks go to the supplied listener.
 * Selected entries are highlighted with a visible badge image and a background color. submitList
 * copies the incoming list and redraws every row. Each holder records its layout's initial badge
 * visibility and background so that unselected items return to them after recycling.
 */
package app.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.ui.binding.ImageCaptionBinding
import app.util.setVisible
import com.garvenor.dornet.data.api.model.VehicleOption

internal class VehicleOptionAdapter(
    private val context: Context,
    private val callback: OnOptionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnOptionClickListener {
        fun onOptionClick(option: VehicleOption)
    }

    private var items: List<VehicleOption> = ArrayList()

    fun submitList(newList: List<VehicleOption>) {
        // The copy keeps later changes to the caller's list out of the adapter.
        // notifyDataSetChanged rebinds every row without a diff or animations.
        items = newList.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ImageCaptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates OptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(items[position])
    }

    /**
     * It is an inner class so that holders can reach the adapter's callback and context.
     */
    inner class OptionViewHolder(
        private val binding: ImageCaptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured once, at holder creation and before any bind changes the views, so
         * they hold the inflated layout's defaults.
         */
        private val defaultBadgeVisibility = binding.captionImage.visibility
        private val defaultBackgroundState = binding.captionLayout.background?.constantState

        fun bind(option: VehicleOption) {
            binding.captionText.text = option.label
            binding.captionLayout.setOnClickListener { callback.onOptionClick(option) }

            // Selected options show the badge and background; other options restore the defaults.
            if (option.isSelected) {
                showSelectedBadge()
            } else {
                binding.captionImage.visibility = defaultBadgeVisibility
                // A new drawable built from the saved constant state keeps rows from sharing one
                // Drawable instance. If the layout had no background, it stays null.
                binding.captionLayout.background = defaultBackgroundState?.newDrawable()
            }
        }

        fun showSelectedBadge() {
            setVisible(binding.captionImage)
            binding.captionLayout.setBackgroundColor(
                context.resources.getColor(ColorIds.selectedOptionBackground)
            )
        }
    }
}
