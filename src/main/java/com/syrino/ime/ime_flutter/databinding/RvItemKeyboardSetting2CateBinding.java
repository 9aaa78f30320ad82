/*
 * Holds a typed reference to the single TextView of the rv_item_keyboard_setting2_cate layout,
 * whose root is a ShadowLayout. Both inflate overloads end in bind. bind either returns a binding
 * or throws a NullPointerException naming the tv_keyboard_cate resource when that lookup comes
 * back null.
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

public final class RvItemKeyboardSetting2CateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvKeyboardCate;

  private RvItemKeyboardSetting2CateBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView tvKeyboardCate) {
    this.rootView = rootView;
    this.tvKeyboardCate = tvKeyboardCate;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKeyboardSetting2CateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKeyboardSetting2CateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout parameters, and the layout's
    // own root is returned rather than parent. The manual addView then attaches it, and it throws
    // if parent is null.
    View root = inflater.inflate(R.layout.rv_item_keyboard_setting2_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKeyboardSetting2CateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_keyboard_cate;
      TextView tvKeyboardCate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardCate == null) {
        // break leaves the labeled block, skipping the return and reaching the error path with id
        // still set to the failed lookup.
        break missingId;
      }

      return new RvItemKeyboardSetting2CateBinding((ShadowLayout) rootView, tvKeyboardCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
