/*
 * Shows the privacy policy dialog and records the user's answer through PreferenceLoader. All of
 * the work happens in the constructor, which reads the stored answer and, unless it is agreement,
 * builds and shows the dialog at once. Passing forceShow shows the dialog even after agreement.
 */
package com.selnolor.livewallpaper.wolfs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class TermsDialog {
    private AlertDialog.Builder dialog;
    private Activity act;
    private PreferenceLoader prefLoader;

    TermsDialog(Activity act, boolean forceShow) {
        this.act = act;
        prefLoader = new PreferenceLoader(act);
        // Example: a stored true with forceShow false shows nothing, while a stored false, or
        // forceShow true, shows the dialog.
        if (!prefLoader.isAgree() || forceShow) {
            createDialog();
        }
    }
    private void createDialog() {
        dialog = new AlertDialog.Builder(act);
        dialog.setTitle(act.getString(R.string.privacy_policy_title));
        dialog.setMessage(act.getString(R.string.privacy_policy_text));

        dialog.setPositiveButton(act.getString(R.string.privacy_policy_agree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.i("TEST", "Click to AGREE");
                if (prefLoader != null) {
                    // Agreeing stores true, so later constructions without forceShow skip the
                    // dialog.
                    prefLoader.saveAgree(true);
                }
            }
        });

        dialog.setNegativeButton(act.getString(R.string.privacy_policy_not_agree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.i("TEST", "Click to DISAGREE");
                if (prefLoader != null) {
                    // Declining stores false, so the next dialog built without forceShow appears
                    // again; closing it without either button stores nothing.
                    prefLoader.saveAgree(false);
                }
            }
        });

        dialog.show();
    }
}
