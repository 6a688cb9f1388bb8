/*
 * Drives the TV home screen. initViews binds the views, starts a title clock that refreshes every
 * ten seconds and may show a prompt or an ad on launch. initListeners wires the top shortcut row
 * and five movie grids. setGridMovies fills each grid row with a fresh adapter and appends an
 * empty Movie as the trailing "more" cell; clicking a real movie opens its detail screen, while
 * the empty one opens the category filter for that row. Selection callbacks draw a scaled focus
 * border through the shared focusHelper, and the metro layout's focus listener keeps atTop current
 * so that Back either exits or scrolls to the top and resets every selection.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.Movie;
import com.owen.tv.movie.bean.WeatherInfo;
import com.owen.tv.movie.ui.fragment.SettingsDialogFragment;
import com.owen.tv.movie.ui.presenter.MainPresenter;
import com.owen.tvgridlayout.TvGridLayout;
import com.owen.tvgridlayout.TvHorizontalScrollGridLayout;
import com.owen.tvgridlayout.TvMetroLayout;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DateUtils;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.FocusHelper;
import unnamed.GdtAdManager;
import unnamed.GridLayoutBase;
import com.bumptech.glide.Glide;
import unnamed.FocusBorder;
import unnamed.PhoneInputServer;
import unnamed.PromptDialog;

public class MainActivity extends BaseActivity<MainPresenter, MainActivity> {

    @BindView(R.id.activity_main_title_time_tv)
    public TextView mTitleTimeTv;
    @BindView(R.id.activity_main_progress_bar)
    public ProgressBar mProgressBar;

    /**
     * One adapter per grid row. Each stays null until setGridMovies fills its row, and the item
     * listeners read movies from it by position.
     */
    public TvGridLayout.Adapter<Movie> gridAdapter1, gridAdapter2, gridAdapter3, gridAdapter4, gridAdapter5;
    @BindView(R.id.activity_main_tv_metro_layout)
    public TvMetroLayout mTvMetroLayout;
    @BindView(R.id.activity_main_title_weather_tv)
    public TextView mTitleWeatherTv;

    /**
     * BaseActivity.prepareIntent gets the intent before it is launched from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        BaseActivity.prepareIntent(context, starter);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {
        mTvMetroLayout.setFocusListener(new GridLayoutBase.FocusListener() {
            @Override
            public void onFocusChanged(View oldFocusView, int icy, int icx, int ioy, int iox) {
                // atTop is true only while icx is 0. onBackPressed reads it to choose between
                // exiting and scrolling back to the top.
                atTop = icx == 0;
            }

            @Override
            public void onFocusLost(View oldFocusView, int icp) {
            }
        });
        mTopGridLayout.getTvGridLayout().setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                // The shortcut row passes no title, so its border is built from the untitled
                // options.
                applyFocusScale(itemView, null);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                // Positions 0 to 8 are fixed shortcuts. Any higher position opens the category
                // filter with position - 8, so position 9 gives zone 1 and position 10 gives zone
                // 2.
                switch (position) {
                    case 0:
                        SearchActivity.startSearch(MainActivity.this);
                        break;
                    case 1:
                        DirectSearchActivity.start(MainActivity.this);
                        break;
                    case 2:
                        DisclaimerActivity.start(MainActivity.this);
                        break;
                    case 3:
                        HistoryActivity.start(MainActivity.this);
                        break;
                    case 4:
                        CollectionActivity.start(MainActivity.this);
                        break;
                    case 5:
                        SponsorActivity.launch(MainActivity.this);
                        break;
                    case 6:
                        // The dialog is only shown while the activity is not finishing.
                        if (!isFinishing()) {
                            SettingsDialogFragment.show(getSupportFragmentManager(), (SettingsDialogFragment.OnSettingsChangeListener) null);
                        }
                        break;
                    case 7:
                        if (!isFinishing()) {
                            PromptDialog.show(getSupportFragmentManager());
                        }
                        break;
                    case 8:
                        // The singleton is registered with this activity before it is shown;
                        // onDestroy releases the same instance.
                        PhoneInputServer.getInstance().register(MainActivity.this).show();
                        break;
                    default:
                        ClassifyFilterActivity.start(MainActivity.this, position - 8);
                        break;
                }

            }
        });
        mTvGridLayout1.setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                // If the movie's title is null or empty, applyFocusScale falls back to a border
                // without a title.
                applyFocusScale(itemView, gridAdapter1.getItem(position).title);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Movie movie = gridAdapter1.getItem(position);
                // The row number 1 also serves as the zone passed to the category filter when the
                // clicked movie has no id.
                openMovieOrCategory(movie, 1);
            }
        });
        // Rows 2 to 5 repeat row 1's wiring, each with its own adapter and its own zone number.
        mTvGridLayout2.setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                applyFocusScale(itemView, gridAdapter2.getItem(position).title);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Movie movie = gridAdapter2.getItem(position);
                openMovieOrCategory(movie, 2);
            }
        });
        mTvGridLayout3.setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                applyFocusScale(itemView, gridAdapter3.getItem(position).title);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Movie movie = gridAdapter3.getItem(position);
                openMovieOrCategory(movie, 3);
            }
        });
        mTvGridLayout4.setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                applyFocusScale(itemView, gridAdapter4.getItem(position).title);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Movie movie = gridAdapter4.getItem(position);
                openMovieOrCategory(movie, 4);
            }
        });
        mTvGridLayout5.setOnItemListener(new TvGridLayout.OnItemListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                applyFocusScale(itemView, gridAdapter5.getItem(position).title);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Movie movie = gridAdapter5.getItem(position);
                openMovieOrCategory(movie, 5);
            }
        });
    }

    /**
     * 打开电影详情或者分类
     */
    private void openMovieOrCategory(Movie movie, int zoneType) {
        // A null movie, or one with an empty id such as the trailing entry added by setGridMovies,
        // opens the filter for zoneType. Otherwise the id, title and cover go to the detail
        // screen.
        if (movie == null || TextUtils.isEmpty(movie.getId())) {
            ClassifyFilterActivity.start(MainActivity.this, zoneType);
        } else {
            DetailActivity.start(MainActivity.this, movie.getId(), movie.getTitle(), movie.getCover());
        }
    }

    /**
     * Assigned in initViews from FocusHelper.forActivity; every selection callback draws through
     * it.
     */
    public FocusBorder focusHelper;

    /**
     * Both branches scale by 1.1 in each direction with a 4 dp value. Only a non-empty title is
     * put into the options.
     */
    private void applyFocusScale(View view, String title) {
        if (TextUtils.isEmpty(title)) {
            focusHelper.onFocus(view, FocusBorder.Options.create(1.1f, 1.1f, DimenUtils.dpToPx(4)));
        } else {
            focusHelper.onFocus(view, new FocusBorder.Options(1.1f, 1.1f, DimenUtils.dpToPx(4), title));
        }
    }

    @Override
    public void initViews() {
        // Binding runs first because the post on mTitleTimeTv below needs the bound view.
        ButterKnife.bind(this);
        focusHelper = FocusHelper.forActivity(this);
        // Posting runs the first clock update on a later pass of the view's queue, and timeUpdater
        // then reschedules itself.
        mTitleTimeTv.post(timeUpdater);
        showStartupPrompts();
    }

    // The fifth launch shows the prompt dialog, every later fifth launch an ad.
    private void showStartupPrompts() {
        // The counter is read, then stored as count + 1 before branching, and the default 1 applies
        // on first launch. Launch 5 shows the prompt, and launches 10, 15, 20 and so on take the
        // ad branch.
        int count = SPUtils.getInstance().getInt("start_app_count", 1);
        SPUtils.getInstance().put("start_app_count", count + 1);
        if (count == 5) {
            PromptDialog.show(getSupportFragmentManager());
        } else if (count % 5 == 0) {
            // If the default interstitial reports no ad, a second load is tried with an explicit
            // placement id and no callback.
            GdtAdManager.getInstance().loadInterstitialDefault(this, new GdtAdManager.AdCallback() {
                @Override
                public void onNoAd() {
                    GdtAdManager.getInstance().loadInterstitial(MainActivity.this, "YOUR_GDT_PLACEMENT_ID", null);
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClosed() {

                }
            });
        }
    }

    public void showWeather(WeatherInfo info) {
        // A null result leaves the previous weather text unchanged.
        if (info == null) return;
        // The text is the temperature, a space, then the weather text.
        mTitleWeatherTv.setText(info.temp + " " + info.weather);
    }

    /**
     * Each run writes the month-day hour:minute and queues the next run 10 * 1000 ms later. Once
     * onDestroy nulls mTitleTimeTv, the check stops the loop.
     */
    public Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            if (mTitleTimeTv != null) {
                mTitleTimeTv.setText(DateUtils.formatMillis("MM-dd HH:mm", System.currentTimeMillis()));
                mTitleTimeTv.postDelayed(timeUpdater, 10 * 1000);
            }
        }
    };
    @BindView(R.id.activity_main_horizontal_gridlayout)
    public TvHorizontalScrollGridLayout mTopGridLayout;
    @BindView(R.id.activity_main_grid_layout1)
    public TvGridLayout mTvGridLayout1;
    @BindView(R.id.activity_main_grid_layout2)
    public TvGridLayout mTvGridLayout2;
    @BindView(R.id.activity_main_grid_layout3)
    public TvGridLayout mTvGridLayout3;
    @BindView(R.id.activity_main_grid_layout4)
    public TvGridLayout mTvGridLayout4;
    @BindView(R.id.activity_main_grid_layout5)
    public TvGridLayout mTvGridLayout5;
    /**
     * Starts true, so Back exits before any focus change has been reported.
     */
    public boolean atTop = true;

    /**
     * Position 0 fills row 1 with MovieAdapter, and positions 1 to 4 fill rows 2 to 5 with
     * MovieCompactAdapter; any other value changes nothing. The caller's list is changed in place.
     */
    public void setGridMovies(int position, List<Movie> movies) {
        // A trailing empty movie is shown as the "more" entry.
        if (!CollectionUtils.isEmpty(movies)) {
            // An empty list gets no extra entry, so its row has no "more" cell.
            movies.add(new Movie());
        }
        switch (position) {
            case 0:
                // A new adapter replaces any earlier one, so calling again with the same position
                // rebuilds the row.
                gridAdapter1 = new MovieAdapter();
                gridAdapter1.setData(movies);
                mTvGridLayout1.setAdapter(gridAdapter1);
                break;
            case 1:
                gridAdapter2 = new MovieCompactAdapter();
                gridAdapter2.setData(movies);
                mTvGridLayout2.setAdapter(gridAdapter2);
                break;
            case 2:
                gridAdapter3 = new MovieCompactAdapter();
                gridAdapter3.setData(movies);
                mTvGridLayout3.setAdapter(gridAdapter3);
                break;
            case 3:
                gridAdapter4 = new MovieCompactAdapter();
                gridAdapter4.setData(movies);
                mTvGridLayout4.setAdapter(gridAdapter4);
                break;
            case 4:
                gridAdapter5 = new MovieCompactAdapter();
                gridAdapter5.setData(movies);
                mTvGridLayout5.setAdapter(gridAdapter5);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (atTop) {
            handleExit();
        } else {
            // Scrolls back and shows a long toast. The selection reset is posted, so it runs on a
            // later pass of the message queue than the scroll request.
            mTvMetroLayout.scrollTo(0, 0);
            ToastUtils.showLong("返回到最顶端");
            mTopGridLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Every row returns to its first cell; the top row is reached through its
                    // inner TvGridLayout.
                    mTopGridLayout.getTvGridLayout().setSelection(0);
                    mTvGridLayout1.setSelectedPosition(0);
                    mTvGridLayout2.setSelectedPosition(0);
                    mTvGridLayout3.setSelectedPosition(0);
                    mTvGridLayout4.setSelectedPosition(0);
                    mTvGridLayout5.setSelectedPosition(0);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PhoneInputServer.getInstance().release();
        // Cancels the queued clock update. With the field null, any later run of timeUpdater also
        // stops at its null check.
        mTitleTimeTv.removeCallbacks(timeUpdater);
        mTitleTimeTv = null;
    }

    /**
     * Used for the first grid row. The last item is the "more" cell, and every item is 240 dp
     * high.
     */
    public static class MovieAdapter extends TvGridLayout.Adapter<Movie> {
        @Override
        public int getLayoutId(int position, int viewType) {
            return viewType == 0 ? R.layout.item_main_movie : R.layout.item_main_more;
        }

        // The last item uses the "more" layout.
        @Override
        public int getItemViewType(int position) {
            // With 10 items, position 9 is type 1 and uses item_main_more; positions 0 to 8 are
            // type 0.
            return position == getItemCount() - 1 ? 1 : 0;
        }

        public int getColumnSpan(int position) {
            // Positions 0, 4, 6 and 8 take two columns and all other positions take one, while
            // getRowSpan keeps every item to one row.
            return position == 0 || position == 4 || position == 6 || position == 8 ? 2 : 1;
        }

        public int getRowSpan(int position) {
            return 1;
        }

        public int getItemHeight() {
            return DimenUtils.dpToPx(240);
        }

        @Override
        public void onBindViewHolder(@NonNull TvGridLayout.ViewHolder itemViewHolder, Movie model, int position, int viewType) {
            // Weights of 1, FILL gravity and a width of 0 leave the cell width to the grid's
            // columns, while getItemHeight fixes the height.
            itemViewHolder.rowWeight = 1f;
            itemViewHolder.columnWeight = 1f;
            itemViewHolder.gravity = Gravity.FILL;
            itemViewHolder.rowSpan = getRowSpan(position);
            itemViewHolder.columnSpan = getColumnSpan(position);
            ViewGroup.LayoutParams layoutParams = itemViewHolder.itemView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getItemHeight();
            // The trailing "more" cell has no score or poster to bind.
            if (position != getItemCount() - 1) {
                TextView scoreView = (TextView) itemViewHolder.findViewById(R.id.item_movie_score_tv);
                scoreView.setText(model.rate);
                // GONE removes an empty score view from the layout instead of leaving blank space.
                if(TextUtils.isEmpty(model.rate)){
                    scoreView.setVisibility(View.GONE);
                }else {
                    scoreView.setVisibility(View.VISIBLE);
                }
                ImageView imageView = (ImageView) itemViewHolder.findViewById(R.id.item_movie_img);
                // Glide loads the cover and shows the default icon as a placeholder until it is
                // ready.
                Glide.with(imageView.getContext()).load(model.cover)
                        .placeholder(R.drawable.icon_img_default).into(imageView);
            }

        }

    }

    /**
     * Used for rows 2 to 5. Position 0 is a 2 by 2 cell, positions 1, 2, 5, 8 and 11 are two
     * columns wide, and items are 200 dp high; binding is inherited.
     */
    public static class MovieCompactAdapter extends MovieAdapter {
        @Override
        public int getColumnSpan(int position) {
            return position == 0 || position == 1 || position == 2 || position == 5 || position == 8 || position == 11 ? 2 : 1;
        }

        @Override
        public int getRowSpan(int position) {
            return position == 0 ? 2 : 1;
        }

        @Override
        public int getItemHeight() {
            return DimenUtils.dpToPx(200);
        }
    }
}
