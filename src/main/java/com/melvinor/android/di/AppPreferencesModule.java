package com.melvinor.android.di;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferencesModule {

    SharedPreferences providePreferences(Context context) {
        // Renaming "melvinor" switches to a new, empty file; MODE_PRIVATE keeps it app-only.
        return context.getSharedPreferences("melvinor", Context.MODE_PRIVATE);
    }
}
