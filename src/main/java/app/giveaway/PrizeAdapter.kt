/*
 * Shows prizes as ProfileCardBinding cards in a RecyclerView. Each bind writes the prize name and
 * description, hides the code view, shows the bonus image and loads the prize photo through Coil
 * with SVG decoding. Taps report the bound prize through OnPrizeClickListener.
 */
package app.giveaway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prize.PrizeWithGiveaway
import app.ui.binding.ProfileCardBinding
import app.util.setGone
import app.util.setVisible
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

class PrizeAdapter(
    private val prizes: List<PrizeWithGiveaway>,
    private val listener: OnPrizeClickListener
) : RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder>() {

    /**
     * A mutable copy filled once from prizes in init; onBindViewHolder reads its rows from this
     * copy.
     */
    private var items: MutableList<PrizeWithGiveaway> = mutableListOf()

    init {
        items.addAll(prizes)
    }

    class PrizeViewHolder(
        private val binding: ProfileCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(availablePrize: PrizeWithGiveaway, listener: OnPrizeClickListener) {
            binding.nameText.text = availablePrize.name
            binding.subtitleText.text = availablePrize.description
            // Both visibilities are set on every bind, so a recycled holder does not keep a state
            // left by an earlier row.
            binding.cardCode.setGone()
            binding.imgBonus.setVisible()
            binding.root.setOnClickListener { listener.onPrizeClick(availablePrize) }
            // A new loader is built on each bind with an SVG decoder added, so photo may point to
            // an SVG as well as to the formats Coil decodes by default; memory and disk caching
            // are both enabled.
            val imageLoader = ImageLoader.Builder(binding.root.context)
                .components(ComponentRegistry.Builder().apply { add(SvgDecoder.Factory()) }.build())
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            val url = availablePrize.photo
            val request = ImageRequest.Builder(binding.imgBonus.context)
                .data(url)
                .target(binding.imgBonus)
                .build()
            imageLoader.enqueue(request)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrizeViewHolder {
        return PrizeViewHolder(
            ProfileCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(
        holder: PrizeViewHolder,
        position: Int
    ) {
        holder.bind(items[position], listener)
    }

    interface OnPrizeClickListener {
        fun onPrizeClick(prize: PrizeWithGiveaway)
    }
}
