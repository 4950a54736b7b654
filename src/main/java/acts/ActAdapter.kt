/*
 * Shows a list of acts as cards. Each card has a period label and a hidden list of document rows
 * that a tap on the card shows or hides. addItems appends acts to one list, and onBindViewHolder
 * hands each position's act to the holder's bind, which rebuilds that card's document rows. The
 * card's arrow icon rotates as it opens or closes, and a tap on a document's first icon opens its
 * URL with an ACTION_VIEW intent.
 */
package acts

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.ui.binding.CardSplitBinding
import app.ui.binding.ImageCardBinding
import app.util.DensityConverter
import com.garvenor.dornet.data.api.model.Act
import com.garvenor.dornet.data.api.model.Document

class ActAdapter : RecyclerView.Adapter<ActAdapter.ActViewHolder>() {
    /**
     * Only grows: addItems appends and nothing here removes or replaces entries.
     */
    private val items = mutableListOf<Act>()


    /**
     * Even an empty list triggers a full rebind, so every visible card is rebuilt and returned to
     * collapsed, not only the new rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(newItems: List<Act>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class ActViewHolder(private val binding: CardSplitBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rotates the arrow from 0° to 180°; collapseAnimator is its reverse, and toggleDocuments
         * picks one from the container's visibility before flipping it.
         */
        private val expandAnimator =
            ObjectAnimator.ofFloat(binding.imageView, "rotation", 0f, 180f)
        private val collapseAnimator =
            ObjectAnimator.ofFloat(binding.imageView, "rotation", 180f, 0f)

        private fun createDocumentView(doc: Document, margin: Int): ImageCardBinding {
            // Inflated with no parent, so layout params are set by hand below; top and bottom
            // margins give adjacent rows a gap of twice the margin (16 dp with bind's 8 dp).
            val itemBinding = ImageCardBinding.inflate(LayoutInflater.from(binding.root.context))
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, margin, 0, margin)
            }
            itemBinding.root.layoutParams = layoutParams
            // A null name fails this comparison and gets the default icon, as does any name not
            // starting with the Cyrillic letter Р.
            if (doc.name?.startsWith("Р") == true) {
                itemBinding.iconSecond.setImageDrawable(ContextCompat.getDrawable(itemBinding.root.context, DrawableIds.documentIconR))
            } else {
                itemBinding.iconSecond.setImageDrawable(ContextCompat.getDrawable(itemBinding.root.context, DrawableIds.documentIconDefault))
            }

            val linkText = String.format(
                "<a href=\"%s\">%s</a> ",
                doc.url,
                doc.name
            )

            itemBinding.titleText.text = doc.name
            itemBinding.titleText.movementMethod = LinkMovementMethod.getInstance()

            itemBinding.iconFirst.setOnClickListener { v ->
                openDocument(doc, itemBinding, v)
            }
            return itemBinding
        }

        private fun openDocument(it: Document, itemBinding: ImageCardBinding, v: View) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
            itemBinding.root.context.startActivity(i)
        }

        private fun toggleDocuments(holder: ActViewHolder, v: View) {
            val documentsContainer = holder.binding.lytDocuments
            // Visibility is read before the flip below: a visible container plays the collapse
            // rotation and becomes GONE, any other state plays the expand rotation and becomes
            // VISIBLE.
            if (documentsContainer.visibility == View.VISIBLE) {
                holder.collapseAnimator.setDuration(100L)
                holder.collapseAnimator.start()
            } else {
                holder.expandAnimator.setDuration(100L)
                holder.expandAnimator.start()
            }
            documentsContainer.visibility =
                if (documentsContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        fun bind(doc: Act) {
            binding.labelText.text = binding.root.context.getString(ResourceIdsFifth.actPeriod, doc.df, doc.dt)
            binding.root.setOnClickListener { v ->
                toggleDocuments(
                    this,
                    v
                )
            }
            // Holders are reused for other acts, so each bind drops the previous act's rows, stops
            // any running rotation and resets the card to collapsed with the arrow at 0°, or a
            // reused card could show another act's documents or a half-turned arrow.
            binding.lytDocuments.removeAllViews()
            expandAnimator.cancel()
            collapseAnimator.cancel()
            binding.lytDocuments.visibility = View.GONE
            binding.imageView.rotation = 0f
            // With no documents the container stays empty and hidden, yet a tap still turns the
            // arrow.
            if (doc.documents.isNotEmpty()) {
                val context = binding.root.context
                val margin = DensityConverter.dpToPx(8, context)
                doc.documents.forEachIndexed { index, it ->
                    val itemBinding = createDocumentView(it, margin)
                    binding.lytDocuments.addView(itemBinding.root)
                }
            }
        }
    }

    private fun bindHolder(holder: ActViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActViewHolder {
        val binding =
            CardSplitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActViewHolder, position: Int) {
        bindHolder(holder, position)
    }

}
