package app.parkinglist;

import com.garvenor.dornet.ui.list.ListActivity;

/** The application graph's injection of ListActivity (its Hilt base casts the component to this). */
public interface ListActivityEntryPoint {
    void injectListActivity(ListActivity instance);
}
