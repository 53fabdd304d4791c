/*
 * Wraps a private SharedPreferences file that records whether someone is logged in and under which
 * login id; logout clears it and starts LoginActivity.
 */
package com.garnorio.club.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garnorio.club.LoginActivity;

import java.util.HashMap;

/**
 * Remembers the login id in SharedPreferences; the password is not kept.
 */
public class SessionManagement {
    private static final String PREF_NAME = "LionClubPref";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_EMAIL = "email";

    private SharedPreferences pref;
    private Context context;

    public SessionManagement(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once, so checkLogin sees the flag immediately while
     * the disk write happens later.
     */
    public void createLoginSession(String email) {
        pref.edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_EMAIL, email)
                .apply();
    }

    public boolean checkLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // The value is null when no login was saved.
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        return user;
    }

    /**
     * Forgets the login and returns to LoginActivity.
     */
    public void logoutUser() {
        // clear removes every key in the file, not only the two written here.
        pref.edit().clear().apply();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back cannot return to a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
