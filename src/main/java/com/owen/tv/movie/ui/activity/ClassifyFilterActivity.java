/*
 * Shows a grid of movies filtered by a type list and by options picked in a filter dialog.
 * initView reads the starting category index from the intent, sets up the focus border and the
 * type list, then runs the first load. Any change of type or dialog option reloads from scratch
 * through loadMovies(false), and reaching the end of the grid pages through loadMovies(true).
 * selectedIndexes and selectedValues are shared with the dialog, which receives selectedIndexes
 * and reports picks through onOptionSelected. The presenter gets every current filter, and
 * updateMovies, setNoMoreData, showEmptyState and onEvent are the public hooks that apply results
 * to the screen.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.AbsMovie;
import com.owen.tv.movie.ui.fragment.FilterDialogFragment;
import com.owen.tv.movie.ui.presenter.ClassifyFilterPresenter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClassifyTypeAdapter;
import unnamed.DimenUtils;
import unnamed.EmptyCallback;
import unnamed.FocusHelper;
import unnamed.FocusBorder;
import unnamed.MovieAdapter;
import unnamed.OnItemListener;
import unnamed.SearchingCallback;

public class ClassifyFilterActivity extends BaseActivity<ClassifyFilterPresenter, ClassifyFilterActivity>
        implements FilterDialogFragment.OptionSelectListener {

    @BindView(R.id.activity_classify_content_cl)
    public ViewGroup mContentLayout;
    @BindView(R.id.activity_classify_types_rv)
    public TvRecyclerView mTypesListRv;
    @BindView(R.id.activity_classify_list_fl)
    public ViewGroup mMovieListLayout;
    @BindView(R.id.activity_classify_list_rv)
    public TvRecyclerView mRecyclerView;
    @BindView(R.id.activity_classify_list_pb)
    public ProgressBar mProgressBar;

    public FocusBorder focusManager;

    /**
     * Index into typeNames, taken from the "classTagIndex" extra with a default of 0.
     */
    public int classTagIndex;

    /**
     * loadMovies indexes this by classTagIndex, so any value other than 0 must be 0–5 or it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] typeNames = new String[]{"全部形式", "电影", "电视剧", "综艺", "动漫", "记录片"};

    // 每个筛选类别的选中位置与取值
    public int[] selectedIndexes = new int[]{0, 0, 0, 0};
    /**
     * Four slots, indexed by the category number onOptionSelected receives; loadMovies sends slot
     * 3 first, slot 2 third, and slots 0 and 1 last, so the slot order must match the dialog's
     * category numbers.
     */
    public String[] selectedValues = new String[]{"", "", "", "U"};

    public ClassifyTypeAdapter typesAdapter;
    public MovieAdapter movieAdapter;
    public LoadService loadService;

    /**
     * The isFinishing check keeps the fragment from being shown while the activity is being torn
     * down.
     */
    private void showFilterDialog() {
        if (!isFinishing())
            FilterDialogFragment.show(getSupportFragmentManager(), selectedIndexes, this);
    }

    // loadMore 为 true 时加载更多，否则重新加载
    private void loadMovies(boolean loadMore) {
        // Paging keeps the current items and only shows the bottom progress bar; a fresh load
        // re-enables paging (undoing any earlier setNoMoreData), hides the bar and covers the list
        // with SearchingCallback.
        if (loadMore) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setHasMoreData(true);
            mProgressBar.setVisibility(View.GONE);
            loadService.showCallback(SearchingCallback.class);
        }
        // With classTagIndex 2, the type argument is typeNames[2]; with 0 it is an empty string
        // instead of the first label.
        if (presenter != null) presenter.fetchMovies(selectedValues[3],
                classTagIndex == 0 ? "" : typeNames[classTagIndex], selectedValues[2],
                typesAdapter .getSelectedName(), selectedValues[0], selectedValues[1], loadMore);
    }

    public void showEmptyState() {
        loadService.showCallback(EmptyCallback.class);
    }

    /**
     * swapAdapter with true drops and recycles the old item views, so nothing from the previous
     * list is reused.
     */
    public void setupMovieAdapter(List<? extends AbsMovie> movies) {
        movieAdapter = new MovieAdapter(this.getApplicationContext(), movies);
        mRecyclerView.swapAdapter(movieAdapter, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_filter;
    }

    public void setNoMoreData() {
        mRecyclerView.setHasMoreData(false);
    }

    /**
     * typeIdx becomes classTagIndex in the new activity and must satisfy the same range as
     * typeNames.
     */
    public static void start(Context context, int typeIdx) {
        Intent starter = new Intent(context, ClassifyFilterActivity.class);
        starter.putExtra("classTagIndex", typeIdx);
        BaseActivity.prepareIntent(context, starter);
        context.startActivity(starter);
    }

    @Override
    public void setListener() {
        mTypesListRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Position 0 opens search and position 1 opens the filter dialog; only other
                // positions select a type, and a reload happens only when setSelectedIndex returns
                // true.
                if (position == 0) {
                    SearchActivity.startSearch(ClassifyFilterActivity.this);
                } else if (position == 1) {
                    showFilterDialog(); // 展示分类菜单
                } else if (typesAdapter.setSelectedIndex(position)) {
                    loadMovies(false);
                }
            }
        });
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                AbsMovie absMovie = movieAdapter.getItem(position);
                // getItem can return null, and such clicks are ignored.
                if (absMovie != null)
                    DetailActivity.start(ClassifyFilterActivity.this, absMovie .getId(),
                            absMovie .getTitle(), absMovie .getCover());
            }
        });
        mRecyclerView.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMovies(true); // 加载更多
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The reload listener is empty, so taps on a LoadSir callback view trigger no retry.
        loadService = LoadSir.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {}
        });
        classTagIndex = getIntent().getIntExtra("classTagIndex", 0);
        focusManager = FocusHelper.forContainer(mContentLayout);
        focusManager.setParamsProvider(new FocusBorder.ParamsProvider() {
            @Override
            @Nullable
            public FocusBorder.Params getParams(View oldFocus, View newFocus) {
                // The grid itself gets no scaled border; focused children get a 1.1 scale with a 4
                // dp border.
                if (newFocus instanceof RecyclerView) return null;
                return FocusBorder.ParamsFactory.scale(1.1f, 1.1f, DimenUtils.dpToPx(4.0f));
            }
        });
        typesAdapter = new ClassifyTypeAdapter();
        mTypesListRv.setAdapter(typesAdapter);
        // The type list starts on the adapter's own selected index before the first load uses
        // getSelectedName.
        mTypesListRv.setSelection(typesAdapter.getSelectedIndex());
        loadMovies(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        focusManager.release();
    }

    @Override
    public void onOptionSelected(int category, int position, String key) {
        // For example onOptionSelected(2, 3, "x") stores "x" in selectedValues[2] and 3 in
        // selectedIndexes[2], then reloads from the first page.
        selectedValues[category] = key;
        selectedIndexes[category] = position;
        loadMovies(false);
    }

    @Override
    public void onEvent(int code, @Nullable Bundle bundle) {
        // Codes 2 and 3 are treated alike: remove the searching layer, end any load-more, and hide
        // the progress bar.
        if (code == 2 || code == 3) {
            loadService.showSuccess();
            mRecyclerView.finishLoadMore();
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The 0 key and the menu key both open the dialog, but the event is not consumed and still
        // reaches super.
        if (KeyEvent.KEYCODE_0 == keyCode || KeyEvent.KEYCODE_MENU == keyCode) {
            showFilterDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateMovies(List<? extends AbsMovie> movies) {
        // The first call creates the adapter even for a null list; after that, null lists are
        // ignored.
        if (movieAdapter == null) setupMovieAdapter(movies);
        else if (movies != null)
            movieAdapter.updateData(movies);
    }
}
