/*
 * Binds the point list layout. inflate inflates activity_point_list and passes the root to bind,
 * which looks up each required child by id and builds the binding only if all of them are found.
 * The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames one of these ids fails at bind time. The
 * fields then give direct, non-null access to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvenor.dornet.R;
import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigation;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the point list screen: toolbar and title, the QR card, the tabs with their pages, the swipe and onboarding buttons and the bottom navigation.
 */
public final class ActivityListBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; bind casts the given view to ConstraintLayout, so a
     * root of another type fails with ClassCastException.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull ConstraintLayout headerLayout;

    public final @NonNull Toolbar listToolbar;

    public final @NonNull TextView listTitle;

    public final @NonNull ImageView buttonOnboarding;

    /**
     * The QR views come as a top set and a bottom set, each a layout with its own show-QR layout,
     * plus the status card with its text and description.
     */
    public final @NonNull LinearLayout linearQr;

    public final @NonNull LinearLayout qrCodeLayoutTop;

    public final @NonNull LinearLayout lytShowQrTop;

    public final @NonNull MaterialCardView qrCodeStatus;

    public final @NonNull TextView qrCodeStatusText;

    public final @NonNull TextView qrCodeDescription;

    /**
     * The tab bar and the pager are only held here; the binding does not link them.
     */
    public final @NonNull TabLayout listTabLayout;

    public final @NonNull ViewPager listViewPager;

    public final @NonNull LinearLayout qrCodeLayoutBottom;

    public final @NonNull LinearLayout lytShowQrBottom;

    /**
     * Typed as plain View, so any view under these ids is accepted.
     */
    public final @NonNull View opacityThumb;

    public final @NonNull View thumb;

    public final @NonNull LinearLayout buttonSwipe;

    public final @NonNull TextView buttonSwipeText;

    /**
     * Must be a CustomBottomNavigation in the layout, or the typed assignment in bind fails with
     * ClassCastException.
     */
    public final @NonNull CustomBottomNavigation bottomNavigationBar;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private ActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull Toolbar listToolbar, @NonNull TextView listTitle, @NonNull ImageView buttonOnboarding, @NonNull LinearLayout linearQr, @NonNull LinearLayout qrCodeLayoutTop, @NonNull LinearLayout lytShowQrTop, @NonNull MaterialCardView qrCodeStatus, @NonNull TextView qrCodeStatusText, @NonNull TextView qrCodeDescription, @NonNull TabLayout listTabLayout, @NonNull ViewPager listViewPager, @NonNull LinearLayout qrCodeLayoutBottom, @NonNull LinearLayout lytShowQrBottom, @NonNull View opacityThumb, @NonNull View thumb, @NonNull LinearLayout buttonSwipe, @NonNull TextView buttonSwipeText, @NonNull CustomBottomNavigation bottomNavigationBar) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.listToolbar = listToolbar;
        this.listTitle = listTitle;
        this.buttonOnboarding = buttonOnboarding;
        this.linearQr = linearQr;
        this.qrCodeLayoutTop = qrCodeLayoutTop;
        this.lytShowQrTop = lytShowQrTop;
        this.qrCodeStatus = qrCodeStatus;
        this.qrCodeStatusText = qrCodeStatusText;
        this.qrCodeDescription = qrCodeDescription;
        this.listTabLayout = listTabLayout;
        this.listViewPager = listViewPager;
        this.qrCodeLayoutBottom = qrCodeLayoutBottom;
        this.lytShowQrBottom = lytShowQrBottom;
        this.opacityThumb = opacityThumb;
        this.thumb = thumb;
        this.buttonSwipe = buttonSwipe;
        this.buttonSwipeText = buttonSwipeText;
        this.bottomNavigationBar = bottomNavigationBar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent layout parameters until it is added
     * somewhere.
     */
    public static @NonNull ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only on request; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_point_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityListBinding bind(@NonNull View rootView) {
        // Always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // A labelled block: each break jumps past the return to the error and skips the remaining
        // lookups.
        missingId: {
            id = R.id.headerLayout;
            // findChildViewById searches below the given root, not the root itself, so views may
            // sit at any depth.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.listToolbar;
            Toolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
            if (listToolbar == null) {
                break missingId;
            }

            id = R.id.listTitle;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.buttonOnboarding;
            ImageView buttonOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (buttonOnboarding == null) {
                break missingId;
            }

            id = R.id.linearQr;
            LinearLayout linearQr = ViewBindings.findChildViewById(rootView, id);
            if (linearQr == null) {
                break missingId;
            }

            // The top QR pair is looked up here, and its bottom counterpart comes later in the
            // same order as the fields.
            id = R.id.qrCodeLayoutTop;
            LinearLayout qrCodeLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayoutTop == null) {
                break missingId;
            }

            id = R.id.lytShowQrTop;
            LinearLayout lytShowQrTop = ViewBindings.findChildViewById(rootView, id);
            if (lytShowQrTop == null) {
                break missingId;
            }

            id = R.id.qrCodeStatus;
            MaterialCardView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeStatus == null) {
                break missingId;
            }

            id = R.id.qrCodeStatusText;
            TextView qrCodeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeStatusText == null) {
                break missingId;
            }

            id = R.id.qrCodeDescription;
            TextView qrCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeDescription == null) {
                break missingId;
            }

            id = R.id.listTabLayout;
            TabLayout listTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (listTabLayout == null) {
                break missingId;
            }

            // The pager is required like every other view; a layout variant without it cannot be
            // bound.
            id = R.id.listViewPager;
            ViewPager listViewPager = ViewBindings.findChildViewById(rootView, id);
            if (listViewPager == null) {
                break missingId;
            }

            id = R.id.qrCodeLayoutBottom;
            LinearLayout qrCodeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayoutBottom == null) {
                break missingId;
            }

            id = R.id.lytShowQrBottom;
            LinearLayout lytShowQrBottom = ViewBindings.findChildViewById(rootView, id);
            if (lytShowQrBottom == null) {
                break missingId;
            }

            id = R.id.opacityThumb;
            View opacityThumb = ViewBindings.findChildViewById(rootView, id);
            if (opacityThumb == null) {
                break missingId;
            }

            // Example: if only thumb is missing, the first fifteen lookups succeed, id is
            // R.id.thumb when the break runs, and the message ends in id/thumb.
            id = R.id.thumb;
            View thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.buttonSwipe;
            LinearLayout buttonSwipe = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwipe == null) {
                break missingId;
            }

            id = R.id.buttonSwipeText;
            TextView buttonSwipeText = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwipeText == null) {
                break missingId;
            }

            // Last of the nineteen lookups; reaching the return below means all of them found
            // their view.
            id = R.id.bottomNavigationBar;
            CustomBottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBar == null) {
                break missingId;
            }

            // Views are passed in field order, and the root cast here is where a root that is not
            // a ConstraintLayout fails.
            return new ActivityListBinding((ConstraintLayout) rootView, headerLayout, listToolbar, listTitle, buttonOnboarding, linearQr, qrCodeLayoutTop, lytShowQrTop, qrCodeStatus, qrCodeStatusText, qrCodeDescription, listTabLayout, listViewPager, qrCodeLayoutBottom, lytShowQrBottom, opacityThumb, thumb, buttonSwipe, buttonSwipeText, bottomNavigationBar);
        }
        // getResourceName gives the full package:id/entry name, such as one ending in
        // id/listTitle, so the message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
