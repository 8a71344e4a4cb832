package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.jalnolio.backend.Backend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts" the manifest's launcher activity under Robolectric, prints its view tree and writes a PNG.
 * The server stand-in is started first, so the app's requests reach it (JVM proxy + trust store).
 * Not picked up by a plain `mvn test` (name matches no surefire include pattern).
 *   mvn -q test -Dtest=AppLauncher [-Dscreenshot.out=target/launch.png]
 *   mvn -q test-compile exec:java      (main() below, in Maven's JVM)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    // The server starts before the first activity so that the requests of the start-up reach it.
    Backend.start();
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    // Runs what the first screen posted, so any screen it opens is recorded before the loop
    // follows it.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("launched " + cls.getName() + " (" + intent + ")");
    // The launcher passes on at once (StartAct -> LoginingAct -> login screen or main screen):
    // follow the screens each one opens, up to the one that opens none.
    for (int step = 0; step < 5; step++) {
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next == null) break;
      cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(cls, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("  -> " + cls.getName());
    }

    View root = activity.getWindow().getDecorView();
    System.out.print(ScreenCapture.tree(root));
    Bitmap bmp = ScreenCapture.draw(root);
    // Without -Dscreenshot.out the PNG goes to target/launch.png.
    File png = ScreenCapture.writePng(bmp, System.getProperty("screenshot.out", "target/launch.png"));
    System.out.println("screenshot: " + png + " " + bmp.getWidth() + "x" + bmp.getHeight());
  }

  public static void main(String[] args) throws Exception {
    // main() starts the server itself only to print its port; launch() then calls Backend.start()
    // again.
    System.out.println("server stand-in on localhost:" + Backend.start());
    Result r = new JUnitCore().run(Request.aClass(AppLauncher.class));
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    // Robolectric leaves non-daemon threads (main looper etc.) behind; exec:java would wait for them forever.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
