/*
 * Shows the details of one service-history record that arrives in the launching intent. onCreate
 * inflates the layout, reads the HistoryService extra, sets up the toolbar and then calls
 * bindDetails. bindDetails fills the place, registration, date and time. It picks the service
 * label and icon from serviceType, shows the kilometre mark unless the road is a settlement, and
 * lists the visit's services in a vertical RecyclerView.
 */
package com.garvenor.dornet.ui.historyService.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ResultCallback
import app.ui.binding.DetailScreenBinding3
import app.util.AppUtils
import app.util.DateFormatter
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.HistoryService

/**
 * binding and history are lateinit and are assigned only in onCreate, so any member that reads
 * them must run after that point.
 */
class HistoryDetailActivity : HistoryDetailActivityBase(), ResultCallback {

    private lateinit var binding: DetailScreenBinding3
    private lateinit var history: HistoryService

    /**
     * This reads binding, so it is valid only once onCreate has inflated the layout.
     */
    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller must put a HistoryService under "selected_history". Casting a missing extra
        // to this non-null type throws before any view is filled.
        history = intent.getSerializableExtra("selected_history") as HistoryService
        setupToolbar(binding.toolbar)
        // bindDetails reads history and binding, so it must come after both assignments above.
        bindDetails()

    }

    private fun showServiceRow(
        history: HistoryService,
        name: String,
        isTo: Boolean = false
    ) {
        // The visit's service with its category's icon; a tyre visit that was an inspection shows the inspection's
        binding.statusText.text = name
        // The icon key is "ti" when isTo is set and serviceType otherwise. For example,
        // serviceType "t" with an inspection among its services gets the "ti" icon.
        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getIconResId(if (isTo) "ti" else history.serviceType), 0, 0, 0)
    }

    private fun bindDetails() {

        binding.labelThreeText.text = history.posName
        binding.labelOneText.text = history.regNo
        // The date and time labels are both derived from the same history.date value.
        binding.nameText.text = DateFormatter.formatIsoToDotted(history.date)
        binding.labelFourText.text = DateFormatter.formatToTime(history.date)

        // True when any service of this visit is a technical inspection
        val hasTo =
            !history.services.isNullOrEmpty() &&
                    history.services!!.any {
                        it.serviceName?.contains("Техосмотр") == true
                    }

        // The footer shows the inspection label instead of history.serviceName whenever any listed
        // service is an inspection, whatever the serviceType.
        binding.footerText.text = if (hasTo) getString(R.string.service_tech_inspection) else history.serviceName

        // Each known serviceType gets its own label string. Only the "t" branch looks at hasTo,
        // and any unmatched type falls through to a blank label and a " " icon key.
        when (history.serviceType) {

            "shower" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("shower"))!!
                showServiceRow(history, getString(R.string.service_shower))
            }

            "laundry" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("laundry"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_laundry)
                )
            }

            "m" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("m"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_m)
                )
            }

            "p" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("p"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_p)
                )
            }

            "r" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("r"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_r)
                )
            }

            "s" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("s"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_s)
                )
            }

            "t" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("t"))!!
                // For example, a "t" visit whose services include an inspection is labelled as an
                // inspection and passes hasTo = true, so showServiceRow uses the "ti" icon.
                val name = if (hasTo)
                    getString(R.string.service_tech_inspection)
                else
                    getString(R.string.service_t)

                showServiceRow(
                    history,
                    name,

                    hasTo
                )
            }

            "w" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("w"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_w)
                )
            }
            "cafe" -> {
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId("cafe"))!!
                showServiceRow(
                    history,
                    getString(R.string.service_cafe))
            }

            else -> {
                // Unknown or null serviceType values end up here.
                val icon = ContextCompat.getDrawable(this, AppUtils.getIconResId(" "))!!
                showServiceRow(
                    history,
                    " ")
            }
        }

        binding.labelTwoText.text = history.road

        // This is an exact string comparison: only this road value hides the kilometre field. Any
        // other road shows, for example, km = 120 as "120 " followed by the km_unit string.
        if (history.road == "Нас.пункты") {
            binding.codeText.visibility = View.GONE
        } else {
            binding.codeText.text =
                "${history.km} ${binding.codeText.context.getString(R.string.km_unit)}"
        }

        // The adapter is attached after the layout manager and then given the list. A null or
        // empty services list never reaches setList.
        if (!history.services.isNullOrEmpty()) {
            binding.listServices.setVisible()
            val adapter = ServiceAdapter(this)
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.listServices.layoutManager = layoutManager
            binding.listServices.adapter = adapter
            adapter.setList(history.services!!)
        }
        else {
            // The list is hidden when services is null or empty, so no empty RecyclerView takes up
            // space.
            binding.listServices.setGone()
        }


    }

    companion object
}
