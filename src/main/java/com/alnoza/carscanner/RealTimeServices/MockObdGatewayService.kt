package com.alnoza.carscanner.RealTimeServices

import services.ObdService
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.Random

/**
 * The gateway used without an adapter: each command is answered by this service itself, in the
 * adapter's text form, with changing values, and parsed by the command as usual.
 */
class MockObdGatewayService : ObdService() {
    private val random = Random()

    override fun open(): Pair<InputStream, OutputStream> {
        val sent = ByteArrayOutputStream()
        val answers = object : InputStream() {
            private var data = ByteArray(0)
            private var pos = 0

            override fun read(): Int {
                if (pos == data.size) {
                    data = (answer(sent.toString().trim()) + "\r\r>").toByteArray()
                    sent.reset()
                    pos = 0
                }
                return data[pos++].toInt()
            }
        }
        return Pair(answers, sent)
    }

    /** Mode 01 requests get their PID echoed with four changing data bytes; mode 03 reports no codes. */
    private fun answer(request: String): String {
        val parts = request.split(" ")
        return when {
            parts[0] == "01" && parts.size > 1 -> String.format(Locale.US, "41 %s %02X %02X %02X %02X", parts[1],
                random.nextInt(256), random.nextInt(256), random.nextInt(256), random.nextInt(256))
            parts[0] == "03" -> "43 00 00 00 00 00 00"
            else -> "NO DATA"
        }
    }
}
