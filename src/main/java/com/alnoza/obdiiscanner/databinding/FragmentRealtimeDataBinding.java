/*
 * Binds the fragment_realtime_data layout's sixteen child views to final fields: ten KdGaugeView
 * gauges from the imported kdgaugeview library, five TextViews and one TableLayout. The inflate
 * overloads create the view tree, optionally attach it to a parent, and pass the root to bind.
 * bind looks up each child once, in declaration order, and either builds the object with all
 * sixteen references or throws naming the first id it could not find. Each field name is its id
 * with underscores dropped and camel-cased, for example absLoad_meter becoming absLoadMeter and
 * BT_STATUS becoming BTSTATUS.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

import in.unicodelabs.kdgaugeview.KdGaugeView;

public final class FragmentRealtimeDataBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot. bind casts the supplied view to FrameLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView BTSTATUS;

  @NonNull
  public final TextView GPSPOS;

  @NonNull
  public final TextView OBDSTATUS;

  /**
   * Each gauge field is typed as KdGaugeView. The lookup in bind assigns to that type, so a layout
   * element of another class with the same id fails with a ClassCastException, not a null result.
   */
  @NonNull
  public final KdGaugeView absLoadMeter;

  @NonNull
  public final KdGaugeView airFuelRatioMeter;

  @NonNull
  public final KdGaugeView airIntakeMeter;

  @NonNull
  public final KdGaugeView barometricPressureMeter;

  @NonNull
  public final KdGaugeView colentMeter;

  @NonNull
  public final TextView compassText;

  @NonNull
  public final TableLayout dataTable;

  @NonNull
  public final KdGaugeView engineLoadMeter;

  @NonNull
  public final KdGaugeView fuelPressureMeter;

  @NonNull
  public final KdGaugeView massAirFlowMeter;

  @NonNull
  public final KdGaugeView rpmMeter;

  @NonNull
  public final KdGaugeView throttleMeter;

  @NonNull
  public final TextView tvTroubles;

  /**
   * The constructor is private: the inflate and bind methods are the only ways to obtain an
   * instance. It takes the root plus sixteen views, in the same order bind finds them.
   */
  private FragmentRealtimeDataBinding(@NonNull FrameLayout rootView, @NonNull TextView BTSTATUS,
      @NonNull TextView GPSPOS, @NonNull TextView OBDSTATUS, @NonNull KdGaugeView absLoadMeter,
      @NonNull KdGaugeView airFuelRatioMeter, @NonNull KdGaugeView airIntakeMeter,
      @NonNull KdGaugeView barometricPressureMeter, @NonNull KdGaugeView colentMeter,
      @NonNull TextView compassText, @NonNull TableLayout dataTable,
      @NonNull KdGaugeView engineLoadMeter, @NonNull KdGaugeView fuelPressureMeter,
      @NonNull KdGaugeView massAirFlowMeter, @NonNull KdGaugeView rpmMeter,
      @NonNull KdGaugeView throttleMeter, @NonNull TextView tvTroubles) {
    this.rootView = rootView;
    this.BTSTATUS = BTSTATUS;
    this.GPSPOS = GPSPOS;
    this.OBDSTATUS = OBDSTATUS;
    this.absLoadMeter = absLoadMeter;
    this.airFuelRatioMeter = airFuelRatioMeter;
    this.airIntakeMeter = airIntakeMeter;
    this.barometricPressureMeter = barometricPressureMeter;
    this.colentMeter = colentMeter;
    this.compassText = compassText;
    this.dataTable = dataTable;
    this.engineLoadMeter = engineLoadMeter;
    this.fuelPressureMeter = fuelPressureMeter;
    this.massAirFlowMeter = massAirFlowMeter;
    this.rpmMeter = rpmMeter;
    this.throttleMeter = throttleMeter;
    this.tvTroubles = tvTroubles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealtimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params while keeping the
    // layout root as the return value. Attaching is done manually below, so attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_realtime_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeDataBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id on
    // exactly that view. Lookups search the root's descendants, not the root itself.
    missingId: {
      id = R.id.BT_STATUS;
      TextView BTSTATUS = ViewBindings.findChildViewById(rootView, id);
      if (BTSTATUS == null) {
        break missingId;
      }

      id = R.id.GPS_POS;
      TextView GPSPOS = ViewBindings.findChildViewById(rootView, id);
      if (GPSPOS == null) {
        break missingId;
      }

      id = R.id.OBD_STATUS;
      TextView OBDSTATUS = ViewBindings.findChildViewById(rootView, id);
      if (OBDSTATUS == null) {
        break missingId;
      }

      // From here, five gauges are checked in alphabetical order of field name. A missing
      // absLoad_meter is reported even if later gauges are also missing.
      id = R.id.absLoad_meter;
      KdGaugeView absLoadMeter = ViewBindings.findChildViewById(rootView, id);
      if (absLoadMeter == null) {
        break missingId;
      }

      id = R.id.airFuelRatio_meter;
      KdGaugeView airFuelRatioMeter = ViewBindings.findChildViewById(rootView, id);
      if (airFuelRatioMeter == null) {
        break missingId;
      }

      id = R.id.airIntake_meter;
      KdGaugeView airIntakeMeter = ViewBindings.findChildViewById(rootView, id);
      if (airIntakeMeter == null) {
        break missingId;
      }

      id = R.id.barometricPressure_meter;
      KdGaugeView barometricPressureMeter = ViewBindings.findChildViewById(rootView, id);
      if (barometricPressureMeter == null) {
        break missingId;
      }

      id = R.id.colent_meter;
      KdGaugeView colentMeter = ViewBindings.findChildViewById(rootView, id);
      if (colentMeter == null) {
        break missingId;
      }

      id = R.id.compass_text;
      TextView compassText = ViewBindings.findChildViewById(rootView, id);
      if (compassText == null) {
        break missingId;
      }

      // The one TableLayout in this binding. It sits between the two runs of gauge lookups, so a
      // missing data_table is reported before any missing gauge from engineLoad_meter onward.
      id = R.id.data_table;
      TableLayout dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      id = R.id.engineLoad_meter;
      KdGaugeView engineLoadMeter = ViewBindings.findChildViewById(rootView, id);
      if (engineLoadMeter == null) {
        break missingId;
      }

      id = R.id.fuelPressure_meter;
      KdGaugeView fuelPressureMeter = ViewBindings.findChildViewById(rootView, id);
      if (fuelPressureMeter == null) {
        break missingId;
      }

      id = R.id.massAirFlow_meter;
      KdGaugeView massAirFlowMeter = ViewBindings.findChildViewById(rootView, id);
      if (massAirFlowMeter == null) {
        break missingId;
      }

      id = R.id.rpm_meter;
      KdGaugeView rpmMeter = ViewBindings.findChildViewById(rootView, id);
      if (rpmMeter == null) {
        break missingId;
      }

      id = R.id.throttle_meter;
      KdGaugeView throttleMeter = ViewBindings.findChildViewById(rootView, id);
      if (throttleMeter == null) {
        break missingId;
      }

      id = R.id.tvTroubles;
      TextView tvTroubles = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubles == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The argument order must match the
      // constructor's parameter order, because several arguments share a type and a swap would
      // still compile.
      return new FragmentRealtimeDataBinding((FrameLayout) rootView, BTSTATUS, GPSPOS, OBDSTATUS,
          absLoadMeter, airFuelRatioMeter, airIntakeMeter, barometricPressureMeter, colentMeter,
          compassText, dataTable, engineLoadMeter, fuelPressureMeter, massAirFlowMeter, rpmMeter,
          throttleMeter, tvTroubles);
    }
    // Resolves the failing numeric id to its package:type/name form for the exception message. For
    // example, with only rpm_meter absent, the first thirteen checks pass and the message names
    // rpm_meter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
