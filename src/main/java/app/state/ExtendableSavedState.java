/*
 * Saved view state that carries the superclass's state plus a map of named Bundles. writeToParcel
 * writes the entry count, then all keys, then all Bundles. The private Parcel constructor reads
 * them back in that same order and rebuilds the map, so the two must change together.
 */
package app.state;

import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * {@link Parcelable} implementation to support extending saved state with custom ones
 */
public class ExtendableSavedState extends AbsSavedState {

    public final SimpleArrayMap states;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // Keys and values go into parallel arrays by index, so the i-th key pairs with the i-th
        // Bundle when read back; the casts expect String keys and Bundle values.
        int size = states.size();

        out.writeInt(size);

        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];

        for (int i = 0; i < size; i++) {
            keys[i] = (String) states.keyAt(i);
            values[i] = (Bundle) states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states +
                "}";
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    // Passes a null ClassLoader on to AbsSavedState when it reads the superstate.
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        // Starts empty. The map reference is final, but callers may add and remove entries.
        states = new SimpleArrayMap();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count is read first because readStringArray and readTypedArray fill arrays the
        // caller supplies, and these must be sized to match what was written.
        final int N = in.readInt();
        final String[] keys = new String[N];
        final Bundle[] states = new Bundle[N];

        in.readStringArray(keys);
        in.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap(N);

        // A count of 0 yields an empty map; keys come from a map when written, so none repeat and
        // none overwrite here.
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], states[i]);
        }
    }
}
