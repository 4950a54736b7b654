/*
 * Owns the application's dependency component and runs injection into the application object at
 * startup. generatedComponent() asks the ApplicationComponentManager for the component, whose
 * supplier builds it from this application. onCreate calls injectOnce, which casts that component
 * to ApplicationInjector and injects this object before super.onCreate() runs.
 */
package app.resources;

import com.garvenor.dornet.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends android.app.Application implements GeneratedComponentManagerHolder {
  /**
   * The component is not built in this initializer. The builder runs inside get() and hands this
   * application to ApplicationContextModule.
   */
  private final ApplicationComponentManager component = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApplicationComponent.builder()
              .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
              .build();
        }
      });

  private boolean injected = false;

  protected void injectOnce() {
    // The flag is set before inject is called, so a second call, including one reached during
    // injection itself, returns without injecting again.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(
          (Application) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ApplicationComponentManager componentManager() {
    return component;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are already set when the superclass's onCreate
    // runs.
    injectOnce();
    super.onCreate();
  }
}
