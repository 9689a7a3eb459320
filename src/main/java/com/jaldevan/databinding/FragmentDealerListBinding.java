/*
 * Declares the typed view fields for R.layout.fragment_dealer_list: three spinners, each with its
 * own TableRow, and a RecyclerView. The class sits on the data-binding base class and has no
 * bindable variables. Each inflate and bind overload passes the layout ID to a ViewDataBinding
 * helper. That helper builds the concrete subclass, which fills these fields from the inflated
 * tree. The shorter overloads supply DataBindingUtil's default component.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;

public abstract class FragmentDealerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPinLocation;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  @NonNull
  public final TableRow trDist;

  @NonNull
  public final TableRow trState;

  @NonNull
  public final TableRow trTal;

  /**
   * The concrete subclass supplies the resolved views in this parameter order, with the
   * RecyclerView first and the three TableRows last.
   */
  protected FragmentDealerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPinLocation, Spinner spinnerDistName, Spinner spinnerStateName,
      Spinner spinnerTalukaName, TableRow trDist, TableRow trState, TableRow trTal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPinLocation = rvPinLocation;
    this.spinnerDistName = spinnerDistName;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.trDist = trDist;
    this.trState = trState;
    this.trTal = trTal;
  }

  @NonNull
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload with a null parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so every field is set on the returned object.
    return ViewDataBinding.<FragmentDealerListBinding>inflateInternal(inflater, R.layout.fragment_dealer_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDealerListBinding>inflateInternal(inflater, R.layout.fragment_dealer_list, null, false, component);
  }

  public static FragmentDealerListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from this layout to its binding and narrows the return type.
    return (FragmentDealerListBinding)bind(component, view, R.layout.fragment_dealer_list);
  }
}
