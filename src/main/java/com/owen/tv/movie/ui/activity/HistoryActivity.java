/*
 * Lists play history in a grid, split into the last seven calendar days and anything older.
 * initData queries LitePal on an IO thread, puts a header row before each non-empty group, and
 * hands the list to a HistoryAdapter on the UI thread. A click opens the item's detail screen,
 * offers a search when its source is disabled, or deletes it in delete mode. The top buttons
 * either clear all history after a confirm dialog or switch on delete mode, and back leaves delete
 * mode before it leaves the screen.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.R;
import com.owen.tv.movie.dao.PlayHistory;
import com.owen.tv.movie.ui.fragment.CommonConfirmDialogFragment;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.HistoryAdapter;
import unnamed.FocusBorder;
import unnamed.FocusHelper;
import unnamed.Logger;
import unnamed.OnItemListener;

public class HistoryActivity extends BaseActivity implements View.OnLongClickListener {

    @BindView(R.id.activity_history_list_rv)
    public TvRecyclerView mRecyclerView;

    @BindView(R.id.activity_history_list_top_btn)
    public Button mClearBtn;
    @BindView(R.id.activity_history_list_top_btn2)
    public Button mDeleteBtn;
    @BindView(R.id.activity_history_list_hint_tv)
    public TextView mHintTv;

    /**
     * Created on the first successful load and reused afterwards. It stays null until then, and
     * several handlers check for that.
     */
    public HistoryAdapter adapter;
    /**
     * Draws the focus frame around the selected card. It is created in initView.
     */
    public FocusBorder focusHelper;


    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historys;
    }

    @Override
    public void initData() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<PlayHistory>>() {
            @Override
            public void onFail(Throwable th) {
                Logger.error("history failure ", th);
                showEmptyHint();
            }

            @Override
            public List<PlayHistory> doInBackground() throws Throwable {
                List<PlayHistory> result = new ArrayList<>();

                // 'start of day' with '-6 day' gives midnight six days ago, so this group holds
                // today plus the six days before it, newest first. SQLite evaluates 'now' in UTC.
                List<PlayHistory> historyList = LitePal.where("datetime(lastDateTime) >= datetime('now','start of day','-6 day')")
                        .order("lastDateTime desc")
                        .find(PlayHistory.class);
                if (CollectionUtils.isNotEmpty(historyList)) {
                    PlayHistory title = new PlayHistory();
                    // itemType 1 marks a header row that carries only a title. The span lookup in
                    // initView makes rows of view type 1 fill a whole grid line.
                    title.itemType = 1;
                    title.itemTitle = "近一周";
                    result.add(title);
                    result.addAll(historyList);
                }

                // The opposite condition, so the two groups never overlap. Example: three recent
                // and two older rows give a seven-item list: header, three rows, header, two rows.
                List<PlayHistory> historyList2 = LitePal.where("datetime(lastDateTime) < datetime('now','start of day','-6 day')")
                        .order("lastDateTime desc")
                        .find(PlayHistory.class);
                if (CollectionUtils.isNotEmpty(historyList2)) {
                    PlayHistory title = new PlayHistory();
                    title.itemType = 1;
                    title.itemTitle = "更早";
                    result.add(title);
                    result.addAll(historyList2);
                }
                // When both queries come back empty, the list is empty and onSuccess shows the
                // empty hint.
                return result;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(List<PlayHistory> t) {
                if (CollectionUtils.isNotEmpty(t)) {
                    hideEmptyHint();
                    if (adapter == null) {
                        adapter = new HistoryAdapter(t, HistoryActivity.this);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.setNewData(t);
                    }
                    // The 500 ms delay moves the focus request past this callback, giving the grid
                    // time to lay out the new items.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.requestFocus();
                        }
                    }, 500);
                } else {
                    showEmptyHint();
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The frame is visible only while the list has focus, so it disappears when focus moves to
        // the top buttons.
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusHelper.setVisible(hasFocus);
            }
        });
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Frames the item's inner layout, scaled by 1.1 in both directions, with a 4 dp
                // border converted to pixels.
                focusHelper.onFocus(itemView.findViewById(R.id.item_movie_original_layout), FocusBorder.Options.create(1.1f, 1.1f, DimenUtils.dpToPx(4.0F)));
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Positions outside the adapter's current range get a toast instead of reaching
                // getItem.
                if (position < 0 || position >= adapter.getItemCount()) {
                    ToastUtils.showShort("数据出错");
                    return;
                }
                PlayHistory playHistory = adapter.getItem(position);
                if (playHistory != null) {
                    // In delete mode a click removes the record from the database and then its row
                    // from the adapter, so the two stay in step.
                    if (adapter.isDeleteMode()) {
                        playHistory.delete();
                        adapter.remove(position);
                    } else {
                        // A disabled source is not opened. The dialog offers a search by title
                        // instead.
                        if (playHistory.isDisabled) {
                            showInvalidSourceDialog(playHistory);
                        } else {
                            ThirdMovieDetailActivity.start(HistoryActivity.this,
                                    playHistory.getMovieId(), playHistory.getTitle(),
                                    playHistory.getSourceId());
                        }
                    }
                }
            }
        });
        mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Up at the list's top edge moves focus to the clear button. onKeyDown handles the
                // way back down.
                if (direction == View.FOCUS_UP) {
                    mClearBtn.requestFocus();
                    return true;
                }
                return false;
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters delete mode only when an adapter exists and the mode is off, reusing
                // onLongClick to make the switch.
                if (null != adapter && !adapter.isDeleteMode()) {
                    onLongClick(v);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Binding has to happen first: initListener uses mRecyclerView and the buttons, and the
        // layout manager is read just below.
        ButterKnife.bind(this);
        focusHelper = FocusHelper.forActivity(this);

        // The cast expects the list to have a GridLayoutManager. With no layout manager at all,
        // the span lookup is simply not installed.
        final GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        if (null != layoutManager) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // title rows span the whole line
                    return adapter != null && adapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }


    @OnClick({R.id.activity_history_list_top_btn})
    public void onViewClick(View view) {
        if (view.getId() == R.id.activity_history_list_top_btn) {
            showDeleteConfirmDialog();
        }
    }

    private void showDeleteConfirmDialog() {
        CommonConfirmDialogFragment.newInstance()
                .setTitle("删除确认")
                .setText("确定要清空全部播放历史记录吗？")
                .setButton2Text("确 定")
                .setButton1Text("取 消")
                .setDialogCancelable(true)
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment dialogFragment, int button) {
                        // Button 1 carries the cancel text and button 2 the confirm text set
                        // above. Any other value is ignored.
                        switch (button) {
                            case 1:
                                dialogFragment.dismiss();
                                break;
                            case 2:
                                // Runs on the UI thread, unlike the load in initData. The empty
                                // hint takes the list's place.
                                LitePal.deleteAll(PlayHistory.class, "");
                                showEmptyHint();
                                dialogFragment.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }


    @Override
    public boolean onLongClick(View v) {
        // Returns false while nothing is loaded. Otherwise it switches the adapter into
        // single-delete mode and shows the hint for leaving it.
        if (null != adapter) {
            adapter.setDeleteMode(true);
            mHintTv.setText("返回键退出单个删除模式");
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Down from the clear button goes straight to the list. Any other key, or down with
            // focus elsewhere, falls through to the default handling.
            if (mClearBtn.hasFocus()) {
                mRecyclerView.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showInvalidSourceDialog(final PlayHistory history) {
        CommonConfirmDialogFragment.newInstance()
                .setTitle("当前资源已失效")
                .setText("是否尝试搜索本影片的其它资源？")
                .setButton2Text("确 定")
                .setButton1Text("取 消")
                .setDialogCancelable(true)
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment dialogFragment, int button) {
                        switch (button) {
                            case 1:
                                dialogFragment.dismiss();
                                break;
                            case 2:
                                // Starts a new search using the saved title.
                                DirectSearchActivity.start(HistoryActivity.this, history.getTitle());
                                dialogFragment.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves delete mode and restores the normal hint. The screen
        // closes on the next press.
        if (null != adapter && adapter.isDeleteMode()) {
            adapter.setDeleteMode(false);
            mHintTv.setText("长按进入单个删除模式或点击->");
            return;
        }
        super.onBackPressed();
    }

}
