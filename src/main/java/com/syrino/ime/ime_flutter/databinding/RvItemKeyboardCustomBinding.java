/*
 * Gives typed access to a custom reply row: bind finds the content and number text views under a
 * LinearLayout root and hands them to the private constructor, and both inflate overloads end in
 * bind.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;

/**
 * Binds rv_item_keyboard_custom: one numbered custom reply.
 */
public final class RvItemKeyboardCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomNo;

  private RvItemKeyboardCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomNo) {
    this.rootView = rootView;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomNo = tvCustomNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.rv_item_keyboard_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardCustomBinding bind(@NonNull View rootView) {
    int id;
    // tv_custom_content is checked first, so if both views are missing the error names
    // tv_custom_content; if only tv_custom_no is missing, id holds it when the break happens.
    missingId: {
      id = R.id.tv_custom_content;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_no;
      TextView tvCustomNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new RvItemKeyboardCustomBinding((LinearLayout) rootView, tvCustomContent, tvCustomNo);
    }
    // Reached only through a break; getResourceName supplies the readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
