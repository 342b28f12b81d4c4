/*
 * main passes the activity name to the JUnit run through the start.activity system property,
 * because the run goes through JUnitCore rather than taking arguments. Run.run then registers
 * every app service binder, optionally attaches the simulator with Bluetooth permissions, and
 * walks up to ten screens, each built from the explicit intent the previous one started. Failure
 * traces go to stderr, and the exit code is 0 only when the single test passed. hostServices is
 * public so other tests reuse it to make bindService reach real services.
 */
package com.alnoza.obdiiscanner;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric the way Android does. It sends the
 * MAIN/LAUNCHER intent (or starts the activity named by the first argument), runs the main
 * looper, follows each activity that is started and saves a PNG of each shown screen to
 * target/screens/. With -Delm327=true the ELM327 stand-in is attached first (Elm327Attach), as a
 * paired adapter the app may use.
 */
public class Start {
    public static void main(String[] args) {
        // An empty string selects the launcher intent; run() reads the same property back with the
        // same default.
        System.setProperty("start.activity", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            hostServices(context);
            // Boolean.getBoolean reads the elm327 system property and is true only for "true" in
            // any letter case; any other value leaves the adapter unattached.
            if (Boolean.getBoolean("elm327")) {
                Elm327Attach.attach();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            }
            String name = System.getProperty("start.activity", "");
            // A name containing a dot is used as a full class name, while a bare name such as
            // MainActivity becomes the package name plus .ui.activities.MainActivity. An empty
            // name uses the launcher intent, which is null when the package has none, so the loop
            // below then does not run.
            Intent intent = name.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, name.contains(".") ? name
                            : context.getPackageName() + ".ui.activities." + name);
            // The cap of ten stops a chain of screens that keep opening each other; shown starts
            // at 1 and numbers the saved files.
            for (int shown = 1; intent != null && shown <= 10; shown++) {
                // Class.forName throws if the component names a class that is not on the
                // classpath, and asSubclass throws ClassCastException for a class that is not an
                // Activity.
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Ten virtual seconds let timers and posted work settle before the screen is
                // drawn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                save(activity, shown);
                // follows the app's own screens; system requests (permissions, Bluetooth) are not screens here
                do {
                    // Only the first intent with a component is followed; intents without one are
                    // skipped, any later ones are never read, and null ends the walk.
                    intent = shadowOf(activity).getNextStartedActivity();
                } while (intent != null && intent.getComponent() == null);
            }
        }

        /** Lets bindService reach the app's own services, as Android does. */
        public static void hostServices(Context context) throws Exception {
            // GET_SERVICES makes the PackageInfo carry the services declared in the manifest.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services) {
                Class<? extends Service> type;
                try {
                    // Declared services whose classes are not on the test classpath are skipped
                    // instead of failing the run.
                    type = Class.forName(service.name).asSubclass(Service.class);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Intent intent = new Intent(context, type);
                // Each service is created once, and its onBind result is registered for its
                // explicit intent, so every later bindService to that component receives this same
                // binder.
                IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                        intent, intent.getComponent(), binder);
            }
        }

        private static void save(Activity activity, int shown) throws Exception {
            View root = activity.getWindow().getDecorView().getRootView();
            // createBitmap needs a width and height above zero, so the decor view must already
            // have been laid out by setup().
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The second screen of a MainActivity run would be saved as
            // target/screens/2-MainActivity.png; the same number and class name overwrite an
            // earlier file.
            File file = new File("target/screens", shown + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("shown: " + activity.getClass().getName() + " -> " + file);
        }
    }
}
