package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A generated or stored plan, read at data: the city it is for and its days. plan holds one list
 * of events per day, in order.
 */
public class PlanModel {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("city")
        @Expose
        private CityBean city;
        /**
         * Each inner list is one day and must not be empty, since the day header is dated from
         * its first event.
         */
        @SerializedName("plan")
        @Expose
        private List<List<PlanBean>> plan;

        public CityBean getCity() {
            return city;
        }

        public List<List<PlanBean>> getPlan() {
            return plan;
        }

        public static class CityBean {

            @SerializedName("name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * One event of a day. type is "AttractionEvent", "RestEvent", "ArrangedEvent" or
         * "EmptyEvent"; model is filled for the first two, durationToNext when a next stop
         * follows.
         */
        public static class PlanBean {

            @SerializedName("type")
            @Expose
            private String type;
            /**
             * Times in the form yyyy-MM-dd'T'HH:mm:ssZ.
             */
            @SerializedName("start_time")
            @Expose
            private String startTime;
            @SerializedName("end_time")
            @Expose
            private String endTime;
            @SerializedName("google_direction_link")
            @Expose
            private String googleDirectionLink;
            @SerializedName("model")
            @Expose
            private ModelBean model;
            @SerializedName("duration_to_next")
            @Expose
            private DurationToNextBean durationToNext;

            public DurationToNextBean getDurationToNext() {
                return durationToNext;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getGoogleDirectionLink() {
                return googleDirectionLink;
            }

            public ModelBean getModel() {
                return model;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getType() {
                return type;
            }

            /**
             * The attraction or restaurant an event stands for.
             */
            public static class ModelBean {

                /**
                 * Text, as in AllAttraction; the detail screen parses it.
                 */
                @SerializedName("id")
                @Expose
                private String id;
                @SerializedName("name")
                @Expose
                private String name;
                /**
                 * Minutes to spend there; reads 0 when absent.
                 */
                @SerializedName("offered_time")
                @Expose
                private int offered_time;
                @SerializedName("google_link")
                @Expose
                private String googleLink;
                @SerializedName("images")
                @Expose
                private List<ImagesBean> images;

                public String getGoogleLink() {
                    return googleLink;
                }

                public String getId() {
                    return id;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                public String getName() {
                    return name;
                }

                public int getOffered_time() {
                    return offered_time;
                }

                public static class ImagesBean {

                    @SerializedName("image_url")
                    @Expose
                    private String image_url;

                    public String getImage_url() {
                        return image_url;
                    }
                }
            }

            /**
             * The way to the next stop. mode is "driving" or "walking".
             */
            public static class DurationToNextBean {

                /**
                 * Seconds, as text; an empty string shows nothing.
                 */
                @SerializedName("duration")
                @Expose
                private String duration;
                @SerializedName("mode")
                @Expose
                private String mode;

                public String getDuration() {
                    return duration;
                }

                public String getMode() {
                    return mode;
                }
            }
        }
    }
}
