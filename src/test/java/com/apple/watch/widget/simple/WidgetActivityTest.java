/*
 * Checks every widget button end to end through WidgetHost, comparing each tap's "name -> target |
 * toast: text" line with the expected one. The BUTTONS table drives the first test. With nothing
 * installed, each tap must give the fallback in column three. After each column-two package is
 * installed, the same taps must open that package instead. The other tests cover which candidate
 * wins when several are installed, and an update broadcast sent straight to onReceive.
 */
package com.apple.watch.widget.simple;

import static com.apple.watch.widget.simple.WidgetHost.install;
import static com.apple.watch.widget.simple.WidgetHost.place;
import static com.apple.watch.widget.simple.WidgetHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widget placed on Robolectric's home screen, its buttons tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {
    /**
     * Prefix of the store page address that a fallback opens; the package name is appended to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Toast suffix in the format WidgetHost.tap builds, so a whole expected line can be compared
     * at once.
     */
    private static final String PLEASE = " | toast: App Not Found Please Install";

    /** Each button, the last candidate of its chain, and what a tap opens when none is installed. */
    private static final String[][] BUTTONS = {
        {"havadurumu", null, "https://www.accuweather.com/"},
        {"takvim", "com.google.android.calendar", STORE + "com.google.android.calendar" + PLEASE},
        {"telefon", "com.google.android.contacts", STORE + "com.google.android.contacts" + PLEASE},
        {"maps", "com.google.android.apps.maps", STORE + "com.google.android.apps.maps" + PLEASE},
        {"kamera", "com.android.camera2", STORE + "com.google.android.GoogleCamera" + PLEASE},
        {"message", "com.google.android.apps.messaging", STORE + "com.google.android.apps.messaging" + PLEASE},
        {"whatsapp", "com.whatsapp", STORE + "com.whatsapp" + PLEASE},
        {"gmail", "com.google.android.gm", STORE + "com.google.android.gm" + PLEASE},
        {"chrome", "com.android.browser", STORE + "com.android.chrome" + PLEASE},
        {"clock", "com.android.clock", STORE + "com.google.android.deskclock" + PLEASE},
        {"calculator", "com.android.calculator2", "nothing" + PLEASE},
        {"settings", "com.android.settings", "nothing | toast: App Not Found"},
        {"store", "com.android.vending", "nothing | toast: App Not Found"},
        {"gallery", "com.google.android.apps.photos", STORE + "com.google.android.apps.photos" + PLEASE},
        {"spotify", "com.spotify.music", STORE + "com.spotify.music" + PLEASE},
        {"instagram", "com.instagram.android", STORE + "com.instagram.android" + PLEASE},
        {"twitter", "com.twitter.android", STORE + "com.twitter.android" + PLEASE},
    };

    @Test
    public void eachButtonOpensItsAppOrItsFallback() throws Exception {
        // The widget is placed before anything is installed, so every tap in the first loop must
        // hit its fallback.
        View widget = place();
        for (String[] button : BUTTONS) {
            assertEquals(button[0] + " -> " + button[2], tap(widget, button[0]));
        }
        for (String[] button : BUTTONS) {
            if (button[1] != null) {
                // The row with no candidate is skipped here; its tap keeps giving the web address.
                install(button[1]);
            }
        }
        // The same placed widget now opens the installed apps, so the app is chosen when the
        // button is tapped, not when the widget is placed.
        for (String[] button : BUTTONS) {
            // An opened app shows up as its package because tap reports the component's package
            // when the intent carries no data, for example "whatsapp -> com.whatsapp".
            String opened = button[1] == null ? button[2] : button[1];
            assertEquals(button[0] + " -> " + opened, tap(widget, button[0]));
        }
    }

    @Test
    public void theEarlierCandidateInTheChainOpens() throws Exception {
        // Both camera packages and both deskclock packages are installed, so each pair competes
        // within one chain.
        install("com.android.camera2");
        install("com.sec.android.app.camera");
        install("com.android.deskclock");
        install("com.google.android.deskclock");
        View widget = place();
        // com.android.camera2 is also installed, so this passes only if the other camera package
        // comes earlier in the kamera chain.
        assertEquals("kamera -> com.sec.android.app.camera", tap(widget, "kamera"));
        assertEquals("clock -> com.google.android.deskclock", tap(widget, "clock"));
    }

    @Test
    public void anUpdateBroadcastGoesOnToOnUpdate() {
        // The widget id is bound by hand, so placement does not run onUpdate and only the
        // broadcast below can attach the click handlers.
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetActivity.class));
        new WidgetActivity().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // The calculator fallback toast appears only if a handler was attached to id 7's view,
        // which shows that onReceive passed the ids on to onUpdate.
        assertEquals("calculator -> nothing" + PLEASE, tap(widgets.getViewFor(7), "calculator"));
    }
}
