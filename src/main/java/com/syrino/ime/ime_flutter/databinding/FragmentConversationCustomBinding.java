/*
 * Gives typed access to the custom replies page: bind looks up the reply list and the clear,
 * delete, paste and send keys under the root and passes them to the private constructor, so a
 * finished binding holds no null view. Both inflate overloads end in bind. A missing child aborts
 * with an exception naming its ID rather than returning a partial binding.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

/**
 * Binds fragment_conversation_custom: the custom replies page and its editing keys.
 */
public final class FragmentConversationCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final ShadowLayout slClear;

  @NonNull
  public final ShadowLayout slDelete;

  @NonNull
  public final ShadowLayout slPaste;

  @NonNull
  public final ShadowLayout slSend;

  private FragmentConversationCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCustom, @NonNull ShadowLayout slClear, @NonNull ShadowLayout slDelete,
      @NonNull ShadowLayout slPaste, @NonNull ShadowLayout slSend) {
    this.rootView = rootView;
    this.rvCustom = rvCustom;
    this.slClear = slClear;
    this.slDelete = slDelete;
    this.slPaste = slPaste;
    this.slSend = slSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_conversation_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationCustomBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first missing view; e.g. if
    // sl_delete is absent, the error names it and sl_paste and sl_send are never checked.
    int id;
    missingId: {
      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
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

      // Any root type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentConversationCustomBinding((LinearLayout) rootView, rvCustom, slClear,
          slDelete, slPaste, slSend);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
