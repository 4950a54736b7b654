/*
 * Binds an info list layout with a LinearLayout root, twelve TextViews and two nested LinearLayout
 * sections. inflate loads the layout detached, attaches it to the parent on request, and passes
 * the root to bind. bind checks each ID in order, from info_text_1 through info_text_12 and then
 * info_section_1 and info_section_2, and throws on the first absent one. A binding is returned
 * only when every lookup succeeds. All fields are final and set once, so they stay valid for as
 * long as the binding is kept.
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

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * getRoot returns the root LinearLayout, which is a separate view from section1 and section2;
 * those two are found as children.
 */
public final class InfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  /**
   * Parameter order follows the lookup order in bind: the twelve text views, then the two
   * sections. Every text parameter is a TextView, so a swapped argument would go unnoticed by the
   * compiler.
   */
  private InfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.section1 = section1;
    this.section2 = section2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false makes inflate return the info list root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(ResourceIdsFirst.info_list, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the current lookup; a break leaves it at the first missing ID for the message at
    // the end.
    missingId: {
      id = ResourceIds.info_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = ResourceIds.info_text_12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      // The sections are checked only after all twelve text views, so a missing text view is
      // reported first even when a section is also absent.
      id = ResourceIds.info_section_1;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ResourceIds.info_section_2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after
      // every child was found.
      return new InfoListBinding((LinearLayout) rootView, text1, text2, text3, text4, text5, text6,
          text7, text8, text9, text10, text11, text12, section1, section2);
    }
    // Example: with info_text_1 to info_text_4 present and info_text_5 absent, the break exits
    // with id equal to info_text_5, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
