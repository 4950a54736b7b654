/*
 * Renders OptionsItem entries as service cards in a ListAdapter, with DiffUtil matching items by
 * service type. A full bind sets the card width, title, icon, click handlers, disabled and client
 * tints, and the new badge. When the diff reports a widgetCount change, the payload path refreshes
 * only the count badge.
 */
package app.options

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.ui.binding.ProfileCardBinding2
import app.util.DensityConverter
import app.util.setGone
import app.util.setVisible

internal class ServiceOptionAdapter : ListAdapter<OptionsItem, ServiceOptionAdapter.ServiceOptionViewHolder>(
    ServiceOptionAdapter.OptionDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceOptionViewHolder {
        val binding = ProfileCardBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ServiceOptionViewHolder(binding)
    }

    /**
     * RecyclerView binds through the payload overload below, which does not delegate here. This
     * overload repeats its full-bind branch.
     */
    override fun onBindViewHolder(holder: ServiceOptionViewHolder, position: Int) {
        holder.bindOption(getItem(position))
    }

    /**
     * A non-empty payloads list means only the order count is refreshed, skipping the full rebind.
     * getChangePayload gives one only when the order count changed.
     */
    override fun onBindViewHolder(holder: ServiceOptionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bindOption(getItem(position))
        } else {
            holder.updateBadge(getItem(position).widgetCount)
        }
    }

    /**
     * Holders are recycled between items, so bindOption first hides the count badge and the QR
     * icon and clears the icon's listener. updateBadge is the light path that touches only the
     * count badge.
     */
    class ServiceOptionViewHolder(
        private val binding: ProfileCardBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindOption(option: OptionsItem) {
            // The count badge starts hidden on each full bind, and only updateBadge shows it
            // again.
            setGone(binding.cardThree)

            val resources = binding.root.resources
            // Screens at least 1080 px wide get 118 dp cards and narrower ones get 100 dp. For
            // example, widthPixels 1080 picks 118 dp and 1079 picks 100 dp.
            val cardWidthPixels = if (resources.displayMetrics.widthPixels >= 1080) {
                DensityConverter.dpToPx(118, binding.root.context)
            } else {
                DensityConverter.dpToPx(100, binding.root.context)
            }
            binding.cardOne.layoutParams.width = cardWidthPixels.toInt()

            binding.root.setOnClickListener { option.onClick() }
            // Because the icon is reset here, a recycled holder shows the QR icon only when an
            // enabled CAFE, SHOWER or LAUNDRY branch below turns it back on.
            setGone(binding.icon)
            binding.icon.setOnClickListener(null)

            // The when is an expression without an else, so the compiler requires a branch for
            // every ServiceType. PARKING, WASHING, REPAIR, WIPER, MAIL and TIRE pick a client icon
            // variant when isClient is set, and the other six use one icon.
            val (titleText, iconDrawable) = when (option.type) {
                ServiceType.PARKING -> Pair(
                    resources.getString(ResourceIdsFifth.parkingTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icParkingClient else DrawableIds.icParking)
                )
                ServiceType.WASHING -> Pair(
                    resources.getString(ResourceIdsFifth.washingTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icWashingClient else DrawableIds.icWashing)
                )
                ServiceType.REPAIR -> Pair(
                    resources.getString(ResourceIdsFifth.repairTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icRepairClient else DrawableIds.icRepair)
                )
                ServiceType.STORE -> Pair(
                    resources.getString(ResourceIdsFifth.storeTitle),
                    resources.getDrawable(DrawableIds.icStore)
                )
                ServiceType.WIPER -> Pair(
                    resources.getString(ResourceIdsFifth.wiperTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icWiperClient else DrawableIds.icWiper)
                )
                ServiceType.MAIL -> Pair(
                    resources.getString(ResourceIdsFifth.mailTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icMailClient else DrawableIds.icMail)
                )
                ServiceType.TIRE -> Pair(
                    resources.getString(ResourceIdsFifth.tireTitle),
                    resources.getDrawable(if (option.isClient) DrawableIds.icTireClient else DrawableIds.icTire)
                )
                // For an enabled option, clicking the QR icon calls onQRClick if it is set and
                // does nothing when it is null.
                ServiceType.CAFE -> {
                    if (option.enabled) {
                        setVisible(binding.icon)
                        binding.icon.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    Pair(
                        resources.getString(ResourceIdsFifth.cafeTitle),
                        resources.getDrawable(DrawableIds.icCafe)
                    )
                }
                ServiceType.SHOWER -> {
                    if (option.enabled) {
                        setVisible(binding.icon)
                        binding.icon.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    Pair(
                        resources.getString(ResourceIdsFifth.showerTitle),
                        resources.getDrawable(DrawableIds.icShower)
                    )
                }
                ServiceType.LAUNDRY -> {
                    if (option.enabled) {
                        setVisible(binding.icon)
                        binding.icon.setOnClickListener { option.onQRClick?.invoke() }
                    }
                    Pair(
                        resources.getString(ResourceIdsFifth.laundryTitle),
                        resources.getDrawable(DrawableIds.icLaundry)
                    )
                }
                ServiceType.EVACUATION -> Pair(
                    resources.getString(ResourceIdsFifth.evacuationTitle),
                    resources.getDrawable(DrawableIds.icEvacuation)
                )
                ServiceType.INSPECTION -> Pair(
                    resources.getString(ResourceIdsFifth.inspectionTitle),
                    resources.getDrawable(DrawableIds.icInspection)
                )
            }

            // A disabled option gets the disabled card color. Here the icon is dimmed only for the
            // three QR types, and client options are dimmed in the next block.
            if (!option.enabled) {
                binding.cardOne.setCardBackgroundColor(
                    resources.getColor(ColorIds.disabledCardBackground)
                )
                if (option.type == ServiceType.CAFE ||
                    option.type == ServiceType.SHOWER ||
                    option.type == ServiceType.LAUNDRY
                ) {
                    binding.image.imageTintList = ColorStateList.valueOf(
                        resources.getColor(ColorIds.disabledIconTint)
                    )
                }
            }

            // Client options get a tint over the card background and, when disabled, a dimmed icon
            // whatever their type. For example, a disabled client PARKING option gets the disabled
            // background, the client tint and the dimmed icon.
            if (option.isClient) {
                binding.cardOne.backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(ColorIds.clientCardTint)
                )
                if (!option.enabled) {
                    binding.image.imageTintList = ColorStateList.valueOf(
                        resources.getColor(ColorIds.disabledIconTint)
                    )
                }
            }

            // The new badge is shown only for new options.
            if (!option.isNew) {
                setGone(binding.cardTwo)
            } else {
                setVisible(binding.cardTwo)
            }

            binding.title.text = titleText
            binding.image.setImageDrawable(iconDrawable)
        }

        fun updateBadge(count: Int) {
            // A count of zero or less leaves cardThree and the subtitle as they were.
            if (count > 0) {
                setVisible(binding.cardThree)
                binding.subtitle.text = count.toString()
            }
        }
    }

    /**
     * Items are matched by type, while contents are compared by full equality.
     */
    class OptionDiffCallback : DiffUtil.ItemCallback<OptionsItem>() {
        override fun areItemsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
            // Because identity is the ServiceType, DiffUtil cannot tell apart two options of the
            // same type in one list.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
            // getChangePayload is consulted only when this returns false for items with the same
            // type.
            return oldItem == newItem
        }

        /**
         * If widgetCount changes together with other fields, a payload is still returned, so the
         * payload path updates only the badge and the other changes are not rebound. For example,
         * a widgetCount change from 2 to 3 gives true, and equal counts give null.
         */
        override fun getChangePayload(oldItem: OptionsItem, newItem: OptionsItem): Any? {
            // A payload is given only when the order count changed; otherwise the item is fully
            // rebound.
            return if (oldItem.widgetCount != newItem.widgetCount) true else null
        }
    }
}
