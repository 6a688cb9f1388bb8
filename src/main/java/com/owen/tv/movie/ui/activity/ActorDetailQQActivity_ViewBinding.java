/*
 * Connects each view field of ActorDetailQQActivity to the view with the matching id, and clears
 * those fields again later. The constructors look up every view under a source view, by default
 * the window's decor view, and write each one straight into the activity's public fields. unbind
 * sets those fields and its own target to null. It may run only once, because a second call finds
 * target null and throws.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class ActorDetailQQActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields this binding fills. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    public ActorDetailQQActivity target;

    @UiThread
    public ActorDetailQQActivity_ViewBinding(ActorDetailQQActivity target) {
        // With no source given, the lookup root is the window's decor view, so every id must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActorDetailQQActivity_ViewBinding(ActorDetailQQActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type raises an error whose
        // message includes the quoted field description, so the layout and the fields must stay in
        // step.
        target.mPosterIv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_poster_iv, "field 'mPosterIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_title_tv, "field 'mTitleTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mAliasTv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_alias_tv, "field 'mAliasTv'", TextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_des_tv, "field 'mDesTv'", TextView.class);
        target.mRelatedActorTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_title_tv, "field 'mRelatedActorTitleTv'", TextView.class);
        target.mRelatedActorsRv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_rv, "field 'mRelatedActorsRv'", TvRecyclerView.class);

        target.mTvTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_title_tab, "field 'mTvTabLayout'", TvTabLayout.class);
        target.mMoviesRv = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_movies_rv, "field 'mMoviesRv'", TvRecyclerView.class);
        target.mMoviesProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_movies_pb, "field 'mMoviesProgressBar'", ProgressBar.class);
        target.mMoviesLoadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_actor_detail_related_actors_movies_load_more_pb, "field 'mMoviesLoadMoreProgressBar'", ProgressBar.class);
        // The empty hint field is a plain View, so the untyped lookup is enough.
        target.mMoviesEmptyHintView = Utils.findRequiredView(source, R.id.activity_actor_detail_related_actors_movies_empty_iv, "field 'mMoviesEmptyHintView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActorDetailQQActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPosterIv = null;
        target.mTitleTv = null;
        target.mProfessionTv = null;
        target.mAliasTv = null;
        target.mDesTv = null;
        target.mRelatedActorTitleTv = null;
        target.mRelatedActorsRv = null;

        target.mTvTabLayout = null;
        target.mMoviesRv = null;
        target.mMoviesProgressBar = null;
        target.mMoviesLoadMoreProgressBar = null;
        target.mMoviesEmptyHintView = null;
    }
}
