package engine

import enums.ObdPid
import obd.ObdCommand

/** Calculated engine load in percent. */
class EngineLoadCommand : ObdCommand("01 04", ObdPid.ENGINE_LOAD) {
    var value = 0f
    override fun performCalculations() { value = byte(0) * 100f / 255 }
    override fun getCalculatedResult() = value.toString()
}

/** Engine speed in revolutions per minute. */
class EngineRpmCommand : ObdCommand("01 0C", ObdPid.ENGINE_RPM) {
    var value = 0f
    override fun performCalculations() { value = word() / 4f }
    override fun getCalculatedResult() = value.toString()
}

/** Seconds since the engine started. */
class RuntimeCommand(pid: String) : ObdCommand(pid, ObdPid.ENGINE_RUNTIME) {
    var value = 0
    override fun performCalculations() { value = word() }
    override fun getCalculatedResult() = value.toString()
}

/** Mass air flow in grams per second. */
class MafCommand : ObdCommand("01 10", ObdPid.MAF) {
    var value = 0f
    override fun performCalculations() { value = word() / 100f }
    override fun getCalculatedResult() = value.toString()
}

/** Throttle position in percent. */
class ThrottlePosCommand : ObdCommand("01 11", ObdPid.THROTTLE_POS) {
    var value = 0f
    override fun performCalculations() { value = byte(0) * 100f / 255 }
    override fun getCalculatedResult() = value.toString()
}

/** Absolute load value in percent. */
class AbsLoadCommand : ObdCommand("01 43", ObdPid.ABS_LOAD) {
    var value = 0f
    override fun performCalculations() { value = word() * 100f / 255 }
    override fun getCalculatedResult() = value.toString()
}

/** Engine oil temperature in degrees Celsius; starts at the given value. */
class OilTempCommand(pid: String, initial: Int) : ObdCommand(pid, ObdPid.OIL_TEMP) {
    var value = initial.toFloat()
    override fun performCalculations() { value = byte(0) - 40f }
    override fun getCalculatedResult() = value.toString()
}
