package com.apple.watch.widget.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The widget placed on Robolectric's home screen, its buttons tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    private Intent tap(int button) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(WidgetActivity.class, R.layout.widget_activity));
        widget.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapOpensTheInstalledAppOrShowsItsToast() throws Exception {
        assertNull(tap(R.id.calculator));
        assertEquals("App Not Found Please Install", ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.settings));
        assertEquals("App Not Found", ShadowToast.getTextOfLatestToast());

        install("com.android.calculator2");
        install("com.android.settings");
        assertEquals("com.android.calculator2", tap(R.id.calculator).getComponent().getPackageName());
        assertEquals("com.android.settings", tap(R.id.settings).getComponent().getPackageName());
    }
}
