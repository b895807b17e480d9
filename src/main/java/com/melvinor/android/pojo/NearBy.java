/*
 * Holds a success flag, a message and a list of DataBean place records. Each record carries
 * address and description text, a distance, latitude and longitude, opening times split into first
 * and second halves, several int ratings, a status, and nested city, user, image and place type
 * data. Everything is stored and returned as set, with no parsing, validation or sorting, so the
 * list keeps the order passed to setData. The nested classes mirror those in AllAttraction but are
 * separate types. ImagesBean, ImagesBeanX and ImagesBeanXX are three distinct classes with the
 * same shape.
 */
package com.melvinor.android.pojo;

import java.util.List;

public class NearBy {

    private String message;
    private boolean success;
    /**
     * data is null until setData runs, and it is returned by reference, so a caller's edits to the
     * list show through here.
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

    /**
     * One place record. Object fields are null and number fields are 0 until their setters run.
     */
    public static class DataBean {

        private String address;
        private CityBean city;
        private String description;
        /**
         * distance is stored as given; nothing here recomputes it from latitude and longitude.
         */
        private double distance;
        /**
         * The four time fields are plain strings; nothing here parses them or checks that a start
         * comes before its end.
         */
        private String end_at_first_half;
        private String end_at_second_half;
        /**
         * famous_rate, people_rate, popular and status are ints defaulting to 0, so an unset value
         * reads the same as a stored 0.
         */
        private int famous_rate;
        private String formatted_description;
        private String id;
        /**
         * latitude and longitude are Strings, so any calculation first needs Double.parseDouble.
         * That call throws NumberFormatException on non-numeric text and NullPointerException on
         * null.
         */
        private String latitude;
        private String longitude;
        private String name;
        private String offered_time;
        private int people_rate;
        private int popular;
        private String start_from_first_half;
        private String start_from_second_half;
        private int status;
        private UserBean user;
        /**
         * best_months and closed_at are wildcard lists, so their elements come back as Object and
         * need a cast or a type check before use.
         */
        private List<?> best_months;
        private List<?> closed_at;
        /**
         * images holds ImagesBeanXX, not the city's ImagesBean or the user's ImagesBeanX, so the
         * three image lists cannot be swapped.
         */
        private List<ImagesBeanXX> images;
        private List<PlaceTypesBean> place_types;

        public String getAddress() {
            return address;
        }

        /**
         * Because the return type is List<?>, the compiler allows only null to be added through
         * this reference.
         */
        public List<?> getBest_months() {
            return best_months;
        }

        public CityBean getCity() {
            return city;
        }

        public List<?> getClosed_at() {
            return closed_at;
        }

        public String getDescription() {
            return description;
        }

        public double getDistance() {
            return distance;
        }

        public String getEnd_at_first_half() {
            return end_at_first_half;
        }

        public String getEnd_at_second_half() {
            return end_at_second_half;
        }

        public int getFamous_rate() {
            return famous_rate;
        }

        public String getFormatted_description() {
            return formatted_description;
        }

        public String getId() {
            return id;
        }

        public List<ImagesBeanXX> getImages() {
            return images;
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

        public int getPeople_rate() {
            return people_rate;
        }

        public List<PlaceTypesBean> getPlace_types() {
            return place_types;
        }

        public int getPopular() {
            return popular;
        }

        public String getStart_from_first_half() {
            return start_from_first_half;
        }

        public String getStart_from_second_half() {
            return start_from_second_half;
        }

        public int getStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBest_months(List<?> best_months) {
            this.best_months = best_months;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public void setClosed_at(List<?> closed_at) {
            this.closed_at = closed_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setEnd_at_first_half(String end_at_first_half) {
            this.end_at_first_half = end_at_first_half;
        }

        public void setEnd_at_second_half(String end_at_second_half) {
            this.end_at_second_half = end_at_second_half;
        }

        public void setFamous_rate(int famous_rate) {
            this.famous_rate = famous_rate;
        }

        public void setFormatted_description(String formatted_description) {
            this.formatted_description = formatted_description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<ImagesBeanXX> images) {
            this.images = images;
        }

        /**
         * The text is stored unchanged; nothing checks that it holds a number.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffered_time(String offered_time) {
            this.offered_time = offered_time;
        }

        public void setPeople_rate(int people_rate) {
            this.people_rate = people_rate;
        }

        public void setPlace_types(List<PlaceTypesBean> place_types) {
            this.place_types = place_types;
        }

        public void setPopular(int popular) {
            this.popular = popular;
        }

        public void setStart_from_first_half(String start_from_first_half) {
            this.start_from_first_half = start_from_first_half;
        }

        public void setStart_from_second_half(String start_from_second_half) {
            this.start_from_second_half = start_from_second_half;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * City nested in a place, with an int id that reads 0 when unset, a name, and a list of
         * URL-only images.
         */
        public static class CityBean {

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
         * User nested in a place. The image string and the images list are independent, and
         * nothing keeps them consistent.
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

        /**
         * Image entry for the place itself, holding only a URL string.
         */
        public static class ImagesBeanXX {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * Place type with a name and an int place_type_id that defaults to 0.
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
}
