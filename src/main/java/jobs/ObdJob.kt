package jobs

import obd.ObdCommand

/** One command queued on an ObdService. */
class ObdJob(val command: ObdCommand)
