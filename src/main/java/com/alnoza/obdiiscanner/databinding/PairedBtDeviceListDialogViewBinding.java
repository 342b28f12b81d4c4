/*
 * Binds the paired_bt_device_list_dialog_view layout: a CardView root with a ListView and a
 * TextView. Both inflate overloads end in bind, which looks up the ListView and then the TextView.
 * It throws a NullPointerException naming the first missing id, so a returned binding always has
 * both views set.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class PairedBtDeviceListDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the view reference is held; this binding sets no adapter or items on the list.
   */
  @NonNull
  public final ListView lvPairedBtDevices;

  @NonNull
  public final TextView tvNoDeviceFound;

  private PairedBtDeviceListDialogViewBinding(@NonNull CardView rootView,
      @NonNull ListView lvPairedBtDevices, @NonNull TextView tvNoDeviceFound) {
    this.rootView = rootView;
    this.lvPairedBtDevices = lvPairedBtDevices;
    this.tvNoDeviceFound = tvNoDeviceFound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PairedBtDeviceListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairedBtDeviceListDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.paired_bt_device_list_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairedBtDeviceListDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_paired_bt_devices;
      // If both views were absent, only lv_paired_bt_devices would be reported, because the search
      // stops at the first failure.
      ListView lvPairedBtDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvPairedBtDevices == null) {
        break missingId;
      }

      id = R.id.tv_no_device_found;
      TextView tvNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceFound == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a CardView.
      return new PairedBtDeviceListDialogViewBinding((CardView) rootView, lvPairedBtDevices,
          tvNoDeviceFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
