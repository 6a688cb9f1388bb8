/*
 * Loads the actor screen's data. loadActorDetail reads the actor's name from the q parameter of
 * the given address, fetches the profile and hands the view a parsed detail, or null on any
 * failure. loadMovieList fetches one page of a tab and hands the raw answer to the caller's
 * callback. Every request is kept in calls, so onDestroy can dispose all of them.
 */
package com.owen.tv.movie.ui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.QQActorDetail;
import com.owen.tv.movie.ui.activity.ActorDetailQQActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiError;
import unnamed.GsonUtil;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

/**
 * Actor screen: the actor's profile for the actor's search address (its q parameter names the
 * actor), and the pages of the actor's movies per tab.
 */
public class ActorDetailQQPresenter extends MvpBasePresenter<ActorDetailQQActivity> {

    public final List<ApiCall> calls = new ArrayList<>();

    public void loadActorDetail(String url) {
        // An empty address gives a null name.
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter("q");
        calls.add(HttpRequest.get(RequestTask.QQ_BASE + "/qq/actor?q=" + Uri.encode(name)).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                QQActorDetail detail;
                try {
                    // A body that fails to parse goes through onError with code 1001, so the view
                    // gets null just as for a network failure.
                    detail = GsonUtil.fromJson(body, QQActorDetail.class);
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                    return;
                }
                if (detail != null && detail.relatedActors != null) {
                    for (QQActorDetail.RelatedActor actor : detail.relatedActors) {
                        if (actor.url != null && actor.name != null) {
                            // Each related actor's address carries a "{name}" placeholder; for
                            // example "...?q={name}" with the name "A" becomes "...?q=A".
                            actor.url = actor.url.replace("{name}", actor.name);
                        }
                    }
                }
                // The view may already be detached when the answer arrives.
                if (mView != null) {
                    mView.showDetail(detail);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "loadActorDetail", error);
                if (mView != null) {
                    // A null detail tells the view that the load failed.
                    mView.showDetail(null);
                }
            }
        }));
    }

    /**
     * Page pageIndex (of pageSize movies) of the actor's movies in tab tabId; the answer is handed
     * to callback as it came.
     */
    public void loadMovieList(int pageIndex, int pageSize, String tabId, String actorId, String actorName, ResponseCallback<String> callback) {
        // The offset counts movies, not pages. Example: pageIndex 2 with pageSize 20 asks from
        // offset 40, so pageIndex starts at 0.
        String url = RequestTask.QQ_BASE + "/qq/actor/movies?offset=" + pageIndex * pageSize + "&pagesize=" + pageSize
                + "&tabid=" + Uri.encode(tabId) + "&id=" + Uri.encode(actorId) + "&name=" + Uri.encode(actorName);
        calls.add(HttpRequest.get(url).execute(callback));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ApiCall call : calls) {
            call.dispose();
        }
    }
}
