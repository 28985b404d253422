package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Steps a user takes on the app's screens, shared by the tests. */
final class Screens {

    /**
     * The backend stand-in and a fresh install: SharedPreferencesUtil keeps the preferences it opened
     * first in a static field, which would carry one test's user into the next.
     */
    static void install() throws ReflectiveOperationException {
        TestServer.base();
        Field prefs = SharedPreferencesUtil.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** A fresh install past its launch privacy dialog (what accepting it does). */
    static void start() throws ReflectiveOperationException {
        install();
        SharedPreferencesUtil.putBoolean("app_privacy_read", true);
        AiApplication.get().initSupport();
    }

    /** The app's main screen after its start sequence (which stops at the guide: it is left alone). */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Switches to the Mine tab, as its tab button does. */
    static MineFragment mine(MainActivity main) {
        main.binding.mine.performClick();
        idle();
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Builds the next screen of that class the activity started (skipping others it started). */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("not started: " + cls.getSimpleName(), intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Waits for an alert to show (network answers included) and gives its message. */
    static String alert() throws InterruptedException {
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
    }

    static void ok() {
        tap(ShadowDialog.getLatestDialog(), R.id.ok);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
