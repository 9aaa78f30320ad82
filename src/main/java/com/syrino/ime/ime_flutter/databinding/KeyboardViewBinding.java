/*
 * Gives typed access to the keyboard's outer layout: bind finds the alert's close image, content
 * image and container, the category list, the save key and the page pager under a FrameLayout
 * root, and the private constructor keeps each in a final field. Both inflate overloads end in
 * bind, so a returned binding holds all six views; otherwise an exception reports the first absent
 * one.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syrino.ime.ime_flutter.R;
import com.lihang.ShadowLayout;

/**
 * Binds keyboard_view: the keyboard's tabs, pages, save button and membership alert.
 */
public final class KeyboardViewBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivKeyboardAlertClose;

  @NonNull
  public final ImageView ivKeyboardAlertContent;

  @NonNull
  public final LinearLayout llKeyboardAlert;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final ShadowLayout slSaveConfig;

  @NonNull
  public final ViewPager2 viewPager2;

  private KeyboardViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivKeyboardAlertClose, @NonNull ImageView ivKeyboardAlertContent,
      @NonNull LinearLayout llKeyboardAlert, @NonNull RecyclerView rvCate,
      @NonNull ShadowLayout slSaveConfig, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivKeyboardAlertClose = ivKeyboardAlertClose;
    this.ivKeyboardAlertContent = ivKeyboardAlertContent;
    this.llKeyboardAlert = llKeyboardAlert;
    this.rvCate = rvCate;
    this.slSaveConfig = slSaveConfig;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; addView below attaches, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first null; if rv_cate is absent, the three alert
    // views have already been found, id still holds rv_cate, and sl_save_config and view_pager2
    // are skipped.
    missingId: {
      id = R.id.iv_keyboard_alert_close;
      ImageView ivKeyboardAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardAlertClose == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_alert_content;
      ImageView ivKeyboardAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardAlertContent == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_alert;
      LinearLayout llKeyboardAlert = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardAlert == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.sl_save_config;
      ShadowLayout slSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (slSaveConfig == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Any root other than a FrameLayout makes this cast throw ClassCastException.
      return new KeyboardViewBinding((FrameLayout) rootView, ivKeyboardAlertClose,
          ivKeyboardAlertContent, llKeyboardAlert, rvCate, slSaveConfig, viewPager2);
    }
    // Reached only through a break; the error carries the absent view's package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
