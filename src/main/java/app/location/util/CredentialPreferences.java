/*
 * Android returns the same SharedPreferences object for one file name within a process, so every
 * wrapper built with that name shares one store.
 */
package app.location.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContext;

/**
 * The private preferences file of the signing credential.
 */
public class CredentialPreferences {
    public final SharedPreferences preferences;

    public CredentialPreferences(String name) {
        preferences = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
