/*
 * Turns taps on a home-screen widget into app launches. onUpdate builds one RemoteViews from the
 * widget layout, gives each of seventeen buttons a broadcast PendingIntent aimed back at this
 * class and tagged with that button's action string, then pushes the views to every given widget
 * id. A tap sends that broadcast to onReceive, which matches the action against the same static
 * strings and looks up launch intents for a fixed list of package names. It starts the first
 * installed package in the listed order; otherwise it opens a web or store page and shows a toast,
 * or for a few actions shows only a toast. The static action strings are the only state the two
 * methods share, so a button works only while its string is identical in both places.
 */
package com.apple.watch.widget.simple;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.Toast;

/**
 * Acts as both the widget's configurator and the receiver of its own click broadcasts; every
 * action other than the seventeen button strings falls through to the base provider.
 */
public class WidgetActivity extends AppWidgetProvider {

    /**
     * Each action string equals its field name; the strings are public and not final, so
     * reassigning one after onUpdate has run would leave already-issued PendingIntents carrying
     * the old value, which onReceive would then no longer match.
     */
    public static String havadurumu = "havadurumu";
    public static String takvim = "takvim";
    public static String telefon = "telefon";
    public static String maps = "maps";
    public static String kamera = "kamera";
    public static String message = "message";
    public static String whatsapp = "whatsapp";
    public static String gmail = "gmail";
    public static String chrome = "chrome";
    public static String clock = "clock";
    public static String calculator = "calculator";
    public static String settings = "settings";
    public static String store = "store";
    public static String gallery = "gallery";
    public static String spotify = "spotify";
    public static String instagram = "instagram";
    public static String twitter = "twitter";


    /**
     * Runs on every widget update the base provider dispatches and rebuilds all click bindings
     * from scratch, so a binding added here takes effect on the next update of every placed
     * widget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One RemoteViews carries all seventeen bindings; every R.id used below must exist in the
        // widget_activity layout, or the host cannot attach that click.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_activity);
        // The explicit component makes the broadcast go only to this provider, whatever the action
        // string, so these custom actions need no intent filter.
        Intent intent = new Intent(context, WidgetActivity.class);
        intent.setAction(havadurumu);
        // All buttons share request code 0 and flags 0, yet each gets its own PendingIntent
        // because the system tells PendingIntents apart by their intent's action; two buttons
        // given the same action string would share one and launch the same target.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.havadurumu, pendingIntent);

        Intent intent2 = new Intent(context, WidgetActivity.class);
        intent2.setAction(calculator);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, 0);
        views.setOnClickPendingIntent(R.id.calculator, pendingIntent2);


        // The blocks may run in any order because each binds a different view id; intent4 coming
        // before intent3 changes nothing.
        Intent intent4 = new Intent(context, WidgetActivity.class);
        intent4.setAction(settings);
        PendingIntent pendingIntent4 = PendingIntent.getBroadcast(context, 0, intent4, 0);
        views.setOnClickPendingIntent(R.id.settings, pendingIntent4);

        Intent intent3 = new Intent(context, WidgetActivity.class);
        intent3.setAction(takvim);
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 0, intent3, 0);
        views.setOnClickPendingIntent(R.id.takvim, pendingIntent3);

        Intent intent5 = new Intent(context, WidgetActivity.class);
        intent5.setAction(telefon);
        PendingIntent pendingIntent5 = PendingIntent.getBroadcast(context, 0, intent5, 0);
        views.setOnClickPendingIntent(R.id.telefon, pendingIntent5);

        Intent intent6 = new Intent(context, WidgetActivity.class);
        intent6.setAction(maps);
        PendingIntent pendingIntent6 = PendingIntent.getBroadcast(context, 0, intent6, 0);
        views.setOnClickPendingIntent(R.id.maps, pendingIntent6);

        Intent intent7 = new Intent(context, WidgetActivity.class);
        intent7.setAction(kamera);
        PendingIntent pendingIntent7 = PendingIntent.getBroadcast(context, 0, intent7, 0);
        views.setOnClickPendingIntent(R.id.kamera, pendingIntent7);

        Intent intent8 = new Intent(context, WidgetActivity.class);
        intent8.setAction(message);
        PendingIntent pendingIntent8 = PendingIntent.getBroadcast(context, 0, intent8, 0);
        views.setOnClickPendingIntent(R.id.message, pendingIntent8);

        Intent intent9 = new Intent(context, WidgetActivity.class);
        intent9.setAction(whatsapp);
        PendingIntent pendingIntent9 = PendingIntent.getBroadcast(context, 0, intent9, 0);
        views.setOnClickPendingIntent(R.id.whatsapp, pendingIntent9);

        Intent intent10 = new Intent(context, WidgetActivity.class);
        intent10.setAction(gmail);
        PendingIntent pendingIntent10 = PendingIntent.getBroadcast(context, 0, intent10, 0);
        views.setOnClickPendingIntent(R.id.gmail, pendingIntent10);

        Intent intent11 = new Intent(context, WidgetActivity.class);
        intent11.setAction(chrome);
        PendingIntent pendingIntent11 = PendingIntent.getBroadcast(context, 0, intent11, 0);
        views.setOnClickPendingIntent(R.id.chrome, pendingIntent11);

        Intent intent12 = new Intent(context, WidgetActivity.class);
        intent12.setAction(clock);
        PendingIntent pendingIntent12 = PendingIntent.getBroadcast(context, 0, intent12, 0);
        views.setOnClickPendingIntent(R.id.clock, pendingIntent12);

        Intent intent13 = new Intent(context, WidgetActivity.class);
        intent13.setAction(store);
        PendingIntent pendingIntent13 = PendingIntent.getBroadcast(context, 0, intent13, 0);
        views.setOnClickPendingIntent(R.id.store, pendingIntent13);

        Intent intent14 = new Intent(context, WidgetActivity.class);
        intent14.setAction(gallery);
        PendingIntent pendingIntent14 = PendingIntent.getBroadcast(context, 0, intent14, 0);
        views.setOnClickPendingIntent(R.id.gallery, pendingIntent14);

        Intent intent15 = new Intent(context, WidgetActivity.class);
        intent15.setAction(spotify);
        PendingIntent pendingIntent15 = PendingIntent.getBroadcast(context, 0, intent15, 0);
        views.setOnClickPendingIntent(R.id.spotify, pendingIntent15);

        Intent intent16 = new Intent(context, WidgetActivity.class);
        intent16.setAction(instagram);
        PendingIntent pendingIntent16 = PendingIntent.getBroadcast(context, 0, intent16, 0);
        views.setOnClickPendingIntent(R.id.instagram, pendingIntent16);

        // This is the last binding made before the views are pushed; a new button needs its own
        // block here and a matching branch in onReceive.
        Intent intent17 = new Intent(context, WidgetActivity.class);
        intent17.setAction(twitter);
        PendingIntent pendingIntent17 = PendingIntent.getBroadcast(context, 0, intent17, 0);
        views.setOnClickPendingIntent(R.id.twitter, pendingIntent17);

        // Click handlers take effect only once this call pushes the views. Changes made to views
        // after it are not applied.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * Receives both the system's widget broadcasts and this widget's own click broadcasts, checks
     * the action against each button string in turn, and acts on the first match only.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Plain equals on the action is the whole dispatch rule; the web page below opens
        // directly, with no installed-app check.
        if (intent.getAction().equals(havadurumu)) {
            Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.accuweather.com/"));
            // The receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(h);

        } else if (intent.getAction().equals(takvim)) {

            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launchable activity; both candidates are looked up first, and the if-chain then
            // prefers the first, so a device with both opens the first.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.calendar");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.calendar");
            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                // Used only when neither candidate is installed: opens the store listing for the
                // second package, then shows the toast on top of it.
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.calendar"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(telefon)) {

            // Same two-candidate lookup as the takvim branch, with the same store-page fallback.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.contacts");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.contacts");
            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.contacts"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(maps)) {

            // Single candidate: either it launches, or the store page opens and the toast appears.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(kamera)) {

            // All ten lookups run up front even when the first succeeds; priority comes from the
            // order of the if-chain below, not from these lines.
            Intent pmLg = context.getPackageManager().getLaunchIntentForPackage("com.lge.camera");
            Intent pmSam = context.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.camera");
            Intent pmOppo = context.getPackageManager().getLaunchIntentForPackage("com.oppo.camera");
            Intent pmZte = context.getPackageManager().getLaunchIntentForPackage("com.android.camera");
            Intent pmHuawei = context.getPackageManager().getLaunchIntentForPackage("com.huawei.camera");
            Intent pmOnePlus = context.getPackageManager().getLaunchIntentForPackage("com.oneplus.camera");
            Intent pmVivo = context.getPackageManager().getLaunchIntentForPackage("com.vivo.camera");
            Intent pmSony = context.getPackageManager().getLaunchIntentForPackage("com.sonyericsson.android.camera");
            Intent pmGoogle = context.getPackageManager().getLaunchIntentForPackage("com.google.android.GoogleCamera");
            Intent pmAospVanilla = context.getPackageManager().getLaunchIntentForPackage("com.android.camera2");

            // First non-null wins; for example, a device with the second and the last packages
            // both installed opens the second, because the chain stops at the first match.
            if (pmLg != null) {
                context.startActivity(pmLg);
            } else if (pmSam != null) {
                context.startActivity(pmSam);
            } else if (pmOppo != null) {
                context.startActivity(pmOppo);
            } else if (pmZte != null) {
                context.startActivity(pmZte);
            } else if (pmHuawei != null) {
                context.startActivity(pmHuawei);
            } else if (pmOnePlus != null) {
                context.startActivity(pmOnePlus);
            } else if (pmVivo != null) {
                context.startActivity(pmVivo);
            } else if (pmSony != null) {
                context.startActivity(pmSony);
            } else if (pmGoogle != null) {
                context.startActivity(pmGoogle);
            } else if (pmAospVanilla != null) {
                context.startActivity(pmAospVanilla);
            } else {
                // Reached only when all ten lookups returned null; the fallback store page is the
                // same whichever candidates were tried.
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.GoogleCamera"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(whatsapp)) {

            // Single-candidate branch with the usual store-page fallback and short toast.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(gmail)) {

            // Same single-candidate pattern, with a store page for the same package.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gm"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(chrome)) {

            // The second candidate is a general browser package, so a device without the first
            // still opens something before the store fallback is used.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.chrome");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.android.browser");

            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(clock)) {

            // This follows the same pattern as the camera branch.
            Intent p1 = context.getPackageManager().getLaunchIntentForPackage("com.lge.clock");
            // Nine candidates are queried in total; p4 is checked before p5, so a device with both
            // of those opens p4.
            Intent p2 = context.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.clockpackage");
            Intent p3 = context.getPackageManager().getLaunchIntentForPackage("com.coloros.alarmclock");
            Intent p4 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.deskclock");
            Intent p5 = context.getPackageManager().getLaunchIntentForPackage("com.android.deskclock");
            Intent p6 = context.getPackageManager().getLaunchIntentForPackage("com.oneplus.deskclock");
            Intent p7 = context.getPackageManager().getLaunchIntentForPackage("com.android.BBKClock");
            Intent p8 = context.getPackageManager().getLaunchIntentForPackage("com.sonyericsson.organizer");
            Intent p9 = context.getPackageManager().getLaunchIntentForPackage("com.android.clock");

            if (p1 != null) {
                context.startActivity(p1);
            } else if (p2 != null) {
                context.startActivity(p2);
            } else if (p3 != null) {
                context.startActivity(p3);
            } else if (p4 != null) {
                context.startActivity(p4);
            } else if (p5 != null) {
                context.startActivity(p5);
            } else if (p6 != null) {
                context.startActivity(p6);
            } else if (p7 != null) {
                context.startActivity(p7);
            } else if (p8 != null) {
                context.startActivity(p8);
            } else if (p9 != null) {
                context.startActivity(p9);
            } else {
                // Fallback for when none of the nine clock packages is installed.
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(calculator)) {

            // Unlike most branches, the calculator fallback below opens no page and shows only the
            // toast.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.google.android.calculator");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.android.calculator2");

            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                // Nothing is launched here; the short toast is the only feedback.
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(settings)) {

            // Single candidate with no store fallback; a missing package gives a longer toast with
            // shorter text than the other branches.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.settings");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Toast.makeText(context, "App Not Found", Toast.LENGTH_LONG).show();
            }

        } else if (intent.getAction().equals(twitter)) {

            // Single-candidate branch with the store-page fallback.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(message)) {

            // Two candidates; the store fallback points at the second package, not the first.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.mms");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.messaging");

            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.messaging"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(gallery)) {

            // Two candidates, checked in the order they are listed; the fallback page is for the
            // second.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.gallery3d");
            Intent pm2 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.photos");

            if (pm != null) {
                context.startActivity(pm);
            } else if (pm2 != null) {
                context.startActivity(pm2);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.photos"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else if (intent.getAction().equals(store)) {

            // Like settings, a missing package gives only a long toast, since no store page is
            // opened.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Toast.makeText(context, "App Not Found", Toast.LENGTH_LONG).show();
            }

        } else if (intent.getAction().equals(spotify)) {

            // Single-candidate branch with the store-page fallback.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.spotify.music");
            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.spotify.music"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }
        } else if (intent.getAction().equals(instagram)) {

            // Last button branch; any action not matched by now is a widget broadcast from the
            // system.
            Intent pm = context.getPackageManager().getLaunchIntentForPackage("com.instagram.android");

            if (pm != null) {
                context.startActivity(pm);
            } else {
                Intent h = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"));
                h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h);
                Toast.makeText(context, "App Not Found Please Install", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Passing unmatched actions on is required: the base provider turns the system's
            // widget broadcasts into calls such as onUpdate, so without this the buttons would
            // never be bound.
            super.onReceive(context, intent);
        }

    }

}
