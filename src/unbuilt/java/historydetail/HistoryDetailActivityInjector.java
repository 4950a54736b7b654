package historydetail;

import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;

/** The application graph's injection of HistoryDetailActivity (its Hilt base casts the component to this). */
public interface HistoryDetailActivityInjector {
    void injectHistoryDetailFragment(HistoryDetailActivity instance);
}
