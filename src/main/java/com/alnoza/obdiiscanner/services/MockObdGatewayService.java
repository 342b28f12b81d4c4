package com.alnoza.obdiiscanner.services;

import com.alnoza.obdiiscanner.model.ObdCommandJob;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

/**
 * The gateway used when no adapter is connected: each command is answered by this service itself,
 * in the adapter's text form, with changing values, and parsed by the command as usual.
 */
public class MockObdGatewayService extends AbstractGatewayService {
    private final Random random = new Random();

    @Override
    public void startService() {
        startQueueWorker();
    }

    @Override
    protected void executeQueue(ObdCommandJob job) {
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        InputStream answer = new InputStream() {
            private byte[] data;
            private int pos;

            @Override
            public int read() {
                if (data == null) {
                    data = (answer(sent.toString().trim()) + "\r\r>").getBytes();
                }
                return pos < data.length ? data[pos++] : -1;
            }
        };
        job.setState(ObdCommandJob.ObdCommandJobState.RUNNING);
        try {
            job.getCommand().run(answer, sent);
            job.setState(ObdCommandJob.ObdCommandJobState.FINISHED);
        } catch (Exception e) {
            job.setState(ObdCommandJob.ObdCommandJobState.EXECUTION_ERROR);
        }
        stateUpdate(job);
    }

    /** Mode 01 requests get their PID echoed with two changing data bytes; mode 03 reports no codes. */
    private String answer(String request) {
        String[] parts = request.split(" ");
        if (parts[0].equals("01") && parts.length > 1) {
            return String.format(Locale.US, "41 %s %02X %02X", parts[1], random.nextInt(256), random.nextInt(256));
        } else if (parts[0].equals("03")) {
            return "43 00 00 00 00 00 00";
        }
        return "OK";
    }
}
