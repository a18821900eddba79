/*
 * Drives HowToActivity under Robolectric: the effects of its buttons, the consent dialog's life
 * across two activities, and isIntentAvailable. Toasts, started intents and shown dialogs are read
 * back from Robolectric's shadows.
 */
package com.selnolor.livewallpaper.wolfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HowToActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a freshly
     * created and resumed activity.
     */
    private final HowToActivity activity = Robolectric.setupActivity(HowToActivity.class);

    @Test
    public void buttonsDoWhatTheySayAndTheBannerStands() {
        activity.findViewById(R.id.button_takeme).performClick();
        // The expected toast is the first string, a space, the app name in quotes, a space and the
        // second string.
        assertEquals(activity.getString(R.string.howto_toast1) + " \"" + activity.getString(R.string.app_name)
                + "\" " + activity.getString(R.string.howto_toast2), ShadowToast.getTextOfLatestToast());
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
                shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.button_upgrade).performClick();
        // getNextStartedActivity removes intents in order; the chooser intent was taken above, so
        // this is the upgrade button's intent.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());

        LinearLayout layout = activity.findViewById(R.id.howto_linearlayout);
        // The banner must be the last child of the layout.
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

        activity.findViewById(R.id.button_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentIsAskedUntilAnsweredAndReopenedOnDemand() {
        // On a first start, with no answer stored, the consent dialog is already showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click is delivered through the main looper, so the looper is run
        // before the stored answer is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(new PreferenceLoader(activity).isAgree());

        // Once an answer is stored, a second activity must open with no new dialog shown.
        int shown = ShadowDialog.getShownDialogs().size();
        HowToActivity next = Robolectric.setupActivity(HowToActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // The terms button opens the dialog again even though an answer is stored.
        next.findViewById(R.id.button_terms).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Answering no replaces the earlier yes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new PreferenceLoader(next).isAgree());
    }

    @Test
    public void isIntentAvailableAsksThePackageManager() {
        String action = "com.selnolor.livewallpaper.wolfs.TEST";
        // Nothing resolves the made-up action yet, so the answer is false.
        assertFalse(HowToActivity.isIntentAvailable(activity, action));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.handler";
        handler.activityInfo.name = "Handler";
        // Registering one handler for exactly this intent is enough to turn the answer to true.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), handler);
        assertTrue(HowToActivity.isIntentAvailable(activity, action));
    }
}
