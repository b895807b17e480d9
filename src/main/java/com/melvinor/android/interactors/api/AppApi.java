/*
 * Declares the backend's REST calls with Retrofit annotations: each method maps one HTTP request
 * to a relative path, and its parameters fill path segments, query parameters, form fields, a
 * serialized body or multipart parts. Every call returns an RxJava Single that emits the decoded
 * response or fails with the call's error. Several paths back more than one method, told apart by
 * verb, body kind or query parameters: plan/new, plans, attractions, attractions/{id}, token/login
 * and token/register. AppApiInteractor wraps these calls, supplying fixed field values and, for
 * most of them, mapping server error bodies.
 */
package com.melvinor.android.interactors.api;

import io.reactivex.Single;

import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.AppInfo;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.CountryPojo;
import com.melvinor.android.pojo.DataAll;
import com.melvinor.android.pojo.DeviceToken;
import com.melvinor.android.pojo.GuestToken;
import com.melvinor.android.pojo.Likes;
import com.melvinor.android.pojo.NearBy;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.Province;
import com.melvinor.android.pojo.SavePlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.Season;
import com.melvinor.android.pojo.SharePlan;
import com.melvinor.android.pojo.TourLeader;
import com.melvinor.android.pojo.Tours;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.pojo.UserUpdate;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.pojo.manual.ManualPlan;
import com.melvinor.android.pojo.search.PaginationUser;
import com.melvinor.android.pojo.search.UserSearchModel;
import com.melvinor.android.ui.addAttraction.addField.AddFeildModel;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Every return type is Single, so each subscription to a returned value performs one request and
 * ends with one result or one error.
 */
public interface AppApi {
    /**
     * Sends the image as one multipart part to the same attractions/{id} path that
     * updateAttraction posts a serialized body to. Here the id is a String and is inserted into
     * the path as given.
     */
    @Multipart
    @POST("attractions/{id}")
    Single<ResponseBody> uploadAttractionImage(@Path("id") String id,
                                               @Part MultipartBody.Part image);

    /**
     * Shares plan/new with createPlan, but this variant posts the whole ManualPlan as a serialized
     * body instead of form fields.
     */
    @POST("plan/new")
    Single<PlanModel> createManualPlan(@Body ManualPlan manualPlan);

    @POST("attractions")
    Single<AddAttraction> addAttraction(@Body AddFeildModel attraction);


    /**
     * Same path as uploadAttractionImage. The edited fields go as a serialized body rather than as
     * multipart, and the id is an int here.
     */
    @POST("attractions/{id}")
    Single<AddAttraction> updateAttraction(@Path("id") int id,
                                           @Body AddFeildModel attraction);


    /**
     * The fixed _format and platform query is part of the path, and Retrofit appends version after
     * it, giving app/info?_format=json&platform=android&version=<value>.
     */
    @GET("app/info?_format=json&platform=android")
    Single<AppInfo> getAppInfo(@Query("version") String version);

    @GET("user/{username}/postable/plans")
    Single<PaginationPlan<UserPlan>> getUserPlans(@Path("username") String username,
                                                  @Query("page") int page);


    /**
     * token/login serves both password and verification-code login, and the grantType field
     * selects the mode. AppApiInteractor passes "multi" for both.
     */
    @FormUrlEncoded
    @POST("token/login")
    Single<UserRegister> loginWithPassword(@Field("grantType") String grantType,
                                           @Field("credential") String credential,
                                           @Field("password") String password);


    /**
     * Shares token/register with registerGoogleToken. Credential and username are sent as separate
     * fields, and grantType again selects the mode.
     */
    @FormUrlEncoded
    @POST("token/register")
    Single<UserRegister> registerUser(
            @Field("grantType") String grantType,
            @Field("credential") String credential,
            @Field("username") String username,
            @Field("password") String password);


    /**
     * Field names differ from parameter names: country goes out as destination and group as
     * visitingSpeed. Retrofit emits favoritePlaceTypes[] once per list element, so [2, 7] becomes
     * favoritePlaceTypes[]=2&favoritePlaceTypes[]=7.
     */
    @FormUrlEncoded
    @POST("plan/new")
    Single<PlanModel> createPlan(
            @Field("destination") String country,
            @Field("from") String from,
            @Field("duration") String duration,
            @Field("visitingSpeed") String group,
            @Field("favoritePlaceTypes[]") ArrayList<Integer> cats);

    @Multipart
    @POST("user")
    Single<ResponseBody> uploadUserImage(@Part MultipartBody.Part image);


    /**
     * Retrofit repeats the query key once for each array element, so {3, 8} gives
     * province_id[]=3&province_id[]=8. An empty array adds no parameter at all.
     */
    @GET("province/cities")
    Single<City> getCitiesByProvinces(@Query("province_id[]") int[] ids);

    /**
     * The cityId value fills the segment after countries/ in the path.
     */
    @GET("countries/{cityId}")
    Single<City> getCity(@Path("cityId") int cityId);

    @GET("advertising")
    Single<Banner> getBanners();

    @GET("city-place-types")
    Single<PlaceType> getCityPlaceTypes(@Query("cities") int cities);

    @GET("city/{id}/attractions")
    Single<PaginationAll<AttsOfCity>> getCityAttractions(@Path("id") int id, @Query("page") int page);

    /**
     * The path placeholder named comment carries the id of the post whose comments are listed.
     * AppApiInteractor.getPostComments passes its post argument here.
     */
    @GET("post/{comment}/comments")
    Single<PaginationAll<Comment>> getPostComments(@Path("comment") int comment, @Query("page") int page);


    @FormUrlEncoded
    @POST("token/devices")
    Single<DeviceToken> registerDevice(@Field("token") String token);



    @GET("user/{username}/profile")
    Single<UserProfile> getUserProfile(@Path("username") String username);


    @GET("user/{username}/attractions")
    Single<PaginationAttraction<UserAttraction>> getUserAttractions(@Path("username") String username, @Query("page") int page);


    /**
     * On token/register, grantType selects Google sign-in and the token is sent in the
     * googleIdToken field, not in credential.
     */
    @FormUrlEncoded
    @POST("token/register")
    Single<UserRegister> registerGoogleToken(@Field("grantType") String grantType, @Field("googleIdToken") String credential);


    @FormUrlEncoded
    @POST("token/login")
    Single<UserRegister> loginWithVerificationCode(@Field("grantType") String grantType, @Field("credential") String credential, @Field("verification_code") String verificationCode);


    /**
     * All three values, including the like flag and the liked item's id, are sent as strings in
     * form fields.
     */
    @FormUrlEncoded
    @POST("likes")
    Single<Likes> postLike(@Field("isLike") String isLike, @Field("likeableType") String likeableType, @Field("likeableId") String likeableId);


    @GET("token")
    Single<GuestToken> getGuestToken();


    /**
     * Expands like getCitiesByProvinces, so ids {1, 4} give countries[]=1&countries[]=4.
     */
    @GET("country/provinces")
    Single<Province> getCountryProvinces(@Query("countries[]") int[] id);


    @GET("tour-leaders")
    Single<PaginationAll<TourLeader>> getTourLeaders();

    /**
     * The parameter spelled longtitude is sent under the query name longitude, the name the
     * annotation gives.
     */
    @GET("attraction/nearby")
    Single<NearBy> getNearbyAttractions(@Query("latitude") double latitude, @Query("longitude") double longtitude);

    /**
     * getAttractions, getAttractionsByCity, getAttractionsByPassion and searchAttractions all
     * query attractions, and only their query parameters differ. The by-city and by-passion
     * variants each send a single id under an array-style key such as cities[]=5.
     */
    @GET("attractions")
    Single<PaginationAll<AllAttraction>> getAttractions(@Query("page") int page);

    @GET("attractions")
    Single<PaginationAll<AllAttraction>> getAttractionsByCity(@Query("page") int page, @Query("cities[]") int id);

    @GET("attractions")
    Single<PaginationAll<AllAttraction>> getAttractionsByPassion(@Query("page") int page, @Query("passions[]") int id);

    @POST("user")
    Single<UserUpdate> updateUser(@Body UserModel userModel);

    /**
     * limit=12 is fixed in the path, so this fetches a capped list. getCityList hits the same
     * resource with no limit parameter.
     */
    @GET("cities?limit=12")
    Single<City> getLimitedCities();

    @GET("cities")
    Single<City> getCityList();

    @GET("attractions/{id}")
    Single<Attraction> getAttraction(@Path("id") int id);

    /**
     * filter[] carries a single int, so one filter value is sent per call.
     */
    @GET("posts")
    Single<PaginationPlan<Post>> getFilteredPosts(@Query("page") int page, @Query("filter[]") int filter);

    /**
     * Uses PUT with a form-encoded phoneNumber field on the named user's phone-number path.
     */
    @FormUrlEncoded
    @PUT("user/{username}/phone-number")
    Single<String> updatePhoneNumber(@Path("username") String username, @Field("phoneNumber") String number);


    @GET("attraction/season")
    Single<Season> getSeason();

    @GET("posts")
    Single<PaginationPlan<Post>> getPostsPage(@Query("page") int page);

    @GET("passions")
    Single<Passion> getPassions();

    @GET("user/{username}/score")
    Single<Score> getUserScore(@Path("username") String username);

    @GET("plans/{id}")
    Single<PlanModel> getPlan(@Path("id") String id);


    /**
     * Posts to plans with no body or fields. sharePlan posts to the same path with form fields.
     */
    @POST("plans")
    Single<SavePlan> savePlan();

    /**
     * Takes no parameters and returns the raw response body, so the caller reads the PDF bytes
     * itself.
     */
    @GET("plan/pdf")

    Single<ResponseBody> getPlanPdf();


    @FormUrlEncoded
    @POST("comments")
    Single<AddComment> postComment(@Field("commentableId") int comment, @Field("content") String content, @Field("commentableType") String commentableType);


    @GET("notifications")
    Single<PaginationAll<NotificationPojo>> getNotifications();


    @FormUrlEncoded
    @POST("plans")
    Single<SharePlan> sharePlan(@Field("postable") String postable,
                                @Field("content") String content,
                                @Field("isPrivate") String isPrivate);


    @GET("user/{username}/search")
    Single<PaginationUser<UserSearchModel>> searchUsers(@Path("username") String username);


    /**
     * Each int[] filter expands to one repeated key per element, and an empty array adds nothing.
     * Retrofit omits a query parameter whose value is null, so a null searchName leaves out
     * search_name.
     */
    @GET("attractions")
    Single<PaginationAll<AllAttraction>> searchAttractions(@Query("page") int page,
                                                           @Query("search_name") String searchName,
                                                           @Query("countries[]") int[] countries,
                                                           @Query("provinces[]") int[] provinces,
                                                           @Query("cities[]") int[] cities,
                                                           @Query("placeTypes[]") int[] placeTypes,
                                                           @Query("passions[]") int[] passions);


    @GET("countries")
    Single<CountryPojo> getCountries();


    @GET("place-types")
    Single<PlaceType> getPlaceTypes();

    @GET("marketplace/products")
    Single<DataAll<Tours>> getTours();
}
