/*
 * Decodes one-byte temperature replies for three OBD PIDs: each subclass supplies only its PID
 * string and enum, and the shared base subtracts 40 from byte(0) to get Celsius.
 */
package temperature

import enums.ObdPid
import obd.ObdCommand

/** A temperature in degrees Celsius, sent as one byte offset by 40. */
abstract class TemperatureCommand(pid: String, name: ObdPid) : ObdCommand(pid, name) {
    var value = 0f
    /**
     * A byte(0) of 130 gives 90.0, and 0 gives -40.0.
     */
    override fun performCalculations() { value = byte(0) - 40f }
    override fun getCalculatedResult() = value.toString()
}

class AirIntakeTempCommand : TemperatureCommand("01 0F", ObdPid.AIR_INTAKE_TEMP)

class AmbientTempCommand : TemperatureCommand("01 46", ObdPid.AMBIENT_AIR_TEMP)

class EngineCoolantTempCommand : TemperatureCommand("01 05", ObdPid.ENGINE_COOLANT_TEMP)
