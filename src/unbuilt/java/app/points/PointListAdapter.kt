package app.points

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.PointItemBinding
import app.util.AppUtils
import com.garvenor.dornet.data.api.model.BaseModel

/**
 * RecyclerView adapter for displaying a list of navigational points.
 * Handles user interaction for item clicks and detail actions.
 */
class PointListAdapter(
    private val context: Context,
    private val callback: PointClickListener,
    private val actionCallBack: PointDetailListener,
) : RecyclerView.Adapter<PointListAdapter.PointViewHolder>() {

    /**
     * Elements are typed Any, but onBindViewHolder casts each one to BaseModel, so any other
     * element type throws ClassCastException on bind.
     */
    private var points: MutableList<Any> = mutableListOf()

    /**
     * Interface to handle click on the detail button.
     */
    interface PointDetailListener {
        fun onDetailClicked(point: BaseModel)
    }

    /**
     * Interface to handle general point item selection.
     */
    interface PointClickListener {
        fun onPointClicked(point: BaseModel)
    }

    inner class PointViewHolder(private val binding: PointItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Triggered when the navigate view of a row is clicked.
         */
        private fun onItemClick(adapter: PointListAdapter, point: BaseModel, view: View) {
            adapter.callback.onPointClicked(point)
        }

        /**
         * Triggered when the detail view of a row is clicked.
         */
        private fun onDetailClick(adapter: PointListAdapter, point: BaseModel, view: View) {
            adapter.actionCallBack.onDetailClicked(point)
        }

        /**
         * Builds a human-readable directional instruction string with additional hints.
         */
        private fun buildDirectionText(point: BaseModel): String {
            // Only the exact string "1" picks the lr label. A null or any other value falls back
            // to the default label.
            val directionLabel = if (point.lr == "1") {
                binding.root.context.getString(ResourceIdsFifth.directionLr)
            } else {
                binding.root.context.getString(ResourceIdsFifth.directionDefault)
            }

            var directionText = directionLabel

            // The suffix is appended directly, with no separator, so the resource text supplies
            // any spacing it needs.
            if (point.uturn == "1") {
                directionText += binding.root.context.getString(ResourceIdsFifth.uturnSuffix)
            }

            val hint = point.hint
            // A null or empty hint adds nothing. Otherwise the result is label, then the optional
            // suffix, then a comma, a space and the hint.
            if (!hint.isNullOrEmpty()) {
                directionText += ", ${point.hint}"
            }

            return directionText
        }

        /**
         * Binds data to the row views and attaches listeners.
         */
        fun bind(point: BaseModel) {
            binding.nameText.text = point.name
            // A null or empty address is assigned as is. Only a non-empty one goes through
            // stripHtml.
            binding.addressText.text = point.address?.takeIf { it.isNotEmpty() }?.let { AppUtils.stripHtml(it) } ?: point.address
            binding.roadPartText.text = point.roadPart
            binding.roadText.text = point.road
            binding.kmText.text = "${point.km} ${context.getString(ResourceIdsFifth.kmUnit)}"
            // The whole built string is stripped of HTML, including the hint.
            binding.directionText.text = AppUtils.stripHtml(buildDirectionText(point))

            // Listeners are reset on every bind so a recycled holder reports the point it shows
            // now, not an earlier one.
            binding.navigateButton.setOnClickListener { onItemClick(this@PointListAdapter, point, it) }
            binding.detailButton.setOnClickListener { onDetailClick(this@PointListAdapter, point, it) }
        }
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.bind(points[position] as BaseModel)
    }

    override fun getItemCount(): Int = points.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = PointItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PointViewHolder(binding)
    }

    /**
     * Updates the list with a new set of navigational points.
     */
    fun updatePoints(newPointsList: MutableList<Any>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter without
        // another call here.
        points = newPointsList.toMutableList()
        // Always redraws every row; there is no diffing.
        notifyDataSetChanged()
    }
}
