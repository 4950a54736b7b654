// A plain stand-in for the fused location service of Google Play services (not served here: it is part of the Play
// services app). The host binds it where play-services-location asks for Play services' location service (the
// action com.google.android.location.internal.GoogleLocationManagerService.START in package com.google.android.gms);
// it answers the service broker, finds the location settings on, and hands each request of updates or of the last
// location the one location that the system property dornet.location gives ("latitude,longitude"); without it
// there is no fix, as on a phone indoors. The library's interfaces are implemented by name (play-services-location
// 21.3.0).
package com.google.android.gms.location.internal;

import android.location.Location;
import android.os.Binder;
import android.os.IInterface;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.internal.location.zzab;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

public final class GoogleLocationManagerService extends Binder {
    public static final String PROPERTY = "dornet.location";
    private final Binder location = new Binder();

    public GoogleLocationManagerService() {
        attachInterface(proxy(IGmsServiceBroker.class, (name, a) -> {
            ((IGmsCallbacks) a[0]).onPostInitComplete(0, location, null);
            return null;
        }), "com.google.android.gms.common.internal.IGmsServiceBroker");
        location.attachInterface(proxy(zzv.class, GoogleLocationManagerService::locate), "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    /** The location the setting gives, or null. */
    public static Location fix() {
        String value = System.getProperty(PROPERTY);
        if (value == null) return null;
        String[] parts = value.split(",");
        Location fix = new Location("fused");
        fix.setLatitude(Double.parseDouble(parts[0].trim()));
        fix.setLongitude(Double.parseDouble(parts[1].trim()));
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private interface Calls {
        Object on(String name, Object[] args) throws Exception;
    }

    private static IInterface proxy(Class<?> type, Calls calls) {
        return (IInterface) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            if (method.getName().equals("asBinder")) return null;
            Object answer = calls.on(method.getName(), args == null ? new Object[0] : args);
            return answer == null && method.getReturnType() == boolean.class ? false : answer;
        });
    }

    // zzs: the last location; zzD: the settings check (location on, GPS and network present); zzv: a request of
    // updates (operation 1) with its listener (FusedLocationApi) or callback (FusedLocationProviderClient), answered
    // with the fix.
    private static Object locate(String name, Object[] a) throws Exception {
        if (name.equals("zzs")) return fix();
        if (name.equals("zzD")) {
            ((zzab) a[1]).zzb(new LocationSettingsResult(Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, false, true, true, false)));
            return null;
        }
        if (!name.equals("zzv") || field(a[0], "zza").equals(2)) return null;
        Location fix = fix();
        Object listener = field(a[0], "zzc");
        Object callback = field(a[0], "zzd");
        if (fix != null && listener != null) deliver(listener, Location.class, fix);
        if (fix != null && callback != null) deliver(callback, LocationResult.class, LocationResult.create(Collections.singletonList(fix)));
        return null;
    }

    // The listener's or the callback's one delivery method (zzd under its obfuscated interface).
    private static void deliver(Object to, Class<?> type, Object value) throws Exception {
        java.lang.reflect.Method method = to.getClass().getMethod("zzd", type);
        method.setAccessible(true);
        method.invoke(to, value);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
