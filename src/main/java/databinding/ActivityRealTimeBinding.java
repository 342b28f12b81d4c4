/*
 * Holds the real-time screen's root layout, two relative layouts and ten speed gauges in final
 * fields, which the constructor sets once, and returns the given root as the binding's root view.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.anastr.speedviewlib.SpeedView;

/**
 * Binding for activity_real_time. RealTimeActivity looks the views up itself and hands them to
 * this constructor.
 */
public final class ActivityRealTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout backrelative;

  @NonNull
  public final RelativeLayout purchaseRelative;

  /**
   * The gauges are declared in name order (1, 10, 2 and so on), not in number order.
   */
  @NonNull
  public final SpeedView speedMeter1;

  @NonNull
  public final SpeedView speedMeter10;

  @NonNull
  public final SpeedView speedMeter2;

  @NonNull
  public final SpeedView speedMeter3;

  @NonNull
  public final SpeedView speedMeter4;

  @NonNull
  public final SpeedView speedMeter5;

  @NonNull
  public final SpeedView speedMeter6;

  @NonNull
  public final SpeedView speedMeter7;

  @NonNull
  public final SpeedView speedMeter8;

  @NonNull
  public final SpeedView speedMeter9;

  /**
   * The arguments follow that same order, with speedMeter10 second among the gauges. A caller that
   * passes them in number order gets swapped gauges.
   */
  public ActivityRealTimeBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout backrelative,
      @NonNull RelativeLayout purchaseRelative,
      @NonNull SpeedView speedMeter1,
      @NonNull SpeedView speedMeter10,
      @NonNull SpeedView speedMeter2,
      @NonNull SpeedView speedMeter3,
      @NonNull SpeedView speedMeter4,
      @NonNull SpeedView speedMeter5,
      @NonNull SpeedView speedMeter6,
      @NonNull SpeedView speedMeter7,
      @NonNull SpeedView speedMeter8,
      @NonNull SpeedView speedMeter9) {
    this.root = root;
    this.backrelative = backrelative;
    this.purchaseRelative = purchaseRelative;
    this.speedMeter1 = speedMeter1;
    this.speedMeter10 = speedMeter10;
    this.speedMeter2 = speedMeter2;
    this.speedMeter3 = speedMeter3;
    this.speedMeter4 = speedMeter4;
    this.speedMeter5 = speedMeter5;
    this.speedMeter6 = speedMeter6;
    this.speedMeter7 = speedMeter7;
    this.speedMeter8 = speedMeter8;
    this.speedMeter9 = speedMeter9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
