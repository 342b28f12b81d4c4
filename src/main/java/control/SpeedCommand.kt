/*
 * Reads vehicle speed from data byte A, with no scaling: an A of 0x3C gives 60.
 */
package control

import enums.ObdPid
import obd.ObdCommand

/** Vehicle speed in km/h. */
class SpeedCommand(pid: String) : ObdCommand(pid, ObdPid.SPEED) {
    var value = 0
    override fun performCalculations() { value = byte(0) }
    override fun getCalculatedResult() = value.toString()
}
