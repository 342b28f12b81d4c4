package obd

import enums.ObdPid

/**
 * A command RealTimeActivity queues: obd-java-api sends the PID text and reads the ELM327 answer
 * into its data bytes (raising its exceptions for NO DATA and the like); each subclass turns the
 * bytes after the mode and PID echo into its value with the SAE J1979 formula.
 */
abstract class ObdCommand(pid: String, private val pidName: ObdPid) : com.github.pires.obd.commands.ObdCommand(pid) {

    /** The key of this command in the preferences and in RealTimeActivity.updateGauge. */
    open fun key(): String = pidName.toString()

    /** Data byte i of the answer (0 is A). */
    protected fun byte(i: Int): Int = buffer[2 + i]

    protected fun word(): Int = byte(0) * 256 + byte(1)

    override fun getFormattedResult(): String = calculatedResult

    override fun getName(): String = key()
}
