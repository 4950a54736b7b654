/*
 * Wraps an already built form view tree in an immutable holder whose public final fields point at
 * the form's widgets, so callers reach them without repeated lookups. inflate builds the layout
 * from ResourceIdsFirst.form_layout, optionally adds it to a parent, and hands the inflated root
 * to bind. bind looks up every field's view by id beneath that root in a fixed order and calls the
 * private constructor only when all are found. Otherwise it throws, naming the first id in that
 * order that it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

/**
 * The constructor is private, so instances come only from bind or inflate. Every view field is
 * final and set once, so a binding stays tied to the tree it was bound to; inflating the layout
 * again needs a new binding.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout rootView;
    /**
     * Bound from the view with id action_button. Several fields here carry names that differ from
     * the ids they are bound from, so check the matching lookup in bind before renaming or reusing
     * a field.
     */
    public final MaterialButton resendCodeButton;
    public final MaterialDivider firstDivider;
    public final MaterialDivider secondDivider;
    public final FixedTextInputEditText nameInput;
    public final MaterialCardView nameCard;
    /**
     * Bound from name_label.
     */
    public final TextView linkText;
    /**
     * Bound from name_layout.
     */
    public final TextInputLayout infoLayout;
    /**
     * Bound from icon_image, an id that ListBinding also looks up; each binding finds it only
     * inside its own root, so the two never share a view.
     */
    public final ImageView nameIcon;
    public final FrameLayout firstRow;
    /**
     * Bound from first_row_label.
     */
    public final TextView regNumErrors;
    public final ImageView firstRowIcon;
    public final FrameLayout secondRow;
    public final TextView secondRowLabel;
    public final FixedTextInputEditText secondInput;
    public final MaterialCardView secondCard;
    public final TextInputLayout secondLayout;
    /**
     * Bound from third_input.
     */
    public final FixedTextInputEditText phoneEditText;
    public final MaterialCardView thirdCard;
    /**
     * Bound from third_label.
     */
    public final TextView tractorInputError;
    public final TextInputLayout thirdLayout;
    /**
     * Bound from fourth_label.
     */
    public final TextView trailerInputError;
    public final FixedTextInputEditText fourthInput;
    public final MaterialCardView fourthCard;
    /**
     * Bound from fourth_caption.
     */
    public final TextView smsInputError;
    public final TextInputLayout fourthLayout;
    public final LinearLayout detailsContainer;
    public final LinearLayout extrasContainer;
    public final FrameLayout extraRow;
    public final FixedTextInputEditText extraInput;
    public final MaterialCardView extraCard;
    /**
     * Bound from extra_label.
     */
    public final TextView phoneInputError;
    public final TextInputLayout extraLayout;
    public final FrameLayout extraRowFrame;
    public final MaterialButton secondActionButton;
    public final FixedTextInputEditText extraInputTwo;
    public final MaterialCardView extraCardTwo;
    /**
     * Bound from extra_label_two.
     */
    public final TextView secondNameInputError;
    public final TextInputLayout extraLayoutTwo;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final FixedTextInputEditText titleInput;
    public final MaterialCardView titleCard;
    /**
     * Bound from title_label.
     */
    public final TextView firstNameInputError;
    public final TextInputLayout titleLayout;
    public final FixedTextInputEditText subtitleInput;
    public final MaterialCardView subtitleCard;
    /**
     * Bound from subtitle_label.
     */
    public final TextView promocodeInputError;
    public final TextInputLayout subtitleLayout;
    /**
     * Bound from main_container. It is found among rootView's descendants, so it is a different
     * view from rootView even though it sits near the top of the tree.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Only assigns and does no null checks, relying on bind to have verified every view first. The
     * argument order must stay in step with the call in bind, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private FormBinding(FrameLayout rootView,  MaterialButton resendCodeButton,  MaterialDivider firstDivider,  MaterialDivider secondDivider,  FixedTextInputEditText nameInput,  MaterialCardView nameCard,  TextView linkText,  TextInputLayout infoLayout,  ImageView nameIcon,  FrameLayout firstRow,  TextView regNumErrors,  ImageView firstRowIcon,  FrameLayout secondRow,  TextView secondRowLabel,  FixedTextInputEditText secondInput,  MaterialCardView secondCard,  TextInputLayout secondLayout,  FixedTextInputEditText phoneEditText,  MaterialCardView thirdCard,  TextView tractorInputError,  TextInputLayout thirdLayout,  TextView trailerInputError,  FixedTextInputEditText fourthInput,  MaterialCardView fourthCard,  TextView smsInputError,  TextInputLayout fourthLayout,  LinearLayout detailsContainer,  LinearLayout extrasContainer,  FrameLayout extraRow,  FixedTextInputEditText extraInput,  MaterialCardView extraCard,  TextView phoneInputError,  TextInputLayout extraLayout,  FrameLayout extraRowFrame,  MaterialButton secondActionButton,  FixedTextInputEditText extraInputTwo,  MaterialCardView extraCardTwo,  TextView secondNameInputError,  TextInputLayout extraLayoutTwo,  Toolbar toolbar,  TextView toolbarTitle,  FixedTextInputEditText titleInput,  MaterialCardView titleCard,  TextView firstNameInputError,  TextInputLayout titleLayout,  FixedTextInputEditText subtitleInput,  MaterialCardView subtitleCard,  TextView promocodeInputError,  TextInputLayout subtitleLayout,  ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.resendCodeButton = resendCodeButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.nameInput = nameInput;
        this.nameCard = nameCard;
        this.linkText = linkText;
        this.infoLayout = infoLayout;
        this.nameIcon = nameIcon;
        this.firstRow = firstRow;
        this.regNumErrors = regNumErrors;
        this.firstRowIcon = firstRowIcon;
        this.secondRow = secondRow;
        this.secondRowLabel = secondRowLabel;
        this.secondInput = secondInput;
        this.secondCard = secondCard;
        this.secondLayout = secondLayout;
        this.phoneEditText = phoneEditText;
        this.thirdCard = thirdCard;
        this.tractorInputError = tractorInputError;
        this.thirdLayout = thirdLayout;
        this.trailerInputError = trailerInputError;
        this.fourthInput = fourthInput;
        this.fourthCard = fourthCard;
        this.smsInputError = smsInputError;
        this.fourthLayout = fourthLayout;
        this.detailsContainer = detailsContainer;
        this.extrasContainer = extrasContainer;
        this.extraRow = extraRow;
        this.extraInput = extraInput;
        this.extraCard = extraCard;
        this.phoneInputError = phoneInputError;
        this.extraLayout = extraLayout;
        this.extraRowFrame = extraRowFrame;
        this.secondActionButton = secondActionButton;
        this.extraInputTwo = extraInputTwo;
        this.extraCardTwo = extraCardTwo;
        this.secondNameInputError = secondNameInputError;
        this.extraLayoutTwo = extraLayoutTwo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.titleInput = titleInput;
        this.titleCard = titleCard;
        this.firstNameInputError = firstNameInputError;
        this.titleLayout = titleLayout;
        this.subtitleInput = subtitleInput;
        this.subtitleCard = subtitleCard;
        this.promocodeInputError = promocodeInputError;
        this.subtitleLayout = subtitleLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the FrameLayout the binding was built from. After inflate this is the inflated
     * layout's own root, never parent, even when attachToParent is true.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so LayoutInflater returns the layout's own
     * root instead of parent, then attaches by hand. Passing parent even when not attaching still
     * lets the inflater create layout params that fit it. When attachToParent is true, parent must
     * be non-null because addView is called on it.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resource = ResourceIdsFirst.form_layout;
        View view = inflater.inflate(resource, parent, false);
        // The view is added before bind runs. If bind then throws for a missing view, the inflated
        // tree is already a child of parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind either returns a fully populated binding or throws, so inflate never yields a
        // binding with null fields.
        return bind(view);
    }

    /**
     * Each lookup assigns id first and then searches rootView's descendants. The order of the
     * lookups decides which id is reported when several views are missing: only the first one hit
     * is named.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. After a break it still holds the id of the lookup
        // that failed, which is what the error path reports.
        int id = ResourceIds.action_button;
        // Ogni vista richiesta deve esistere, altrimenti si segnala l'ID mancante.
        missingId: {
        // findChildViewById is generic, so its result is cast to the declared variable type. A
        // view of another class under this id fails with ClassCastException at the assignment
        // instead of taking the break.
        MaterialButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
        if (resendCodeButton == null) {
            // break leaves the labelled block and skips the return at its end, landing on the
            // error path that follows the block.
            break missingId;
        }

        id = ResourceIds.first_divider;
        MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
            break missingId;
        }

        id = ResourceIds.second_divider;
        MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
            break missingId;
        }

        id = ResourceIds.name_input;
        FixedTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) {
            break missingId;
        }

        id = ResourceIds.name_card;
        MaterialCardView nameCard = ViewBindings.findChildViewById(rootView, id);
        if (nameCard == null) {
            break missingId;
        }

        id = ResourceIds.name_label;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
            break missingId;
        }

        id = ResourceIds.name_layout;
        TextInputLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            break missingId;
        }

        id = ResourceIds.icon_image;
        ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
        if (nameIcon == null) {
            break missingId;
        }

        id = ResourceIds.first_row;
        FrameLayout firstRow = ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
            break missingId;
        }

        id = ResourceIds.first_row_label;
        TextView regNumErrors = ViewBindings.findChildViewById(rootView, id);
        if (regNumErrors == null) {
            break missingId;
        }

        id = ResourceIds.first_row_icon;
        ImageView firstRowIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstRowIcon == null) {
            break missingId;
        }

        id = ResourceIds.second_row;
        FrameLayout secondRow = ViewBindings.findChildViewById(rootView, id);
        if (secondRow == null) {
            break missingId;
        }

        id = ResourceIds.second_row_label;
        TextView secondRowLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondRowLabel == null) {
            break missingId;
        }

        id = ResourceIds.second_input;
        FixedTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
        if (secondInput == null) {
            break missingId;
        }

        id = ResourceIds.second_card;
        MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
            break missingId;
        }

        id = ResourceIds.second_layout;
        TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
            break missingId;
        }

        // The variable named phoneEditText comes from third_input. Keep the names and ids paired
        // exactly as written when editing this sequence.
        id = ResourceIds.third_input;
        FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
        if (phoneEditText == null) {
            break missingId;
        }

        id = ResourceIds.third_card;
        MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
        if (thirdCard == null) {
            break missingId;
        }

        id = ResourceIds.third_label;
        TextView tractorInputError = ViewBindings.findChildViewById(rootView, id);
        if (tractorInputError == null) {
            break missingId;
        }

        id = ResourceIds.third_layout;
        TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
        if (thirdLayout == null) {
            break missingId;
        }

        id = ResourceIds.fourth_label;
        TextView trailerInputError = ViewBindings.findChildViewById(rootView, id);
        if (trailerInputError == null) {
            break missingId;
        }

        id = ResourceIds.fourth_input;
        FixedTextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
        if (fourthInput == null) {
            break missingId;
        }

        id = ResourceIds.fourth_card;
        MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
        if (fourthCard == null) {
            break missingId;
        }

        id = ResourceIds.fourth_caption;
        TextView smsInputError = ViewBindings.findChildViewById(rootView, id);
        if (smsInputError == null) {
            break missingId;
        }

        id = ResourceIds.fourth_layout;
        TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
        if (fourthLayout == null) {
            break missingId;
        }

        id = ResourceIds.details_container;
        LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
        if (detailsContainer == null) {
            break missingId;
        }

        id = ResourceIds.extras_container;
        LinearLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
        if (extrasContainer == null) {
            break missingId;
        }

        id = ResourceIds.extra_row;
        FrameLayout extraRow = ViewBindings.findChildViewById(rootView, id);
        if (extraRow == null) {
            break missingId;
        }

        id = ResourceIds.extra_input;
        FixedTextInputEditText extraInput = ViewBindings.findChildViewById(rootView, id);
        if (extraInput == null) {
            break missingId;
        }

        id = ResourceIds.extra_card;
        MaterialCardView extraCard = ViewBindings.findChildViewById(rootView, id);
        if (extraCard == null) {
            break missingId;
        }

        id = ResourceIds.extra_label;
        TextView phoneInputError = ViewBindings.findChildViewById(rootView, id);
        if (phoneInputError == null) {
            break missingId;
        }

        id = ResourceIds.extra_layout;
        TextInputLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
        if (extraLayout == null) {
            break missingId;
        }

        id = ResourceIds.extra_row_frame;
        FrameLayout extraRowFrame = ViewBindings.findChildViewById(rootView, id);
        if (extraRowFrame == null) {
            break missingId;
        }

        id = ResourceIds.second_action_button;
        MaterialButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
        if (secondActionButton == null) {
            break missingId;
        }

        id = ResourceIds.extra_input_two;
        FixedTextInputEditText extraInputTwo = ViewBindings.findChildViewById(rootView, id);
        if (extraInputTwo == null) {
            break missingId;
        }

        id = ResourceIds.extra_card_two;
        MaterialCardView extraCardTwo = ViewBindings.findChildViewById(rootView, id);
        if (extraCardTwo == null) {
            break missingId;
        }

        id = ResourceIds.extra_label_two;
        TextView secondNameInputError = ViewBindings.findChildViewById(rootView, id);
        if (secondNameInputError == null) {
            break missingId;
        }

        id = ResourceIds.extra_layout_two;
        TextInputLayout extraLayoutTwo = ViewBindings.findChildViewById(rootView, id);
        if (extraLayoutTwo == null) {
            break missingId;
        }

        // toolbar and toolbar_title are also looked up by ListBinding. Each search is confined to
        // its own root, so matching ids across layouts do not clash.
        id = ResourceIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = ResourceIds.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            break missingId;
        }

        id = ResourceIds.title_input;
        FixedTextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
        if (titleInput == null) {
            break missingId;
        }

        id = ResourceIds.title_card;
        MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, id);
        if (titleCard == null) {
            break missingId;
        }

        id = ResourceIds.title_label;
        TextView firstNameInputError = ViewBindings.findChildViewById(rootView, id);
        if (firstNameInputError == null) {
            break missingId;
        }

        id = ResourceIds.title_layout;
        TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            break missingId;
        }

        id = ResourceIds.subtitle_input;
        FixedTextInputEditText subtitleInput = ViewBindings.findChildViewById(rootView, id);
        if (subtitleInput == null) {
            break missingId;
        }

        id = ResourceIds.subtitle_card;
        MaterialCardView subtitleCard = ViewBindings.findChildViewById(rootView, id);
        if (subtitleCard == null) {
            break missingId;
        }

        id = ResourceIds.subtitle_label;
        TextView promocodeInputError = ViewBindings.findChildViewById(rootView, id);
        if (promocodeInputError == null) {
            break missingId;
        }

        id = ResourceIds.subtitle_layout;
        TextInputLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
        if (subtitleLayout == null) {
            break missingId;
        }

        // This is the last lookup. The constructor call below is reached only when every earlier
        // lookup returned non-null.
        id = ResourceIds.main_container;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            break missingId;
        }

        // rootView is cast to FrameLayout only here, after all lookups succeed. A root of another
        // type therefore passes every check and then throws ClassCastException, not the
        // missing-view exception.
        return new FormBinding((FrameLayout) rootView, resendCodeButton, firstDivider, secondDivider,
                nameInput, nameCard, linkText, infoLayout, nameIcon, firstRow, regNumErrors,
                firstRowIcon, secondRow, secondRowLabel, secondInput, secondCard, secondLayout,
                phoneEditText, thirdCard, tractorInputError, thirdLayout, trailerInputError, fourthInput, fourthCard,
                smsInputError, fourthLayout, detailsContainer, extrasContainer, extraRow, extraInput,
                extraCard, phoneInputError, extraLayout, extraRowFrame, secondActionButton, extraInputTwo,
                extraCardTwo, secondNameInputError, extraLayoutTwo, toolbar, toolbarTitle, titleInput,
                titleCard, firstNameInputError, titleLayout, subtitleInput, subtitleCard, promocodeInputError,
                subtitleLayout, rootLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name; for example, if first_divider is absent, id equals
        // ResourceIds.first_divider and the message ends with that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the id's name, so code that
        // wants to handle this case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
