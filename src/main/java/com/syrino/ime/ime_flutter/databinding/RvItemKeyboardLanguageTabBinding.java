/*
 * View binding for the language-tab list item, whose layout root is a ShadowLayout holding one
 * TextView. inflate always inflates without attaching and adds the view to parent afterwards when
 * asked, then hands the root to bind. bind looks up tv_language_tab by id and wraps it with the
 * root. If that child is absent, bind throws a NullPointerException naming the missing resource
 * rather than returning a binding with a null view.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

/**
 * Binds rv_item_keyboard_language_tab: a ShadowLayout root holding tv_language_tab.
 */
public final class RvItemKeyboardLanguageTabBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvLanguageTab;

  private RvItemKeyboardLanguageTabBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView tvLanguageTab) {
    this.rootView = rootView;
    this.tvLanguageTab = tvLanguageTab;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardLanguageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardLanguageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the item's own root; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.rv_item_keyboard_language_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardLanguageTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, which
    // keeps the id of the view that was missing.
    missingId: {
      id = R.id.tv_language_tab;
      TextView tvLanguageTab = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTab == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new RvItemKeyboardLanguageTabBinding((ShadowLayout) rootView, tvLanguageTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
