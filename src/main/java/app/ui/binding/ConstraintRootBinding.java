/*
 * Turns the constraint_root layout into a typed holder for its root ConstraintLayout and
 * thirty-four descendant views. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and then passes it to bind. bind can also be called directly on a tree that
 * was inflated elsewhere. bind looks up each view by resource id in a fixed order and calls the
 * private constructor only once all thirty-four are found, so an instance exists only with every
 * field filled. The first id that cannot be found ends the lookup with a NullPointerException
 * naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The view fields are
 * public final and set once by the constructor, so callers read them directly but cannot replace
 * them.
 */
public final class ConstraintRootBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout. bind fills it by casting the view it was given,
     * so getRoot can return the narrower type without a further cast.
     */
    private final ConstraintLayout rootLayout;

    public final RelativeLayout bannerLayout;

    public final RelativeLayout userInfoLayout;

    public final TextView userNameText;

    public final TextView tractorNumberText;

    public final ImageView imageButtonUser;

    public final TextView tractorRegionText;

    /**
     * Field names and resource ids differ throughout this class. For example, this CardView is
     * filled from ResourceIds.top_card in bind, so find a field's view by the id used there, not
     * by the field's name.
     */
    public final CardView buttonFuel;

    public final TextView trailerNumberText;

    public final CardView bannerButton;

    public final MaterialButton buttonHotline;

    public final CardView tractorInfo;

    public final MaterialButton buttonChat;

    public final TextView bonusStatusText;

    public final ImageView tractorInfoIconButton;

    public final ConstraintLayout disabledServicesLayout;

    public final ConstraintLayout headerLayout;

    public final ImageButton buttonSignUp;

    public final RecyclerView serviceOptions;

    public final ProgressBar progressLayout;

    public final ConstraintLayout servicesLayout;

    public final RecyclerView otherServiceOptions;

    public final ConstraintLayout trailerInfo;

    public final ConstraintLayout trailerTractorInfo;

    public final TextView trailerRegionText;

    public final TextView bonusStatusMessage;

    public final MaterialCardView cardOne;

    public final ImageView tractorInfoIconButton2;

    public final ImageView imageTwo;

    public final TextView titleServices;

    public final TextView titleOtherMaps;

    public final MaterialCardView cardTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final MaterialCardView cardThree;

    /**
     * Private, so bind is the only way to build an instance. It stores each argument unchanged and
     * does no checks of its own, relying on bind to have rejected every null.
     */
    private ConstraintRootBinding(ConstraintLayout rootLayout, RelativeLayout bannerLayout, RelativeLayout userInfoLayout,
        TextView userNameText, TextView tractorNumberText, ImageView imageButtonUser, TextView tractorRegionText,
        CardView buttonFuel, TextView trailerNumberText, CardView bannerButton, MaterialButton buttonHotline,
        CardView tractorInfo, MaterialButton buttonChat, TextView bonusStatusText,
        ImageView tractorInfoIconButton, ConstraintLayout disabledServicesLayout, ConstraintLayout headerLayout,
        ImageButton buttonSignUp, RecyclerView serviceOptions, ProgressBar progressLayout,
        ConstraintLayout servicesLayout, RecyclerView otherServiceOptions, ConstraintLayout trailerInfo,
        ConstraintLayout trailerTractorInfo, TextView trailerRegionText, TextView bonusStatusMessage,
        MaterialCardView cardOne, ImageView tractorInfoIconButton2, ImageView imageTwo, TextView titleServices,
        TextView titleOtherMaps, MaterialCardView cardTwo, TextView valueThree, TextView valueFour,
        MaterialCardView cardThree) {
        this.rootLayout = rootLayout;
        this.bannerLayout = bannerLayout;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.tractorNumberText = tractorNumberText;
        this.imageButtonUser = imageButtonUser;
        this.tractorRegionText = tractorRegionText;
        this.buttonFuel = buttonFuel;
        this.trailerNumberText = trailerNumberText;
        this.bannerButton = bannerButton;
        this.buttonHotline = buttonHotline;
        this.tractorInfo = tractorInfo;
        this.buttonChat = buttonChat;
        this.bonusStatusText = bonusStatusText;
        this.tractorInfoIconButton = tractorInfoIconButton;
        this.disabledServicesLayout = disabledServicesLayout;
        this.headerLayout = headerLayout;
        this.buttonSignUp = buttonSignUp;
        this.serviceOptions = serviceOptions;
        this.progressLayout = progressLayout;
        this.servicesLayout = servicesLayout;
        this.otherServiceOptions = otherServiceOptions;
        this.trailerInfo = trailerInfo;
        this.trailerTractorInfo = trailerTractorInfo;
        this.trailerRegionText = trailerRegionText;
        this.bonusStatusMessage = bonusStatusMessage;
        this.cardOne = cardOne;
        this.tractorInfoIconButton2 = tractorInfoIconButton2;
        this.imageTwo = imageTwo;
        this.titleServices = titleServices;
        this.titleOtherMaps = titleOtherMaps;
        this.cardTwo = cardTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.cardThree = cardThree;
    }

    /**
     * Returns the same root object that bind received, whether it came from inflate or from a
     * caller.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * attachToParent decides whether the new root is added to parent. A true flag with a null
     * parent fails at addView, while a null parent with false goes straight to the inflater.
     */
    public static ConstraintRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params but still return the inflated root itself, which bind needs as rootView.
        View root = inflater.inflate(ResourceIdsFirst.constraint_root, parent, false);
        // Adding the root here rather than through the inflater keeps the returned value the new
        // root. With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    /**
     * Works on a root that is already inflated. ViewBindings.findChildViewById searches rootView's
     * descendants and returns null when none has the id. Each result is assigned to a typed local,
     * so a view found under the right id but of another class throws ClassCastException there
     * instead of the NullPointerException below.
     */
    public static ConstraintRootBinding bind(View rootView) {
        // The first required view that is missing leaves the block and is reported below.
        int id;
        // id is declared outside the labeled block and set before each lookup, so after a break it
        // still holds the id that failed. On success the block returns, and the code after it
        // never runs.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If top_card and
            // card_three were both absent, the exception would name only top_card.
            id = ResourceIds.layout_first;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = ResourceIds.layout_second;
            RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = ResourceIds.subtitle_text;
            TextView tractorNumberText = ViewBindings.findChildViewById(rootView, id);
            if (tractorNumberText == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            ImageView imageButtonUser = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonUser == null) {
                break missingId;
            }

            id = ResourceIds.caption_text;
            TextView tractorRegionText = ViewBindings.findChildViewById(rootView, id);
            if (tractorRegionText == null) {
                break missingId;
            }

            id = ResourceIds.top_card;
            // Declared as CardView, like middle_card and bottom_card. The declared type of each
            // local decides which cast is applied, so changing a widget's class in the layout
            // needs the matching type changed here and in the field.
            CardView buttonFuel = ViewBindings.findChildViewById(rootView, id);
            if (buttonFuel == null) {
                break missingId;
            }

            id = ResourceIds.count_text;
            TextView trailerNumberText = ViewBindings.findChildViewById(rootView, id);
            if (trailerNumberText == null) {
                break missingId;
            }

            id = ResourceIds.middle_card;
            CardView bannerButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerButton == null) {
                break missingId;
            }

            id = ResourceIds.primary_button;
            MaterialButton buttonHotline = ViewBindings.findChildViewById(rootView, id);
            if (buttonHotline == null) {
                break missingId;
            }

            id = ResourceIds.bottom_card;
            CardView tractorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tractorInfo == null) {
                break missingId;
            }

            id = ResourceIds.secondary_button;
            MaterialButton buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = ResourceIds.status_text;
            TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusStatusText == null) {
                break missingId;
            }

            id = ResourceIds.status_icon;
            ImageView tractorInfoIconButton = ViewBindings.findChildViewById(rootView, id);
            if (tractorInfoIconButton == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            ConstraintLayout disabledServicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (disabledServicesLayout == null) {
                break missingId;
            }

            id = ResourceIds.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.close_button;
            // An ImageButton is required here, not a MaterialButton. A MaterialButton placed under
            // close_button would fail the cast at this assignment.
            ImageButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUp == null) {
                break missingId;
            }

            id = ResourceIds.main_list;
            RecyclerView serviceOptions = ViewBindings.findChildViewById(rootView, id);
            if (serviceOptions == null) {
                break missingId;
            }

            id = ResourceIds.loading_bar;
            // The progress bar is required like every other child. Only its presence in the tree
            // matters to the lookup, not whether it is currently shown.
            ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = ResourceIds.footer_layout;
            ConstraintLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (servicesLayout == null) {
                break missingId;
            }

            id = ResourceIds.secondary_list;
            RecyclerView otherServiceOptions = ViewBindings.findChildViewById(rootView, id);
            if (otherServiceOptions == null) {
                break missingId;
            }

            id = ResourceIds.section_layout_one;
            ConstraintLayout trailerInfo = ViewBindings.findChildViewById(rootView, id);
            if (trailerInfo == null) {
                break missingId;
            }

            id = ResourceIds.section_layout_two;
            ConstraintLayout trailerTractorInfo = ViewBindings.findChildViewById(rootView, id);
            if (trailerTractorInfo == null) {
                break missingId;
            }

            id = ResourceIds.label_one;
            TextView trailerRegionText = ViewBindings.findChildViewById(rootView, id);
            if (trailerRegionText == null) {
                break missingId;
            }

            id = ResourceIds.label_two;
            TextView bonusStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (bonusStatusMessage == null) {
                break missingId;
            }

            id = ResourceIds.card_one;
            // The last three cards are MaterialCardView, unlike the plain CardView locals above.
            // Keep each local, field and constructor parameter on the same class, or the call
            // below will not compile.
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = ResourceIds.image_one;
            ImageView tractorInfoIconButton2 = ViewBindings.findChildViewById(rootView, id);
            if (tractorInfoIconButton2 == null) {
                break missingId;
            }

            id = ResourceIds.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ResourceIds.value_one;
            TextView titleServices = ViewBindings.findChildViewById(rootView, id);
            if (titleServices == null) {
                break missingId;
            }

            id = ResourceIds.value_two;
            TextView titleOtherMaps = ViewBindings.findChildViewById(rootView, id);
            if (titleOtherMaps == null) {
                break missingId;
            }

            id = ResourceIds.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = ResourceIds.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ResourceIds.value_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            // The last of the thirty-four lookups. Reaching the constructor below means every
            // local is non-null.
            id = ResourceIds.card_three;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all children are found. A root
            // of another class therefore passes every lookup and then fails with
            // ClassCastException rather than the missing-view message.
            return new ConstraintRootBinding((ConstraintLayout) rootView, bannerLayout,
                    userInfoLayout, userNameText, tractorNumberText, imageButtonUser, tractorRegionText, buttonFuel,
                    trailerNumberText, bannerButton, buttonHotline, tractorInfo, buttonChat, bonusStatusText,
                    tractorInfoIconButton, disabledServicesLayout, headerLayout, buttonSignUp, serviceOptions, progressLayout,
                    servicesLayout, otherServiceOptions, trailerInfo, trailerTractorInfo, trailerRegionText,
                    bonusStatusMessage, cardOne, tractorInfoIconButton2, imageTwo, titleServices, titleOtherMaps, cardTwo, valueThree,
                    valueFour, cardThree);
        }
        // getResourceName turns the failing id into its full package:type/entry name, such as the
        // app package followed by id/top_card, and that name goes into the message. An id unknown
        // to these Resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it. A
        // caller must catch it explicitly to recover from a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
