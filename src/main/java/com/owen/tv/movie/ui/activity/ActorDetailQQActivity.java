/*
 * Shows one actor's profile and their related works, split into four tabs whose movies load page
 * by page. initView asks the presenter to load the detail for the URL carried in the intent, and
 * showDetail then fills the header, the related-actor row and the tabs before selecting the first
 * tab. The tab arrays, offsets, hasMoreFlags and adapterCache are all indexed by tab position, and
 * currentTab marks which tab the movie list shows. selectTab either reuses a cached adapter or
 * calls loadMovies, whose callback stores each page under the tab that asked for it. loadMovies
 * reads actorDetail, so it can run only after showDetail has stored a non-null detail.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQActorDetail;
import com.owen.tv.movie.bean.QQActorRelatedMovieList;
import com.owen.tv.movie.ui.fragment.TextInfoDialogFragment;
import com.owen.tv.movie.ui.presenter.ActorDetailQQPresenter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.GsonUtil;
import unnamed.BaseListAdapter;
import unnamed.ResponseCallback;
import unnamed.OnItemListener;
import unnamed.ApiError;
import unnamed.JsonExtractor;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.FocusBorder;
import unnamed.FocusHelper;
import unnamed.PosterAdapter;
import unnamed.DimenUtils;

/**
 * The type parameters tie this screen to ActorDetailQQPresenter, which it calls through the
 * inherited presenter field.
 */
public class ActorDetailQQActivity extends BaseActivity<ActorDetailQQPresenter, ActorDetailQQActivity> {

    @BindView(R.id.activity_actor_detail_poster_iv)
    public ImageView mPosterIv;
    @BindView(R.id.activity_actor_detail_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.activity_actor_detail_profession_tv)
    public TextView mProfessionTv;
    @BindView(R.id.activity_actor_detail_alias_tv)
    public TextView mAliasTv;
    @BindView(R.id.activity_actor_detail_des_tv)
    public TextView mDesTv;
    @BindView(R.id.activity_actor_detail_related_actors_title_tv)
    public TextView mRelatedActorTitleTv;
    @BindView(R.id.activity_actor_detail_related_actors_rv)
    public TvRecyclerView mRelatedActorsRv;

    @BindView(R.id.activity_actor_detail_related_actors_title_tab)
    public TvTabLayout mTvTabLayout;
    @BindView(R.id.activity_actor_detail_related_actors_movies_rv)
    public TvRecyclerView mMoviesRv;
    @BindView(R.id.activity_actor_detail_related_actors_movies_pb)
    public ProgressBar mMoviesProgressBar;
    @BindView(R.id.activity_actor_detail_related_actors_movies_load_more_pb)
    public ProgressBar mMoviesLoadMoreProgressBar;
    @BindView(R.id.activity_actor_detail_related_actors_movies_empty_iv)
    public View mMoviesEmptyHintView;

    /**
     * Null until showDetail receives a detail. The click handlers check it, but loadMovies
     * dereferences it directly, so it must be set before any movie load.
     */
    public QQActorDetail actorDetail;

    /**
     * tabNames, tabIds, offsets and hasMoreFlags are parallel arrays indexed by tab position and
     * must keep the same length. showDetail builds one tab per name, and adapterCache is sized
     * from tabIds.
     */
    public String[] tabNames = {"热门作品", "电视剧", "电影", "综艺"};
    public String[] tabIds = {"0", "2", "1", "1001"};
    /**
     * Page counter per tab, sent along with pageSize. Each load-more adds one, and a failed
     * load-more takes it back.
     */
    public int[] offsets = {0, 0, 0, 0};
    /**
     * The first tab starts at false and its flag is never rewritten, so it never asks for a second
     * page. The others start true until a page shows that the adapter holds totalNum items.
     */
    public boolean[] hasMoreFlags = {false, true, true, true};
    public int pageSize = 20;
    public int currentTab = 0;
    /**
     * Holds one adapter per tab once that tab's first page has arrived, so going back to a tab
     * shows its items again without a new request.
     */
    public SparseArrayCompat<PosterAdapter> adapterCache = new SparseArrayCompat(tabIds.length);
    /**
     * Border drawn around the focused movie poster. It is created in initView and shown only while
     * the movie list has focus.
     */
    public FocusBorder focusHelper;

    /**
     * The URL goes into the "url" extra, which initView reads to request the detail.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ActorDetailQQActivity.class);
        intent.putExtra("url", url);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_actor_detail;
    }

    @Override
    public void initView() {
        // Binding must come first, because every @BindView field used below stays null until then.
        ButterKnife.bind(this);
        ViewGroup contentView = findViewById(R.id.content_layout);
        focusHelper = FocusHelper.forContainer(contentView);
        showLoading();
        // A missing extra gives a null url, which is passed to the presenter as it is.
        String url = getIntent().getStringExtra("url");
        presenter.loadActorDetail(url);
    }

    @Override
    public void initListeners() {
        mDesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full description in a dialog. Before a detail arrives, or when it has
                // no description, the click does nothing.
                if (actorDetail != null && !TextUtils.isEmpty(actorDetail.des)) {
                    TextInfoDialogFragment.showText(
                            getSupportFragmentManager(),
                            actorDetail.des
                    );
                }
            }
        });

        // Only one of the three callbacks reacts. It passes tab.getPosition() to selectTab, which uses it as
        // an index into the tab arrays.
        mTvTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });


        // A focused related actor grows to 1.1 times its size over 300 ms and shrinks back when
        // focus leaves. A click opens another instance of this screen for that actor's URL.
        mRelatedActorsRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemFocusLost(TvRecyclerView parent, View itemView, int position) {
                itemView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start();
            }

            @Override
            public void onItemFocused(TvRecyclerView parent, View itemView, int position) {
                itemView.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The position is checked against the list, so a click before a detail arrives or
                // past the list's end is ignored.
                if (actorDetail != null
                        && actorDetail.relatedActors != null
                        && position < actorDetail.relatedActors.size()) {
                    QQActorDetail.RelatedActor actor = actorDetail.relatedActors.get(position);
                    start(getApplicationContext(), actor.url);
                }
            }
        });

        mMoviesRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemFocused(TvRecyclerView parent, View itemView, int position) {
                // The border options scale the poster by 1.1 on both axes. The third argument is 4
                // dp converted to pixels.
                focusHelper.onFocus(
                        itemView,
                        FocusBorder.Options.create(
                                1.1f,
                                1.1f,
                                DimenUtils.dpToPx(4f)
                        )
                );
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The item comes from the current tab's cached adapter. If that tab has no adapter
                // yet, or the position is past its items, the click is ignored.
                if (adapterCache.get(currentTab) != null && position < adapterCache.get(currentTab).getItemCount()) {
                    QQActorRelatedMovieList.RelatedMovie relatedMovie = adapterCache.get(currentTab).getItem(position);
                    DetailQQActivity.start(parent.getContext(), relatedMovie.id, relatedMovie.title, relatedMovie.pic, relatedMovie.dataType);
                }
            }
        });

        mMoviesRv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Hides the border when focus leaves the movie list, so it does not stay over a
                // poster that no longer has focus.
                focusHelper.setVisible(hasFocus);
            }
        });

        mMoviesRv.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter rises before the request so that it asks for the next page, for
                // example 0 to 1 after the first page. onError takes the step back if the load
                // fails.
                offsets[currentTab]++;
                loadMovies(true, currentTab);
            }
        });
    }

    public void showDetail(QQActorDetail detail) {
        // A null detail shows the error state and leaves actorDetail, the tabs and the lists as
        // they were.
        if (detail == null) {
            showError();
        } else {
            showContent();

            actorDetail = detail;

            Glide.with(this)
                    .load(detail.img)
                    .placeholder(R.drawable.icon_img_default)
                    .into(mPosterIv);


            mTitleTv.setText(detail.name);
            mProfessionTv.setText(detail.profession);
            mAliasTv.setText(detail.alias);
            mDesTv.setText(detail.des);
            mDesTv.setVisibility(TextUtils.isEmpty(detail.des)?View.GONE:View.VISIBLE);

            if (CollectionUtils.isNotEmpty(detail.relatedActors)) {
                BaseListAdapter<QQActorDetail.RelatedActor, BaseViewHolder> adapter = new BaseListAdapter<QQActorDetail.RelatedActor, BaseViewHolder>(R.layout.item_actor_detail_related_actor) {
                    @Override
                    public void convert(BaseViewHolder holder, QQActorDetail.RelatedActor item) {
                        holder.setText(R.id.item_actor_detail_related_actor_tag_tv, item.tag)
                                .setText(R.id.item_actor_detail_related_actor_name_tv, item.name);
                        ImageView imageView = holder.getView(R.id.item_actor_detail_related_actor_img);
                        Glide.with(getContext())
                                .load(item.img)
                                .circleCrop()
                                .into(imageView);
                    }
                };
                adapter.setList(detail.relatedActors);
                mRelatedActorsRv.setAdapter(adapter);
            } else {
                // Without related actors, their title and row are hidden and the description may
                // use up to six lines.
                mRelatedActorTitleTv.setVisibility(View.GONE);
                mRelatedActorsRv.setVisibility(View.GONE);
                mDesTv.setMaxLines(6);
            }

            // Tabs are cleared before being rebuilt, so a second detail does not add a second set.
            // Only the first tab is added as selected.
            mTvTabLayout.removeAllTabs();
            for (int i = 0; i < tabNames.length; i++) {
                TvTabLayout.Tab tab = mTvTabLayout.newTab().setCustomView(R.layout.item_third_movie_play_res_line_tab);
                tab.setText(tabNames[i]);
                mTvTabLayout.addTab(tab, i == 0);
            }
            // The first tab's movies are loaded right away through a direct selectTab call.
            selectTab(0);
        }
    }



    /**
     * currentTab is set first, because loadMovies and its callback compare the tab they serve
     * against it. A cached adapter is put back at position 0 without a request, and a tab without
     * one gets a first-page load.
     */
    public void selectTab(int index) {
        currentTab = index;
        PosterAdapter cacheAdapter = adapterCache.get(index);
        // The list's load-more state always follows the selected tab's flag, whether or not its
        // adapter is cached.
        mMoviesRv.setHasMoreData(hasMoreFlags[currentTab]);
        if (cacheAdapter != null) {
            mMoviesRv.setVisibility(View.VISIBLE);
            mMoviesEmptyHintView.setVisibility(View.GONE);
            mMoviesRv.setSelectedPosition(0);
            mMoviesRv.setAdapter(cacheAdapter);
        } else {
            loadMovies(false, currentTab);
        }
    }

    /**
     * When loadMore is false, the full-area progress bar replaces the list; when it is true, the
     * list stays and the smaller bar shows. The callback captures loadMore and tabIndex, so a
     * reply that arrives after a tab switch still updates that tab's cache and state.
     */
    private void loadMovies(final boolean loadMore, final int tabIndex) {
        if (!loadMore) {
            mMoviesProgressBar.setVisibility(View.VISIBLE);
            mMoviesRv.setVisibility(View.GONE);
        } else {
            mMoviesLoadMoreProgressBar.setVisibility(View.VISIBLE);
        }
        // The empty hint is hidden in both cases. The callback shows it again only for a first
        // load that yields nothing.
        mMoviesEmptyHintView.setVisibility(View.GONE);

        presenter.loadMovieList(offsets[currentTab],
                pageSize,
                tabIds[tabIndex],
                actorDetail.id,
                actorDetail.name,
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The progress state is cleared before parsing, so it ends even when
                        // parsing fails.
                        if (!loadMore) {
                            mMoviesProgressBar.setVisibility(View.GONE);
                            mMoviesRv.setVisibility(View.VISIBLE);
                        } else {
                            mMoviesRv.finishLoadMore();
                            mMoviesLoadMoreProgressBar.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(s)) {
                            try {

                                // strip the JSONP wrapper
                                s = s.replace("jQuery1919(", "");
                                s = s.replace("})", "}");

                                String posterListText = JsonExtractor.extract(s,
                                        "PosterListMod"
                                );

                                Logger.log("tvmovie", "loadMovieList", posterListText);

                                QQActorRelatedMovieList qqActorRelatedMovieList = GsonUtil.fromJson(posterListText,
                                        QQActorRelatedMovieList.class
                                );

                                // Only a non-empty page returns early. Empty text, an empty list
                                // or a parse failure of a first page fall through to the empty
                                // hint below.
                                if (CollectionUtils.isNotEmpty(qqActorRelatedMovieList.posterList)) {

                                    // The page belongs to the tab that asked for it, which the
                                    // user may have left meanwhile.
                                    PosterAdapter posterAdapter = adapterCache.get(tabIndex);
                                    // A tab's first page creates and caches its adapter but
                                    // attaches it only if that tab is still selected. Otherwise
                                    // selectTab attaches it later from the cache.
                                    if (posterAdapter == null) {
                                        posterAdapter = new PosterAdapter(qqActorRelatedMovieList.posterList);
                                        adapterCache.put(tabIndex, posterAdapter);
                                        if (tabIndex == currentTab) {
                                            mMoviesRv.setAdapter(posterAdapter);
                                        }
                                    } else {
                                        // A later page goes to the existing adapter through
                                        // updateData.
                                        posterAdapter.updateData(qqActorRelatedMovieList.posterList);
                                    }
                                    // the first tab keeps its initial flag
                                    if (tabIndex != 0) {
                                        // The flag turns false only when the adapter's item count
                                        // equals totalNum. With totalNum 45, a count of 40 leaves
                                        // it true and a count of 45 turns it false.
                                        hasMoreFlags[tabIndex]
                                                = !(qqActorRelatedMovieList.totalNum == posterAdapter.getItemCount());
                                    }

                                    // Uses currentTab's flag, so a reply for a tab the user has
                                    // left does not change the load-more state of the list on
                                    // screen.
                                    mMoviesRv.setHasMoreData(hasMoreFlags[currentTab]);

                                    return;
                                }

                            } catch (Exception e) {
                                // A parse failure goes through onError with code 1001, which shows
                                // the toast and, for a load-more, rolls back the page counter.
                                onError(new ApiError(e, 1001));
                            }
                        }
                        // A load-more keeps the items already shown, and so does a tab the user
                        // has left.
                        if (!loadMore && tabIndex == currentTab) {
                            mMoviesRv.setVisibility(View.GONE);
                            mMoviesEmptyHintView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // A failed first load shows the empty hint, unless the user has left its
                        // tab. A failed load-more keeps the items already shown.
                        if (!loadMore) {
                            mMoviesProgressBar.setVisibility(View.GONE);
                            if (tabIndex == currentTab) {
                                mMoviesRv.setVisibility(View.GONE);
                                mMoviesEmptyHintView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The requesting tab's page counter goes back by one, so the next
                            // load-more asks for the same page again, for example 2 back to 1.
                            offsets[tabIndex]--;
                            mMoviesRv.finishLoadMore();
                            mMoviesLoadMoreProgressBar.setVisibility(View.GONE);
                        }

                        ToastUtils.showShort("数据加载失败！");
                        Logger.log("tvmocie", "loadMovieList", error);
                    }
                });
    }

}
