package pressure

import enums.ObdPid
import obd.ObdCommand

/** Barometric pressure in kPa. */
class BarometricPressureCommand : ObdCommand("01 33", ObdPid.BAROMETRIC_PRESSURE) {
    var value = 0f
    override fun performCalculations() { value = byte(0).toFloat() }
    override fun getCalculatedResult() = value.toString()
}

/** Fuel pressure (gauge) in kPa. */
class FuelPressureCommand : ObdCommand("01 0A", ObdPid.FUEL_PRESSURE) {
    var value = 0f
    override fun performCalculations() { value = byte(0) * 3f }
    override fun getCalculatedResult() = value.toString()
}

/** Fuel rail pressure (gauge, diesel or direct injection) in kPa. */
class FuelRailPressureCommand(pid: String) : ObdCommand(pid, ObdPid.FUEL_RAIL_PRESSURE) {
    var value = 0f
    override fun performCalculations() { value = word() * 10f }
    override fun getCalculatedResult() = value.toString()
}

/** Intake manifold absolute pressure in kPa. */
class IntakeManifoldPressureCommand(pid: String) : ObdCommand(pid, ObdPid.INTAKE_MANIFOLD_PRESSURE) {
    var value = 0f
    override fun performCalculations() { value = byte(0).toFloat() }
    override fun getCalculatedResult() = value.toString()
}
