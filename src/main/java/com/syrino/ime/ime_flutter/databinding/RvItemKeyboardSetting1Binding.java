/*
 * Holds typed references to the views of the rv_item_keyboard_setting1 layout, a ShadowLayout root
 * with an AppCompatImageView and a TextView. Both inflate overloads end in bind, and bind can also
 * be called on a view the caller already has. bind fails fast with a NullPointerException naming
 * the first child id it cannot find.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

public final class RvItemKeyboardSetting1Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivReplyRole;

  @NonNull
  public final TextView tvReplyRole;

  private RvItemKeyboardSetting1Binding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivReplyRole, @NonNull TextView tvReplyRole) {
    this.rootView = rootView;
    this.ivReplyRole = ivReplyRole;
    this.tvReplyRole = tvReplyRole;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // casts to ShadowLayout, while parent still supplies layout parameters. Attaching is done by
    // hand afterwards, so parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.rv_item_keyboard_setting1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardSetting1Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_reply_role;
      AppCompatImageView ivReplyRole = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyRole == null) {
        break missingId;
      }

      id = R.id.tv_reply_role;
      TextView tvReplyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShadowLayout.
      return new RvItemKeyboardSetting1Binding((ShadowLayout) rootView, ivReplyRole, tvReplyRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
