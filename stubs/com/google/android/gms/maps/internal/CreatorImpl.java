// A plain stand-in for the Google Maps renderer that Google Play services hosts on a phone (not served here: it is
// part of the Play services app). play-services-maps loads it as a device would: once Play services count as present
// it asks DynamiteModule for the module com.google.android.gms.maps_dynamite (its descriptor is beside this file in
// stubs/) and makes this module's creator, com.google.android.gms.maps.internal.CreatorImpl. It draws nothing: each
// map keeps what the app sets (markers with position, title, snippet, icon, tag and visibility, the camera and its
// moves, the map type, the UI settings, the listeners) and a run reads it back through maps(); a marker, info-window
// or map click that a run makes with click() reaches the app's listener. The library's interfaces are implemented by
// name (version 19.0.0 of play-services-maps); calls the app never makes answer their type's empty value.
package com.google.android.gms.maps.internal;

import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CreatorImpl extends Binder {
    private static final List<Item> MAPS = new ArrayList<>();
    // The marker interface's obfuscated members under the names of the Marker calls that reach them.
    private static final Map<String, String> MARKER_CALLS = new HashMap<>();
    static {
        String[] names = ("zzd getAlpha zze getRotation zzf getZIndex zzi getTag zzj getPosition zzk getId zzl getSnippet"
                + " zzm getTitle zzn hideInfoWindow zzo remove zzp setAlpha zzr setDraggable zzs setFlat zzt setIcon"
                + " zzw setPosition zzx setRotation zzy setSnippet zzz setTag zzA setTitle zzB setVisible zzC setZIndex"
                + " zzD showInfoWindow zzF isDraggable zzG isFlat zzH isInfoWindowShown zzI isVisible").split(" ");
        for (int i = 0; i < names.length; i += 2) MARKER_CALLS.put(names[i], names[i + 1]);
    }

    static void onMain(Runnable job) {
        new Handler(Looper.getMainLooper()).post(job);
    }

    /** The maps that stand now, oldest first. */
    public static List<Item> maps() {
        return new ArrayList<>(MAPS);
    }

    /** A map, marker, UI settings or other object of the renderer: what the app set on it, by the setter's name. */
    public static final class Item {
        final Map<String, Object> values = new HashMap<>();
        final List<Item> markers = new ArrayList<>();
        Item map;
        View view;
        Object proxy;

        public Object get(String name) {
            return values.get(name);
        }

        public List<Item> markers() {
            return new ArrayList<>(markers);
        }

        public CameraPosition camera() {
            return (CameraPosition) values.get("CameraPosition");
        }

        /** Clicks this marker as a finger would: the app's marker listener, else the default (camera and info window). */
        public void click() {
            Object listener = map.values.get("OnMarkerClickListener");
            if (listener != null && Boolean.TRUE.equals(call(listener, proxy))) return;
            values.put("InfoWindowShown", true);
            map.moveCamera(new Object[] {"newLatLng", new Object[] {values.get("Position")}});
        }

        public void clickInfoWindow() {
            Object listener = map.values.get("OnInfoWindowClickListener");
            if (listener != null) call(listener, proxy);
        }

        public void clickMap(LatLng point) {
            Object listener = values.get("OnMapClickListener");
            if (listener != null) call(listener, point);
        }

        void moveCamera(Object[] update) {
            values.put("CameraPosition", move(camera(), (String) update[0], (Object[]) update[1]));
            Object moved = values.get("OnCameraMoveListener");
            if (moved != null) call(moved);
            onMain(() -> {
                Object idle = values.get("OnCameraIdleListener");
                if (idle != null) call(idle);
            });
        }

        Point size() {
            return view != null && view.getWidth() > 0 ? new Point(view.getWidth(), view.getHeight()) : new Point(1080, 1920);
        }
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return (IInterface) make(zzf.class, new Item(), this::creator);
    }

    private interface Calls {
        Object on(Item item, String name, Object[] args) throws Exception;
    }

    private static Object make(Class<?> type, Item item, Calls calls) {
        item.proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Object[] a = args == null ? new Object[0] : args;
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == a[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "stand-in " + type.getSimpleName();
            }
            if (name.equals("asBinder")) return null;
            Object answer = calls.on(item, name, a);
            if (answer != null) return answer;
            if (name.startsWith("set") && a.length == 1) item.values.put(name.substring(3), a[0]);
            else if (name.startsWith("get") && a.length == 0) answer = item.values.get(name.substring(3));
            else if (name.startsWith("is") && a.length == 0) answer = item.values.get(name.substring(2));
            return answer != null ? answer : empty(method.getReturnType());
        });
        return item.proxy;
    }

    private static Object empty(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }

    /** Calls a listener of the library (one method, zzb, under its obfuscated interface). */
    static Object call(Object listener, Object... args) {
        try {
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals("zzb") && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(listener, args);
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Object creator(Item item, String name, Object[] a) {
        switch (name) {
            case "zzd": return 1; // the legacy renderer: nothing more to load
            case "zze": return make(ICameraUpdateFactoryDelegate.class, new Item(), (i, n, args) -> ObjectWrapper.wrap(new Object[] {n, args}));
            case "zzf": return make(IMapFragmentDelegate.class, new Item(), this::mapHolder);
            case "zzg":
                Item holder = new Item();
                holder.values.put("Options", a[1]);
                holder.view = new FrameLayout((android.content.Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                return make(IMapViewDelegate.class, holder, this::mapHolder);
            case "zzj": return make(zzi.class, new Item(), (i, n, args) -> ObjectWrapper.wrap(new Object[] {n, args}));
            default: return null;
        }
    }

    // The map fragment's and the map view's delegate: the view, the map and its ready callback.
    private Object mapHolder(Item holder, String name, Object[] a) {
        switch (name) {
            case "onInflate": holder.values.put("Options", a[1]); return null;
            case "onCreateView":
                holder.view = new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext());
                return ObjectWrapper.wrap(holder.view);
            case "getView": return ObjectWrapper.wrap(holder.view);
            case "getMap": return map(holder).proxy;
            case "getMapAsync":
                Object map = map(holder).proxy;
                onMain(() -> call(a[0], map));
                return null;
            case "isReady": return true;
            case "onDestroy": MAPS.remove(holder.map); return null;
            default: return holder; // the lifecycle: nothing to draw
        }
    }

    private Item map(Item holder) {
        if (holder.map != null) return holder.map;
        Item map = new Item();
        map.view = holder.view;
        GoogleMapOptions options = (GoogleMapOptions) holder.values.get("Options");
        CameraPosition start = options != null ? options.getCamera() : null;
        map.values.put("CameraPosition", start != null ? start : new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f));
        map.values.put("MapType", options != null && options.getMapType() != -1 ? options.getMapType() : 1);
        map.values.put("MaxZoomLevel", 21f);
        map.values.put("MinZoomLevel", 2f);
        Item ui = new Item();
        for (String setting : ("Compass RotateGestures ScrollGestures ScrollGesturesEnabledDuringRotateOrZoom TiltGestures"
                + " ZoomGestures MyLocationButton MapToolbar IndoorLevelPicker").split(" ")) {
            ui.values.put(setting.endsWith("Zoom") ? setting : setting + "Enabled", true);
        }
        map.values.put("UiSettings", make(IUiSettingsDelegate.class, ui, (i, n, args) -> {
            if (n.equals("setAllGesturesEnabled")) {
                for (String g : "ScrollGestures ZoomGestures TiltGestures RotateGestures".split(" ")) i.values.put(g + "Enabled", args[0]);
            }
            return null;
        }));
        map.values.put("Projection", make(IProjectionDelegate.class, new Item(), (i, n, args) -> project(map, n, args)));
        make(IGoogleMapDelegate.class, map, CreatorImpl::onMap);
        holder.map = map;
        MAPS.add(map);
        return map;
    }

    private static Object onMap(Item map, String name, Object[] a) {
        switch (name) {
            case "addMarker": {
                MarkerOptions o = (MarkerOptions) a[0];
                Item marker = new Item();
                marker.map = map;
                marker.values.put("Id", "m" + map.markers.size() + "_" + System.identityHashCode(marker));
                marker.values.put("Position", o.getPosition());
                marker.values.put("Title", o.getTitle());
                marker.values.put("Snippet", o.getSnippet());
                marker.values.put("Icon", o.getIcon() == null ? null : o.getIcon().zza());
                marker.values.put("Tag", ObjectWrapper.wrap(null));
                marker.values.put("Alpha", o.getAlpha());
                marker.values.put("Rotation", o.getRotation());
                marker.values.put("ZIndex", o.getZIndex());
                marker.values.put("Visible", o.isVisible());
                marker.values.put("Draggable", o.isDraggable());
                marker.values.put("Flat", o.isFlat());
                map.markers.add(marker);
                return make(zzah.class, marker, CreatorImpl::onMarker);
            }
            case "clear": map.markers.clear(); return map;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The camera jumps straight to its new position, and any callback is then posted
                // to the main thread; the real map animates the move over time.
                map.moveCamera((Object[]) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                Object callback = a[a.length - 1];
                if (a.length > 1 && callback != null) onMain(() -> call(callback));
                return map;
            case "setIndoorEnabled":
            case "setMapStyle":
                // Any style is accepted here and reported as applied, unlike the real setMapStyle,
                // which returns false when the style cannot be parsed.
                return true;
            default: return null;
        }
    }

    private static Object onMarker(Item marker, String name, Object[] a) {
        String call = MARKER_CALLS.getOrDefault(name, name);
        switch (call) {
            case "zzg": return System.identityHashCode(marker);
            case "zzE": return a[0] == marker.proxy;
            case "remove": marker.map.markers.remove(marker); return marker;
            case "showInfoWindow": marker.values.put("InfoWindowShown", true); return marker;
            case "hideInfoWindow": marker.values.put("InfoWindowShown", false); return marker;
            default:
                if (call.startsWith("set") && a.length == 1) {
                    marker.values.put(call.substring(3), a[0]);
                    return marker;
                }
                if (call.startsWith("get")) return marker.values.get(call.substring(3));
                if (call.startsWith("is")) return marker.values.get(call.substring(2));
                return null;
        }
    }

    // Spherical Mercator over the map's view, as the renderer places points (256 px tiles at zoom 0).
    private static Object project(Item map, String name, Object[] a) {
        CameraPosition camera = map.camera();
        double world = 256 * Math.pow(2, camera.zoom);
        Point size = map.size();
        double[] centre = toWorld(camera.target, world);
        switch (name) {
            case "toScreenLocation":
            case "toScreenLocationWithAltitude": {
                double[] p = toWorld((LatLng) a[0], world);
                return ObjectWrapper.wrap(new Point((int) Math.round(p[0] - centre[0] + size.x / 2.0), (int) Math.round(p[1] - centre[1] + size.y / 2.0)));
            }
            case "fromScreenLocation": {
                Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return fromWorld(centre[0] + p.x - size.x / 2.0, centre[1] + p.y - size.y / 2.0, world);
            }
            case "getVisibleRegion": {
                // The four corners come from the flat view rectangle with tilt and bearing
                // ignored, so the region is always an upright rectangle; on the real map a tilted
                // camera gives a wider far edge.
                LatLng nearLeft = fromWorld(centre[0] - size.x / 2.0, centre[1] + size.y / 2.0, world);
                LatLng nearRight = fromWorld(centre[0] + size.x / 2.0, centre[1] + size.y / 2.0, world);
                LatLng farLeft = fromWorld(centre[0] - size.x / 2.0, centre[1] - size.y / 2.0, world);
                LatLng farRight = fromWorld(centre[0] + size.x / 2.0, centre[1] - size.y / 2.0, world);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            }
            default: return null;
        }
    }

    private static double[] toWorld(LatLng point, double world) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[] {(point.longitude + 180) / 360 * world, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }

    private static LatLng fromWorld(double x, double y, double world) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / world) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, x / world * 360 - 180);
    }

    // A camera update (the factory's call and its arguments) applied to the camera.
    static CameraPosition move(CameraPosition camera, String name, Object[] a) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        switch (name) {
            case "newCameraPosition": return (CameraPosition) a[0];
            case "newLatLng": target = (LatLng) a[0]; break;
            case "newLatLngZoom": target = (LatLng) a[0]; zoom = (Float) a[1]; break;
            case "newLatLngBounds":
            // The real newLatLngBounds also picks the greatest zoom at which the whole bounds fit
            // the view; this one only centres the camera on the bounds and leaves the zoom as it
            // was.
            case "newLatLngBoundsWithSize": target = ((LatLngBounds) a[0]).getCenter(); break;
            case "zoomIn": zoom += 1; break;
            case "zoomOut": zoom -= 1; break;
            case "zoomTo": zoom = (Float) a[0]; break;
            case "zoomBy":
            case "zoomByWithFocus": zoom += (Float) a[0]; break;
            default: break;
        }
        // The zoom is clamped to a fixed range of 2 to 21 for every map. For example, zoomIn at
        // zoom 21 stays at 21, and zoomBy -5 from zoom 4 gives 2.
        return new CameraPosition(target, Math.max(2f, Math.min(21f, zoom)), camera.tilt, camera.bearing);
    }
}
