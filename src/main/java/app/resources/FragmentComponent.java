/*
 * Abstract type joining ApplicationInjector, PushHost and three Hilt entry-point interfaces with
 * GeneratedComponent; because it implements ApplicationInjector, an instance of a concrete
 * subclass passes the cast in BaseApplication.injectOnce.
 */
package app.resources;

import com.garvenor.dornet.notification.push.PushHost;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements ApplicationInjector, PushHost, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
