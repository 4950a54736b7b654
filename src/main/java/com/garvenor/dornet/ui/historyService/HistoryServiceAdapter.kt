/*
 * Binds HistoryService entries into OrderItemBinding rows of a RecyclerView. setHistory replaces
 * the whole list and redraws it. Each row's bind fills in the time, date, registration number,
 * point name and road, then picks an icon and a title from serviceType, and shows a distance
 * unless road has one fixed value. Rows whose openDetails allows it forward taps to
 * HistoryClickListener, which the activity implements, while PointClickListener declares no
 * methods.
 */
package com.garvenor.dornet.ui.historyService

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.OrderItemBinding
import app.util.AppUtils
import app.util.DateFormatter
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.HistoryService

class HistoryServiceAdapter(
    private val context: Context,
    private val callback: HistoryClickListener,
    private val pointClickListener: PointClickListener
) : RecyclerView.Adapter<HistoryServiceAdapter.HistoryViewHolder>() {

    private var items: List<HistoryService> = mutableListOf()

    fun setHistory(newHistoryList: List<HistoryService>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // without another call.
        items = newHistoryList.toMutableList()
        // Every row is redrawn, with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the title is used, and it goes into the view named date, because bind writes the
     * entry's date and time into label and address.
     */
    private fun bindServiceLabel(binding: OrderItemBinding, history: HistoryService, title: String) {
        binding.date.text = title
    }


    interface HistoryClickListener {
        fun onHistoryClicked(history: HistoryService)
    }

    inner class HistoryViewHolder(private val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(history: HistoryService) {
            // The time gets a leading space, and the dotted date goes into label.
            binding.address.text = " " + DateFormatter.formatToTime(history.date)
            binding.label.text = DateFormatter.formatIsoToDotted(history.date)

            // Check for tehosmotr
            var isTehosmotr = false
            // A null or empty services list leaves isTehosmotr false, and the match is
            // case-sensitive and stops at the first hit.
            if (history.services?.isNotEmpty() == true) {
                for (childService in history.services) {
                    if (childService.serviceName != null && childService.serviceName.contains("Техосмотр", false)) {
                        isTehosmotr = true
                        break
                    }
                }
            }

            // Each known type maps to the icon key of the same name, except that "t" becomes "ti"
            // when a matching service was found, and unknown types use " ". For example,
            // serviceType "t" with a service named "Техосмотр 1" gives icon "ti" and the
            // service_ti title below.
            val icon =
                when (history.serviceType) {
                    "w" -> AppUtils.getServiceIcon("w")
                    "m" -> AppUtils.getServiceIcon("m")
                    "t" -> if (isTehosmotr)
                        AppUtils.getServiceIcon("ti")
                    else
                        AppUtils.getServiceIcon("t")
                    "r" -> AppUtils.getServiceIcon("r")
                    "cafe" -> AppUtils.getServiceIcon("cafe")
                    "store" -> AppUtils.getServiceIcon("store")
                    "laundry" -> AppUtils.getServiceIcon("laundry")
                    "p" -> AppUtils.getServiceIcon("p")
                    "shower" -> AppUtils.getServiceIcon("shower")
                    "s" -> AppUtils.getServiceIcon("s")
                    else -> AppUtils.getServiceIcon(" ")
                }

            // icon is used as a drawable resource id.
            val thumb = ContextCompat.getDrawable(context, icon)
            binding.thumbnail.setImageDrawable(thumb)

            binding!!.caption.text = history.regNo
            binding!!.price.text = history.posName
            binding!!.status.text = history.road

            // Matches the icon choice with a string resource, and unknown types fall back to the
            // entry's own serviceName, or to an empty title when that is null.
            when(history.serviceType) {

                "w" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_w))
                }
                "m" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_m))
                }
                "t" -> {
                    if(isTehosmotr){
                        bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_ti))
                    } else{
                        bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_t))
                    }
                }
                "r" ->{
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_r))
                }
                "cafe" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_cafe))
                }
                "store" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_store))
                }
                "laundry" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_laundry))
                }
                "p" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_p))
                }
                "shower" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_shower))
                }
                "s" -> {
                    bindServiceLabel(binding, history, binding.root.context.getString(ResourceIdsFifth.service_s))
                }
                else -> { bindServiceLabel(binding, history, history.serviceName ?: "") }
            }

            // The comparison is exact, so any other road value, null included, shows the distance:
            // km 12 becomes "12 " followed by the km string.
            if (history.road == "Нас.пункты"){
                binding!!.subtitle.visibility = View.GONE
            } else {
                binding!!.subtitle.visibility = View.VISIBLE
                binding!!.subtitle.text = "${history.km} ${context.getString(ResourceIdsFifth.km)}"
            }

            // Check open details
            if( history.openDetails == null || history.openDetails != 0){
                binding.actionsImageView.setVisible()
                binding.container.setOnClickListener { view ->
                    onActionsClicked(history, view)
                }
            } else{
                binding.actionsImageView.setGone()
                binding.container.setOnClickListener(null)
            }
        }

        private fun onActionsClicked(history: HistoryService, view: View){
            // Repeats the check from bind, so a tap reaches the callback only for entries that
            // passed it.
            if( history.openDetails == null || history.openDetails != 0){
                callback.onHistoryClicked(history)
            }
        }

    }

    /**
     * It declares no methods, so implementing it adds no callbacks.
     */
    interface PointClickListener {
    }
}
