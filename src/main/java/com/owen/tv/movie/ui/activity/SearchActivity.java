/*
 * Runs a TV search screen. An on-screen key grid and a phone-input listener fill the edit text,
 * and each text change goes through updateSearchState to the presenter. The presenter answers
 * through onSearchResult, onQQSearchResult, onSearchFailed or showHotSearch. The hot-search list
 * is visible only while the text is empty, and result callbacks use that visibility to drop
 * results that arrive after the text was cleared. loadService swaps the result area between
 * searching, empty and success pages. A category list chooses which group the shared resultAdapter
 * shows, and its last entry can trigger a blocking load-more search. PhoneInputServer is
 * registered only between onResume and onPause.
 */
package com.owen.tv.movie.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQHotSearch;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.SearchMovie;
import com.owen.tv.movie.ui.presenter.SearchPresenter;
import com.owen.tv.movie.views.TvFlexboxLayoutManager;
import com.owen.tvgridlayout.TvGridLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseListAdapter;
import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.EmptyCallback;
import unnamed.EmptyGridListener;
import unnamed.HotSearchAdapter;
import unnamed.PhoneInputServer;
import unnamed.OnItemClickListener;
import unnamed.OnItemListener;
import unnamed.SearchClassAdapter;
import unnamed.SearchHistory;
import unnamed.SearchResultAdapter;
import unnamed.SearchView;
import unnamed.SearchingCallback;
import unnamed.AppConfig;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchActivity> implements SearchView, PhoneInputServer.Listener {

    /**
     * These views are filled by ButterKnife.bind in initViews and stay null until then.
     */
    @BindView(R.id.activity_search_et)
    public EditText mEditText;
    @BindView(R.id.activity_search_keyboard_tvgl)
    public TvGridLayout mKeyboardLayout;

    @BindView(R.id.activity_search_result_layout)
    public ViewGroup mSearchResultLayout;
    @BindView(R.id.activity_search_class_list)
    public TvRecyclerView mClassRecyclerView;
    @BindView(R.id.activity_search_list)
    public TvRecyclerView mRecyclerView;

    @BindView(R.id.activity_search_hot_list)
    public TvRecyclerView mHotRecyclerView;


    /**
     * Wraps mSearchResultLayout. It must be registered before any text change reaches the
     * TextWatcher, because the watcher calls showCallback on it.
     */
    public LoadService loadService;
    /**
     * Stays null until the first non-empty result arrives, then is reused for every later result;
     * the click handlers return early while it is null.
     */
    public BaseQuickAdapter resultAdapter;
    public SearchClassAdapter classAdapter;


    @Override
    public void setKeyword(String keyword, String mode) {
        // The view updates are posted to the UI thread. Setting the text fires the TextWatcher, so
        // a keyword from the phone starts a search; the mode argument is not used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mKeyboardLayout.focusSelected();
                mEditText.setText(keyword);
            }
        });
    }

    @Override
    public void onViewReady() {
        presenter.loadHotSearch();
        initSearchFromIntent();
    }

    @Override
    public void bindListeners() {
        // onTextChanged fires for every change, including setText from setKeyword and the intent,
        // so each keystroke starts a new search through updateSearchState.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mEditText.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mHotRecyclerView.setVisibility(View.GONE);
                    loadService.showCallback(SearchingCallback.class);
                } else {
                    mEditText.getPaint().setTypeface(Typeface.DEFAULT);
                }
                updateSearchState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning true consumes every IME action, so the soft keyboard's action key does
        // nothing; searches start only from text changes.
        mEditText.setOnEditorActionListener((v, actionId, event) -> true);

        // Key positions 0, 1 and 2 are clear, backspace and direct search; every later position
        // appends the key's label. For example, with text "AB", clicking position 1 deletes range
        // 1..2 and leaves "A".
        mKeyboardLayout.setOnItemListener(new EmptyGridListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View itemView, int position) {
                itemView.animate().scaleX(1.14f).scaleY(1.14f).setDuration(300).start();
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View itemView, int position) {
                itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }

            @Override
            public void onItemClick(TvGridLayout parent, View itemView, int position) {
                Editable editable = mEditText.getText();
                if (position == 0) {
                    editable.clear();
                } else if (position == 1) {
                    // Without this guard, backspace on empty text would ask for the range -1..0.
                    if (!TextUtils.isEmpty(editable)) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                } else if (position == 2) {
                    DirectSearchActivity.start(SearchActivity.this);
                } else {
                    // Every key past position 2 is cast to TextView, so the grid must hold only
                    // TextViews at those positions.
                    TextView tv = (TextView) itemView;
                    editable.append(tv.getText());
                }
            }
        });
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
            }

            @Override
            public void onItemUnselected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                Object obj = resultAdapter.getItem(position);
                if (null == obj) {
                    return;
                }
                // The adapter may hold items filled by either result path; items of any other type
                // are ignored on click.
                if (obj instanceof QQSearchMovieList.ItemBean) {
                    QQSearchMovieList.ItemBean item = (QQSearchMovieList.ItemBean) obj;
                    if (item.isActorType()) {
                        ActorDetailQQActivity.start(SearchActivity.this, item.url);
                    } else {
                        // When tt is empty, the title falls back to item.word.
                        DetailQQActivity.start(SearchActivity.this, item.id,
                                TextUtils.isEmpty(item.tt) ? item.word : item.tt, item.getCover(), item.idType);
                    }
                } else if (obj instanceof SearchMovie) {
                    SearchMovie sm = (SearchMovie) obj;
                    DetailActivity.start(SearchActivity.this, sm.id, sm.title, sm.img);
                }
            }
        });
        mClassRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Selecting a category counts as clicking it, so moving focus along the list
                // switches groups without a key press.
                onItemClick(parent, itemView, position);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (resultAdapter == null) {
                    return;
                }
                // The list changes only when setSelected returns true.
                if (classAdapter.setSelected(position)) {
                    List<CategoryItem> groupItems = classAdapter.getGroupItems(position);
                    //load more
                    if (position == classAdapter.getItemCount() - 1 && CollectionUtils.isEmpty(groupItems)) {
                        progressDialog.show();
                        presenter.search(mEditText.getText().toString(), true);
                        return;
                    }
                    // Resetting the scroll first makes the new group start at the top.
                    mRecyclerView.scrollToPosition(0);
                    resultAdapter.setNewData(groupItems);
                }
            }
        });
        // Initial focus goes to the key grid.
        mKeyboardLayout.focusSelected();
    }

    @Override
    public void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // Reload runs updateSearchState again, which retries the current text or, if it is empty,
        // shows the hot list.
        loadService = LoadSir.getDefault().register(mSearchResultLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                updateSearchState();
            }
        });

        classAdapter = new SearchClassAdapter();
        mClassRecyclerView.setAdapter(classAdapter);
        // Results stay hidden until onQQSearchResult makes this layout visible.
        mSearchResultLayout.setVisibility(View.GONE);

        TvFlexboxLayoutManager flexboxLayoutManager = new TvFlexboxLayoutManager(getApplicationContext());
        mHotRecyclerView.setLayoutManager(flexboxLayoutManager);
        // Hot tags get 15dp spacing horizontally and vertically.
        mHotRecyclerView.setSpacing(DimenUtils.dpToPx(15), DimenUtils.dpToPx(15));
        // Back cannot cancel the dialog. It closes only in onSearchResult or in onSearchFailed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
    }


    /**
     * The hot list is hidden first in both branches and shown again only when the text is empty.
     * Non-empty text shows the searching page and hands the text to the presenter; empty text
     * shows the success page with the hot list and hides the results.
     */
    private void updateSearchState() {
        mHotRecyclerView.setVisibility(View.GONE);
        Editable editable = mEditText.getText();
        if (!TextUtils.isEmpty(editable)) {
            loadService.showCallback(SearchingCallback.class);
            presenter.startSearch(editable.toString());
        } else {
            loadService.showSuccess();

            mHotRecyclerView.setVisibility(View.VISIBLE);
            mSearchResultLayout.setVisibility(View.GONE);
        }
    }

    public ProgressDialog progressDialog;

    /**
     * A showing dialog means the load-more entry started this search; otherwise it is treated as a
     * first search and category 0 is selected.
     */
    public void onSearchResult(List<SearchMovie> list, boolean isLoadTypeMore) {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        } else {
            //第一次搜索时，默认选中第一个
            mClassRecyclerView.setSelectedPosition(0);
        }
        loadService.showSuccess();
        // The text was cleared while the search ran, so this result is dropped.
        if (mHotRecyclerView.getVisibility() == View.VISIBLE) {
            return;
        }
        // An empty first search shows the empty page and stops. An empty load-more shows a short
        // toast and then continues, passing the empty list to both adapters below.
        if (CollectionUtils.isEmpty(list)) {
            if (isLoadTypeMore) {
                ToastUtils.showShort("没有搜索到相关影片");
            } else {
                loadService.showCallback(EmptyCallback.class);
                return;
            }
        }
        classAdapter.setMovies(list);
        // The first result creates and attaches the adapter; later results replace its data and
        // scroll back to the top.
        if (resultAdapter == null) {
            resultAdapter = new SearchResultAdapter(list);
            mRecyclerView.setAdapter(resultAdapter);
        } else {
            mRecyclerView.scrollToPosition(0);
            resultAdapter.setNewData(list);
        }
    }

    public void onSearchFailed(boolean isLoadTypeMore) {
        // Every failure closes the dialog. A failed load-more leaves the current page; any other
        // failure shows the empty page.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (!isLoadTypeMore) {
            mHotRecyclerView.setVisibility(View.GONE);
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * Returns false only when classAdapter.setSearchResult rejects the list. It returns true for a
     * dropped, empty or displayed result.
     */
    public boolean onQQSearchResult(QQSearchMovieList list) {
        if (mHotRecyclerView.getVisibility() == View.VISIBLE) {
            return true;
        }
        // A null list, or a list whose item field is null or empty, shows the empty page.
        if (null == list || !CollectionUtils.isNotEmpty(list.item)) {
            loadService.showCallback(EmptyCallback.class);
            return true;
        }
        loadService.showSuccess();
        //第一次搜索时，默认选中第一个
        mClassRecyclerView.setSelectedPosition(0);
        // If the result is rejected, the success page is already showing but the result layout
        // keeps its current visibility.
        if (! classAdapter.setSearchResult(list)) {
            return false;
        }
        mSearchResultLayout.setVisibility(View.VISIBLE);
        if (resultAdapter == null) {
            // The result list always opens on group 0, matching the category selected above.
            resultAdapter = new SearchResultAdapter(classAdapter.getGroupItems(0));
            mRecyclerView.setAdapter(resultAdapter);
        } else {
            mRecyclerView.scrollToPosition(0);
            resultAdapter.setNewData(classAdapter.getGroupItems(0));
        }
        return true;
    }

    /**
     * Null or empty hot data leaves any earlier adapter in place. Otherwise each call builds a new
     * adapter, and a click opens a detail page with no cover.
     */
    public void showHotSearch(QQHotSearch list) {
        if (null == list || !CollectionUtils.isNotEmpty(list.getListInfos())) {
            return;
        }
        HotSearchAdapter hotAdapter = new HotSearchAdapter(list.getListInfos());
        mHotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View itemView, int position) {
                QQHotSearch.DataBean.MapResultBean.ChannelBean.ListInfoBean item =
                        hotAdapter.getItem(position);
                if (null != item) {
                    DetailQQActivity.start(itemView.getContext(), item.id, item.title, null, item.dataType);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and a new searchKey
        // would be ignored.
        setIntent(intent);
        initSearchFromIntent();
    }

    /**
     * A non-empty searchKey is written into the edit text, which fires the TextWatcher and starts
     * a search. An empty key leaves the current text as it is.
     */
    private void initSearchFromIntent() {
        Intent intent = getIntent();
        String searchKey = intent.getStringExtra("searchKey");
        if (!TextUtils.isEmpty(searchKey)) {
            mEditText.setText(searchKey);
        }
        try {
            SearchHistory.getHistory().contains(AppConfig.HISTORY_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startSearch(Context context) {
        // An empty key opens the screen without starting a search.
        startSearchWithKey(context, "");
    }

    public static void startSearchWithKey(Context context, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        prepareIntent(context, intent);
        intent.putExtra("searchKey", key);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Phone input reaches setKeyword only while the screen is in the foreground.
        PhoneInputServer.getInstance().unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        PhoneInputServer.getInstance().register(this);
    }
}
