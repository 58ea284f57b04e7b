/*
 * Supplies a preferences store on demand, chosen by kind. Kind 0 treats name as a String and opens
 * the SharedPreferences file of that name. Any other kind treats name as a PrefsName, appends
 * ".preferences_pb" to its name, and returns what d_2.i gives for the application context and that
 * file name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import b7.KotlinFunction;
import b7.h_2;

import storage.PrefsName;

import functions.KotlinSupplier;

import com.bumptech.glide.d_2;

public final class PrefsProvider extends KotlinFunction implements KotlinSupplier {
    public final int kind;
    public final Context context;
    public final Object name;

    public PrefsProvider(Context context, Object obj, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.name = obj;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                SharedPreferences sharedPreferences = context.getSharedPreferences((String) name, 0);
                h_2.e(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            default:
                Context applicationContext = this.context;
                h_2.e(applicationContext, "applicationContext");
                String str = ((PrefsName) this.name).name;
                h_2.f(str, "name");
                return d_2.i(applicationContext, str.concat(".preferences_pb"));
        }
    }
}
