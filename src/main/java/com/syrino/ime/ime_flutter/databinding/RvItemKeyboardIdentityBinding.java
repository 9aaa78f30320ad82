/*
 * Gives typed access to one identity tag cell: bind finds the selected-mark image, the tag
 * background and the tag name under a FrameLayout root and passes them to the private constructor.
 * Both inflate overloads finish in bind, so a binding holds all three views, or an exception
 * reports the first missing one.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

/**
 * Binds rv_item_keyboard_identity: one identity tag and its selected mark.
 */
public final class RvItemKeyboardIdentityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIdentitySelected;

  @NonNull
  public final ShadowLayout slIdentityName;

  @NonNull
  public final TextView tvIdentityName;

  private RvItemKeyboardIdentityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIdentitySelected, @NonNull ShadowLayout slIdentityName,
      @NonNull TextView tvIdentityName) {
    this.rootView = rootView;
    this.ivIdentitySelected = ivIdentitySelected;
    this.slIdentityName = slIdentityName;
    this.tvIdentityName = tvIdentityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_keyboard_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardIdentityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; e.g. with iv_identity_selected found and
    // sl_identity_name absent, the message names sl_identity_name and tv_identity_name is skipped.
    missingId: {
      id = R.id.iv_identity_selected;
      ImageView ivIdentitySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentitySelected == null) {
        break missingId;
      }

      id = R.id.sl_identity_name;
      ShadowLayout slIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (slIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      // Any root other than a FrameLayout makes this cast throw ClassCastException.
      return new RvItemKeyboardIdentityBinding((FrameLayout) rootView, ivIdentitySelected,
          slIdentityName, tvIdentityName);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
