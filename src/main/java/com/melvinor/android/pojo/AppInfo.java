/*
 * Wraps a success flag, a message and a DataBean describing an app release: build number, version
 * string, download URL, package name, changelog lines, and flags for critical updates and multiple
 * languages. Every member is a plain getter or setter with no checks, so a caller deciding whether
 * to update must compare build_version or version itself.
 */
package com.melvinor.android.pojo;

import java.util.List;

public class AppInfo {

    /**
     * data is null until setData is called, so callers must check it before reading any DataBean
     * field.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * build_version is an int while version is a String, so only build_version supports a
         * direct numeric test such as 12 > 11.
         */
        private int build_version;
        private String download_url;
        /**
         * The getter for this field is named isIs_critical_update because the "is" prefix is added
         * to a field name that already starts with "is". Both boolean fields read false when never
         * set.
         */
        private boolean is_critical_update;
        private int lottery_max;
        private boolean multi_lingual;
        private String package_name;
        private String version;
        /**
         * The changelog list is returned by reference and is null until set.
         */
        private List<String> current_version_changelog;

        public int getBuild_version() {
            return build_version;
        }

        public List<String> getCurrent_version_changelog() {
            return current_version_changelog;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getLottery_max() {
            return lottery_max;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getVersion() {
            return version;
        }

        public boolean isIs_critical_update() {
            return is_critical_update;
        }

        public boolean isMulti_lingual() {
            return multi_lingual;
        }

        public void setBuild_version(int build_version) {
            this.build_version = build_version;
        }

        public void setCurrent_version_changelog(List<String> current_version_changelog) {
            this.current_version_changelog = current_version_changelog;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setIs_critical_update(boolean is_critical_update) {
            this.is_critical_update = is_critical_update;
        }

        public void setLottery_max(int lottery_max) {
            this.lottery_max = lottery_max;
        }

        public void setMulti_lingual(boolean multi_lingual) {
            this.multi_lingual = multi_lingual;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
