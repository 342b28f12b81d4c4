package com.alnoza.obdiiscanner;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;

import elm327.Elm327Device;
import elm327.Vehicle;

/**
 * Attaches the ELM327 stand-in (stubs/elm327) through Robolectric's Bluetooth shadows: a bonded
 * device named "OBDII" on the enabled default adapter, whose RFCOMM sockets lead to the simulator.
 * The Device shadow is registered in robolectric.properties.
 */
public final class Elm327Attach {
    public static final String NAME = "OBDII";
    public static final String ADDRESS = "00:1D:A5:68:98:8B";
    private static Vehicle car;

    private Elm327Attach() {
    }

    /** Pairs the adapter and returns the car behind it, whose state its answers come from. */
    public static Vehicle attach() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        car = new Vehicle();
        return car;
    }

    /** Gives each socket to the attached adapter its own streams, served by a simulator thread. */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice self;

        /** Between tests the adapter is detached again, with the shadow's own state reset. */
        @Resetter
        public static void reset() {
            car = null;
            ShadowBluetoothDevice.reset();
        }

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            BluetoothSocket shared = super.createRfcommSocketToServiceRecord(uuid);
            Vehicle attached = car;
            if (attached == null || !ADDRESS.equals(self.getAddress())) {
                return shared;
            }
            BluetoothSocket socket = ReflectionHelpers.callStaticMethod(ShadowBluetoothSocket.class,
                    "create", ClassParameter.from(BluetoothDevice.class, self));
            ShadowBluetoothSocket pipes = shadowOf(socket);
            Thread thread = new Thread(() -> serve(new Elm327Device(attached), socket,
                    pipes.getOutputStreamSink(), pipes.getInputStreamFeeder()), "ELM327");
            thread.setDaemon(true);
            thread.start();
            return socket;
        }

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            return createRfcommSocketToServiceRecord(uuid);
        }
    }

    /**
     * Java's pipes fail while the app's last reading or writing thread is gone; the simulator
     * then waits for the app's next call, until the socket is closed after use.
     */
    private static void serve(Elm327Device elm, BluetoothSocket socket, InputStream in, OutputStream pipe) {
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                for (int tries = 0; ; tries++) {
                    try {
                        pipe.write(b, off, len);
                        return;
                    } catch (IOException e) {
                        if (tries == 250 || !pause()) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void flush() throws IOException {
                pipe.flush();
            }
        };
        boolean used = false;
        while (!(used && !socket.isConnected())) {
            used |= socket.isConnected();
            try {
                elm.run(in, out);
                return;
            } catch (IOException e) {
                if (!pause()) {
                    return;
                }
            }
        }
    }

    private static boolean pause() {
        try {
            Thread.sleep(20);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
