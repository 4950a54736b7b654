/*
 * Shows giveaways as clickable cards in a RecyclerView, with one AvatarCardBinding per holder.
 * Each bind fills a card from an ActiveGiveaway with a date range, the description and a
 * Glide-loaded photo, and forwards taps to OnGiveawayClickListener. A null list is treated as
 * empty.
 */
package app.giveaway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.ui.binding.AvatarCardBinding
import com.bumptech.glide.Glide
import com.garvenor.dornet.data.api.model.ActiveGiveaway
import java.text.SimpleDateFormat
import java.util.Locale

class GiveawayAdapter(
    private val giveaways: List<ActiveGiveaway>?,
    private val listener: OnGiveawayClickListener
) : RecyclerView.Adapter<GiveawayAdapter.GiveawayViewHolder>() {

    class GiveawayViewHolder(
        private val binding: AvatarCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activeGiveaway: ActiveGiveaway, listener: OnGiveawayClickListener) {
            // Timestamps are read as "yyyy-MM-dd HH:mm:ss" and shown as "dd.MM.yy", so the time
            // part is dropped and the year is cut to two digits; both formats use the device
            // locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

            val startDate = inputFormat.parse(activeGiveaway.createdAt)
            // endedAt is optional; when it is null, endString below becomes empty and the label
            // reads as the start date followed by a bare hyphen.
            val endDate = activeGiveaway.endedAt?.let { inputFormat.parse(it) }

            val startString = outputFormat.format(startDate)
            val endString = endDate?.let { outputFormat.format(it) } ?: ""

            binding.badgeCard.setOnClickListener { listener.onGiveawayClick(activeGiveaway) }
            binding.roleText.text = "$startString-$endString"
            binding.nameText.text = activeGiveaway.description

            Glide.with(binding.badgeCard.context)
                .load(activeGiveaway.photo)
                .placeholder(DrawableIds.defaultPhoto)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.avatarImage)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiveawayViewHolder {
        return GiveawayViewHolder(
            AvatarCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return giveaways?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: GiveawayViewHolder,
        position: Int
    ) {
        // The safe call matches getItemCount, which reports zero rows when the list is null, so a
        // null list is never indexed.
        giveaways?.get(position)?.let {
            holder.bind(it, listener)
        }
    }


    interface OnGiveawayClickListener {
        fun onGiveawayClick(giveaway: ActiveGiveaway)
    }
}
