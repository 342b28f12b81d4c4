/*
 * Builds a new list of ten obd-java-api commands on each call, in a fixed order: nine engine,
 * temperature and pressure readings, then the stored trouble codes.
 */
package com.alnoza.obdiiscanner.utils;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.control.TroubleCodesCommand;
import com.github.pires.obd.commands.engine.AbsoluteLoadCommand;
import com.github.pires.obd.commands.engine.LoadCommand;
import com.github.pires.obd.commands.engine.MassAirFlowCommand;
import com.github.pires.obd.commands.engine.RPMCommand;
import com.github.pires.obd.commands.engine.ThrottlePositionCommand;
import com.github.pires.obd.commands.pressure.BarometricPressureCommand;
import com.github.pires.obd.commands.pressure.FuelPressureCommand;
import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;
import com.github.pires.obd.commands.temperature.EngineCoolantTemperatureCommand;

import java.util.ArrayList;

/**
 * The commands the real-time screen polls: one per gauge, and the trouble codes.
 */
public class ObdConfigHelper {
    /** New command objects on every call, since a command keeps the last answer it parsed. */
    public static ArrayList<ObdCommand> getCommands() {
        // The list keeps the order of the adds, with RPM at index 0.
        ArrayList<ObdCommand> cmds = new ArrayList<>();
        cmds.add(new RPMCommand());
        cmds.add(new EngineCoolantTemperatureCommand());
        cmds.add(new AirIntakeTemperatureCommand());
        cmds.add(new LoadCommand());
        cmds.add(new AbsoluteLoadCommand());
        cmds.add(new ThrottlePositionCommand());
        cmds.add(new FuelPressureCommand());
        cmds.add(new MassAirFlowCommand());
        cmds.add(new BarometricPressureCommand());
        // The trouble codes command is always last, at index 9.
        cmds.add(new TroubleCodesCommand());
        return cmds;
    }
}
