/*
 * Shows the member registration web page in a WebView and connects the page's file inputs to the
 * system file chooser. onCreate binds the views, configures and loads the page, then installs a
 * WebChromeClient whose chooser hooks store the page's callback and start a picker with request
 * code 101. onActivityResult hands the chosen URI, or null, back to whichever callback is waiting
 * and then clears it.
 */
package com.garnorio.club;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.club.client.SessionManagement;

public class MemberRegistration extends BaseActivity {

    @BindView(R.id.member_registration)
    WebView memberRegistration;

    @BindView(R.id.member_registration_toolbar)
    Toolbar toolbar;

    // The page's file input waits on one of these until the chooser returns.
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_registration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Member Registation");
        app = (LionClub)getApplicationContext();
        session = new SessionManagement(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // load() ends by installing a plain WebChromeClient, so it has to run before the
        // chooser-aware client below; in the reverse order the plain client would replace the
        // chooser hooks.
        load();

        memberRegistration.setWebChromeClient(new WebChromeClient(){
            // Carries no @Override because the public WebChromeClient API declares no
            // openFileChooser; it stores uploadMsg and starts a picker limited to images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 101);

            }

            // Variant with a capture argument; forwards to the two-argument form
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, "");
            }

            // For Android 5.0+
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this client now owns the callback and will
                // answer it once, which onActivityResult does.
                MemberRegistration.this.filePathCallback = filePathCallback;
                startActivityForResult(fileChooserParams.createIntent(), 101);
                return true;
            }
        });
        super.onCreate(savedInstanceState);
    }

    private void load(){
        WebSettings webSettings = memberRegistration.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        memberRegistration.loadUrl("http://203.0.113.10:9080/LCM/#/MemberRegistration");
        memberRegistration.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    Log.d("Debug", "onActivityResult: "+String.valueOf(result));

                }
                // The page gets the chosen file, or null when the chooser was cancelled.
                Uri chosen = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                // Each callback is cleared after it is answered, so a later result with code 101
                // cannot answer the same input twice.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(chosen);
                    uploadMessage = null;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(chosen == null ? null : new Uri[]{chosen});
                    filePathCallback = null;
                }
                break;
        }


    }
}
