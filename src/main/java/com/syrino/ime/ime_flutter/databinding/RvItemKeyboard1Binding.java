/*
 * Gives typed access to one role cell: bind finds the two animation images, the role icon, the
 * background layout and the role name under a FrameLayout root and passes them to the private
 * constructor. Both inflate overloads finish in bind, so a binding always holds all five views; a
 * missing one raises an exception naming it.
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
 * Binds rv_item_keyboard1: one role of the reply page, with its chatting and complete animations.
 */
public final class RvItemKeyboard1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGifChatting;

  @NonNull
  public final ImageView ivGifComplete;

  @NonNull
  public final ImageView ivReplyRole;

  @NonNull
  public final ShadowLayout slBgItem;

  @NonNull
  public final TextView tvReplyRole;

  /**
   * Private, so bind's checks are the only way to obtain an instance.
   */
  private RvItemKeyboard1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivGifChatting,
      @NonNull ImageView ivGifComplete, @NonNull ImageView ivReplyRole,
      @NonNull ShadowLayout slBgItem, @NonNull TextView tvReplyRole) {
    this.rootView = rootView;
    this.ivGifChatting = ivGifChatting;
    this.ivGifComplete = ivGifComplete;
    this.ivReplyRole = ivReplyRole;
    this.slBgItem = slBgItem;
    this.tvReplyRole = tvReplyRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets a list parent supply the root's layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_keyboard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboard1Binding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves it on the first missing view; with
    // iv_reply_role absent, both animation images were found, and sl_bg_item and tv_reply_role are
    // never checked.
    missingId: {
      id = R.id.iv_gif_chatting;
      ImageView ivGifChatting = ViewBindings.findChildViewById(rootView, id);
      if (ivGifChatting == null) {
        break missingId;
      }

      id = R.id.iv_gif_complete;
      ImageView ivGifComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivGifComplete == null) {
        break missingId;
      }

      id = R.id.iv_reply_role;
      ImageView ivReplyRole = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyRole == null) {
        break missingId;
      }

      id = R.id.sl_bg_item;
      ShadowLayout slBgItem = ViewBindings.findChildViewById(rootView, id);
      if (slBgItem == null) {
        break missingId;
      }

      id = R.id.tv_reply_role;
      TextView tvReplyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRole == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new RvItemKeyboard1Binding((FrameLayout) rootView, ivGifChatting, ivGifComplete,
          ivReplyRole, slBgItem, tvReplyRole);
    }
    // Reached only after a break; the message carries the missing view's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
