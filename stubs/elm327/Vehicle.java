// Stand-in for the car behind the ELM327 OBD-II adapter (a device): the state its answers are computed from.
package elm327;

import java.util.ArrayList;
import java.util.List;

/** A running car whose readings drift a little as time passes; all fields are in metric units. */
public class Vehicle {
    public double rpm = 800, speedKmh, coolantC = 20, intakeC = 25, ambientC = 20, oilC = 20;
    public double loadPct = 20, throttlePct = 12, fuelLevelPct = 62, baroKpa = 101, manifoldKpa = 35;
    public double fuelKpa = 310, timingDeg = 8, volts = 14.1, fuelRateLph = 0.9;
    public double shortTrim1 = 1.6, shortTrim2 = -0.8, longTrim1 = 3.1, longTrim2 = 2.3, equivRatio = 1.0;
    public int runtimeSec, kmSinceCleared = 1240, kmMilOn = 37;
    /** Stored trouble codes such as "P0133", read by mode 03 and cleared by mode 04. */
    public final List<String> troubleCodes = new ArrayList<>(List.of("P0133", "P0301", "C1234", "U0100"));
    private double seconds;

    /** Moves the engine on by dt seconds: rpm swings between idle and about 3000, the rest follows. */
    public synchronized void advance(double dt) {
        seconds += dt;
        runtimeSec = (int) seconds;
        throttlePct = 12 + 28 * (0.5 - 0.5 * Math.cos(seconds / 4));
        rpm = 780 + (throttlePct - 12) * 80 + 40 * Math.sin(seconds * 3);
        speedKmh = Math.max(0, (throttlePct - 14) * 3.2);
        loadPct = 15 + throttlePct * 1.2;
        manifoldKpa = 30 + loadPct * 0.7;
        fuelKpa = 290 + loadPct * 0.8;
        timingDeg = 18 - throttlePct / 4;
        coolantC = Math.min(90, coolantC + dt * 0.5);
        oilC = Math.min(95, oilC + dt * 0.4);
        intakeC = ambientC + 5 + loadPct / 10;
        fuelRateLph = 0.8 + rpm * loadPct / 25000;
        fuelLevelPct = Math.max(0, fuelLevelPct - fuelRateLph * dt / 1800);
        shortTrim1 = 3 * Math.sin(seconds);
    }

    /** Mass air flow in g/s, from engine speed and load (a 2-litre engine). */
    public synchronized double mafGs() {
        return rpm * loadPct / 100 * 2.0 / 120 * 1.2;
    }

    public synchronized void clearTroubleCodes() {
        troubleCodes.clear();
        kmSinceCleared = 0;
        kmMilOn = 0;
    }
}
