package app.servicedetail

import com.garvenor.dornet.ui.detail.DetailActivity

/** The activity component's entry point that DetailActivityBase injects the detail screen through (named there, written nowhere). */
interface DetailActivityInjector {
    fun injectDetailActivity(activity: DetailActivity)
}
