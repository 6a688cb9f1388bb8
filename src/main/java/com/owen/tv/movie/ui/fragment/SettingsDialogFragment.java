/*
 * Builds the settings dialog. Three option lists (theme, main template, player decoder) read their
 * current index, mark it with a check icon through OptionAdapter and, on a different pick, store
 * the new index and either restart from SplashActivity or notify the OnSettingsChangeListener. The
 * fixed entries below are filled through BaseViewHolder wrappers around the bound layouts. The
 * cache entry measures and clears the app caches on IO threads and writes the results back to its
 * label. The heiping toggle asks for confirmation before turning on but turns off directly; both
 * paths store the flag and relaunch SplashActivity.
 */
package com.owen.tv.movie.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.constant.MemoryConstants;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.activity.CheckUpgradeActivity;
import com.owen.tv.movie.ui.activity.SplashActivity;
import com.owen.tv.movie.ui.activity.ThirdResManagerActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AppCacheCleaner;
import unnamed.BaseDialogFragment;
import unnamed.BaseListAdapter;
import unnamed.DecoderManager;
import unnamed.DimenUtils;
import com.blankj.utilcode.util.FileUtils;
import unnamed.OnItemClickListener;

/**
 * 设置对话框
 */
public class SettingsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.settings_dialog_fragment_theme_rv)
    public RecyclerView mThemeOptionRv;

    @BindView(R.id.settings_dialog_fragment_decoder_option_rv)
    public RecyclerView mDecoderOptionRv;

    @BindView(R.id.settings_dialog_fragment_main_option_rv)
    public RecyclerView mMainOptionRv;

    @BindView(R.id.dialog_fragment_settings_other_check_upgrade)
    public ViewGroup mCheckUpgradeLayout;

    @BindView(R.id.dialog_fragment_settings_other_share)
    public ViewGroup mShareLayout;

    @BindView(R.id.dialog_fragment_settings_other_third_res_manager)
    public ViewGroup mThirdResManagerLayout;

    @BindView(R.id.dialog_fragment_settings_other_third_clean_cache_data)
    public ViewGroup mCleanCacheDataLayout;

    @BindView(R.id.dialog_fragment_settings_other_player_heiping)
    public ViewGroup mPlayerHeipingLayout;

    /**
     * Set in onViewCreated; it is null if the view was never created, hence the check in
     * onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Each holder wraps one bound layout so setText and setImageResource can address its
     * item_settings_option_* children by id; each is created in its own setup method.
     */
    public BaseViewHolder shareHolder;
    public BaseViewHolder checkUpgradeHolder;
    public BaseViewHolder thirdResHolder;
    public BaseViewHolder cleanCacheHolder;
    public BaseViewHolder playerHeipingHolder;

    /**
     * Copy of the stored main-template index, updated on click so the equality check compares
     * against the latest choice.
     */
    public int mainTemplate;
    public OnSettingsChangeListener listener;
    /**
     * Mirrors "sp_key_player_heiping"; it is loaded in setupPlayerHeiping and changed by
     * onPlayerHeipingClick, which keeps it in step with the stored value and the icon.
     */
    public boolean playerHeiping;

    @Override
    public int getTheme() {
        return R.style.SettingsDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_settings;
    }

    @Override
    public void onViewCreated(View root) {
        unbinder = ButterKnife.bind(this, root);

        // With nothing stored, the default 0 selects the first entry of R.array.themes. The value
        // is final so the click listener can compare against it; it is never updated, but each
        // accepted pick dismisses the dialog.
        final int theme = SPStaticUtils.getInt("sp_key_switch_theme", 0);
        OptionAdapter adapter = new OptionAdapter(Arrays.asList(getResources().getStringArray(R.array.themes)));
        // The selection must be set before setAdapter, because setSelectedPosition only stores the
        // index and does not refresh any rows.
        adapter.setSelectedPosition(theme);
        mThemeOptionRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // Clicking the current theme does nothing and leaves the dialog open.
                if (position == theme) {
                    return;
                }

                SPStaticUtils.put("sp_key_switch_theme", position);

                // 直接重启主界面
                Intent homeIntent = new Intent(getContext(), SplashActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes the existing activity stack, so the
                // app starts fresh from SplashActivity and reads the newly stored theme.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);

                dismiss();
            }
        });

        mainTemplate = SPStaticUtils.getInt("sp_key_switch_main_template", 0);
        OptionAdapter mainOptionsAdapter = new OptionAdapter(Arrays.asList(getResources().getStringArray(R.array.main_templates)));
        mainOptionsAdapter.setSelectedPosition(mainTemplate);
        mMainOptionRv.setAdapter(mainOptionsAdapter);
        mainOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                if (position == mainTemplate) {
                    return;
                }

                mainTemplate = position;
                SPStaticUtils.put("sp_key_switch_main_template", position);

                // 直接重启主界面
                Intent homeIntent = new Intent(getContext(), SplashActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);

                // The listener runs after the restart intent has been started, and only when one
                // was set through show or setListener.
                if (listener != null) {
                    listener.onTemplateSelected(position);
                }

                dismiss();
            }
        });

        final OptionAdapter decoderAdapter = new OptionAdapter(Arrays.asList(getResources().getStringArray(R.array.player_decoders)));
        // The current decoder comes from DecoderManager rather than from the preference, and the
        // click check below reads it live as well.
        decoderAdapter.setSelectedPosition(DecoderManager.getDecoder());
        mDecoderOptionRv.setAdapter(decoderAdapter);
        decoderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                if (position == DecoderManager.getDecoder()) {
                    return;
                }

                // The choice is both stored under "sp_key_switch_decoder" and pushed into
                // DecoderManager, so the live value changes without a restart.
                SPStaticUtils.put("sp_key_switch_decoder", position);
                DecoderManager.setDecoder(position);

                // The toast text is R.string.setting_finish_hint formatted with the label of the
                // picked decoder, taken from the adapter.
                ToastUtils.showLong(getString(R.string.setting_finish_hint, decoderAdapter.getItem(position)));
                if (listener != null) {
                    listener.onDecoderSelected(position, decoderAdapter.getItem(position));
                }
                dismiss();
            }
        });

        setupPlayerHeiping();
        setupThirdResManager();
        setupCheckUpgrade();
        setupShare();
        setupCleanCache();
    }

    private void setupPlayerHeiping() {
        // Defaults to false, so the icon starts gray until the flag has been turned on.
        playerHeiping = SPStaticUtils.getBoolean("sp_key_player_heiping", false);
        playerHeipingHolder = new BaseViewHolder(mPlayerHeipingLayout);
        playerHeipingHolder.setText(R.id.item_settings_option_tv, "尝试修复播放器黑屏")
                .setImageResource(R.id.item_settings_option_icon_iv, playerHeiping ? R.drawable.icon_dui : R.drawable.icon_dui_gray);
    }

    private void setupThirdResManager() {
        thirdResHolder = new BaseViewHolder(mThirdResManagerLayout);
        // This entry hides its icon and opens its screen through the listener below, not through
        // onViewClick.
        thirdResHolder.setText(R.id.item_settings_option_tv, "搜索引擎资源管理")
                .setGone(R.id.item_settings_option_icon_iv, true);

        thirdResHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context to start the activity.
                ThirdResManagerActivity.start(v.getContext());
            }
        });
    }

    private void setupCheckUpgrade() {
        checkUpgradeHolder = new BaseViewHolder(mCheckUpgradeLayout);
        // Clicks on this entry arrive through onViewClick, which ButterKnife binds, rather than
        // through a listener set here.
        checkUpgradeHolder.setText(R.id.item_settings_option_tv, getString(R.string.setting_check_upgrade, "1.6.5.beta3"))
                .setGone(R.id.item_settings_option_icon_iv, true);
    }

    private void setupShare() {
        shareHolder = new BaseViewHolder(mShareLayout);
        // Clicks here also go through onViewClick, which calls DimenUtils.share.
        shareHolder.setText(R.id.item_settings_option_tv, "分享给身边的朋友")
                .setImageResource(R.id.item_settings_option_icon_iv, R.drawable.icon_share);
    }

    private void setupCleanCache() {
        cleanCacheHolder = new BaseViewHolder(mCleanCacheDataLayout);

        // Both side icons are hidden, and the number TextView will hold the formatted cache size
        // in grey color_bbbbbb, with a default typeface set below.
        cleanCacheHolder.setText(R.id.item_settings_option_tv, "清理缓存数据")
                .setGone(R.id.item_settings_option_right_iv, true)
                .setGone(R.id.item_settings_option_left_iv, true)
                .setTextColorRes(R.id.item_settings_option_num_tv, R.color.color_bbbbbb);

        // findView may return null when the layout lacks this id, so the typeface is set only when
        // the view exists.
        TextView tv = cleanCacheHolder.findView(R.id.item_settings_option_num_tv);
        if (tv != null) {
            tv.setTypeface(Typeface.DEFAULT);
        }

        // 获取缓存数据大小，使用ThreadUtils进行异步
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                long total = 0;
                // The external cache is counted only while external storage is mounted; otherwise
                // total stays 0 and only the internal cache directory is added.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    total = FileUtils.getLength(App.getInstance().getExternalCacheDir());
                }
                total += FileUtils.getLength(App.getInstance().getCacheDir());
                return formatSize(total);
            }

            @Override
            public void onSuccess(String result) {
                cleanCacheHolder.setText(R.id.item_settings_option_num_tv, result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }

            // Chooses the largest unit the size reaches and shows two decimals. With
            // MemoryConstants.KB at 1024, 1536 bytes gives 1536/1024 = 1.50KB and 500 bytes gives
            // 500.00B. Locale.getDefault decides the decimal separator, so some locales show
            // 1,50KB.
            private String formatSize(long size) {
                // A negative size gets a fixed message instead of a formatted value.
                if (size < 0) {
                    return "shouldn't be less than zero!";
                }
                if (size < MemoryConstants.KB) {
                    return String.format(Locale.getDefault(), "%.2fB", (double) size);
                } else if (size < MemoryConstants.MB) {
                    return String.format(Locale.getDefault(), "%.2fKB", (double) size / MemoryConstants.KB);
                } else if (size < MemoryConstants.GB) {
                    return String.format(Locale.getDefault(), "%.2fMB", (double) size / MemoryConstants.MB);
                }  else {
                    return String.format(Locale.getDefault(), "%.2fGB", (double) size / MemoryConstants.GB);
                }
            }
        });

        // Clicking the cache entry starts clearing at once, with no confirmation.
        mCleanCacheDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需要在后台进行清理，放到异步去操作
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    public void onFail(Throwable t) {
                        ToastUtils.showLong("清理缓存数据失败");
                    }

                    @Override
                    public Boolean doInBackground() throws Throwable {
                        // The internal cache is cleared first; if either call throws, the task
                        // ends in onFail and the failure toast is shown.
                        AppCacheCleaner.clearInternalCache();
                        AppCacheCleaner.clearExternalCache();
                        return true;
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            ToastUtils.showLong("清理缓存数据成功");
                            // The label is reset to a fixed "0KB" rather than measured again.
                            cleanCacheHolder.setText(R.id.item_settings_option_num_tv, "0KB");
                        } else {
                            ToastUtils.showLong("清理缓存数据失败");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The title id is bound here but has no case in the switch, so a click on it falls to default
     * and does nothing; the third-res and clean-cache entries have their own listeners instead.
     */
    @OnClick({R.id.dialog_fragment_settings_other_check_upgrade,
            R.id.dialog_fragment_settings_other_player_heiping,
            R.id.dialog_fragment_settings_other_share,
            R.id.dialog_fragment_settings_other_title_tv
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_fragment_settings_other_check_upgrade:
                CheckUpgradeActivity.start(getContext());
                break;
            case R.id.dialog_fragment_settings_other_share:
                DimenUtils.share(getContext());
                break;
            case R.id.dialog_fragment_settings_other_player_heiping:
                onPlayerHeipingClick();
                break;
            default:
                break;
        }
    }

    /**
     * Turning the fix on goes through a confirmation dialog, while turning it off happens
     * immediately in the else branch.
     */
    private void onPlayerHeipingClick() {
        // 如果开启了那么就关闭，如果关闭了那么需要开启，需要弹窗确认一次
        if (!playerHeiping) { //  点击后开启
            CommonConfirmDialogFragment.newInstance()
                    .setTitle("尝试修复播放黑屏")
                    .setText("此项配置是为了尝试兼容个别设备在播放视频时出现黑屏现象(有声音无画面)问题，如果你的设备没有此问题则不用开启此项配置，因为如果开启后将无法使用更多的高级功能，比如：X5解析等等")
                    .setButton2Text("确定开启")
                    .setButton1Text("取 消")
                    .setDialogCancelable(true)
                    .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                        @Override
                        public void onButtonClick(CommonConfirmDialogFragment dialog, int which) {
                            switch (which) {
                                case 1: // 取消
                                    dialog.dismiss();
                                    break;
                                case 2: // 确定开启
                                    // Flips the field rather than setting it to true; it was false
                                    // when the prompt opened, so this normally turns the fix on.
                                    // The code then stores the flag, updates the icon and
                                    // relaunches SplashActivity without the clear-task flags that
                                    // the theme switch uses.
                                    playerHeiping = !playerHeiping;
                                    SPStaticUtils.put("sp_key_player_heiping", playerHeiping);
                                    playerHeipingHolder.setImageResource(R.id.item_settings_option_icon_iv, playerHeiping
                                            ? R.drawable.icon_dui : R.drawable.icon_dui_gray);

                                    // 直接重启主界面
                                    ActivityUtils.startActivity(getActivity(), new Intent(getContext(), SplashActivity.class));
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .show(getFragmentManager());
        } else { // 关闭修复
            // Off path: stores false, switches the icon to match and starts SplashActivity with no
            // prompt.
            playerHeiping = false;
            SPStaticUtils.put("sp_key_player_heiping", false);
            playerHeipingHolder.setImageResource(R.id.item_settings_option_icon_iv, R.drawable.icon_dui_gray);
            // No clear-task flags are set here, unlike the theme and template switches, so
            // SplashActivity is started on top of the current stack.
            ActivityUtils.startActivity(getActivity(), new Intent(getContext(), SplashActivity.class));
        }
    }

    /**
     * Unlike the setters in SelectOptionsDialogFragment this one is not chainable, and it must be
     * called before a pick for the callbacks to fire.
     */
    public void setListener(OnSettingsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * onTemplateSelected receives the new template index; onDecoderSelected receives the decoder
     * index and its label from R.array.player_decoders.
     */
    public interface OnSettingsChangeListener {
        void onTemplateSelected(int template);

        void onDecoderSelected(int decoder, String decoderName);
    }

    /**
     * Binds each label to an item_settings_option row and shows icon_dui on the row whose adapter
     * position equals selectedPosition, and icon_dui_gray on every other row.
     */
    public class OptionAdapter extends BaseListAdapter<String, BaseViewHolder> {

        /**
         * Index into the list, defaulting to 0; a value outside the list's range leaves every row
         * gray.
         */
        public int selectedPosition;

        public OptionAdapter(List<String> datas) {
            super(R.layout.item_settings_option, datas);
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.item_settings_option_tv, item)
                    .setImageResource(R.id.item_settings_option_icon_iv, (holder.getAdapterPosition() == selectedPosition)
                            ? R.drawable.icon_dui : R.drawable.icon_dui_gray);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    /**
     * Convenience entry point: creates a fresh dialog, attaches the listener and shows it through
     * BaseDialogFragment's show.
     */
    public static void show(FragmentManager fm, OnSettingsChangeListener listener) {
        SettingsDialogFragment dialog = new SettingsDialogFragment();
        dialog.setListener(listener);
        dialog.show(fm);
    }
}
