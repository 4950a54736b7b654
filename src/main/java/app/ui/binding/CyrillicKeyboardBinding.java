/*
 * Inflates or wraps the keyboard layout and resolves its two rows and twelve key views into public
 * final fields, building an instance only through bind. The inflate overloads create the tree and
 * pass its root to bind. bind searches for each ID in turn and throws, naming the first absent
 * one, if any is missing. Keys are searched from the root and not from their rows, so moving a key
 * between rows in the layout needs no change here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;

/**
 * Holds the two rows of the Cyrillic plate-letter keyboard and its twelve keys.
 */
public final class CyrillicKeyboardBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned by getRoot.
     */
    private final @NonNull LinearLayout rootView;

    public final @NonNull LinearLayout row1;

    public final @NonNull LinearLayout row2;

    /**
     * key1 through key12 are plain TextViews with no listeners set in this class; anything a key
     * does on tap must be attached to these fields after bind.
     */
    public final @NonNull TextView key1;

    public final @NonNull TextView key2;

    public final @NonNull TextView key3;

    public final @NonNull TextView key4;

    public final @NonNull TextView key5;

    public final @NonNull TextView key6;

    public final @NonNull TextView key7;

    public final @NonNull TextView key8;

    public final @NonNull TextView key9;

    public final @NonNull TextView key10;

    public final @NonNull TextView key11;

    public final @NonNull TextView key12;

    /**
     * Private, so every instance comes from bind with all fourteen views already checked non-null.
     */
    private CyrillicKeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9, @NonNull TextView key10, @NonNull TextView key11, @NonNull TextView key12) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key11 = key11;
        this.key12 = key12;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root has no parent layout params until a caller adds it
     * somewhere.
     */
    public static @NonNull CyrillicKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull CyrillicKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, and the addView below does the attaching, so
        // bind always gets the keyboard root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.keyboard_cyrillic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each search, so a break leaves it on the failing ID. The order is row1,
     * row2, then key1 to key12, so if key3 and key9 are both missing the message names key3.
     */
    public static @NonNull CyrillicKeyboardBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls to the error lines; completing it
        // means all fourteen views were found.
        missingId: {
            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.key1;
            TextView key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.key2;
            TextView key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.key3;
            TextView key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }

            id = R.id.key4;
            TextView key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }

            id = R.id.key5;
            TextView key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }

            id = R.id.key6;
            TextView key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }

            id = R.id.key7;
            TextView key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }

            id = R.id.key8;
            TextView key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }

            id = R.id.key9;
            TextView key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }

            id = R.id.key10;
            TextView key10 = ViewBindings.findChildViewById(rootView, id);
            if (key10 == null) {
                break missingId;
            }

            id = R.id.key11;
            TextView key11 = ViewBindings.findChildViewById(rootView, id);
            if (key11 == null) {
                break missingId;
            }

            id = R.id.key12;
            TextView key12 = ViewBindings.findChildViewById(rootView, id);
            if (key12 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout. The arguments
            // are positional and all keys share one type, so they must stay in order key1 to
            // key12.
            return new CyrillicKeyboardBinding((LinearLayout) rootView, row1, row2, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12);
        }
        // The label name is reused for this String, which is allowed because labels have their own
        // namespace; the readable resource name points the message at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
