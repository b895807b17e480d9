/*
 * Fixed network settings: debug off, a timeout of 30, and an API base URL for each language.
 */
package com.melvinor.android.di;

public abstract class ApiConfig {
    public static boolean isDebug() {
        return false;
    }
    public static int getTimeout() {
        return 30;
    }
    public static String getBaseUrlFa() {

        // Rereads the system property on each call, and falls back to the built-in URL when the
        // property is unset.
        return System.getProperty("melvinor.api.fa", "https://tripplanner.example/fa-IR/api/v2/");
    }
    public static String getBaseUrlEn() {

        return System.getProperty("melvinor.api.en", "https://tripplanner.example/en/api/v2/");
    }

}
