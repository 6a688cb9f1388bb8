/*
 * Lets the user move third-party sources between an online list and a self-selected list, each
 * shown in a TvRecyclerView. init splits the sources not yet selected into all, non-jx and jx
 * lists, each behind its own adapter in tabAdapters, and the spinner picks which of the three the
 * online view shows. A click moves the source to the other side, keeping the three online lists
 * and ThirdSourceManager.selectedSources in step. The selection is then saved as JSON and both
 * title counts are refreshed. In test mode a click first opens a dialog that can instead start a
 * direct search on that source with a random test word.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.ui.fragment.SelectOptionsDialogFragment;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.BaseListAdapter;
import unnamed.GsonUtil;
import unnamed.OnItemListener;
import unnamed.StringUtils;
import unnamed.ThirdSourceAdapter;
import unnamed.ThirdSourceManager;

/**
 * 自选资源管理
 */
public class ThirdResManagerActivity extends BaseActivity {
    /**
     * Intent extra read by init; true asks for an automatic first selection when the saved
     * selection is empty.
     */
    public static final String EXTRA_RANDOM = "random";
    @BindView(R.id.activity_third_res_manager_online_rv)
    public TvRecyclerView mOnlineRv;
    @BindView(R.id.activity_third_res_manager_self_select_rv)
    public TvRecyclerView mSelfSelectRv;

    @BindView(R.id.activity_third_res_manager_online_title_tv)
    public TextView mOnlineTitleTv;
    @BindView(R.id.activity_third_res_manager_self_select_title_tv)
    public TextView mSelfSelectTitleTv;

    @BindView(R.id.activity_third_res_manager_online_spinner)
    public Spinner mSpinner;

    @BindView(R.id.activity_third_res_manager_test_ll)
    public ViewGroup mOpenTestLl;
    @BindView(R.id.activity_third_res_manager_test_dui_iv)
    public ImageView mOpenTestDuiIv;

    /**
     * Index into tabAdapters and filterNames: 0 all, 1 non-jx, 2 jx; set only by the spinner.
     */
    public int currentTab;
    public List<ThirdSource> normalSources = new ArrayList<>();
    public List<ThirdSource> jxSources = new ArrayList<>();
    /**
     * Holds only online sources once init has removed the selected ones; normalSources and
     * jxSources split the same entries by isJx.
     */
    public List<ThirdSource> allSources;
    public List<ThirdSourceAdapter> tabAdapters = new ArrayList<>();
    public ThirdSourceAdapter selfSelectAdapter;

    public int maxSelfSelect = 15; // 自选最多15个
    public static final String[] filterNames = {
            "全 部 ", "免解类", "解析类"
    };
    public ArrayAdapter<String> spinnerAdapter;

    /**
     * Button texts for the test-mode dialog, passed as options[0] and options[1] to
     * showOptionsDialog.
     */
    public String[] addOptions = {"测试此资源", "加入到自选资源"};
    public String[] removeOptions = {"测试此资源", "从自选资源移除"};

    public String[] testWords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_res_manager;
    }

    public static void start(Context context) {
        startWithRandom(context, false);
    }

    public static void startWithRandom(Context context, boolean random) {
        Intent intent = new Intent(context, ThirdResManagerActivity.class);
        prepareIntent(context, intent);
        intent.putExtra(EXTRA_RANDOM, random);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        ButterKnife.bind(this);
        testWords = getResources().getStringArray(R.array.test_word);
        boolean random = getIntent().getBooleanExtra(EXTRA_RANDOM, false);
        // Copied so that removing the selected sources below leaves ThirdSourceManager.allSources
        // itself intact.
        allSources = new ArrayList<>(ThirdSourceManager.allSources);
        if (random) { //随机第一次刷新
            if (ThirdSourceManager.selectedSources.isEmpty()) {
                // 先取前5个
                // 其余的随机读取
                if (allSources.size() > maxSelfSelect) {
                    // 把前5个取到
                    ThirdSourceManager.selectedSources.addAll(allSources.subList(0, 5));
                    // Fills the remaining slots up to maxSelfSelect with random picks, skipping
                    // any already chosen. Because more than maxSelfSelect sources exist, enough
                    // distinct ones remain past index 5 and the loop ends.
                    while (ThirdSourceManager.selectedSources.size() < maxSelfSelect) {
                        int lastIndex = allSources.size() - 1;
                        Random rand = new Random();
                        // nextInt(lastIndex) gives 0..lastIndex-1, the modulo folds that into
                        // 0..lastIndex-5, and adding 5 shifts it to 5..lastIndex, so the first
                        // five are never drawn. With 20 sources: lastIndex 19, nextInt gives
                        // 0..18, % 15 gives 0..14, + 5 gives 5..19.
                        int index = rand.nextInt(lastIndex) % (lastIndex - 5 + 1) + 5;
                        ThirdSource source = allSources.get(index);
                        if (!ThirdSourceManager.selectedSources.contains(source)) {
                            ThirdSourceManager.selectedSources.add(source);
                        }
                    }
                } else {
                    // With maxSelfSelect sources or fewer, every source becomes selected.
                    ThirdSourceManager.selectedSources.addAll(allSources);
                }
                // Saved only when the list was empty and was filled here; an existing selection is
                // left untouched.
                saveSelfSelectList();
                ToastUtils.showShort(R.string.third_res_random);
            }
        }

        // From here on a source sits either in the online lists or in the selected list.
        allSources.removeAll(ThirdSourceManager.selectedSources);
        for (ThirdSource source : allSources) {
            if (source.isJx) {
                jxSources.add(source);
            } else {
                normalSources.add(source);
            }
        }

        // The adapter order here must match filterNames, since the spinner position indexes
        // tabAdapters directly.
        ThirdSourceAdapter mOnlineAdapter = new ThirdSourceAdapter(allSources, true);
        mOnlineAdapter.setEmptyView(R.layout.layout_third_res_online_empty_hint); // 置空view
        ThirdSourceAdapter mNormalAdapter = new ThirdSourceAdapter(normalSources, true);
        ThirdSourceAdapter mJxAdapter = new ThirdSourceAdapter(jxSources, true);

        tabAdapters.add(mOnlineAdapter);
        tabAdapters.add(mNormalAdapter);
        tabAdapters.add(mJxAdapter);

        selfSelectAdapter = new ThirdSourceAdapter(ThirdSourceManager.selectedSources, false);
        mSelfSelectRv.setAdapter(selfSelectAdapter);
        selfSelectAdapter.setEmptyView(R.layout.layout_third_res_self_select_empty_hint); // 置空view

        mOnlineRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                onOnlineItemClick(position);
            }
        });

        mSelfSelectRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                onSelfSelectItemClick(position);
            }
        });

        mOpenTestLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testMode = !testMode;
                mOpenTestDuiIv.setImageResource(testMode ? R.drawable.icon_dui : R.drawable.icon_dui_gray);
                if (testMode) {
                    ToastUtils.showShort(R.string.third_res_manager_open_test);
                }
            }
        });

        // mOnlineRv receives its adapter only through the spinner's selection callback set up
        // here.
        setupSpinner();
    }

    private void setupSpinner() {
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_simple_spinner_item, filterNames);
        spinnerAdapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown_item);
        mSpinner.setAdapter(spinnerAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter again also shows any sources that restoreToOnline added to
                // this tab's data while another tab was visible.
                currentTab = position;
                mOnlineRv.setAdapter(tabAdapters.get(currentTab));
                refreshTitlesFromStatic();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Off by default and flipped by mOpenTestLl. When off, a click moves the source at once; when
     * on, a dialog chooses between testing and moving.
     */
    public boolean testMode;

    private void onOnlineItemClick(int position) {
        // Positions refer to whichever tab adapter the spinner last set, so the lookup must use
        // currentTab.
        ThirdSourceAdapter adapter = tabAdapters.get(currentTab);
        if (position >= 0 && position < adapter.getData().size()) {
            ThirdSource itemSource = adapter.getItem(position);
            if (!testMode) {
                addToSelfSelect(itemSource, position);
            } else {
                showOptionsDialog(itemSource.title, addOptions, new SelectOptionsDialogFragment.OnOptionClickListener() {
                    private final Random random = new Random();

                    @Override
                    public void onOptionClick(SelectOptionsDialogFragment dialog, int which) {
                        // which == 1 runs a direct search on this source with a word drawn at
                        // random from R.array.test_word, without dismissing the dialog here; any
                        // other value dismisses it and moves the source.
                        if (which == 1) { // 测试此接口
                            // 跳直接搜索
                            String word = testWords[random.nextInt(testWords.length)];
                            DirectSearchActivity.start(ThirdResManagerActivity.this,
                                    word, itemSource.id);
                        } else { //加入自选资源
                            dialog.dismiss();
                            addToSelfSelect(itemSource, position);
                        }
                    }
                });
            }

        }
    }

    private void onSelfSelectItemClick(int position) {
        if (position >= 0 && position < ThirdSourceManager.selectedSources.size()) {
            ThirdSource itemSource = selfSelectAdapter.getItem(position);
            if (!testMode) {
                removeFromSelfSelect(itemSource, position);
            } else {
                showOptionsDialog(itemSource.title, removeOptions, new SelectOptionsDialogFragment.OnOptionClickListener() {
                    private final Random random = new Random();

                    @Override
                    public void onOptionClick(SelectOptionsDialogFragment dialog, int which) {
                        if (which == 1) { // 测试此接口
                            // 跳直接搜索
                            String word = testWords[random.nextInt(testWords.length)];
                            DirectSearchActivity.start(ThirdResManagerActivity.this,
                                    word, itemSource.id);
                        } else { //从自选资源移除
                            dialog.dismiss();
                            removeFromSelfSelect(itemSource, position);
                        }
                    }
                });
            }
        }
    }


    //加入到自选列表,从在线列表删除
    private void addToSelfSelect(ThirdSource selectedSource, int position) {
        // Removal runs first, while position still refers to the visible tab's list.
        removeFromTabAdapters(selectedSource, position);
        // The rank is one past the current count: with three sources selected, the new one gets 4.
        selectedSource.selfSelectLevel = ThirdSourceManager.selectedSources.size() + 1;
        selfSelectAdapter.addData(selectedSource);
        saveSelfSelectList();
        refreshTitlesFromStatic();
    }

    private void removeFromSelfSelect(ThirdSource selectedSource, int position) {
        restoreToOnline(selectedSource);
        // Here position indexes the self-select list, not an online tab.
        selfSelectAdapter.removeAt(position);
        // The sources after it move up a rank, as loadSelfSelectSources numbers them.
        for (int i = 0; i < ThirdSourceManager.selectedSources.size(); i++) {
            ThirdSourceManager.selectedSources.get(i).selfSelectLevel = i + 1;
        }
        saveSelfSelectList();
        refreshTitlesFromStatic();
    }

    //从在线列表删除
    private void removeFromTabAdapters(ThirdSource selectedSource, int position) {
        // position belongs to the visible tab, and the other list holding this source is searched
        // by equality. From tab 1 or 2 that other list is the all list; from tab 0, isJx picks tab
        // 2 or tab 1.
        tabAdapters.get(currentTab).removeAt(position);
        if (currentTab == 1 || currentTab == 2) {
            ThirdSourceAdapter onlineAdapter = tabAdapters.get(0); //在线adapter
            removeSource(onlineAdapter, selectedSource);
        } else {
            // 直接取出类型
            if (selectedSource.isJx) {
                removeSource(tabAdapters.get(2), selectedSource);
            } else {
                removeSource(tabAdapters.get(1), selectedSource);
            }
        }
    }

    // 其他列表中同一资源的位置与当前列表不同，按资源查找
    private void removeSource(ThirdSourceAdapter adapter, ThirdSource source) {
        int index = adapter.getData().indexOf(source);
        if (index >= 0) {
            adapter.removeAt(index);
        }
    }

    //加入到在线列表
    @SuppressWarnings("unchecked")
    private void restoreToOnline(ThirdSource selectedSource) {
        // Rank 0 marks the source as no longer selected.
        selectedSource.selfSelectLevel = 0;
        BaseListAdapter<ThirdSource, BaseViewHolder> onlineAdapter = tabAdapters.get(0);
        onlineAdapter.getData().add(selectedSource);
        // Sorted in ThirdSource's natural order so a returning source takes its ordered place
        // instead of landing at the end; its type list gets the same treatment below.
        Collections.sort(onlineAdapter.getData());
        BaseListAdapter<ThirdSource, BaseViewHolder> tabAdapter;
        if (selectedSource.isJx) {
            tabAdapter = tabAdapters.get(2);
        } else {
            tabAdapter = tabAdapters.get(1);
        }
        tabAdapter.getData().add(selectedSource);
        Collections.sort(tabAdapter.getData());
        // The data was changed directly, so the adapter is told afterwards: an item was inserted
        // and the list sorted. Only the visible tab's adapter is notified.
        BaseListAdapter<ThirdSource, BaseViewHolder> adapter = tabAdapters.get(currentTab);
        adapter.notifyDataSetChanged();
    }

    private void saveSelfSelectList() {
        // An empty selection is stored as an empty string rather than as a JSON array.
        String json = "";
        if (!ThirdSourceManager.selectedSources.isEmpty()) {
            json = GsonUtil.toJson(ThirdSourceManager.selectedSources);
        }
        SPUtils.getInstance().put("sp_key_self_select_api_json", json);
        // 清除缓存
        ThirdSourceManager.videoCache.clear();
    }

    /**
     * options needs at least two entries, which become the dialog's two buttons; the dialog can be
     * cancelled.
     */
    private void showOptionsDialog(String title, String[] options, SelectOptionsDialogFragment.OnOptionClickListener listener) {
        SelectOptionsDialogFragment.newInstance()
                .setTitle("资源『" + title + "』")
                .setBtn1Text(options[0])
                .setBtn2Text(options[1])
                .setDialogCancelable(true)
                .setListener(listener)
                .show(getSupportFragmentManager());
    }


    //更新分类列表标题
    private void refreshTitlesFromStatic() {
        // The online count follows the visible tab: with tab 2 holding 7 jx sources, the title
        // reads 线上资源（7）.
        mOnlineTitleTv.setText(StringUtils.newBuilder("线上资源（")
                .append(tabAdapters.get(currentTab).getData().size()).append("）").toString());
        mSelfSelectTitleTv.setText(StringUtils.newBuilder("自选资源（")
                .append(ThirdSourceManager.selectedSources.size()).append("）").toString());
    }
}
