/*
 * Gives typed access to the reply page: bind finds the banner, the clear, delete, paste and send
 * keys and the paste preview under the root, then the private constructor stores each in a final
 * field. The three-argument inflate ends in bind and the one-argument form delegates to it, so
 * every path returns a complete binding or throws naming the absent view.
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
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Binds fragment_conversation_reply: the reply page, with the paste row, the roles banner and the
 * editing keys.
 */
public final class FragmentConversationReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the banner library's Banner, so the banner_view view must be that class or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ShadowLayout slClear;

  @NonNull
  public final ShadowLayout slDelete;

  @NonNull
  public final ShadowLayout slPaste;

  @NonNull
  public final ShadowLayout slSend;

  @NonNull
  public final TextView tvPasteContent;

  private FragmentConversationReplyBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerView, @NonNull ShadowLayout slClear, @NonNull ShadowLayout slDelete,
      @NonNull ShadowLayout slPaste, @NonNull ShadowLayout slSend,
      @NonNull TextView tvPasteContent) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.slClear = slClear;
    this.slDelete = slDelete;
    this.slPaste = slPaste;
    this.slSend = slSend;
    this.tvPasteContent = tvPasteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; the view is attached by the explicit
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first absent view; with
    // banner_view present and sl_clear absent, the error names sl_clear and the remaining four are
    // never checked.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.sl_clear;
      ShadowLayout slClear = ViewBindings.findChildViewById(rootView, id);
      if (slClear == null) {
        break missingId;
      }

      id = R.id.sl_delete;
      ShadowLayout slDelete = ViewBindings.findChildViewById(rootView, id);
      if (slDelete == null) {
        break missingId;
      }

      id = R.id.sl_paste;
      ShadowLayout slPaste = ViewBindings.findChildViewById(rootView, id);
      if (slPaste == null) {
        break missingId;
      }

      id = R.id.sl_send;
      ShadowLayout slSend = ViewBindings.findChildViewById(rootView, id);
      if (slSend == null) {
        break missingId;
      }

      id = R.id.tv_paste_content;
      TextView tvPasteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteContent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentConversationReplyBinding((LinearLayout) rootView, bannerView, slClear,
          slDelete, slPaste, slSend, tvPasteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
