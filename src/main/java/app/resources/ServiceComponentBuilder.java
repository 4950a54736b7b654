package app.resources;

import android.app.Service;

/** Builds the service component (ReceiverComponent) of one service. */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(Service service);

    @Override
    ReceiverComponent build();
}
