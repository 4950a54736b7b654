package historydetail

import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity

/** The activity component's entry point that HistoryDetailActivityBase injects the visit screen through (named there, written nowhere). */
interface HistoryDetailActivityInjector {
    fun injectHistoryDetailActivity(activity: HistoryDetailActivity)
}
