/*
 * Lets a component inject an Application; BaseApplication.injectOnce casts its component to this
 * type.
 */
package app.resources;

import com.garvenor.dornet.Application;

public interface ApplicationInjector {
    public void inject(Application application);
}
