package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a login or registration. When the account still waits for its verification code, the
 * token and expires_in are missing, so expires_in is boxed and reads null then.
 */
public class UserRegister {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("token")
        @Expose
        private String token;
        /**
         * Seconds the token stays valid; null when no token was issued.
         */
        @SerializedName("expires_in")
        @Expose
        private Integer expires_in;
        @SerializedName("user")
        @Expose
        private UserBean user;

        public Integer getExpires_in() {
            return expires_in;
        }

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The account as the server holds it. user_info is null for a user who never filled it
         * in.
         */
        public static class UserBean {

            @SerializedName("username")
            @Expose
            private String username;
            @SerializedName("first_name")
            @Expose
            private String first_name;
            @SerializedName("last_name")
            @Expose
            private String last_name;
            @SerializedName("full_name")
            @Expose
            private String full_name;
            @SerializedName("email")
            @Expose
            private String email;
            @SerializedName("phone_number")
            @Expose
            private String phone_number;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("user_info")
            @Expose
            private UserInfoBean user_info;

            public String getEmail() {
                return email;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getImage() {
                return image;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public String getUsername() {
                return username;
            }

            public static class UserInfoBean {

                @SerializedName("birth_date")
                @Expose
                private String birth_date;
                /**
                 * 0 female, 1 male; reads 0 when absent.
                 */
                @SerializedName("gender")
                @Expose
                private int gender;

                public String getBirth_date() {
                    return birth_date;
                }

                public int getGender() {
                    return gender;
                }
            }
        }
    }
}
