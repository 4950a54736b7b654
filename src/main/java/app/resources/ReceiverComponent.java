/*
 * Abstract type combining PushServiceInjector with Hilt's ServiceComponent and GeneratedComponent;
 * it declares nothing itself.
 */
package app.resources;

import app.push.PushServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ReceiverComponent implements PushServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
}
