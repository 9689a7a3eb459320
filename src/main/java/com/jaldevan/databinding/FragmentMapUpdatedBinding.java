/*
 * Wraps the updated map layout and keeps only its root RelativeLayout. There are no child lookups,
 * so bind cannot fail on a missing view.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.R;

public final class FragmentMapUpdatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMapUpdatedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapUpdatedBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root fails here with the message
    // "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a RelativeLayout.
    return new FragmentMapUpdatedBinding((RelativeLayout) rootView);
  }
}
