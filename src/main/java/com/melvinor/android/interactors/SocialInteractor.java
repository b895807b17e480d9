/*
 * Gathers social and browsing calls: post feeds, comments, likes, attraction listings and search,
 * user search, tours and single attractions. The constructor forces the stored language onto the
 * context, then picks the @Named("english") client when the context reads left-to-right and the
 * default one otherwise. Paged calls pass the page number through unchanged, and every result is
 * subscribed on the background scheduler and delivered on the main scheduler.
 */
package com.melvinor.android.interactors;

import android.content.Context;

import io.reactivex.Observable;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.api.AppApiInteractor;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.DataAll;
import com.melvinor.android.pojo.Likes;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.Tours;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.search.PaginationUser;
import com.melvinor.android.pojo.search.UserSearchModel;
import com.melvinor.android.utils.SchedulerProvider;
import com.melvinor.android.utils.Utility;

import javax.inject.Inject;
import javax.inject.Named;

public class SocialInteractor {

    private final AppApiInteractor api;

    private final SchedulerProvider schedulers;

    @Inject
    public SocialInteractor(AppApiInteractor api,
                            @Named("english")AppApiInteractor englishApiInteractor,
                            Context context, SchedulerProvider schedulers, PreferenceStore preferenceStore) {

        // Order matters here: the locale is applied before the direction check below reads the
        // context.
        Utility.forceLocale(context, preferenceStore.getLanguage());

        if (Utility.isLeftToRight(context))
            this.api = englishApiInteractor;
        else
            this.api = api;

        this.schedulers = schedulers;

    }


    public Observable<PlaceType> getPlaceTypes() {

        // Same getPlaceTypes API call as AppDataInteractor.getPlaceTypes.
        return api.getPlaceTypes()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }


    public Observable<PaginationPlan<Post>> getPosts(int page) {

        // getPosts maps to the API's getPostsPage, while this class's getPostsPage maps to
        // getFilteredPosts, so the names are shifted by one.
        return api.getPostsPage(page)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }

    public Observable<PaginationPlan<Post>> getPostsPage(int page, int filter) {

        // filter is an int passed after page, the order getFilteredPosts takes.
        return api.getFilteredPosts(page, filter)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }


    /**
     * Arguments keep the same order as the API call: page, city, then passion.
     */
    public Observable<PaginationAll<AllAttraction>> getAllAttractions(int page,
                                                             int city_id,
                                                             int passion) {

        return api.getFilteredAttractions(page, city_id, passion)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();

    }


    public Observable<AddComment> addComment(int postId,
                                    String text) {

        // The post id goes first and the comment text is sent as given.
        return api.postComment(postId, text)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * The page, query and every filter array are forwarded unchanged. Nothing is checked here.
     */
    public Observable<PaginationAll<AllAttraction>> searchAttractions(int page, String query,
                                                             int[] countries, int[] provinces,
                                                             int[] cities, int[] placeTypes, int[] passions) {

        return api.searchAttractions(page, query, countries
        , provinces, cities, placeTypes, passions)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<PaginationUser<UserSearchModel>> searchUsers(String query) {

        // There is no page parameter here; the single response arrives wrapped in PaginationUser.
        return api.searchUsers(query)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }



    /**
     * The caller supplies the like flag. It is sent as given, with the likeable type and id.
     */
    public Observable<Likes> addLike(String like,
                            String type,
                            String id) {

        return api.postLike(like, type, id)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<DataAll<Tours>> getTours() {

        // Takes no arguments, and the result is wrapped in DataAll rather than a paginated type.
        return api.getTours()
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    public Observable<Attraction> getAttraction(int attractionId) {

        // The id is an int here, while addLike takes its id as a String.
        return api.getAttraction(attractionId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }

    /**
     * The API takes the page first, then the post id.
     */
    public Observable<PaginationAll<Comment>> getComments(int page,
                                                 int postId) {

        return api.getPostComments(page, postId)
                .subscribeOn(schedulers.backgroundThread())
                .observeOn(schedulers.mainThread()).toObservable();
    }
}
