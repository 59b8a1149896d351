/*
 * Opens PermissionsActivity with one permission to ask for, then hands it both request answers
 * directly through onRequestPermissionsResult. A denial shows a dialog whose positive button opens
 * this app's settings page; a grant makes the screen finish with RESULT_CANCELED.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.quabeza.paopao.ui.activity.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The permission screen: asks for what is missing; a refusal leads to the app's settings, a grant finishes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    public void refusedThenGrantedPermission() throws Exception {
        Intent ask = new Intent().putExtra(PermissionsActivity.EXTRA_PERMISSIONS, new String[]{Manifest.permission.CALL_PHONE});
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // setup has already issued the request, which the shadow reports as the last requested
        // permissions.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's click work, so the settings intent is in the queue of started
        // activities.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Other activities may have been started first, so the queue is drained until the settings
        // action turns up; if it never does, next ends up null and the test fails at the data
        // check.
        while (next != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals("package:com.quabeza.paopao", next.getDataString());

        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
