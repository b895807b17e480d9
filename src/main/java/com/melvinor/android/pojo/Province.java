/*
 * Holds a success flag, a message and a list of DataBean entries. Each entry has an int id, an int
 * country_id, a name and an untyped images list. Values are stored as given, with no lookup or
 * check that country_id refers to anything.
 */
package com.melvinor.android.pojo;

import java.util.List;

public class Province {

    private String message;
    private boolean success;
    /**
     * data is null until setData runs, and the list is returned by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int country_id;
        private int id;
        private String name;
        /**
         * The element type of images is a wildcard, so callers get Object entries and must cast or
         * check each one.
         */
        private List<?> images;

        public int getCountry_id() {
            return country_id;
        }

        public int getId() {
            return id;
        }

        public List<?> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<?> images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
