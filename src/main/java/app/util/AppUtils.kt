/*
 * Gathers small helpers for stored data, device state and resources. Only the vehicle-group lookup
 * needs an instance, and everything else sits in the companion. buildRouteUri builds a navigation
 * deep link, then passes its string form to signWithPrivateKey for a SHA256withRSA signature, so
 * the link is signed before the signature parameter is added. The two date helpers share the
 * yyyy-MM-dd pattern. The category helpers turn a category key into an icon or a label, and the
 * alias block at the end forwards other names to these members.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.Html
import android.util.Base64
import android.util.Log
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.common.GoogleApiAvailability
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.VehGroup
import io.paperdb.Paper
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class AppUtils {
    /**
     * Returns the name of the stored group whose id equals idVehGroup. It returns an empty string
     * when nothing matches or the list is empty, and when several match, the last one wins because
     * the loop never breaks.
     */
    fun getVehGroupName(idVehGroup: Int): String{
        // Reads the list saved under "veh_groups" and falls back to an empty list when the read
        // yields null.
        val vehGroupsPaper = Paper.book().read("veh_groups", ArrayList<VehGroup>())?: ArrayList<VehGroup>()
        var vehGroupName = ""
        // Destructures each VehGroup by position, so this relies on its second and third
        // properties being the id and the name.
        vehGroupsPaper.forEach { (_,idVehGr,vehGroName) ->
            if (idVehGr == idVehGroup) vehGroupName = vehGroName
        }
        return vehGroupName
    }

    companion object{
        private val TAG =  AppUtils::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
        fun hasTelephonyFeature(context: Context): Boolean {
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        }

        /**
         * Builds a route link to the model's coordinates and appends a signature over the link
         * exactly as it stands before that parameter.
         */
        fun buildRouteUri(key: String, baseModel: BaseModel): Uri {
            val uriBuilder: Uri.Builder = Uri.parse("yandexnavi://build_route_on_map").buildUpon()
            uriBuilder.appendQueryParameter("lat_to", baseModel.lattitude)
            uriBuilder.appendQueryParameter("lon_to", baseModel.longtitude)
            uriBuilder.appendQueryParameter("client", "CLIENT_ID")

            // This exact string, with lat_to, lon_to and client in this order, is what gets
            // signed. Reordering or adding parameters above changes the signed text, and anything
            // appended after the signature is not covered by it.
            val preSignedUri: Uri = uriBuilder.build()
            val signature: String = signWithPrivateKey(key, preSignedUri.toString())

            return preSignedUri.buildUpon().appendQueryParameter("signature", signature).build()
        }

        /**
         * Expects key as a PEM-armoured PKCS#8 RSA private key and returns the Base64
         * SHA256withRSA signature of data.
         */
        fun signWithPrivateKey(key: String, data: String): String {
            // Strip the PEM header/footer and all whitespace, leaving the Base64 body
            val privateKeyContent = key.replace("-----\\w+ PRIVATE KEY-----".toRegex(), "")
                .replace("\\s".toRegex(), "")

            // Any failure in this block, such as invalid Base64 or a key that is not PKCS#8 RSA,
            // reaches the caller as a SecurityException.
            try {
                val decodedBytes = Base64.decode(privateKeyContent, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance("RSA")
                val keySpecPKCS8 = PKCS8EncodedKeySpec(decodedBytes)
                val signature = Signature.getInstance("SHA256withRSA")
                signature.initSign(keyFactory.generatePrivate(keySpecPKCS8))
                // Kotlin's toByteArray uses UTF-8, so the receiver must verify against the UTF-8
                // bytes of the same string.
                val dataBytes = data.toByteArray()
                signature.update(dataBytes)
                // NO_WRAP keeps the signature free of line breaks, so it fits into a single query
                // value.
                return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)

            } catch (e: Exception) {
                throw SecurityException("Error calculating cipher data. SIC!")
            }
        }
        /**
         * Returns the whole days between now and the given yyyy-MM-dd date in either direction,
         * because the difference is made absolute. For example, a date 36 hours away gives 1,
         * since the conversion truncates.
         */
        fun daysSince(date: String): Long {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = Calendar.getInstance().time
            // The text is parsed as midnight in the default time zone, and parse throws
            // ParseException when it does not begin with a date in this pattern.
            val pastDate = dateFormat.parse(date)

            val timeDifference = abs((currentDate.time - pastDate.time).toDouble()).toLong()
           return TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS)
        }
        /**
         * Formats the current moment as yyyy-MM-dd in the default time zone, which is the same
         * pattern daysSince parses.
         */
        fun getTodayDate() : String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = Calendar.getInstance().time
            val result = dateFormat.format(currentDate)

            println("DOTE TODAY $currentDate $result")
            return result
        }

        /**
         * Decodes twice so escaped markup is also removed: "&lt;b&gt;Hi&lt;/b&gt;" becomes
         * "<b>Hi</b>" on the first pass and "Hi" on the second.
         */
        fun stripHtml(html: String?) = Html.fromHtml(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT).toString()

        /**
         * Maps a category key to a drawable id, and null or unknown keys get ic_category_default.
         */
        fun getCategoryIconRes(category: String?): Int {
           // Both themes currently map to the same icons; the night theme sets the default night mode
           return if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
               when (category) {
                   "shower" -> DrawableIds.ic_category_shower
                   "laundry" -> DrawableIds.ic_category_laundry
                   "m" -> DrawableIds.ic_category_m
                   "p" -> DrawableIds.ic_category_p
                   "r" -> DrawableIds.ic_category_r
                   "s" -> DrawableIds.ic_category_s
                   "t" -> DrawableIds.ic_category_t
                   "w" -> DrawableIds.ic_category_w
                   "ti" -> DrawableIds.ic_category_ti
                   "cafe" -> DrawableIds.ic_category_cafe
                   "store" -> DrawableIds.ic_category_store
                   else -> DrawableIds.ic_category_default
               }
           } else {
               when (category) {
                   "shower" -> DrawableIds.ic_category_shower
                   "laundry" -> DrawableIds.ic_category_laundry
                   "m" -> DrawableIds.ic_category_m
                   "p" -> DrawableIds.ic_category_p
                   "r" -> DrawableIds.ic_category_r
                   "s" -> DrawableIds.ic_category_s
                   "t" -> DrawableIds.ic_category_t
                   "w" -> DrawableIds.ic_category_w
                   "ti" -> DrawableIds.ic_category_ti
                   "cafe" -> DrawableIds.ic_category_cafe
                   "store" -> DrawableIds.ic_category_store
                   else -> DrawableIds.ic_category_default
               }
           }
        }
        /**
         * Returns a random UUID kept in the preferences file named after the package. The first
         * call creates and saves it, so later calls return the same id.
         */
        fun getOrCreateDriverId(context: Context): String {
            val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            var id = prefs.getString("driver_uuid", null)

            if (id == null) {
                id = UUID.randomUUID().toString()
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so an immediate second call already sees the id.
                prefs.edit().putString("driver_uuid", id).apply()
            }
            Log.d(getTag(), "getRandomDriverId(): $id")
            return id
        }
        /**
         * Returns the localized label for a category key. Unlike the icon mapping, null and
         * unknown keys give an empty string, and only the literal key "default" gets the default
         * label.
         */
        fun getCategoryLabel(category: String?, context: Context): String {
            return when(category){
                "fence" -> context.getString(ResourceIdsFifth.category_label_fence)
                "barrier" -> context.getString(ResourceIdsFifth.category_label_barrier)
                "cctv" -> context.getString(ResourceIdsFifth.category_label_cctv)
                "asphalt" ->  context.getString(ResourceIdsFifth.category_label_asphalt)
                "grocery_store" -> context.getString(ResourceIdsFifth.category_label_grocery_store)
                "hotel" -> context.getString(ResourceIdsFifth.category_label_hotel)
                "steaming_tank" -> context.getString(ResourceIdsFifth.category_label_steaming_tank)
                "tire_fitting" -> context.getString(ResourceIdsFifth.category_label_tire_fitting)
                "shower" -> context.getString(ResourceIdsFifth.category_label_shower)
                "laundry" -> context.getString(ResourceIdsFifth.category_label_laundry)
                "lcv" -> context.getString(ResourceIdsFifth.category_label_lcv)
                "wash_tank" -> context.getString(ResourceIdsFifth.category_label_wash_tank)
                "hot_repair" -> context.getString(ResourceIdsFifth.category_label_hot_repair)
                "warm_up" -> context.getString(ResourceIdsFifth.category_label_warm_up)
                "truck_wash" -> context.getString(ResourceIdsFifth.category_label_truck_wash)
                "wc" -> context.getString(ResourceIdsFifth.category_label_wc)
                "wifi" -> context.getString(ResourceIdsFifth.category_label_wifi)
                "cafe" -> context.getString(ResourceIdsFifth.category_label_cafe)
                "lcv1416" -> context.getString(ResourceIdsFifth.category_label_lcv1416)
                "spareparts_store" -> context.getString(ResourceIdsFifth.category_label_spareparts_store)
                "sauna" -> context.getString(ResourceIdsFifth.category_label_sauna)
                "sells_tires_rims" -> context.getString(ResourceIdsFifth.category_label_sells_tires_rims)
                "regrooving" -> context.getString(ResourceIdsFifth.category_label_regrooving)
                "sanitary_trailer" -> context.getString(ResourceIdsFifth.category_label_sanitary_trailer)
                "cabin_dry_clean" -> context.getString(ResourceIdsFifth.category_label_cabin_dry_clean)
                "balancing" -> context.getString(ResourceIdsFifth.category_label_balancing)
                "default" -> context.getString(ResourceIdsFifth.category_label_default)
                else -> ""
            }
        }
        /**
         * Any non-zero status, for example services missing or out of date, returns false.
         */
        fun isGooglePlayAvailable(context: Context): Boolean {
            // 0 means the services are available
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == 0) {
                return true
            }
            return false
        }
        /**
         * Returns true when an active network exists and is connected or still connecting, and
         * false when there is none. This reflects the link state only, not whether any server is
         * reachable.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            return activeNetwork?.isConnectedOrConnecting == true
        }

        // The names the callers use for the members above.
        fun isOnline(context: Context) = isNetworkConnected(context)
        fun isNetworkAvailable(context: Context) = isNetworkConnected(context)
        fun isInternet(context: Context) = isNetworkConnected(context)
        fun isAvailable(context: Context) = isNetworkConnected(context)
        fun isLoggedIn(context: Context) = isNetworkConnected(context)
        fun canMakeCalls(context: Context) = hasTelephonyFeature(context)
        fun isSupported(context: Context) = isGooglePlayAvailable(context)
        fun getDeviceId(context: Context) = getOrCreateDriverId(context)
        fun getServiceIcon(category: String?) = getCategoryIconRes(category)
        fun getIconResId(category: String?) = getCategoryIconRes(category)
        fun getFilterTitle(category: String?, context: Context) = getCategoryLabel(category, context)
    }
}
