/*
 * Holds typed references to a ShadowLayout and a TextView in the rv_item_keyboard_setting_identity
 * layout, whose root is a ConstraintLayout. Both inflate overloads inflate the layout and pass it
 * to bind. bind looks up sl_identity_name, then tv_identity_name, and throws a
 * NullPointerException naming whichever is absent first.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

public final class RvItemKeyboardSettingIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slIdentityName;

  @NonNull
  public final TextView tvIdentityName;

  private RvItemKeyboardSettingIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slIdentityName, @NonNull TextView tvIdentityName) {
    this.rootView = rootView;
    this.slIdentityName = slIdentityName;
    this.tvIdentityName = tvIdentityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardSettingIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout parameters and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardSettingIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root rather than parent,
    // which bind casts. The explicit addView attaches it and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_keyboard_setting_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardSettingIdentityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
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

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new RvItemKeyboardSettingIdentityBinding((ConstraintLayout) rootView, slIdentityName,
          tvIdentityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
