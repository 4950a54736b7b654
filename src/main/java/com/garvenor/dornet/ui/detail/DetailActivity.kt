/*
 * Shows one point: its name, address, hours, rating, phones, photos and paged reviews, plus driver
 * services and their statuses when the point is a parking. onCreate starts from one of two
 * sources. A serialized BaseModel in the intent is shown at once. A pushed id instead has its push
 * type mapped through PUSH_TYPES to a type letter, and ServiceDetailPresenter looks the point up
 * and answers through the ServiceDetailView callbacks. showDetail then asks the presenter for
 * photos, the first review page and, for parkings, drivers and services. Toggling the favourite
 * flips local state at once and reports to the caller through the activity result.
 */
package com.garvenor.dornet.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.AppUtils
import app.servicedetail.ServiceDetailPresenter
import app.servicedetail.ServiceDetailView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.ui.detail.adapter.ChipAdapter
import com.garvenor.dornet.ui.detail.adapter.PhoneAdapter
import com.garvenor.dornet.ui.detail.adapter.ReviewAdapter
import com.garvenor.dornet.ui.detail.claim.ClaimDialog
import com.garvenor.dornet.ui.detail.pager.ViewPagerAdapter
import com.garvenor.dornet.ui.detail.rating.RatingDialog

/**
 * The point detail screen. The first commit names it (lists, maps, favourites, reviews, pushes and deep links start it)
 * and holds only its Hilt base; it is written from ServiceDetailPresenter and ServiceDetailView, through which it loads
 * and reports, and from its callers' extras: the point (extra-model), or its id and push type
 * (extra_notification_id, extra_notification_type "openParking"...); position, handed back with RESULT_OK once the
 * point is no longer a favourite; is_user_auth, without which favourites and ratings stay hidden. A tapped review
 * opens the claim dialog.
 */
class DetailActivity : DetailActivityBase(), ServiceDetailView, ReviewAdapter.ItemClicked {

    /**
     * Holds the point on screen. It stays null until showDetail runs, so the route, more-reviews
     * and favourite handlers do nothing before then.
     */
    private var model: BaseModel? = null
    private var favourite = false
    /**
     * The last review page requested. A more-reviews tap pre-increments it, so after the first
     * page it asks for page 2; showReviews sets it back to 1.
     */
    private var reviewPage = 1
    private var reviewAdapter: ReviewAdapter? = null
    /**
     * Status text per driver-service id. Insertion order sets the display order, and a repeated id
     * keeps its first place while its text is replaced.
     */
    private val serviceStatuses = linkedMapOf<Int, String?>()

    override fun getRootView(): View = findViewById(R.id.detailRoot)

    private fun detailPresenter(): ServiceDetailPresenter = getPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        setupToolbar(findViewById<Toolbar>(R.id.detailToolbar))
        // A missing extra counts as signed out, which hides both the favourite and the rate
        // button.
        val signedIn = intent.getBooleanExtra("is_user_auth", false)
        findViewById<View>(R.id.detailFavourite).visibility = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.detailRate).visibility = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.detailFavourite).setOnClickListener { toggleFavourite() }
        // Passes the rating bar's current value to the presenter's user lookup.
        findViewById<View>(R.id.detailRate).setOnClickListener { detailPresenter().loadUserModel(findViewById<RatingBar>(R.id.detailRating).rating) }
        findViewById<View>(R.id.detailRoute).setOnClickListener { model?.let { ActionsDialog.newInstance(it).show(supportFragmentManager, ActionsDialog::class.java.simpleName) } }
        findViewById<View>(R.id.detailMoreReviews).setOnClickListener { model?.let { detailPresenter().loadReviews(it, ++reviewPage, typeLetter(it)) } }

        // A model in the intent wins over a pushed id, and with neither the not-found message is
        // shown. An unknown or absent push type goes to the presenter as an empty string:
        // "openWash" gives "w", but any type missing from PUSH_TYPES gives "".
        val given = intent.getSerializableExtra(EXTRA_MODEL) as BaseModel?
        val pushedId = intent.getStringExtra("extra_notification_id")
        when {
            given != null -> showDetail(given)
            pushedId != null -> detailPresenter().loadModelData(pushedId, PUSH_TYPES[intent.getStringExtra("extra_notification_type")] ?: "")
            else -> onDetailError()
        }
    }

    override fun showDetail(model: BaseModel) {
        this.model = model
        favourite = model.isFavorite
        findViewById<TextView>(R.id.detailName).text = model.name
        // Joins only the parts that are not null: road "A" with a null address gives "A", and both
        // present give "A, B".
        findViewById<TextView>(R.id.detailAddress).text = listOfNotNull(model.road, model.address).joinToString(", ")
        findViewById<TextView>(R.id.detailHours).text = model.workingHours
        // A point with no rating shows zero stars.
        findViewById<RatingBar>(R.id.detailRating).rating = (model.rating?.rating ?: 0.0).toFloat()
        findViewById<Button>(R.id.detailFavourite).setText(if (favourite) R.string.detail_favourite_remove else R.string.detail_favourite_add)
        findViewById<RecyclerView>(R.id.detailPhones).apply {
            layoutManager = LinearLayoutManager(this@DetailActivity)
            // Phones arrive as one comma-separated string, so " 123, ,456" becomes ["123", "456"].
            // A null phone passes null to the adapter.
            adapter = PhoneAdapter(model.phone?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }, this@DetailActivity)
        }
        // Photos and the first review page are requested with the same type letter; a kind of
        // point that typeLetter does not list gets an empty letter.
        val type = typeLetter(model)
        detailPresenter().loadPhotos(model, type)
        detailPresenter().loadReviews(model, 1, type)
        // Services (the server's PServices) are a parking's alone
        if (model is Parking) {
            detailPresenter().loadDriverList(model)
            detailPresenter().loadServicesData(model)
        }
    }

    override fun onDetailError() {
        onError(R.string.detail_not_found)
    }

    override fun showPhotos(photos: Photos) {
        // The URLs keep the photos' order, so index i in both lists refers to the same photo.
        val urls = ArrayList(photos.photos.map { it.url })
        findViewById<ViewPager>(R.id.detailPhotos).adapter = ViewPagerAdapter(supportFragmentManager, photos.photos, urls)
    }

    override fun showReviews(reviews: Reviews) {
        // A new adapter replaces the old one, and later addReviews calls append to it.
        reviewPage = 1
        reviewAdapter = ReviewAdapter(reviews.reviews, this, model?.name ?: "")
        findViewById<RecyclerView>(R.id.detailReviews).apply {
            layoutManager = LinearLayoutManager(this@DetailActivity)
            adapter = reviewAdapter
        }
        // The empty-state view shows only when this list has no reviews.
        findViewById<View>(R.id.detailNoReviews).visibility = if (reviews.reviews.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun addReviews(reviews: Reviews) {
        // Does nothing if showReviews has not yet created an adapter.
        reviewAdapter?.addReviews(reviews.reviews)
    }

    override fun showServices(services: ArrayList<*>) {
        findViewById<RecyclerView>(R.id.detailServices).apply {
            layoutManager = LinearLayoutManager(this@DetailActivity, RecyclerView.HORIZONTAL, false)
            // Each chip shows its service's toString.
            adapter = ChipAdapter(ArrayList(services.map { it.toString() }), this@DetailActivity)
        }
    }

    override fun showDriverServices(services: List<*>) {
        // Only DriverServices marked activated are kept; other element types and inactive services
        // are dropped.
        val active = services.filterIsInstance<DriverServices>().filter { it.activated }
        findViewById<TextView>(R.id.detailDriverServices).text = active.joinToString("\n") { AppUtils.getCategoryLabel(it.title, this) }
        // Earlier statuses are cleared before a status is requested for each active service.
        serviceStatuses.clear()
        active.forEach { detailPresenter().loadDriverWrapper(it.id) }
    }

    override fun showServiceData(data: DriverServiceResponse, serviceId: Int) {
        serviceStatuses[serviceId] = data.description
        // Rebuilt from every status stored so far. A service whose description is null keeps its
        // slot but adds no line.
        findViewById<TextView>(R.id.detailServiceStatus).text = serviceStatuses.values.filterNotNull().joinToString("\n")
    }

    override fun showRating(rating: Float) {
        model?.let { RatingDialog.newInstance(it, rating).show(supportFragmentManager, RatingDialog::class.java.simpleName) }
    }

    override fun onUserNotFound() {
        onError(R.string.detail_sign_in_to_rate)
    }

    override fun onAddedToFavorites() {
        setFavourite(true)
    }

    /**
     * Errors are displayed through the same onSuccess path as other messages.
     */
    override fun onError(message: String?) {
        onSuccess(message)
    }

    override fun onError(messageId: Int) {
        onSuccess(messageId)
    }

    override fun onItemClick(review: Review, position: Int) {
        ClaimDialog.newInstance(review.id).show(supportFragmentManager, ClaimDialog::class.java.simpleName)
    }

    private fun toggleFavourite() {
        val point = model ?: return
        // The first table entry whose class the point is an instance of supplies the types. A
        // point of a kind not in the table, such as MailPoint or Tires, makes the toggle do
        // nothing.
        val type = FAVOURITE_TYPES.entries.firstOrNull { it.key.isInstance(point) }?.value ?: return
        if (favourite) {
            // Removal sends the second type to loadServiceInfo. The caller receives RESULT_OK with
            // the list position it passed in, or -1 if it passed none.
            detailPresenter().loadServiceInfo(point.id, type.second, true)
            // Local state flips right away, without waiting for the presenter to answer.
            setFavourite(false)
            setResult(Activity.RESULT_OK, Intent().putExtra("position", intent.getIntExtra("position", -1)))
        } else {
            // Adding sends the first type to loadServiceDetail and sets RESULT_CANCELED. Only the
            // last toggle counts, so removing and then re-adding returns RESULT_CANCELED.
            detailPresenter().loadServiceDetail(point.id, type.first, false)
            setFavourite(true)
            setResult(Activity.RESULT_CANCELED)
        }
    }

    private fun setFavourite(value: Boolean) {
        favourite = value
        // Keeps the model's own flag in step, as "1" or "0".
        model?.favorit = if (value) "1" else "0"
        findViewById<Button>(R.id.detailFavourite).setText(if (value) R.string.detail_favourite_remove else R.string.detail_favourite_add)
    }

    /**
     * The two tables are keyed differently. A Shop is added with "openShoprepairs" but removed
     * with "openShop", while PUSH_TYPES maps both of those push types to "s".
     */
    companion object {
        /**
         * Key of the Serializable BaseModel that onCreate reads.
         */
        const val EXTRA_MODEL = "extra-model"
        const val IS_MAIL = "is_mail"

        /** The push types of a point (as in the presenter's favourites) to the type letters the local lookup takes. */
        private val PUSH_TYPES = mapOf("openParking" to "p", "openWash" to "w", "openRenleto" to "t", "openTentRepair" to "r",
            "openShop" to "s", "openShoprepairs" to "s", "openStore" to "store", "openStorerepairs" to "store", "openAlignments" to "v")

        /** Per kind of point, the presenter's type for adding it to the favourites and for removing it. */
        private val FAVOURITE_TYPES = linkedMapOf<Class<*>, Pair<String, String>>(
            Parking::class.java to ("openParking" to "openParking"), Wash::class.java to ("openWash" to "openWash"),
            RenleTo::class.java to ("openRenleto" to "openRenleto"), Tent::class.java to ("openTentRepair" to "openTentRepair"),
            Shop::class.java to ("openShoprepairs" to "openShop"), Store::class.java to ("openStorerepairs" to "openStore"),
            Aligment::class.java to ("openAlignments" to "openAlignments"))

        /** The type letter the presenter's photo and review calls take for a point. */
        fun typeLetter(model: BaseModel) = when (model) {
            is Parking -> "p"
            is Wash -> "w"
            is RenleTo -> "t"
            is Tent -> "r"
            is Shop -> "s"
            is Store -> "store"
            is MailPoint -> "m"
            is Tires -> "o"
            is Aligment -> "v"
            else -> ""
        }
    }
}
