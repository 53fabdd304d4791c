/*
 * Checks that MemberRegistration loads the server's registration page in a WebView with JavaScript
 * enabled, and that its WebChromeClient connects the page's file input to an Android picker. The
 * test plays the page's role by calling onShowFileChooser with its own callback. It then plays the
 * picker's role by sending a result back to the activity, and finally checks that the callback
 * received the photo.
 */
package com.garnorio.club;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberRegistrationTest extends ClubTestCase {

    @Test
    public void loadsTheRegistrationPageAndItsPhotoChooserHandsThePickedPhotoToThePage() {
        MemberRegistration activity = launch(MemberRegistration.class, intent(MemberRegistration.class));
        WebView page = activity.findViewById(R.id.member_registration);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/LCM/#/MemberRegistration"));
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // A one-slot holder, because the lambda can only assign through an effectively final
        // reference.
        final Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> input = value -> chosen[0] = value;
        // The parameters describe a request for one image file; createIntent returns a plain
        // GET_CONTENT intent for images.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, input, new WebChromeClient.FileChooserParams() {
            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }

            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }
        });
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The activity starts the picker with request code 101, and the result is later delivered
        // under that code.
        assertEquals(101, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // The chosen photo goes back to the page's file input.
        Uri photo = Uri.parse("content://media/photo/7");
        // receiveResult looks up the request code of that intent and passes the result to the
        // activity's onActivityResult.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The page's callback receives an array holding only the picked Uri.
        assertArrayEquals(new Uri[]{photo}, chosen[0]);
    }
}
