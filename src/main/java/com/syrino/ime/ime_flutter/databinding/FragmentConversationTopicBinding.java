/*
 * Gives typed access to the topic page: bind finds the paste and start keys, the message view and
 * the paste preview under the root and passes them to the private constructor. Both inflate
 * overloads return through bind, so a binding holds all four views, or an exception reports the
 * first one missing.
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
import com.syrino.ime.ime_flutter.widget.ThinkingTextView;

/**
 * Binds fragment_conversation_topic: the topic page.
 */
public final class FragmentConversationTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slPaste;

  @NonNull
  public final ShadowLayout slStart;

  /**
   * Must be the app's ThinkingTextView in the layout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ThinkingTextView tvMessage;

  @NonNull
  public final TextView tvPasteContent;

  private FragmentConversationTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slPaste, @NonNull ShadowLayout slStart,
      @NonNull ThinkingTextView tvMessage, @NonNull TextView tvPasteContent) {
    this.rootView = rootView;
    this.slPaste = slPaste;
    this.slStart = slStart;
    this.tvMessage = tvMessage;
    this.tvPasteContent = tvPasteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationTopicBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found; e.g. if only tv_paste_content is missing,
    // the first three lookups succeed and the message names tv_paste_content.
    missingId: {
      id = R.id.sl_paste;
      ShadowLayout slPaste = ViewBindings.findChildViewById(rootView, id);
      if (slPaste == null) {
        break missingId;
      }

      id = R.id.sl_start;
      ShadowLayout slStart = ViewBindings.findChildViewById(rootView, id);
      if (slStart == null) {
        break missingId;
      }

      id = R.id.tv_message;
      ThinkingTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_paste_content;
      TextView tvPasteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentConversationTopicBinding((LinearLayout) rootView, slPaste, slStart,
          tvMessage, tvPasteContent);
    }
    // Reached only by a break; getResourceName supplies the readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
