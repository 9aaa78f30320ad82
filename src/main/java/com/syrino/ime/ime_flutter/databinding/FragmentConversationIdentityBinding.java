/*
 * Gives typed access to the identity page: bind finds the two gender radio groups and the two
 * identity lists under the root and hands them to the private constructor, which sets each final
 * field once. Both inflate overloads finish in bind, so a returned binding never holds a null
 * view; a missing child throws instead.
 */
package com.syrino.ime.ime_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.ime.ime_flutter.R;

/**
 * Binds fragment_conversation_identity: both genders and both identity lists.
 */
public final class FragmentConversationIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgGenderTa;

  @NonNull
  public final RecyclerView rvTaIdentity;

  @NonNull
  public final RecyclerView rvYourIdentity;

  private FragmentConversationIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgGender, @NonNull RadioGroup rgGenderTa,
      @NonNull RecyclerView rvTaIdentity, @NonNull RecyclerView rvYourIdentity) {
    this.rootView = rootView;
    this.rgGender = rgGender;
    this.rgGenderTa = rgGenderTa;
    this.rvTaIdentity = rvTaIdentity;
    this.rvYourIdentity = rvYourIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; the
    // explicit addView then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view; e.g. if rg_gender is found but
    // rg_gender_ta is missing, the message names rg_gender_ta and neither list is looked up.
    missingId: {
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_gender_ta;
      RadioGroup rgGenderTa = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderTa == null) {
        break missingId;
      }

      id = R.id.rv_ta_identity;
      RecyclerView rvTaIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvTaIdentity == null) {
        break missingId;
      }

      id = R.id.rv_your_identity;
      RecyclerView rvYourIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvYourIdentity == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout and throws ClassCastException for any other type.
      return new FragmentConversationIdentityBinding((LinearLayout) rootView, rgGender, rgGenderTa,
          rvTaIdentity, rvYourIdentity);
    }
    // Only reached after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
