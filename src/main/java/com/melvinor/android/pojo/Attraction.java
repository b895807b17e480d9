/*
 * Gson model of a single attraction answer. The outer object holds only data, and the nested beans
 * follow the JSON nesting: city, then province, then country, plus the author, the post, the
 * confirmed images and the place types. Gson fills every field through its @SerializedName key,
 * and the classes offer only getters to read them back. A key missing from the JSON leaves its
 * field null, or 0 for the int ids, so a chain such as
 * getData().getCity().getProvince().getCountry().getName() needs four non-null links.
 */
package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One attraction in full, read at data: shown on the detail screen and loaded into the edit form.
 */
public class Attraction {

    /**
     * Null when the answer has no data key, and every other read goes through it.
     */
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text, as in AllAttraction; callers parse it, so it must hold digits.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("formatted_description")
        @Expose
        private String formatted_description;
        /**
         * Text shown as it is in the form, e.g. "120".
         */
        @SerializedName("offered_time")
        @Expose
        private String offered_time;
        /**
         * Both half-day fields stay text as received, and nothing here checks their form.
         */
        @SerializedName("start_from_first_half")
        @Expose
        private String start_from_first_half;
        @SerializedName("end_at_first_half")
        @Expose
        private String end_at_first_half;
        /**
         * Coordinates are strings, as in NearBy; the edit form parses them as doubles.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        /**
         * Only the id and the province chain are mapped, and Gson drops any other city keys.
         */
        @SerializedName("city")
        @Expose
        private CityBean city;
        @SerializedName("user")
        @Expose
        private UserBean user;
        /**
         * The post made for this attraction; its id, not the attraction's, keys the comments.
         */
        @SerializedName("posts")
        @Expose
        private PostsBean posts;
        /**
         * Null, not empty, when the key is absent, so check it before asking for its size.
         */
        @SerializedName("confirm_images")
        @Expose
        private List<ConfirmImagesBean> confirm_images;
        @SerializedName("place_types")
        @Expose
        private List<PlaceTypesBean> place_types;

        public String getAddress() {
            return address;
        }

        public CityBean getCity() {
            return city;
        }

        /**
         * Hands out the field itself, so a change made by the caller shows in this object.
         */
        public List<ConfirmImagesBean> getConfirm_images() {
            return confirm_images;
        }

        public String getEnd_at_first_half() {
            return end_at_first_half;
        }

        public String getFormatted_description() {
            return formatted_description;
        }

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getOffered_time() {
            return offered_time;
        }

        /**
         * Returns the list field directly, so a null from a missing key reaches the caller.
         */
        public List<PlaceTypesBean> getPlace_types() {
            return place_types;
        }

        public PostsBean getPosts() {
            return posts;
        }

        public String getStart_from_first_half() {
            return start_from_first_half;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The city with the province and country it lies in.
         */
        public static class CityBean {

            /**
             * Primitive int, so an id that was never set reads as 0.
             */
            @SerializedName("id")
            @Expose
            private int id;
            /**
             * Only the country is mapped from the province, so the province's own keys are
             * dropped.
             */
            @SerializedName("province")
            @Expose
            private ProvinceBean province;

            public int getId() {
                return id;
            }

            public ProvinceBean getProvince() {
                return province;
            }

            public static class ProvinceBean {

                @SerializedName("country")
                @Expose
                private CountryBean country;

                public CountryBean getCountry() {
                    return country;
                }

                /**
                 * The end of the city chain: it holds just the country name, null when absent.
                 */
                public static class CountryBean {

                    @SerializedName("name")
                    @Expose
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        /**
         * The attraction's author. All three fields are text and null when absent.
         */
        public static class UserBean {

            @SerializedName("username")
            @Expose
            private String username;
            @SerializedName("full_name")
            @Expose
            private String full_name;
            @SerializedName("image")
            @Expose
            private String image;

            public String getFull_name() {
                return full_name;
            }

            public String getImage() {
                return image;
            }

            public String getUsername() {
                return username;
            }
        }

        /**
         * A missing posts key leaves this bean null, but a missing id inside it reads as 0, so
         * check both.
         */
        public static class PostsBean {

            @SerializedName("id")
            @Expose
            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * Each confirmed image keeps only its url.
         */
        public static class ConfirmImagesBean {

            @SerializedName("image_url")
            @Expose
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * Each place type keeps only its name, and no id is mapped.
         */
        public static class PlaceTypesBean {

            @SerializedName("name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
