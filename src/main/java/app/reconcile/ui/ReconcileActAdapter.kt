/*
 * Backs a RecyclerView of reconciliation act cards whose actions panel expands and collapses when
 * the card is tapped. addItems appends to the list and redraws every row. Each ViewHolder owns two
 * rotation animators for its icon, and bind resets them and the panel before it fills in the text.
 * A card with a URL makes its header open that URL in a viewing activity.
 */
package app.reconcile.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDetailBinding2
import com.garvenor.dornet.data.api.model.ReconcileAct

/** Адаптер списка актов сверки. */

class ReconcileActAdapter : RecyclerView.Adapter<ReconcileActAdapter.ViewHolder>() {

    /**
     * Only grows: addItems appends entries and nothing here removes them.
     */
    private val items = mutableListOf<ReconcileAct>()

    fun addItems(items: List<ReconcileAct>) {
        this.items += items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            CardDetailBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: CardDetailBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        private val expandAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.iconStart, "rotation", 0f, 180f)
        private val collapseAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.iconStart, "rotation", 180f, 0f)

        /**
         * Reads visibility before flipping it, so a visible panel plays the 180-to-0 collapse and
         * a hidden one plays the 0-to-180 expand, each over 100 ms.
         */
        private fun toggleInfo(holder: ViewHolder, view: View) {
            if (holder.binding.actionsLayout.isVisible) {
                holder.collapseAnimator.duration = 100
                holder.collapseAnimator.start()
            } else {
                holder.expandAnimator.duration = 100
                holder.expandAnimator.start()
            }
            holder.binding.actionsLayout.isVisible = !holder.binding.actionsLayout.isVisible
        }

        private fun openUrl(act: ReconcileAct, holder: ViewHolder, view: View) {
            // Starts the activity from the row view's context.
            Intent(Intent.ACTION_VIEW, Uri.parse(act.url)).also {
                holder.binding.root.context.startActivity(it)
            }
        }

        fun bind(act: ReconcileAct) {

            binding.detailsLayout.setOnClickListener { view -> toggleInfo(this, view) }
            // A recycled holder may still carry a running animation or an expanded panel from
            // another item, so both are reset to collapsed with the icon at 0 degrees.
            expandAnimator.cancel()
            collapseAnimator.cancel()
            binding.actionsLayout.isGone = true
            binding.iconStart.rotation = 0f

            binding.dateText.text = act.requested
            binding.titleText.text = act.period
            binding.ratingText.text = act.contract
            binding.priceText.text = act.agent
            binding.statusText.text = act.state
            // A null or empty URL hides the header, so the card offers no link to open.
            if (act.url.isNullOrEmpty()) {
                binding.headerLayout.isGone = true
            } else {
                binding.headerLayout.isVisible = true
                binding.headerLayout.setOnClickListener { view -> openUrl(act, this, view) }
            }
        }
    }
}
