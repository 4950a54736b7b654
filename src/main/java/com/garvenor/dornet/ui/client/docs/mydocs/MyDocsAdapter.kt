/*
 * Lists acts by period, and under each one builds a row for every attached document. The rows are
 * not a nested RecyclerView: they are made in code. addDocs appends acts. Each bind empties the
 * holder's document container and then inflates one row per document. The icon of each row depends
 * on the first letter of the document's name, and the name becomes a tappable HTML link to the
 * document's URL.
 */
package com.garvenor.dornet.ui.client.docs.mydocs

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Act
import com.garvenor.dornet.data.api.model.Document
import app.util.DensityConverter

class MyDocsAdapter(
    val context: Context
) : RecyclerView.Adapter<MyDocsAdapter.MainViewHolder>() {
    /**
     * Only appended by addDocs and never cleared, so the same acts added again appear twice.
     */
    private var mList = ArrayList<Act>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_my_docs,
                parent,
                false
            )


        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val tro = mList[position]

        holder.onBind(tro)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun addDocs(list: List<Act>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inflates with no parent, so the root's own layout params are lost, and they are replaced
     * here with full width and wrap content.
     */
    private fun createDocumentView(
        document: Document,
        margin: Int
    ): LinearLayout {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater
            .inflate(R.layout.item_documents, null) as LinearLayout
        val lytparams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The margin goes on both the top and the bottom, so two adjacent rows are spaced 2 ×
        // margin apart, for example 16dp when 8dp is passed.
        lytparams.setMargins(0, margin, 0, margin)
        v.layoutParams = lytparams
        // A name starting with "Р" gets ic_svg. Any other name, and a null name (the safe call
        // yields null, which is not true), gets ic_pdf.
        if (document.name?.startsWith("Р") == true) {
            v.findViewById<ImageView>(R.id.img_type).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_svg
                )
            )
        } else {
            v.findViewById<ImageView>(R.id.img_type).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pdf
                )
            )
        }

        // The url is the href and the name is the visible text. A null url or name is formatted as
        // the text "null".
        val link = String.format("<a href=\"%s\">%s</a> ", document.url, document.name)
        v.findViewById<TextView>(R.id.name).text =
            Html.fromHtml(link)
        // Without LinkMovementMethod the anchor would be displayed but taps on it would not follow
        // the link.
        v.findViewById<TextView>(R.id.name).movementMethod = LinkMovementMethod.getInstance()

        return v
    }


    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(doc: Act) {
            itemView.findViewById<TextView>(R.id.txt_period).text =
                "Период ${doc.df}- ${doc.dt}"
            // A recycled holder still holds the previous act's rows, and clearing first stops them
            // from piling up on each rebind.
            itemView.findViewById<LinearLayout>(R.id.lyt_documents).removeAllViews()

            if (doc.documents.isNotEmpty()) {
                // Converted once per bind and shared by all of this act's document rows.
                val marginBottom = DensityConverter.dpToPx(8, context)
                for ((index, item) in doc.documents.withIndex()) {
                    itemView.findViewById<LinearLayout>(R.id.lyt_documents)
                        .addView(createDocumentView(item, marginBottom))
                }
            }
        }


    }

}
