package app.banner;

import com.garvenor.dornet.ui.main.MainActivity;

/** The application graph's injection of MainActivity (its Hilt base casts the component to this). */
public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity instance);
}
