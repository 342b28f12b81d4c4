// Stand-in for the car's ELM327 OBD-II Bluetooth adapter (a device): answers ELM327 text commands from a Vehicle.
package elm327;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Reads commands ending in '\r' from what the app writes and writes each answer, followed by an
 * empty line and the '>' prompt, to what the app reads. Speaks ISO 9141-2 to the car.
 */
public class Elm327Device {
    static final String VERSION = "ELM327 v1.5";
    /** Mode 01 PIDs this car answers. */
    static final int[] PIDS = {0x01, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E,
            0x0F, 0x10, 0x11, 0x1F, 0x21, 0x23, 0x2F, 0x31, 0x33, 0x42, 0x43, 0x44, 0x46, 0x51, 0x5C, 0x5E};

    private final Vehicle car;
    private boolean echo, linefeeds, spaces;
    private long last = System.nanoTime();

    public Elm327Device(Vehicle car) {
        this.car = car;
        reset();
    }

    private void reset() {
        echo = true;
        linefeeds = false;
        spaces = true;
    }

    /** Serves commands until the app's side ends. */
    public void run(InputStream fromApp, OutputStream toApp) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = fromApp.read()) != -1; ) {
            if (c != '\r') {
                line.append((char) c);
                continue;
            }
            String command = line.toString();
            line.setLength(0);
            String answer = answer(command);
            String eol = linefeeds ? "\r\n" : "\r";
            StringBuilder out = new StringBuilder(echo ? command + eol : "");
            for (String l : answer.split("\n")) {
                out.append(l).append(eol);
            }
            toApp.write(out.append(eol).append('>').toString().getBytes(StandardCharsets.US_ASCII));
            toApp.flush();
        }
    }

    /** The answer lines (joined by '\n') to one command. */
    public String answer(String command) {
        synchronized (car) {
            return reply(command);
        }
    }

    private String reply(String command) {
        String c = command.replace(" ", "").toUpperCase(Locale.ROOT);
        if (c.startsWith("AT")) {
            return at(c.substring(2));
        }
        if (c.isEmpty() || !c.matches("([0-9A-F]{2})+")) {
            return "?";
        }
        long now = System.nanoTime();
        car.advance((now - last) / 1e9);
        last = now;
        int mode = Integer.parseInt(c.substring(0, 2), 16);
        switch (c.length() == 2 ? mode : -1) {
            case 0x03:
                return codes();
            case 0x04:
                car.clearTroubleCodes();
                return "44";
        }
        if (mode == 0x01 && c.length() == 4) {
            int pid = Integer.parseInt(c.substring(2), 16);
            int[] data = pid(pid);
            if (data != null) {
                return hex(0x41, pid, data);
            }
        }
        return "NO DATA";
    }

    private String at(String c) {
        if (c.equals("Z") || c.equals("WS")) {
            reset();
            return VERSION;
        }
        if (c.equals("I")) {
            return VERSION;
        }
        if (c.equals("RV")) {
            return String.format(Locale.ROOT, "%.1fV", car.volts);
        }
        if (c.equals("DP")) {
            return "AUTO, ISO 9141-2";
        }
        if (c.equals("DPN")) {
            return "A3";
        }
        if (c.equals("D")) {
            reset();
        } else if (c.matches("[ELS][01]")) {
            boolean on = c.charAt(1) == '1';
            switch (c.charAt(0)) {
                case 'E': echo = on; break;
                case 'L': linefeeds = on; break;
                default: spaces = on;
            }
        }
        // Every other AT command gets OK here, including ATH1, whose headers never appear in
        // answers, and commands the chip does not have, where a real ELM327 answers ? to a command
        // it does not recognise.
        return "OK";
    }

    /** Mode 03: three codes a line, each line padded with 0000, as ISO 9141-2 cars send them. */
    private String codes() {
        StringBuilder out = new StringBuilder();
        int n = car.troubleCodes.size();
        for (int i = 0; i == 0 || i < n; i += 3) {
            int[] data = new int[6];
            for (int j = 0; j < 3 && i + j < n; j++) {
                String code = car.troubleCodes.get(i + j);
                int first = "PCBU".indexOf(code.charAt(0)) << 2 | (code.charAt(1) - '0');
                int rest = Integer.parseInt(code.substring(2), 16);
                data[2 * j] = first << 4 | rest >> 8;
                data[2 * j + 1] = rest & 0xFF;
            }
            out.append(out.length() > 0 ? "\n" : "").append(hex(0x43, -1, data));
        }
        return out.toString();
    }

    /** The data bytes of a mode 01 PID, or null when this car does not report it. */
    private int[] pid(int pid) {
        Vehicle v = car;
        switch (pid) {
            case 0x00: case 0x20: case 0x40:
                long bits = 0;
                for (int p : PIDS) {
                    if (p > pid && p <= pid + 32) {
                        bits |= 1L << (pid + 32 - p);
                    }
                }
                boolean more = false;
                for (int p : PIDS) {
                    more |= p > pid + 32;
                }
                return bytes(bits | (more ? 1 : 0), 4);
            case 0x01: return new int[]{(v.troubleCodes.isEmpty() ? 0 : 0x80) | v.troubleCodes.size(), 0x07, 0x65, 0x00};
            case 0x04: return new int[]{pct(v.loadPct)};
            case 0x05: return new int[]{temp(v.coolantC)};
            case 0x06: return new int[]{trim(v.shortTrim1)};
            case 0x07: return new int[]{trim(v.longTrim1)};
            case 0x08: return new int[]{trim(v.shortTrim2)};
            case 0x09: return new int[]{trim(v.longTrim2)};
            case 0x0A: return new int[]{byteOf(v.fuelKpa / 3)};
            case 0x0B: return new int[]{byteOf(v.manifoldKpa)};
            case 0x0C: return bytes(Math.round(v.rpm * 4), 2);
            case 0x0D: return new int[]{byteOf(v.speedKmh)};
            case 0x0E: return new int[]{byteOf((v.timingDeg + 64) * 2)};
            case 0x0F: return new int[]{temp(v.intakeC)};
            case 0x10: return bytes(Math.round(v.mafGs() * 100), 2);
            case 0x11: return new int[]{pct(v.throttlePct)};
            case 0x1F: return bytes(v.runtimeSec, 2);
            case 0x21: return bytes(v.kmMilOn, 2);
            case 0x23: return bytes(Math.round(v.fuelKpa / 10), 2);
            case 0x2F: return new int[]{pct(v.fuelLevelPct)};
            case 0x31: return bytes(v.kmSinceCleared, 2);
            case 0x33: return new int[]{byteOf(v.baroKpa)};
            case 0x42: return bytes(Math.round(v.volts * 1000), 2);
            case 0x43: return bytes(Math.round(v.loadPct * 255 / 100), 2);
            case 0x44: return bytes(Math.round(v.equivRatio * 32768), 2);
            case 0x46: return new int[]{temp(v.ambientC)};
            case 0x51: return new int[]{1};
            case 0x5C: return new int[]{temp(v.oilC)};
            case 0x5E: return bytes(Math.round(v.fuelRateLph * 20), 2);
            default: return null;
        }
    }

    private static int pct(double percent) {
        return byteOf(percent * 255 / 100);
    }

    private static int temp(double celsius) {
        return byteOf(celsius + 40);
    }

    private static int trim(double percent) {
        return byteOf((percent + 100) * 128 / 100);
    }

    private static int byteOf(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static int[] bytes(long value, int count) {
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = (int) (value >> (8 * (count - 1 - i))) & 0xFF;
        }
        return out;
    }

    private String hex(int mode, int pid, int[] data) {
        StringBuilder out = new StringBuilder(String.format("%02X", mode));
        if (pid >= 0) {
            out.append(spaces ? " " : "").append(String.format("%02X", pid));
        }
        for (int b : data) {
            out.append(spaces ? " " : "").append(String.format("%02X", b));
        }
        return out.append(spaces ? " " : "").toString();
    }
}
