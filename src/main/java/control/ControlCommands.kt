package control

import enums.ObdPid
import obd.ObdCommand

/** Control module voltage in volts. */
class ControlVoltageCommand(pid: String) : ObdCommand(pid, ObdPid.CONTROL_MODULE_VOLTAGE) {
    var value = 0.0
    override fun performCalculations() { value = word() / 1000.0 }
    override fun getCalculatedResult() = value.toString()
}

/** Commanded equivalence ratio (lambda); starts at the given value. */
class EquivRatioCommand(pid: String, initial: Int) : ObdCommand(pid, ObdPid.EQUIV_RATIO) {
    var value = initial.toFloat()
    override fun performCalculations() { value = word() * 2f / 65536 }
    override fun getCalculatedResult() = value.toString()
}

/** Distance in km driven with the malfunction lamp on. */
class DistanceMilCommand(pid: String) : ObdCommand(pid, ObdPid.DISTANCE_MIL_ON) {
    var value = 0
    override fun performCalculations() { value = word() }
    override fun getCalculatedResult() = value.toString()
}

/** Monitor status: the number of stored trouble codes and whether the malfunction lamp is on. */
class MonitorStatusCommand(pid: String) : ObdCommand(pid, ObdPid.MONITOR_STATUS) {
    var value = 0
    var flag = false
    override fun performCalculations() {
        value = byte(0) and 0x7F
        flag = byte(0) and 0x80 != 0
    }
    override fun getCalculatedResult() = value.toString()
}

/** Timing advance in degrees before top dead centre; starts at the given value. */
class TimingAdvanceCommand(pid: String, initial: Int) : ObdCommand(pid, ObdPid.TIMING_ADVANCE) {
    var value = initial.toFloat()
    override fun performCalculations() { value = byte(0) / 2f - 64 }
    override fun getCalculatedResult() = value.toString()
}

/** Stored trouble codes (mode 03), such as "P0133". */
class TroubleCodesCommand : ObdCommand("03", ObdPid.TROUBLE_CODES) {
    val codes = ArrayList<String>()
    override fun fillBuffer() {
        // Each answer line starts with 43; the code bytes of all lines follow one another.
        rawData = rawData.replace(Regex("43([0-9A-F]{12})"), "$1")
        super.fillBuffer()
    }
    override fun performCalculations() {
        codes.clear()
        for (i in 0 until buffer.size - 1 step 2) {
            val code = buffer[i] shl 8 or buffer[i + 1]
            if (code != 0) {
                codes.add("PCBU"[code shr 14] + String.format("%04X", code and 0x3FFF))
            }
        }
    }
    override fun getCalculatedResult() = codes.joinToString(",")
}

/** Vehicle identification number (mode 09 PID 02). */
class VinCommand(pid: String) : ObdCommand(pid, ObdPid.VIN) {
    var vin = ""
    override fun performCalculations() {
        vin = buffer.filter { it in 0x30..0x5A }.map { it.toChar() }.joinToString("").takeLast(17)
    }
    override fun getCalculatedResult() = vin
}
