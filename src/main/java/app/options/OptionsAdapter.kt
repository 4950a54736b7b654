/*
 * Displays service options as cards in a RecyclerView, one CardPairBinding per row.
 * onCreateViewHolder inflates the card pair, and onBindViewHolder passes the item at each position
 * to OptionViewHolder.bind. bind sizes the first card by screen width, picks the label and icon by
 * ServiceType, and sets tints, a QR image and a badge from the item's flags. Each OptionsItem
 * supplies the callbacks: tapping the row runs onClick, and tapping the QR image runs onQRClick.
 */
package app.options

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardPairBinding
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.DensityConverter
import app.util.setGone
import app.util.setVisible

/**
 * Reads the list passed in at construction directly, so each adapter position maps one to one onto
 * an item by index.
 */
class OptionsAdapter(
    private val items: List<OptionsItem>
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // Passes false for attachToParent because RecyclerView adds the row view to the parent
        // itself.
        val binding = CardPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class OptionViewHolder(
        private val binding: CardPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: OptionsItem) {
            val res = binding.root.resources
            // Screens at least 1080 px wide get a 118 dp first card and narrower ones get 100 dp,
            // so a 1080 px display takes the 118 dp branch and a 1079 px one takes the 100 dp
            // branch.
            val width = if (res.displayMetrics.widthPixels >= 1080) DensityConverter.dpToPx(118, binding.root.context) else DensityConverter.dpToPx(100, binding.root.context)
            binding.firstCard.layoutParams.width = width.toInt()
            // A row tap runs the item's own onClick and then hides the second card, which the code
            // below uses as the new badge.
            binding.root.setOnClickListener {
                option.onClick()
                binding.secondCard.setGone()
            }
            // These are reset before the branch because holders are reused. Only enabled CAFE,
            // SHOWER and LAUNDRY rows show the second image, and only some disabled rows tint the
            // icon, so a row bound earlier must not leave them set.
            binding.secondImage.setGone()
            binding.firstImage.imageTintList = null
            var nameOfOption = ""
            var icon: Drawable
            // Every branch assigns both the label and the icon, and icon has no initial value. A
            // new ServiceType therefore needs a branch here, or Kotlin rejects the read of icon at
            // the end of bind.
            when (option.type) {
                ServiceType.CAFE -> {
                    if (option.enabled) {
                        binding.secondImage.setVisible()
                        binding.secondImage.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    nameOfOption = res.getString(ResourceIdsFifth.cafeLabel)
                    icon = res.getDrawable(DrawableIds.cafeIcon)
                }

                ServiceType.EVACUATION -> {
                    nameOfOption = res.getString(ResourceIdsFifth.evacuationLabel)
                    icon = res.getDrawable(DrawableIds.evacuationIcon)
                }

                ServiceType.INSPECTION -> {
                    nameOfOption = res.getString(ResourceIdsFifth.inspectionLabel)
                    icon = res.getDrawable(DrawableIds.inspectionIcon)
                }

                ServiceType.MAIL -> {
                    nameOfOption = res.getString(ResourceIdsFifth.mailLabel)
                    // For MAIL, PARKING, REPAIR, TIRE, WASHING and WIPER, isClient picks the
                    // client variant of the icon; the other types ignore it.
                    icon = res.getDrawable(if (!option.isClient) DrawableIds.mailIcon else DrawableIds.mailClientIcon)
                }

                ServiceType.PARKING -> {
                    nameOfOption = res.getString(ResourceIdsFifth.parkingLabel)
                    icon =
                        res.getDrawable(if (!option.isClient) DrawableIds.parkingIcon else DrawableIds.parkingClientIcon)
                }

                ServiceType.REPAIR -> {
                    nameOfOption = res.getString(ResourceIdsFifth.repairLabel)
                    icon = res.getDrawable(if (!option.isClient) DrawableIds.repairIcon else DrawableIds.repairClientIcon)
                }

                ServiceType.SHOWER -> {
                    if (option.enabled) {
                        binding.secondImage.setVisible()
                        binding.secondImage.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    nameOfOption = res.getString(ResourceIdsFifth.showerLabel)
                    icon = res.getDrawable(DrawableIds.showerIcon)
                }

                ServiceType.STORE -> {
                    nameOfOption = res.getString(ResourceIdsFifth.storeLabel)
                    icon = res.getDrawable(DrawableIds.storeIcon)
                }

                ServiceType.TIRE -> {
                    nameOfOption = res.getString(ResourceIdsFifth.tireLabel)
                    icon = res.getDrawable(if (!option.isClient) DrawableIds.tireIcon else DrawableIds.tireClientIcon)
                }

                ServiceType.WASHING -> {
                    nameOfOption = res.getString(ResourceIdsFifth.washingLabel)
                    icon =
                        res.getDrawable(if (!option.isClient) DrawableIds.washingIcon else DrawableIds.washingClientIcon)
                }

                ServiceType.WIPER -> {
                    nameOfOption = res.getString(ResourceIdsFifth.wiperLabel)
                    icon =
                        res.getDrawable(if (!option.isClient) DrawableIds.wiperIcon else DrawableIds.wiperClientIcon)
                }

                ServiceType.LAUNDRY -> {
                    if (option.enabled) {
                        binding.secondImage.setVisible()
                        binding.secondImage.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    nameOfOption = res.getString(ResourceIdsFifth.laundryLabel)
                    icon = res.getDrawable(DrawableIds.laundryIcon)
                }
            }
            // The card background ends up as cardTint on every path. The icon is tinted only when
            // the option is disabled and is either a CAFE, SHOWER or LAUNDRY option or a client
            // option. For example, a disabled PARKING option keeps its untinted icon when isClient
            // is false but gets iconTint when it is true.
            if (!option.enabled) {
                binding.firstCard.backgroundTintList =
                    ColorStateList.valueOf(res.getColor(ColorIds.cardTint))
                if (option.type == ServiceType.CAFE || option.type == ServiceType.SHOWER || option.type == ServiceType.LAUNDRY) {
                    binding.firstImage.imageTintList =
                        ColorStateList.valueOf(res.getColor(ColorIds.iconTint))
                }
            } else {
                binding.firstCard.backgroundTintList = ColorStateList.valueOf(res.getColor(ColorIds.cardTint))
            }
            if (option.isClient) {
                binding.firstCard.backgroundTintList =
                    ColorStateList.valueOf(res.getColor(ColorIds.cardTint))
                if (!option.enabled)
                    binding.firstImage.imageTintList =
                        ColorStateList.valueOf(res.getColor(ColorIds.iconTint))
            }
            if (!option.isAuthorized) {
                binding.firstCard.backgroundTintList =
                    ColorStateList.valueOf(res.getColor(ColorIds.cardTint))
            }
            // The new badge is shown only for new options.
            if (!option.isNew) {
                // Both branches set the badge, so a recycled holder never keeps the previous
                // item's badge.
                binding.secondCard.setGone()
            } else {
                binding.secondCard.setVisible()
            }
            // The label and icon are applied last, after the type branch has chosen them.
            binding.label.text = nameOfOption
            binding.firstImage.setImageDrawable(icon)
        }
    }
}
