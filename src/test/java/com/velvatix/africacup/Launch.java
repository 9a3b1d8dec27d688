/*
 * Starts whichever activity the manifest marks as launcher, then prints its class name and every
 * non-empty text on screen. With the africacup.open property set, it also taps that menu row and
 * prints the activity the tap started. Before printing, it runs three seconds of looper time so
 * that network answers can fill the screen.
 */
package com.velvatix.africacup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velvatix.africacup.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The app's start under Robolectric, its host here: mvn -B test -Dtest=Launch. It starts the
 * manifest's launcher activity and prints the texts it shows; with -Dafricacup.open=N it then
 * taps menu row N and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Launch {

    @Test
    public void start() throws Exception {
        // The launch intent is resolved through the package manager, so changing the launcher
        // activity in the manifest needs no edit here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(activity);
        String row = System.getProperty("africacup.open");
        if (row != null) {
            // The property is a 0-based adapter position in the menu, parsed with
            // Integer.parseInt.
            TestSupport.tap((RecyclerView) activity.findViewById(R.id.navRV), Integer.parseInt(row));
            // Robolectric only records the tapped activity and does not create it, so it is built
            // here from the recorded intent.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            print(Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
    }

    private static void print(Activity activity) {
        TestSupport.idleFor(3000);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
