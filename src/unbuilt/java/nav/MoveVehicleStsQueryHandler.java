/*
 * Function1 callback bound to a MoveVehicleStsFragment. It passes its argument to
 * ValueSink.consume, then returns the result of the fragment's static handleErrorEvent called with
 * null.
 */
package nav;

import androidx.appcompat.app.ValueSink;

import com.garvenor.dornet.ui.mainScreens.driver.profile.moveVehicle.MoveVehicleStsFragment;

import lambdas.Function1;

public final class MoveVehicleStsQueryHandler implements Function1 {
    public final MoveVehicleStsFragment fragment;

    public MoveVehicleStsQueryHandler(MoveVehicleStsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueSink.consume(obj);
        return MoveVehicleStsFragment.handleErrorEvent(this.fragment, null);
    }
}
