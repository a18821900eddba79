/*
 * Stores and reads whether the privacy policy was accepted, kept as a single boolean under the key
 * privacypolicy. The value lives in a private preferences file named after the app_name string.
 */
package com.selnolor.livewallpaper.wolfs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceLoader {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    PreferenceLoader(Activity act){
        prefs = act.getSharedPreferences(act.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    public void saveAgree(boolean res) { // saves whether the privacy policy was accepted
        Log.i("TEST", "SAVE AGREE POLICY " + res);
        // The answer is written under the same key that isAgree reads.
        editor.putBoolean("privacypolicy", res).apply();
        editor.commit();
    }

    public boolean isAgree() {
        // Returns false until saveAgree has stored a value, so a first launch counts as not
        // agreed.
        return prefs.getBoolean("privacypolicy", false);
    }
}
