/*
 * Binds a list of past service visits into RecyclerView rows. setList replaces the whole data set
 * and triggers a full rebind. onBindViewHolder then fills each cached ViewHolder with time, date,
 * an icon and label chosen from the service type, a bonus line with the right Russian plural, the
 * road and kilometre tag, and a tap handler. Rows whose openDetails is non-zero show an action
 * marker and report taps through ItemClick, while the other rows get a click handler that does
 * nothing.
 */
package com.garvenor.dornet.ui.historyService

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.utils.DateUtils
import com.garvenor.dornet.utils.Utils
import com.garvenor.dornet.utils.makeGone
import com.garvenor.dornet.utils.makeVisible

class HistoryAdapter(val context: Context, val callback: ItemClick, val pointClick: PointClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows read from this list by position, and setList only ever replaces it as a whole.
     */
    private var histroyList: MutableList<HistoryService> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.item_history, parent, false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return histroyList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).let {
            val itemModel: HistoryService = histroyList[position]
            // Time and date are both formatted from the same date field of the item.
            it.time.text = " " + DateUtils.getFormattedTimeHistory(itemModel.date)
            it.date.text = DateUtils.getFormattedDateHistory(itemModel.date)
            val placeHolder = ContextCompat.getDrawable(context, R.drawable.ic_history_parking)
            // Each known type key picks its icon via Utils.getHistoryPointIcon and passes a fixed
            // fallback label, and the !! asserts that the drawable resolves. Any other value takes
            // the " " key and a single-space label.
            val drawable = when (itemModel.serviceType) {
                "shower" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("shower"))!!
                    setServiceName(it, itemModel, "Душ")
                    drawable
                }
                "laundry" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("laundry"))!!
                    setServiceName(it, itemModel, "Прачечная")
                    drawable
                }
                "m" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("m"))!!
                    setServiceName(it, itemModel, "Почта")
                    drawable
                }
                "p" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("p"))!!
                    setServiceName(it, itemModel, "Парковка")
                    drawable
                }
                "r" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("r"))!!
                    setServiceName(it, itemModel, "Ремонт тентов")
                    drawable
                }
                "s" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("s"))!!
                    setServiceName(it, itemModel, "Омывающая жидкость")
                    drawable
                }
                "t" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("t"))!!
                    setServiceName(it, itemModel, "Шиномонтаж")
                    drawable
                }
                "w" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("w"))!!
                    setServiceName(it, itemModel, "Автомойка")
                    drawable
                }
                "cafe" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("cafe"))!!
                    setServiceName(it, itemModel, "Кафе")
                    drawable
                }
                "store" -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon("store"))!!
                    setServiceName(it, itemModel, "Магазин")
                    drawable
                }
                else -> {
                    val drawable = ContextCompat.getDrawable(context, Utils.getHistoryPointIcon(" "))!!
                    setServiceName(it, itemModel, " ")
                    drawable
                }
            }
            it.imageService.setImageDrawable(drawable)
            it.number.text = itemModel.regNo
            it.name.text = itemModel.posName
            // A zero bonus hides the line, and any other value is shown with a leading "+ ".
            if (itemModel.bonus != 0) {
                it.bonusPoint.visibility = View.VISIBLE
                // Russian plural forms by last digit: ending in 1 (not 11) gives "+ 21 балл",
                // ending in 2 to 4 (not 12 to 14) gives "+ 3 балла", and every other value,
                // negatives included, gives "+ 7 баллов".
                val pointString = when {
                    itemModel.bonus % 10 == 1 && itemModel.bonus % 100 != 11 -> {
                        "+ ${itemModel.bonus} балл"
                    }
                    itemModel.bonus % 10 in 2..4 && itemModel.bonus % 100 !in 12..14 -> {
                        "+ ${itemModel.bonus} балла"
                    }
                    else -> {
                        "+ ${itemModel.bonus} баллов"
                    }
                }
                it.bonusPoint.text = pointString
            } else {
                it.bonusPoint.visibility = View.GONE
            }
            it.roadTag.text = itemModel.road
            // Rows whose road equals this exact literal hide the kilometre tag. Other rows show
            // it, so km 120 reads "120 KM".
            if (itemModel.road == "Нас.пункты") {
                it.km.visibility = View.GONE
            } else {
                it.km.visibility = View.VISIBLE
                it.km.text = "${itemModel.km} KM"
            }
            // A row with openDetails 0 hides the action marker and gets an empty click listener.
            // Setting that listener matters because holders are recycled and would otherwise keep
            // the handler from an earlier row that did open details.
            if (itemModel.openDetails == 0) {
                it.action.makeGone()
                it.parentView.setOnClickListener {

                }
            } else {
                it.action.makeVisible()
                // The listener captures this row's itemModel, so a tap reports the item bound at
                // that moment.
                it.parentView.setOnClickListener {
                    if(itemModel.openDetails == 0){
                    } else {
                        callback.onItemClick(itemModel)
                    }
                }
            }
        }
    }

    /**
     * A non-empty serviceName from the data wins over the fixed label. A "shower" row with a null
     * serviceName shows the label passed in, while one with a name shows that name.
     */
    private fun setServiceName(viewHolder: ViewHolder, history: HistoryService, name: String){
        if (history.serviceName.isNullOrEmpty()) {
            viewHolder.serviceType.text = name
        } else {
            viewHolder.serviceType.text = history.serviceName
        }
    }

    /**
     * Copies the given list into a new mutable list, so later changes to the caller's list do not
     * reach the adapter. It then rebinds every row, since no finer change events are sent.
     */
    fun setList(histroyList: List<HistoryService>) {
        this.histroyList = histroyList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only assigns values.
     */
    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val time: TextView = rootView.findViewById(R.id.time)
        val date: TextView = rootView.findViewById(R.id.date)
        val number: TextView = rootView.findViewById(R.id.number)
        val name: TextView = rootView.findViewById(R.id.nameTextView)
        val bonusPoint: TextView = rootView.findViewById(R.id.bouns_point)
        val serviceType: TextView = rootView.findViewById(R.id.serviceType)
        val roadTag: TextView = rootView.findViewById(R.id.roadTag)
        val km: TextView = rootView.findViewById(R.id.kmSmallTagView)
        val imageService: ImageView = rootView.findViewById(R.id.image_service)
        val parentView: ConstraintLayout = rootView.findViewById(R.id.parentView)
        val action: FrameLayout = rootView.findViewById(R.id.actionsImageView)
    }

    /**
     * Called with the tapped row's item, and only for rows whose openDetails is non-zero.
     */
    interface ItemClick {
        fun onItemClick(point: HistoryService)
    }

    interface PointClick {
        fun onPointClick(point: HistoryService)
    }
}
