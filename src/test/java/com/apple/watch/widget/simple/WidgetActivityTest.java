package com.apple.watch.widget.simple;

import static com.apple.watch.widget.simple.WidgetHost.install;
import static com.apple.watch.widget.simple.WidgetHost.place;
import static com.apple.watch.widget.simple.WidgetHost.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget placed on Robolectric's home screen, its buttons tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {

    @Test
    public void tapOpensTheInstalledAppOrShowsItsToast() throws Exception {
        View widget = place();
        assertEquals("calculator -> nothing | toast: App Not Found Please Install", tap(widget, "calculator"));
        assertEquals("settings -> nothing | toast: App Not Found", tap(widget, "settings"));

        install("com.android.calculator2");
        install("com.android.settings");
        assertEquals("calculator -> com.android.calculator2", tap(widget, "calculator"));
        assertEquals("settings -> com.android.settings", tap(widget, "settings"));
    }
}
