package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to saving a plan. The uuid is what share links and the PDF file name are built from.
 */
public class SavePlan {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("plan_uuid")
        @Expose
        private String planUuid;

        public String getPlanUuid() {
            return planUuid;
        }
    }
}
