/*
 * Exposes typed references to the eighteen views of the fragment_jivo_chat layout and two
 * variables, a JivoChatFragment and a JivoChatViewModel. Instances are built through static
 * inflate and bind methods backed by the data binding library. The constructor only stores views a
 * subclass has already found, and the getters return what the abstract setters last stored, so
 * values reach the views only through the subclass that implements those setters.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.jivosite.sdk.R;
import com.jivosite.sdk.ui.chat.JivoChatFragment;
import com.jivosite.sdk.ui.chat.JivoChatViewModel;

public abstract class FragmentJivoChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout attachedFile;

  @NonNull
  public final AppCompatTextView banner;

  @NonNull
  public final AppCompatImageButton cancel;

  @NonNull
  public final CircularProgressIndicator connectingView;

  @NonNull
  public final TextView connectionRetry;

  @NonNull
  public final CardView connectionState;

  @NonNull
  public final TextView connectionStateName;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayoutCompat controls;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final AppCompatImageButton menuActions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stays null until setFragment runs; getFragment returns it as is.
   */
  @Nullable
  protected JivoChatFragment mFragment;

  @Nullable
  protected JivoChatViewModel mViewModel;

  /**
   * Every view argument is stored in a final field, so the references are fixed for the binding's
   * lifetime; _localFieldCount is passed through to ViewDataBinding for the observable sources a
   * subclass tracks.
   */
  protected FragmentJivoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout attachedFile, AppCompatTextView banner,
      AppCompatImageButton cancel, CircularProgressIndicator connectingView,
      TextView connectionRetry, CardView connectionState, TextView connectionStateName,
      ConstraintLayout content, LinearLayoutCompat controls, TextView fileName, TextView fileSize,
      AppCompatImageView icon, TextInputEditText inputText, AppCompatImageButton menuActions,
      RecyclerView recyclerView, MaterialButton sendBtn, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.attachedFile = attachedFile;
    this.banner = banner;
    this.cancel = cancel;
    this.connectingView = connectingView;
    this.connectionRetry = connectionRetry;
    this.connectionState = connectionState;
    this.connectionStateName = connectionStateName;
    this.content = content;
    this.controls = controls;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.inputText = inputText;
    this.menuActions = menuActions;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so whether setting the fragment or the view model schedules a rebind depends on the
   * implementing class.
   */
  public abstract void setFragment(@Nullable JivoChatFragment fragment);

  public abstract void setViewModel(@Nullable JivoChatViewModel viewModel);

  @Nullable
  public JivoChatFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public JivoChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards a null component, which selects the default binding component; the layout is inflated
   * into root and attached to it when attachToRoot is true.
   */
  @NonNull
  public static FragmentJivoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * No parent is given, so the returned root is detached and its layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentJivoChatBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Both component-taking overloads inflate fragment_jivo_chat through inflateInternal; the
   * two-argument and three-argument forms above funnel into them.
   */
  @Deprecated
  @NonNull
  public static FragmentJivoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJivoChatBinding>inflateInternal(inflater, R.layout.fragment_jivo_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentJivoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJivoChatBinding>inflateInternal(inflater, R.layout.fragment_jivo_chat, null, false, component);
  }

  /**
   * Use this when the view hierarchy was inflated from fragment_jivo_chat elsewhere; it binds to
   * that view instead of inflating a new one.
   */
  public static FragmentJivoChatBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast relies on the library returning the binding class registered for fragment_jivo_chat.
   */
  @Deprecated
  public static FragmentJivoChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJivoChatBinding)bind(component, view, R.layout.fragment_jivo_chat);
  }
}
