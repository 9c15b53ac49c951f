/*
 * Test helpers that make work done on other threads finish, then read or click the view tree by
 * its visible text. settle advances the paused main looper's clock in small steps and also sleeps
 * for real, so background threads can post back. settle(done) repeats that until a condition
 * holds. click finds a TextView by its exact text, climbs to something clickable, clicks it and
 * settles. All methods are static and share no state besides Robolectric's shadows.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background tasks and reads or clicks what a screen shows. */
public class Screens {
    /**
     * Fifteen rounds of 100 ms looper time plus a 20 ms real sleep. That runs main-thread posts
     * delayed up to about 1.5 s and gives other threads about 300 ms of wall time. An interrupt
     * ends it early.
     */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** Settles until this holds, at most 20 times: an answer from another thread is late on a busy machine. */
    public static void settle(BooleanSupplier done) {
        // The condition is checked before each round, so a condition that already holds costs no
        // settling. After 20 rounds it returns even if the condition is still false, and the
        // caller's assertion reports the failure.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) settle();
    }

    /** The shown alert with this message: a background answer (the org sync's progress) can show another after it. */
    static AlertDialog dialog(String message) {
        // Shown dialogs are searched in order and the first match is returned, so a dialog shown
        // later cannot hide the one asked for.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return (AlertDialog) d;
        throw new AssertionError("no dialog " + message);
    }

    /**
     * Texts of visible, non-empty TextViews, in depth-first child order. The login test compares
     * this list with the tab labels.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view cuts off its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks the list row (or the view itself, outside lists) that shows this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        // Climbs from the matched text until a view has a click listener, or its parent is an
        // AdapterView (the view is then a list row), or there is no parent View. Example: a text
        // with no listener inside a row layout ends at the row itself.
        while (v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            if (v.hasOnClickListeners()) break;
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * Depth-first, and the first exact match wins; unlike collect, it also searches invisible
     * views.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
