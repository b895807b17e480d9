/*
 * Exposes the AppApi calls to the rest of the app, filling in fixed field values and reordering or
 * renaming arguments where the interface needs it. Failures from methods composed with
 * errorTransformer go through applyErrorHandler and then toErrorResult. toErrorResult reads an
 * HTTP error's body and, if Gson turns it into a RequestException, emits that in place of the
 * HttpException. A few methods return the AppApi Single unchanged, so their subscribers see raw
 * Retrofit or I/O errors. The only state is the AppApi instance, and calls need no particular
 * order.
 */
package com.melvinor.android.interactors.api;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import com.google.gson.Gson;
import com.melvinor.android.interactors.network.error.RequestException;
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

import retrofit2.HttpException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Wraps AppApi. Most calls pass through errorTransformer, so a parsed server error body arrives
 * as a RequestException error.
 */
public class AppApiInteractor {
    /**
     * The AppApi implementation that every method delegates to, set once in the constructor.
     */
    private final AppApi api;

    public AppApiInteractor(AppApi api) {
        this.api = api;
    }

    /**
     * This uses raw types so one handler fits every response type.
     */
    private static SingleSource applyErrorHandler(Single single) {
        // onErrorResumeNext swaps a failure for the Single built by toErrorResult. Successful
        // results pass through untouched, and a failure stays a failure, possibly of a different
        // type.
        return single
                .onErrorResumeNext((Function<Throwable, SingleSource>) throwable -> toErrorResult(throwable));
    }

    // An HTTP error whose body parses as a RequestException is emitted as that error.
    private static SingleSource toErrorResult(Throwable throwable) {
        // Only HTTP status errors carry an error body. Network and other failures skip to the
        // final line and are re-emitted unchanged.
        if (throwable instanceof HttpException) {
            RequestException requestException = null;
            Gson gson = new Gson();

            try {
                // string() reads the whole error body into memory, and an OkHttp body can be
                // consumed only once.
                String resBoy = ((HttpException) throwable).response().errorBody().string();
                // Gson returns null for an empty body. In that case requestException stays null
                // and the original HttpException is emitted below.
                requestException = gson.fromJson(resBoy, RequestException.class);
            } catch (IOException e) {
                // A read failure also leaves requestException null, so the HttpException itself is
                // passed on.
                e.printStackTrace();
            }
            if (requestException != null) {
                return Single.error(requestException);
            }

        }
        return Single.error(throwable);
    }

    public Single<GuestToken> getGuestToken() {
        return api.getGuestToken().compose(errorTransformer());
    }

    public Single<NearBy> getNearbyAttractions(double latitude, double longitude) {
        return api.getNearbyAttractions(latitude, longitude).compose(errorTransformer());
    }

    public Single<City> getCity(int id) {
        return api.getCity(id).compose(errorTransformer());
    }

    public Single<PaginationAll<AttsOfCity>> getCityAttractions(int id, int page) {
        return api.getCityAttractions(id, page).compose(errorTransformer());
    }


    /**
     * Picks one endpoint by precedence, with 0 meaning no filter: a nonzero passion wins, then a
     * nonzero city, else the unfiltered list. For example, (page 2, city 5, passion 3) sends
     * passions[]=3 and ignores the city; (2, 5, 0) sends cities[]=5; (2, 0, 0) calls
     * getAttractions.
     */
    public Single<PaginationAll<AllAttraction>> getFilteredAttractions(int page, int city, int passion) {
        if (passion != 0)
            return api.getAttractionsByPassion(page, passion).compose(errorTransformer());
        if (city != 0)
            return api.getAttractionsByCity(page, city).compose(errorTransformer());
        // This branch returns the AppApi Single without errorTransformer, so its HTTP errors
        // arrive as HttpException rather than RequestException.
        return api.getAttractions(page);
    }

    public Single<AddAttraction> updateAttraction(int id, AddFeildModel manualFieldModel) {
        return api.updateAttraction(id, manualFieldModel).compose(errorTransformer());
    }

    public Single<AddComment> postComment(int id, String comment) {
        // commentableType is fixed to "post", so the id is sent as the id of a post.
        return api.postComment(id, comment, "post").compose(errorTransformer());
    }

    public Single<PaginationAll<AllAttraction>> searchAttractions(int page, String searchName, int[] countries, int[] provinces, int[] cities, int[] placeTypes, int[] passions) {
        // Not composed with errorTransformer, so errors reach the subscriber unchanged. The arrays
        // expand into repeated query keys as AppApi declares.
        return api.searchAttractions(
                page,
                searchName,
                countries,
                provinces,
                cities,
                placeTypes,
                passions
        );
    }

    public Single<UserUpdate> updateUser(UserModel userModel) {
        return api.updateUser(userModel).compose(errorTransformer());
    }

    public Single<PlanModel> createManualPlan(ManualPlan manualPlan) {
        return api.createManualPlan(manualPlan).compose(errorTransformer());
    }


    public Single<AddAttraction> addAttraction(AddFeildModel manualFieldModel) {
        return api.addAttraction(manualFieldModel).compose(errorTransformer());
    }


    public Single<AppInfo> getAppInfo(String version) {
        return api.getAppInfo(version).compose(errorTransformer());
    }


    public Single<PaginationPlan<UserPlan>> getUserPlans(String username, int page) {
        return api.getUserPlans(username, page).compose(errorTransformer());
    }


    public Single<UserRegister> loginWithPassword(String username, String password) {
        // grantType is fixed to "multi", and the username argument goes out as the credential
        // field.
        return api.loginWithPassword("multi", username, password).compose(errorTransformer());
    }

    public Single<UserRegister> registerUser(String credential, String username, String password) {
        // Uses the same "multi" grantType as the login calls, but on the token/register path.
        return api.registerUser(
                "multi",
                credential,
                username,
                password
        ).compose(errorTransformer());
    }

    public Single<PlanModel> createPlan(
            String country,
            String from,
            String duration,
            String group,
            ArrayList<Integer> cats) {
        // Arguments pass in order, and AppApi sends country as destination and group as
        // visitingSpeed.
        return api.createPlan(
                country,
                from,
                duration,
                group,
                cats
        ).compose(errorTransformer());
    }

    /**
     * Both upload methods return the AppApi Single directly, without mapping error bodies to
     * RequestException.
     */
    public Single<ResponseBody> uploadAttractionImage(String id, MultipartBody.Part image) {
        return api.uploadAttractionImage(id, image);
    }

    public Single<ResponseBody> uploadUserImage(MultipartBody.Part image) {
        return api.uploadUserImage(image);
    }


    public Single<City> getCitiesByProvinces(int[] ids) {
        return api.getCitiesByProvinces(ids).compose(errorTransformer());
    }

    public Single<Banner> getBanners() {
        return api.getBanners().compose(errorTransformer());
    }

    public Single<PlaceType> getCityPlaceTypes(int id) {
        return api.getCityPlaceTypes(id).compose(errorTransformer());
    }


    /**
     * This method takes page then post, but AppApi takes post then page, so the two are swapped
     * here. For example, (1, 42) requests post/42/comments?page=1.
     */
    public Single<PaginationAll<Comment>> getPostComments(int page, int post) {
        return api.getPostComments(post, page).compose(errorTransformer());
    }


    public Single<DeviceToken> registerDevice(String token) {
        return api.registerDevice(token).compose(errorTransformer());
    }


    public Single<PaginationAttraction<UserAttraction>> getUserAttractions(String username, int page) {
        return api.getUserAttractions(username, page).compose(errorTransformer());
    }


    public Single<UserRegister> loginWithVerificationCode(String credential, String verificationCode) {
        // The verification code goes out with the same "multi" grantType as password login, in the
        // verification_code field.
        return api.loginWithVerificationCode("multi", credential, verificationCode).compose(errorTransformer());
    }


    public Single<Likes> postLike(String like, String type, String id) {
        return api.postLike(like, type, id).compose(errorTransformer());
    }

    public Single<Province> getCountryProvinces(int[] id) {
        return api.getCountryProvinces(id).compose(errorTransformer());
    }


    public Single<City> getCities() {
        // getCities maps to getLimitedCities, which has limit=12 in its path. getCityList below is
        // the call without a limit.
        return api.getLimitedCities().compose(errorTransformer());
    }

    public Single<Attraction> getAttraction(int id) {
        return api.getAttraction(id).compose(errorTransformer());
    }


    public Single<PaginationPlan<Post>> getFilteredPosts(int page, int filter) {
        return api.getFilteredPosts(page, filter).compose(errorTransformer());
    }


    public Single<UserRegister> registerGoogleToken(String token) {
        // grantType "google" selects Google sign-in, and the token is sent as the googleIdToken
        // field.
        return api.registerGoogleToken("google", token).compose(errorTransformer());
    }


    public Single<String> updatePhoneNumber(String username, String phoneNumber) {
        return api.updatePhoneNumber(username, phoneNumber).compose(errorTransformer());
    }


    public Single<Season> getSeason() {
        return api.getSeason().compose(errorTransformer());
    }


    public Single<UserProfile> getUserProfile(String username) {
        return api.getUserProfile(username).compose(errorTransformer());
    }


    public Single<PaginationPlan<Post>> getPostsPage(int page) {
        return api.getPostsPage(page).compose(errorTransformer());
    }


    public Single<Passion> getPassions() {
        return api.getPassions().compose(errorTransformer());
    }


    public Single<Score> getUserScore(String username) {
        return api.getUserScore(username).compose(errorTransformer());
    }


    public Single<PaginationAll<TourLeader>> getTourLeaders() {
        return api.getTourLeaders().compose(errorTransformer());
    }


    public Single<PlanModel> getPlan(String id) {
        // Returned without errorTransformer, so a failed request surfaces as the raw
        // HttpException.
        return api.getPlan(id);
    }


    public Single<PaginationAll<NotificationPojo>> getNotifications() {
        return api.getNotifications().compose(errorTransformer());
    }


    public Single<SharePlan> sharePlan(String content) {
        // postable is fixed to "1" and isPrivate to "0", so only the content varies from call to
        // call.
        return api.sharePlan("1", content, "0").compose(errorTransformer());

    }

    public Single<SavePlan> savePlan() {
        return api.savePlan().compose(errorTransformer());
    }

    public Single<PaginationUser<UserSearchModel>> searchUsers(String username) {
        return api.searchUsers(username).compose(errorTransformer());
    }

    public Single<ResponseBody> getPlanPdf() {
        return api.getPlanPdf().compose(errorTransformer());
    }

    public Single<PlaceType> getPlaceTypes() {
        return api.getPlaceTypes().compose(errorTransformer());
    }


    public Single<DataAll<Tours>> getTours() {
        return api.getTours().compose(errorTransformer());
    }

    public Single<City> getCityList() {
        return api.getCityList().compose(errorTransformer());
    }

    public Single<CountryPojo> getCountries() {
        return api.getCountries().compose(errorTransformer());
    }

    <T> SingleTransformer<T, T> errorTransformer() {
        // Each composed Single routes its errors through applyErrorHandler, so a subscriber's
        // onError may receive a RequestException.
        return single -> applyErrorHandler(single);
    }

}
