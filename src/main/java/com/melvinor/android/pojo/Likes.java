package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a like or unlike. data tells which of the two the post is in now.
 */
public class Likes {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Same name as the isLike request field. The getter keeps the "is" of the field name,
         * hence the doubled isIs.
         */
        @SerializedName("isLike")
        @Expose
        private boolean isLike;

        public boolean isIsLike() {
            return isLike;
        }
    }
}
