package com.alnoza.obdiiscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.control.TroubleCodesCommand;
import com.github.pires.obd.commands.engine.RPMCommand;
import com.github.pires.obd.commands.fuel.WidebandAirFuelRatioCommand;
import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.ResetTroubleCodesCommand;
import com.github.pires.obd.exceptions.NoDataException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import elm327.Vehicle;

@RunWith(RobolectricTestRunner.class)
public class Elm327AttachTest {
    private final Vehicle car = Elm327Attach.attach();
    private BluetoothSocket socket;

    private <T extends ObdCommand> T run(T command) throws Exception {
        if (socket == null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            socket = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next()
                    .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            socket.connect();
            run(new ObdResetCommand());
            run(new EchoOffCommand());
        }
        command.run(socket.getInputStream(), socket.getOutputStream());
        return command;
    }

    @Test
    public void answersRpmAndTroubleCodesThenClearsThem() throws Exception {
        RPMCommand rpm = run(new RPMCommand());
        assertEquals(car.rpm, rpm.getRPM(), 1);
        assertEquals("P0133\nP0301\nC1234\nU0100\n", run(new TroubleCodesCommand()).getFormattedResult());
        run(new ResetTroubleCodesCommand());
        assertEquals("", run(new TroubleCodesCommand()).getFormattedResult());
    }

    @Test(expected = NoDataException.class)
    public void answersNoDataForWhatTheCarLacks() throws Exception {
        run(new WidebandAirFuelRatioCommand());
    }
}
