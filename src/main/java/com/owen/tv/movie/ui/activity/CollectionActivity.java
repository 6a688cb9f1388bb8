/*
 * Lists saved favourites from a LitePal table in a grid split under two header rows, and lets the
 * user open, delete or clear them. initData queries the table on an IO thread and builds one flat
 * list where header items (itemType 1) come before their entries; the span lookup from initView
 * stretches those headers across the row. A click opens the entry, offers a search when it is
 * marked disabled, or deletes it while delete mode is on. Delete mode is entered through
 * onLongClick, which the delete button also calls, and back leaves it. onKeyDown and the border
 * listener together move focus between the clear button and the grid.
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
import com.owen.tv.movie.dao.Collection;
import com.owen.tv.movie.ui.fragment.CommonConfirmDialogFragment;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseActivity;
import unnamed.CollectionAdapter;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.FocusHelper;
import unnamed.FocusBorder;
import unnamed.LogUtils;
import unnamed.OnItemListener;

public class CollectionActivity extends BaseActivity implements View.OnLongClickListener {

    @BindView(R.id.activity_collection_list_rv)
    public TvRecyclerView mRecyclerView;
    @BindView(R.id.activity_collection_list_top_btn)
    public Button mClearBtn;
    @BindView(R.id.activity_collection_list_top_btn2)
    public Button mDeleteBtn;
    @BindView(R.id.activity_collection_list_hint_tv)
    public TextView mHintTv;

    public CollectionAdapter collectionAdapter;

    public FocusBorder focusManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collections;
    }

    /**
     * Button 1 only dismisses; button 2 deletes every favourite row on the UI thread, then shows
     * the empty hint.
     */
    private void confirmClearAll() {
        CommonConfirmDialogFragment.newInstance()
                .setTitle("删除确认").setText("确定要清空全部收藏记录吗？")
                .setButton2Text("确 定").setButton1Text("取 消").setDialogCancelable(true)
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment fragment, int button) {
                        if (button == 1) {
                            fragment.dismiss();
                        } else if (button == 2) {
                            LitePal.deleteAll(Collection.class, "");
                            showEmptyHint();
                            fragment.dismiss();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Shown for entries flagged isDisabled; confirming opens DirectSearchActivity with the entry's
     * title.
     */
    private void confirmSearchAlternative(final Collection collection) {
        CommonConfirmDialogFragment.newInstance()
                .setTitle("当前资源已失效").setText("是否尝试搜索本影片的其它资源？")
                .setButton2Text("确 定").setButton1Text("取 消").setDialogCancelable(true)
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment fragment, int button) {
                        if (button == 1) {
                            fragment.dismiss();
                        } else if (button == 2) {
                            DirectSearchActivity.start(CollectionActivity.this, collection.getTitle());
                            fragment.dismiss();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CollectionActivity.class);
        BaseActivity.prepareIntent(context, starter);
        context.startActivity(starter);
    }

    @Override
    public void setListener() {
        // 焦点监听
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is visible only while the grid holds focus.
                focusManager.setVisible(hasFocus);
            }
        });
        // 设置选中监听
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Each selected item gets a 1.1 scale and a 4 dp border.
                focusManager.onFocus(itemView, FocusBorder.ParamsFactory.scale(
                        1.1f, 1.1f, DimenUtils.dpToPx(4.0f)));
            }
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Positions outside the adapter's range show a toast instead of reaching getItem.
                if (position < 0 || position >= collectionAdapter.getItemCount()) {
                    ToastUtils.showShort("数据出错");
                    return;
                }
                Collection collection = collectionAdapter.getItem(position);
                if (collection != null) {
                    if (collectionAdapter.isDeleteMode()) {
                        // The row is deleted from the database before it leaves the adapter, so
                        // the table and the grid stay in step.
                        collection.delete();
                        collectionAdapter.removeAt(position);
                    } else {
                        if (collection.isDisabled) {
                            confirmSearchAlternative(collection);
                        } else {
                            // Opens the third-party detail screen with the stored movie id, title
                            // and source id.
                            ThirdMovieDetailActivity.start(CollectionActivity.this, collection.getMovieId(),
                                    collection.getTitle(), collection.getSourceId());
                        }
                    }
                }
            }
        });
        mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View view) {
                // Moving up past the grid's top edge goes to the clear button and consumes the
                // key; other directions keep default handling.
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
                // Does nothing before the adapter exists or when delete mode is already on;
                // otherwise it reuses onLongClick.
                if (null == collectionAdapter || collectionAdapter.isDeleteMode()) return;
                onLongClick(v); // 触发长按事件进入删除模式
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        // 异步获取被收藏的影片列表
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Collection>>() {
            @Override
            public List<Collection> doInBackground() throws Throwable {
                List<Collection> result =  new ArrayList<>();
                // The cutoff is the start of today minus six days, so this group holds today plus
                // the six days before; the second query uses the same boundary with <, so each row
                // lands in at most one group, and rows with a null or unparsable lastDateTime fall
                // in neither.
                List<Collection> listOfWeek = LitePal.where("datetime(lastDateTime) >= datetime('now','start of day','-6 day')")
                        .order("lastDateTime desc").find(Collection.class);
                if (CollectionUtils.isNotEmpty(listOfWeek)) {
                    // Headers are unsaved Collection objects with itemType 1 whose itemTitle is
                    // the group label.
                    Collection header = new Collection();
                    header.itemType = 1;
                    header.itemTitle = "近一周";
                    result.add(header);
                    result.addAll(listOfWeek);
                }
                List<Collection> listOfEarlier = LitePal.where("datetime(lastDateTime) < datetime('now','start of day','-6 day')")
                        .order("lastDateTime desc").find(Collection.class);
                if (CollectionUtils.isNotEmpty(listOfEarlier)) {
                    Collection header = new Collection();
                    header.itemType = 1;
                    header.itemTitle = "更早";
                    result.add(header);
                    result.addAll(listOfEarlier);
                }
                return result;
            }
            @Override
            public void onSuccess(List<Collection> result) {
                // An empty result, and likewise a failure in onFail, shows the empty hint instead
                // of the grid.
                if (CollectionUtils.isNotEmpty(result)) {
                    hideLoading();
                    if (collectionAdapter == null) {
                        collectionAdapter = new CollectionAdapter(result, CollectionActivity.this);
                        mRecyclerView.setAdapter(collectionAdapter);
                    } else {
                        collectionAdapter.setData(result);
                    }
                    // Focus moves to the grid 500 ms after the data is set.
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
            @Override
            public void onFail(Throwable e) {
                LogUtils.error("collections failure ", e);
                showEmptyHint();
            }
            @Override
            public void onCancel() {}
        });
    }

    /**
     * Only the clear button goes through this handler; the delete button's listener is set in
     * setListener.
     */
    @OnClick({R.id.activity_collection_list_top_btn}) // 指定点击事件
    public void onViewClick(View view) {
        if (view.getId() == R.id.activity_collection_list_top_btn) {
            confirmClearAll();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        focusManager = FocusHelper.forActivity(this);
        // The layout manager is cast to GridLayoutManager, so the layout must declare one or this
        // throws ClassCastException.
        GridLayoutManager layoutManager = ((GridLayoutManager) mRecyclerView.getLayoutManager());
        if (layoutManager != null)
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a header row takes all 4 cells and each entry takes
                    // 1.
                    if (collectionAdapter != null && collectionAdapter.getItemViewType(position)
                            == 1) return layoutManager.getSpanCount();
                    return 1;
                }
            });
    }

    @Override
    public void onBackPressed() {
        // While delete mode is on, the first back press leaves it and restores the hint, and only
        // a later back press closes the screen.
        if (collectionAdapter != null && collectionAdapter.isDeleteMode()) {
            collectionAdapter.setDeleteMode(false);
            mHintTv.setText("长按进入单个删除模式或点击->");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Down from the clear button jumps into the grid and consumes the key.
        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode && mClearBtn.hasFocus()) {
            mRecyclerView.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false before the data has loaded, so a long press then is not consumed.
        if (null != collectionAdapter) {
            collectionAdapter.setDeleteMode(true);
            mHintTv.setText("返回键退出单个删除模式");
            return true;
        }
        return false;
    }
}
