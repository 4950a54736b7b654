/*
 * Lists UnusedBonus entries with type name, code and an expiry line, and reports a tap on the row
 * layout to the listener. Whether the code exactly equals one fixed literal decides how the expiry
 * line is built and how large the code is drawn. Every bind sets both the expiry text and the code
 * size, so a recycled row never keeps the previous entry's look. The holder is nested and gets its
 * data and listener only through onBind.
 */
package com.garvenor.dornet.ui.bonus.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.UnusedBonus

class UnusedBonusAdapter(list: List<UnusedBonus>?,
                         private val listener: UnusedBonusAdapterListener) :
    RecyclerView.Adapter<UnusedBonusAdapter.MainViewHolder>() {
    
    interface UnusedBonusAdapterListener {
        fun onItemClicked(unusedBonus: UnusedBonus)
    }
    
    /**
     * Nullable, but dereferenced with !! in getItemCount and onBindViewHolder, so a null list
     * throws.
     */
    private var mList: List<UnusedBonus>? = list
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_unused_bonus, parent, false)
        
        return MainViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(mList!![position], listener)
    }
    
    override fun getItemCount(): Int {
        return mList!!.size
    }
    
    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(unusedBonus: UnusedBonus, listener: UnusedBonusAdapterListener) {
            itemView.findViewById<LinearLayout>(R.id.unusedBonusLayout).setOnClickListener {
                listener.onItemClicked(unusedBonus)
            }
            itemView.findViewById<TextView>(R.id.unusedBonusText).text = unusedBonus.typeName
            itemView.findViewById<TextView>(R.id.unusedBonusCode).text = unusedBonus.bonusCode
            // Any code other than this literal takes the first branch, null included, because null
            // != literal is true in Kotlin.
            if(unusedBonus.bonusCode != "\u041d\u0435\u0430\u043a\u0442\u0438\u0432\u0438\u0440\u043e\u0432\u0430\u043d\u043e") {
                // Adds a fixed label in front of dataExpired; a null date shows as the word null.
                itemView.findViewById<TextView>(R.id.unusedBonusExpire).text = "\u0441\u0440\u043e\u043a \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f: \u0434\u043e ${ unusedBonus.dataExpired }"
                // Uses sp units, so the size follows the user's font scale. The code is drawn at
                // 30sp here and at 20sp in the other branch.
                itemView.findViewById<TextView>(R.id.unusedBonusCode).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            } else {
                // For the exact match the expiry field gets dataExpired unchanged, with no label.
                itemView.findViewById<TextView>(R.id.unusedBonusExpire).text = unusedBonus.dataExpired
                itemView.findViewById<TextView>(R.id.unusedBonusCode).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
        }
    }
}
