/*
 * Wraps a layout whose root view is itself the RecyclerView, so binding needs no child lookups and
 * getRoot hands back the list directly.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrino.ime.ime_flutter.R;

/**
 * Binds page_keyboard1: one banner page, a RecyclerView grid of roles.
 */
public final class PageKeyboard1Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PageKeyboard1Binding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageKeyboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageKeyboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_keyboard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageKeyboard1Binding bind(@NonNull View rootView) {
    // The only check is for a null root; a root that is not a RecyclerView fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PageKeyboard1Binding((RecyclerView) rootView);
  }
}
