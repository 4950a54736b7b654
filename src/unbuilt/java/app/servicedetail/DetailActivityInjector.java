package app.servicedetail;

import com.garvenor.dornet.ui.detail.DetailActivity;

/** The application graph's injection of DetailActivity (its Hilt base casts the component to this). */
public interface DetailActivityInjector {
    void injectDetail(DetailActivity instance);
}
