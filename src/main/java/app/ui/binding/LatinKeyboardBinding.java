/*
 * Finds the Latin keyboard's three row containers and twenty-six letter keys under a LinearLayout
 * root and keeps each as a final field, so code that handles key presses can reach every key
 * directly. The key fields are declared in the order Q to P, then A to L, then Z to M, and bind
 * looks them up in that same order after the rows. Every path goes through bind: both inflate
 * methods inflate the keyboard layout and pass its root to it. If any row or key is absent, bind
 * throws a NullPointerException carrying the resource name of the first missing id.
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
 * Holds the three rows of the Latin letter keyboard and its twenty-six keys.
 */
public final class LatinKeyboardBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings here,
     * and bind casts to that type.
     */
    private final @NonNull LinearLayout rootView;

    /**
     * The three row containers are looked up before any key, so if a row is absent the error names
     * that row even when keys are missing as well.
     */
    public final @NonNull LinearLayout row1;

    public final @NonNull LinearLayout row2;

    public final @NonNull LinearLayout row3;

    /**
     * The keys are TextView fields rather than buttons. The first ten, keyQ through keyP, follow
     * the letters Q W E R T Y U I O P.
     */
    public final @NonNull TextView keyQ;

    public final @NonNull TextView keyW;

    public final @NonNull TextView keyE;

    public final @NonNull TextView keyR;

    public final @NonNull TextView keyT;

    public final @NonNull TextView keyY;

    public final @NonNull TextView keyU;

    public final @NonNull TextView keyI;

    public final @NonNull TextView keyO;

    public final @NonNull TextView keyP;

    /**
     * keyA through keyL hold the nine letters A S D F G H J K L, in that order.
     */
    public final @NonNull TextView keyA;

    public final @NonNull TextView keyS;

    public final @NonNull TextView keyD;

    public final @NonNull TextView keyF;

    public final @NonNull TextView keyG;

    public final @NonNull TextView keyH;

    public final @NonNull TextView keyJ;

    public final @NonNull TextView keyK;

    public final @NonNull TextView keyL;

    /**
     * keyZ through keyM complete the set with the seven letters Z X C V B N M, for ten plus nine
     * plus seven, twenty-six keys.
     */
    public final @NonNull TextView keyZ;

    public final @NonNull TextView keyX;

    public final @NonNull TextView keyC;

    public final @NonNull TextView keyV;

    public final @NonNull TextView keyB;

    public final @NonNull TextView keyN;

    public final @NonNull TextView keyM;

    /**
     * Takes thirty views by position: the root, three rows and twenty-six keys. All keys share the
     * TextView type, so swapping two arguments here or in bind still compiles but binds a key to
     * the wrong field.
     */
    private LatinKeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull TextView keyQ, @NonNull TextView keyW, @NonNull TextView keyE, @NonNull TextView keyR, @NonNull TextView keyT, @NonNull TextView keyY, @NonNull TextView keyU, @NonNull TextView keyI, @NonNull TextView keyO, @NonNull TextView keyP, @NonNull TextView keyA, @NonNull TextView keyS, @NonNull TextView keyD, @NonNull TextView keyF, @NonNull TextView keyG, @NonNull TextView keyH, @NonNull TextView keyJ, @NonNull TextView keyK, @NonNull TextView keyL, @NonNull TextView keyZ, @NonNull TextView keyX, @NonNull TextView keyC, @NonNull TextView keyV, @NonNull TextView keyB, @NonNull TextView keyN, @NonNull TextView keyM) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.keyQ = keyQ;
        this.keyW = keyW;
        this.keyE = keyE;
        this.keyR = keyR;
        this.keyT = keyT;
        this.keyY = keyY;
        this.keyU = keyU;
        this.keyI = keyI;
        this.keyO = keyO;
        this.keyP = keyP;
        this.keyA = keyA;
        this.keyS = keyS;
        this.keyD = keyD;
        this.keyF = keyF;
        this.keyG = keyG;
        this.keyH = keyH;
        this.keyJ = keyJ;
        this.keyK = keyK;
        this.keyL = keyL;
        this.keyZ = keyZ;
        this.keyX = keyX;
        this.keyC = keyC;
        this.keyV = keyV;
        this.keyB = keyB;
        this.keyN = keyN;
        this.keyM = keyM;
    }

    /**
     * Returns the LinearLayout root, the single view a caller adds to a container to show the
     * whole keyboard.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    public static @NonNull LatinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull LatinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, and parent, when given, only supplies
        // layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.keyboard_latin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty-nine lookups in a fixed order: row1, row2 and row3, then the keys from Q to M as
     * declared. The first null result breaks out of the labeled block, so a layout lacking both
     * keyG and keyM reports only keyG.
     */
    public static @NonNull LatinKeyboardBinding bind(@NonNull View rootView) {
        int id;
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

            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            // Every key from here on follows the same pattern: assign id, look up, break on null.
            // As a result, id always names the view being searched when a break happens.
            id = R.id.keyQ;
            TextView keyQ = ViewBindings.findChildViewById(rootView, id);
            if (keyQ == null) {
                break missingId;
            }

            id = R.id.keyW;
            TextView keyW = ViewBindings.findChildViewById(rootView, id);
            if (keyW == null) {
                break missingId;
            }

            id = R.id.keyE;
            TextView keyE = ViewBindings.findChildViewById(rootView, id);
            if (keyE == null) {
                break missingId;
            }

            id = R.id.keyR;
            TextView keyR = ViewBindings.findChildViewById(rootView, id);
            if (keyR == null) {
                break missingId;
            }

            id = R.id.keyT;
            TextView keyT = ViewBindings.findChildViewById(rootView, id);
            if (keyT == null) {
                break missingId;
            }

            id = R.id.keyY;
            TextView keyY = ViewBindings.findChildViewById(rootView, id);
            if (keyY == null) {
                break missingId;
            }

            id = R.id.keyU;
            TextView keyU = ViewBindings.findChildViewById(rootView, id);
            if (keyU == null) {
                break missingId;
            }

            id = R.id.keyI;
            TextView keyI = ViewBindings.findChildViewById(rootView, id);
            if (keyI == null) {
                break missingId;
            }

            id = R.id.keyO;
            TextView keyO = ViewBindings.findChildViewById(rootView, id);
            if (keyO == null) {
                break missingId;
            }

            id = R.id.keyP;
            TextView keyP = ViewBindings.findChildViewById(rootView, id);
            if (keyP == null) {
                break missingId;
            }

            id = R.id.keyA;
            TextView keyA = ViewBindings.findChildViewById(rootView, id);
            if (keyA == null) {
                break missingId;
            }

            id = R.id.keyS;
            TextView keyS = ViewBindings.findChildViewById(rootView, id);
            if (keyS == null) {
                break missingId;
            }

            id = R.id.keyD;
            TextView keyD = ViewBindings.findChildViewById(rootView, id);
            if (keyD == null) {
                break missingId;
            }

            id = R.id.keyF;
            TextView keyF = ViewBindings.findChildViewById(rootView, id);
            if (keyF == null) {
                break missingId;
            }

            id = R.id.keyG;
            TextView keyG = ViewBindings.findChildViewById(rootView, id);
            if (keyG == null) {
                break missingId;
            }

            id = R.id.keyH;
            TextView keyH = ViewBindings.findChildViewById(rootView, id);
            if (keyH == null) {
                break missingId;
            }

            id = R.id.keyJ;
            TextView keyJ = ViewBindings.findChildViewById(rootView, id);
            if (keyJ == null) {
                break missingId;
            }

            id = R.id.keyK;
            TextView keyK = ViewBindings.findChildViewById(rootView, id);
            if (keyK == null) {
                break missingId;
            }

            id = R.id.keyL;
            TextView keyL = ViewBindings.findChildViewById(rootView, id);
            if (keyL == null) {
                break missingId;
            }

            id = R.id.keyZ;
            TextView keyZ = ViewBindings.findChildViewById(rootView, id);
            if (keyZ == null) {
                break missingId;
            }

            id = R.id.keyX;
            TextView keyX = ViewBindings.findChildViewById(rootView, id);
            if (keyX == null) {
                break missingId;
            }

            id = R.id.keyC;
            TextView keyC = ViewBindings.findChildViewById(rootView, id);
            if (keyC == null) {
                break missingId;
            }

            id = R.id.keyV;
            TextView keyV = ViewBindings.findChildViewById(rootView, id);
            if (keyV == null) {
                break missingId;
            }

            id = R.id.keyB;
            TextView keyB = ViewBindings.findChildViewById(rootView, id);
            if (keyB == null) {
                break missingId;
            }

            id = R.id.keyN;
            TextView keyN = ViewBindings.findChildViewById(rootView, id);
            if (keyN == null) {
                break missingId;
            }

            id = R.id.keyM;
            TextView keyM = ViewBindings.findChildViewById(rootView, id);
            if (keyM == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeeded. The cast needs the root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new LatinKeyboardBinding((LinearLayout) rootView, row1, row2, row3, keyQ, keyW, keyE, keyR, keyT, keyY, keyU, keyI, keyO, keyP, keyA, keyS, keyD, keyF, keyG, keyH, keyJ, keyK, keyL, keyZ, keyX, keyC, keyV, keyB, keyN, keyM);
        }
        // The message joins a fixed prefix with the resource name of the failed id, so a missing
        // keyG is reported by its name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
