package map2;

import app.map2.MapFragment;

/** The application graph's injection of MapFragment (its Hilt base casts the component to this). */
public interface MapInjector {
    void injectMapFragment(MapFragment instance);
}
