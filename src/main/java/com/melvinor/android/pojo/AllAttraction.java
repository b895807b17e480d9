/*
 * Holds one attraction record as plain mutable data: scalar fields plus a nested city, user,
 * confirmation image list and place type list. Each nested type is a small static holder with its
 * own getters and setters. No method validates or derives anything, and any field never set stays
 * null, or 0 for the int ids. The nested classes are separate from the same-named ones inside
 * NearBy.DataBean, so values cannot pass between the two trees without copying field by field.
 */
package com.melvinor.android.pojo;

import java.util.List;

public class AllAttraction {

    private String address;
    private CityBean city;
    private String description;
    /**
     * formatted_description is stored apart from description, and nothing here derives one from
     * the other, so setting one leaves the other unchanged.
     */
    private String formatted_description;
    /**
     * id is a String here while CityBean.id is an int, so comparing ids across the two needs a
     * conversion.
     */
    private String id;
    private String name;
    private UserBean user;
    /**
     * Both lists are stored and returned by reference, so a caller that changes a returned list
     * changes this object's state; each is null until its setter runs.
     */
    private List<ConfirmImagesBean> confirm_images;
    private List<PlaceTypesBean> place_types;

    public String getAddress() {
        return address;
    }

    public CityBean getCity() {
        return city;
    }

    public List<ConfirmImagesBean> getConfirm_images() {
        return confirm_images;
    }

    public String getDescription() {
        return description;
    }

    public String getFormatted_description() {
        return formatted_description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PlaceTypesBean> getPlace_types() {
        return place_types;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public void setConfirm_images(List<ConfirmImagesBean> confirm_images) {
        this.confirm_images = confirm_images;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormatted_description(String formatted_description) {
        this.formatted_description = formatted_description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlace_types(List<PlaceTypesBean> place_types) {
        this.place_types = place_types;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * City data nested under an attraction; its images list holds ImagesBean entries, and each
     * entry carries only a URL string.
     */
    public static class CityBean {

        /**
         * A primitive int defaults to 0, so an unset id cannot be told apart from a stored 0.
         */
        private int id;
        private String name;
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }

    /**
     * Owner data for the attraction. The single image string and the images list are set
     * separately, and nothing keeps them in step.
     */
    public static class UserBean {

        private String first_name;
        private String image;
        private String last_name;
        private List<ImagesBeanX> images;

        public String getFirst_name() {
            return first_name;
        }

        public String getImage() {
            return image;
        }

        public List<ImagesBeanX> getImages() {
            return images;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImages(List<ImagesBeanX> images) {
            this.images = images;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        /**
         * A distinct class from CityBean.ImagesBean despite the identical shape, so a list of one
         * cannot be assigned where the other is expected.
         */
        public static class ImagesBeanX {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }

    public static class ConfirmImagesBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * Pairs a display name with an int place_type_id, which reads 0 when never set.
     */
    public static class PlaceTypesBean {

        private String name;
        private int place_type_id;

        public String getName() {
            return name;
        }

        public int getPlace_type_id() {
            return place_type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlace_type_id(int place_type_id) {
            this.place_type_id = place_type_id;
        }
    }

}
