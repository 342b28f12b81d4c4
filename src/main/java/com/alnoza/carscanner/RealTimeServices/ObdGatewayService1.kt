/*
 * Opens an RFCOMM socket to the Bluetooth device whose address PreRequisites.connectedDevice
 * holds, and hands its input and output streams to the ObdService base. setup then sends the
 * adapter's preparation commands over the streams it is given. close releases the socket so that a
 * later open builds a new one. open throws an IOException when there is no adapter, no chosen
 * address, or no connection.
 */
package com.alnoza.carscanner.RealTimeServices

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.github.pires.obd.commands.protocol.EchoOffCommand
import com.github.pires.obd.commands.protocol.LineFeedOffCommand
import com.github.pires.obd.commands.protocol.ObdResetCommand
import com.github.pires.obd.commands.protocol.SelectProtocolCommand
import com.github.pires.obd.enums.ObdProtocols
import services.ObdService
import utils.PreRequisites
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/** The gateway to the ELM327 adapter PreRequisites.connectedDevice names, over Bluetooth SPP. */
class ObdGatewayService1 : ObdService() {
    /**
     * Null until open connects, and null again after close.
     */
    private var socket: BluetoothSocket? = null

    @Throws(IOException::class)
    override fun open(): Pair<InputStream, OutputStream> {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: throw IOException("No Bluetooth adapter")
        val address = PreRequisites.connectedDevice ?: throw IOException("No device chosen")
        val s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID)
        try {
            s.connect()
        } catch (e: IOException) {
            // The unconnected socket is closed before the failure is rethrown, so it is not left
            // open, and the socket field keeps its old value.
            s.close()
            throw e
        }
        socket = s
        return Pair(s.inputStream, s.outputStream)
    }

    override fun setup(input: InputStream, output: OutputStream) {
        // The reset goes first because it restores the adapter's defaults, which would undo any
        // setting sent before it.
        ObdResetCommand().run(input, output)
        EchoOffCommand().run(input, output)
        LineFeedOffCommand().run(input, output)
        // AUTO lets the adapter work out the vehicle's protocol itself.
        SelectProtocolCommand(ObdProtocols.AUTO).run(input, output)
    }

    override fun close() {
        try {
            // A failure while closing is ignored and the field is cleared anyway, so close can be
            // called more than once.
            socket?.close()
        } catch (_: IOException) {
        }
        socket = null
    }

    companion object {
        private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
