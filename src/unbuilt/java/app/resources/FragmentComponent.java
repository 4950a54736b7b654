package app.resources;

import com.garvenor.dornet.notification.push.PushHost;

/**
 * The only component here implementing ApplicationInjector, the type BaseApplication.injectOnce
 * casts to.
 */
public abstract class FragmentComponent implements ApplicationInjector, PushHost, T8.a_2.a_3, X8.b_2.b_3, X8.h_2.a_2, Z8.a_2 {
}
