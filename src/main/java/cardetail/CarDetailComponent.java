package cardetail;

import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity;

/** The application graph's injection of CarDetailActivity (its Hilt base casts the component to this). */
public interface CarDetailComponent {
    void injectCarDetailActivity(CarDetailActivity instance);
}
