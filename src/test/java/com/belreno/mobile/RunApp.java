/*
 * Runs the app end to end outside a test suite: main runs Launch through JUnitCore, prints failure
 * traces and exits with 0 or 1. Launch registers BouncyCastle if it is absent and writes the
 * server address into the private preferences. It then builds SplashActivity and follows at most
 * six screens, each time running the looper, printing the activity class and its visible texts,
 * and building the next activity from the intent it started. When a screen starts nothing by
 * itself, press clicks through the guide or fills in the login form; any other screen ends the
 * walk.
 */
package com.belreno.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belreno.activity.GuideActivity;
import com.belreno.activity.LoginActivity;
import com.belreno.activity.SplashActivity;

import java.security.Security;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: App from the manifest, then the launcher SplashActivity, following each
 * activity it starts and printing each screen's activity and visible texts. -Dserver=host:port points the server
 * address setting at the chat server stand-in (default 127.0.0.1:5000); -Duser=rtx,name,password logs in on the
 * login screen.
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launch.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1); // Robolectric leaves non-daemon threads behind
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            // The provider is looked up by the name "BC", so a repeated run in the same JVM does
            // not add it twice.
            if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
            String[] server = System.getProperty("server", "127.0.0.1:5000").split(":");
            // commit writes synchronously, so the splash screen already reads the new address.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.private", 0).edit()
                    .putString("SERVERIP", server[0]).putString("SERVERPORT", server[1]).commit();
            Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int screens = 0; a != null && screens < 6; screens++) {
                settle();
                System.out.println("screen: " + a.getClass().getName());
                print(a.getWindow().getDecorView());
                Intent next = shadowOf(a).getNextStartedActivity();
                // press is tried only when the screen started nothing by itself; after a click,
                // the started intent is read again.
                if (next == null && press(a)) next = shadowOf(a).getNextStartedActivity();
                if (next == null) break;
                // Each next activity is created, started and resumed in the same Robolectric
                // environment, so the app's static state carries over from screen to screen.
                a = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }

        /** The guide's start button; on the login screen with -Duser, the account's fields and login. */
        private static boolean press(Activity a) {
            String user = System.getProperty("user");
            if (a instanceof GuideActivity) {
                a.findViewById(R.id.guide_start).performClick();
            } else if (a instanceof LoginActivity && user != null) {
                // user must have three comma-separated parts (rtx, name, password), e.g.
                // "1001,alice,alice123"; fewer parts throw ArrayIndexOutOfBoundsException.
                String[] u = user.split(",");
                ((EditText) a.findViewById(R.id.EditText_Rtx)).setText(u[0]);
                ((EditText) a.findViewById(R.id.EditText_UserName)).setText(u[1]);
                ((EditText) a.findViewById(R.id.EditText_PWD)).setText(u[2]);
                a.findViewById(R.id.login_submit).performClick();
                // Settles after submitting so the login reply has time to arrive before the walk
                // looks for the started activity.
                settle();
            } else {
                return false;
            }
            return true;
        }

        private static Class<? extends Activity> classOf(Intent i) {
            try {
                // A component class that is not an Activity makes asSubclass throw
                // ClassCastException.
                return Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void settle() {
            // Up to 20 rounds of 200 ms looper time plus a 50 ms real sleep, about one second of
            // wall time in all.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                // An interrupt ends the wait early instead of propagating.
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }

        private static void print(View v) {
            // Walks the view tree depth first and prints only shown, non-empty TextViews; buttons
            // and edit fields are TextViews, so their texts appear too.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
                System.out.println("  text: " + ((TextView) v).getText());
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
