/*
 * Test helpers and a command-line entry point, with Robolectric acting as the device and home
 * screen. install registers a launchable activity for a package. place creates the widget through
 * the AppWidgetManager shadow, which runs the provider's onUpdate on the widget_activity layout.
 * tap clicks a button by its id name and reports the next started activity and the latest toast.
 * Robolectric resets its state for each test, so installs, placing and taps must all happen within
 * one test method.
 */
package com.apple.watch.widget.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric plays the home screen and the device. Run with
 * {@code mvn -q test -Dtest=WidgetHost -Dinstalled=<packages> -Dtap=<buttons>}: it installs the
 * packages, places the widget, prints its buttons and what each tap opened or toasted.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetHost {

    /** Gives the package a launcher activity, as an installed app has. */
    static void install(String pkg) throws Exception {
        // Only the activity's existence matters; for "com.whatsapp" it is registered as
        // "com.whatsapp.Main".
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(main);
        // The MAIN action with the LAUNCHER category lets queries for a package's launcher
        // activity find this one.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** Places the widget through AppWidgetManager, so onUpdate runs, and returns its view. */
    static View place() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        return widgets.getViewFor(widgets.createWidget(WidgetActivity.class, R.layout.widget_activity));
    }

    /** Taps the button whose id has that name; tells what the tap started and toasted. */
    static String tap(View widget, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no id resource has that name, which the next line checks
        // before any lookup.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View button = id == 0 ? null : widget.findViewById(id);
        if (button == null) {
            return name + ": no such button";
        }
        // Clears earlier toasts so that a toast from a previous tap is never reported for this
        // one.
        ShadowToast.reset();
        button.performClick();
        // Runs any work the click posted to the main thread before the results are read.
        ShadowLooper.idleMainLooper();
        // Takes the intent off the shadow's queue of started activities.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Data is preferred, so a web or store address is shown rather than a component; otherwise
        // the component's package is shown.
        String line = name + " -> " + (started == null ? "nothing"
                : started.getData() != null ? started.getData() : started.getComponent().getPackageName());
        String toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? line : line + " | toast: " + toast;
    }

    private static void printButtons(View view) {
        // Walks the view tree depth first, printing only TextViews that have an id, which includes
        // buttons.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println("button " + view.getResources().getResourceEntryName(view.getId())
                    + ": " + ((TextView) view).getText());
        }
    }

    @Test
    public void run() throws Exception {
        // Splitting an unset property, read as "", gives [""], so the empty check skips it instead
        // of installing a blank package.
        for (String pkg : System.getProperty("installed", "").split(",")) {
            if (!pkg.isEmpty()) {
                install(pkg);
            }
        }
        View widget = place();
        printButtons(widget);
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.isEmpty()) {
                System.out.println(tap(widget, name));
            }
        }
    }
}
