package app.resources;

import com.garvenor.dornet.Application;

public abstract class BaseApplication extends a1.b_2 implements Z8.b_2 {
  /**
   * The component is not built in this initializer. The builder runs inside get() and hands this
   * application to Y8.a_2.
   */
  private final X8.d_2 component = new X8.d_2(
      new X8.e_2() {
        @Override
        public Object get() {
          return DaggerApplicationComponent.builder()
              .module(new Y8.a_2(BaseApplication.this))
              .build();
        }
      });

  private boolean injected = false;

  protected void injectOnce() {
    // The flag is set before inject runs, so a nested call made from inside inject returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) i()).inject(
          (Application) Z8.d_2.a(this));
    }
  }

  public final X8.d_2 getComponent() {
    return component;
  }

  @Override
  public final Object i() {
    return getComponent().i();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate(), so injected fields are already set while the
    // superclass's onCreate runs.
    injectOnce();
    super.onCreate();
  }
}
