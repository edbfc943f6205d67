/*
 * Wraps the Robolectric calls the example needs: getting the application, running queued
 * main-thread work, polling a condition while that work runs, opening started Activities and
 * finding views by resource name. press and nextActivity run the looper once after they act.
 * Anything that finishes later has to be polled with waitFor.
 */
package com.cw.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

/**
 * The host the example runs in here: Robolectric stands for the device. It runs the main looper
 * while the SDK's requests run on their own threads, opens each Activity the SDK starts, and finds
 * the SDK's views by their resource names, as a player would see and press them.
 */
public final class RobolectricHost {
    private RobolectricHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs the tasks posted to the main looper, so work posted there from other threads, such
        // as FileDownloader's results, is carried out.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up; true when it held. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // With millis at 0 the loop never runs, and the condition is checked once after a single
        // idle.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return true;
            }
            // The 20 ms sleep gives background threads time to post before the next idle.
            Thread.sleep(20);
        }
        // A last idle and check, so work that landed during the final interval still counts.
        idle();
        return condition.call();
    }

    /** Opens the next Activity the SDK started, or null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started Activity is
        // opened only once. An intent without a component also gives null.
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the Activity through resume, so its views exist when it is returned.
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The view with this resource name in the Activity's window. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, String name) {
        // The id is looked up by name in the Activity's own package, so names must match that
        // package's resources.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    public static void type(Activity activity, String name, String text) {
        ((TextView) view(activity, name)).setText(text);
    }

    public static void press(Activity activity, String name) {
        view(activity, name).performClick();
        idle();
    }
}
