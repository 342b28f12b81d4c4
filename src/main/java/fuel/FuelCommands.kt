package fuel

import enums.FuelTrimBank
import enums.ObdPid
import obd.ObdCommand

/** Fuel type code (1 is gasoline, 4 diesel, ...). */
class FuelTypeCommand(pid: String) : ObdCommand(pid, ObdPid.FUEL_TYPE) {
    var value = 0
    override fun performCalculations() { value = byte(0) }
    override fun getCalculatedResult() = value.toString()
}

/** Engine fuel rate in litres per hour. */
class FuelRateCommand(pid: String) : ObdCommand(pid, ObdPid.FUEL_RATE) {
    var value = 0f
    override fun performCalculations() { value = word() / 20f }
    override fun getCalculatedResult() = value.toString()
}

/** Fuel tank level in percent; starts at the given value. */
class FuelLevelCommand(pid: String, initial: Int) : ObdCommand(pid, ObdPid.FUEL_LEVEL) {
    var value = initial.toFloat()
    override fun performCalculations() { value = byte(0) * 100f / 255 }
    override fun getCalculatedResult() = value.toString()
}

/** One bank's short or long term fuel trim in percent; keyed by the bank's name. */
class FuelTrimCommand(private val bank: FuelTrimBank) : ObdCommand(bank.pid, ObdPid.FUEL_TRIM) {
    var value = 0f
    override fun key() = bank.name
    override fun performCalculations() { value = (byte(0) - 128) * 100f / 128 }
    override fun getCalculatedResult() = value.toString()
}

/** Air-fuel ratio from the commanded equivalence ratio (gasoline, 14.7:1 at lambda 1). */
class AirFuelRatioCommand(pid: String) : ObdCommand(pid, ObdPid.AIR_FUEL_RATIO) {
    var value = 0f
    override fun performCalculations() { value = word() * 2f / 65536 * 14.7f }
    override fun getCalculatedResult() = value.toString()
}

/** Oxygen sensor 1 equivalence ratio (wide band sensor). */
class OxygenSensorCommand(pid: String) : ObdCommand(pid, ObdPid.OXYGEN_SENSOR) {
    var value = 0f
    override fun performCalculations() { value = word() * 2f / 65536 }
    override fun getCalculatedResult() = value.toString()
}
