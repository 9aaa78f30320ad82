/*
 * Holds typed references to a delete icon and two text views in the rv_item_keyboard_setting3
 * layout, whose root is a LinearLayoutCompat. inflate creates the view tree and hands it to bind,
 * which can also be called directly on an existing view. Lookups run in the order iv_delete,
 * tv_custom_content, tv_custom_no. The first missing view stops the chain and becomes the id
 * reported in the NullPointerException.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;

public final class RvItemKeyboardSetting3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomNo;

  private RvItemKeyboardSetting3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView tvCustomContent,
      @NonNull TextView tvCustomNo) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomNo = tvCustomNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardSetting3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardSetting3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters but
    // returns the layout's own root, which bind needs. Attachment happens only through the
    // explicit addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_keyboard_setting3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardSetting3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      // Example: if iv_delete and tv_custom_content are found but tv_custom_no is not, id holds
      // R.id.tv_custom_no when the block is left, so the message carries that resource's name.
      id = R.id.tv_custom_no;
      TextView tvCustomNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNo == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; any other root type throws ClassCastException.
      return new RvItemKeyboardSetting3Binding((LinearLayoutCompat) rootView, ivDelete,
          tvCustomContent, tvCustomNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
