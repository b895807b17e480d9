/*
 * Typed access to one SharedPreferences store for settings, tokens and the saved user profile. The
 * setters write their keys with apply, while saveUser and getUser map a UserModel to and from a
 * fixed set of keys. A token or profile string that was never stored comes back as a marker
 * string, and hasToken and hasUserToken test for that marker.
 */
package com.melvinor.android.di;

import android.content.SharedPreferences;

import com.melvinor.android.pojo.UserModel;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getMaxLottery() {
        return prefs.getInt("maxLottery", 6000);
    }

    public void setMaxLottery(int maxLottery) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs.edit().putInt("maxLottery", maxLottery).apply();
    }

    public void saveUser(UserModel user) {

        // Null names become empty strings, but the other strings are passed as they are. A null
        // there removes its key, so getUser later reads that key's default.
        String firstname = (user.getFirst_name() != null) ? user.getFirst_name() : "";
        String lastname = (user.getLast_name() != null) ? user.getLast_name() : "";
        prefs.edit().putString("firstname", firstname)
                .putString("lastname", lastname)
                .putString("email", user.getEmail())
                .putString("phone_number", user.getPhone_number())
                .putString("fullname", user.getFullName())
                .putString("username", user.getUsername())
                .putString("image", user.getImage())
                .putString("userToken", user.getUserToken())
                .putInt("gender",user.getGender())
                .putString("birthday",user.getBirthday())
                .putInt("id",user.getId())
                .apply();
    }


    public void setLanguage(String lang) {
        prefs.edit().putString("lang", lang).apply();
    }


    public void setMultilingual(boolean multi) {
        // The key is spelled "multilingal" both here and in isMultilingual, and the two must match
        // or the flag always reads false.
        prefs.edit().putBoolean("multilingal", multi).apply();
    }


    public void setScore(int score) {
        prefs.edit().putInt("score", score).apply();
    }


    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public boolean isMultilingual() {
        return prefs.getBoolean("multilingal", false);
    }

    public String getLanguage() {
        // Defaults to "fa" whenever nothing is stored, including right after clear.
        return prefs.getString("lang", "fa");
    }

    public void clear() {
        // Removes every key in this store, including the language, tokens and max lottery, not
        // only the user fields.
        prefs.edit().clear().apply();
    }


    // "string preference unavailable" marks a value that was never stored
    public String getToken() {
        return prefs.getString("token", "string preference unavailable");
    }

    public String getUserToken() {
        return prefs.getString("userToken", "string preference unavailable");
    }

    public UserModel getUser() {

        // Defaults differ by key: fullname and phone fall back to empty strings, the other strings
        // to the marker, gender to 2 and id to 0.
        String firstname = prefs.getString("firstname","string preference unavailable");
        String lastname = prefs.getString("lastname", "string preference unavailable");
        String fullname = prefs.getString("fullname","");
        String email = prefs.getString("email","string preference unavailable");
        String phone = prefs.getString("phone_number","");
        String username = prefs.getString("username","string preference unavailable");
        String image = prefs.getString("image", "string preference unavailable");
        String userToken = prefs.getString("userToken", "string preference unavailable");
        String birthday = prefs.getString("birthday","string preference unavailable");
        int gender = prefs.getInt("gender", 2);
        int id = prefs.getInt("id", 0);

        UserModel user = new UserModel();
        user.setFirst_name(firstname);
        user.setLast_name(lastname);
        user.setEmail(email);
        user.setPhone_number(phone);
        user.setUsername(username);
        user.setImage(image);
        user.setFullName(fullname);
        user.setGender(gender);
        user.setBirthday(birthday);
        user.setUserToken(userToken);
        user.setId(id);
        return user;
    }

    /**
     * Example: after saveUser with a null user token, the key is removed, getUserToken returns the
     * marker and this method returns false. A stored value equal to the marker also reads as
     * absent.
     */
    public boolean hasUserToken(){
        return !(getUserToken().equals("string preference unavailable"));
    }

    public boolean hasToken(){
        return !(getToken().equals("string preference unavailable"));
    }

}
