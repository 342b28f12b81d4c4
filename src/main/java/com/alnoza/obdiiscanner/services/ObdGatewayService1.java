/*
 * Runs OBD commands over the Bluetooth socket that BluetoothHelper keeps. startService checks for
 * a connected socket, queues the adapter setup commands and then starts the queue worker. Each job
 * is then run in executeQueue, which sets its final state from how the run ended and reports it
 * with stateUpdate.
 */
package com.alnoza.obdiiscanner.services;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.alnoza.obdiiscanner.model.ObdCommandJob;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;
import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.commands.protocol.TimeoutCommand;
import com.github.pires.obd.enums.ObdProtocols;
import com.github.pires.obd.exceptions.UnsupportedCommandException;

import java.io.IOException;

/**
 * The gateway to the adapter chosen through BluetoothHelper: the ELM327 setup runs first, then
 * each queued command on the adapter's socket.
 */
public class ObdGatewayService1 extends AbstractGatewayService {
    private static final String TAG = ObdGatewayService1.class.getName();
    private BluetoothSocket sock;

    @Override
    public void startService() throws IOException {
        // The socket is shared through BluetoothHelper's static field, so the user must have
        // chosen an adapter there first; otherwise this throws and no job is queued.
        sock = BluetoothHelper.getSocket();
        if (sock == null || !sock.isConnected()) {
            throw new IOException("No connected OBD adapter");
        }
        // The setup jobs are queued before the worker starts, so they are the first jobs in the
        // queue: reset, echo off, line feeds off, timeout, then automatic protocol selection.
        queueJob(new ObdCommandJob(new ObdResetCommand()));
        queueJob(new ObdCommandJob(new EchoOffCommand()));
        queueJob(new ObdCommandJob(new LineFeedOffCommand()));
        queueJob(new ObdCommandJob(new TimeoutCommand(62)));
        queueJob(new ObdCommandJob(new SelectProtocolCommand(ObdProtocols.AUTO)));
        startQueueWorker();
    }

    @Override
    protected void executeQueue(ObdCommandJob job) {
        job.setState(ObdCommandJob.ObdCommandJobState.RUNNING);
        try {
            // The command writes its request to the socket's output and reads the reply from its
            // input, blocking this worker until the reply arrives.
            job.getCommand().run(sock.getInputStream(), sock.getOutputStream());
            job.setState(ObdCommandJob.ObdCommandJobState.FINISHED);
        } catch (UnsupportedCommandException u) {
            job.setState(ObdCommandJob.ObdCommandJobState.NOT_SUPPORTED);
        } catch (IOException io) {
            // A lost link is told apart only by the "Broken pipe" text in the message; any other
            // I/O failure, or one with no message, counts as a plain execution error.
            job.setState(io.getMessage() != null && io.getMessage().contains("Broken pipe")
                    ? ObdCommandJob.ObdCommandJobState.BROKEN_PIPE
                    : ObdCommandJob.ObdCommandJobState.EXECUTION_ERROR);
        } catch (Exception e) {
            Log.e(TAG, "Failed to run command: " + e.getMessage());
            job.setState(ObdCommandJob.ObdCommandJobState.EXECUTION_ERROR);
        }
        // Every outcome is reported, including failures, because the catch blocks only set the
        // state and fall through.
        stateUpdate(job);
    }
}
