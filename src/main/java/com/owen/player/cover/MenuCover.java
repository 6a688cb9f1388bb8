/*
 * Slide-in settings panel shown over the player, with lists for render mode, decoder and aspect
 * ratio and rows for speed, a skip switch, two skip offsets and a bottom-bar switch. onAttach
 * binds the views and fills each list from a string-array resource. It restores saved values from
 * PreferenceUtils or the shared data store, wires click and D-pad handlers, registers dataListener
 * and hides the cover. Each change goes out through sendEvent, often with a Bundle holding the new
 * index or value; several are also saved to preferences. setPanelVisible slides mScrollView
 * sideways and keeps the "menu_show" store entry in step, and onDetach undoes what onAttach set
 * up.
 */
package com.owen.player.cover;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.player.R;
import com.owen.player.R2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.widget.TvVerticalScrollView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AspectRatio;
import unnamed.BaseCover;
import unnamed.BundleFactory;
import unnamed.CoverEventListener;
import unnamed.DataBus;
import unnamed.DecoderManager;
import unnamed.OnItemListener;
import unnamed.PreferenceUtils;
import unnamed.DateUtils;

public class MenuCover extends BaseCover implements CoverEventListener {

    /**
     * The sliding container for every option row. setPanelVisible animates its translationX, and
     * it receives focus when the panel opens.
     */
    @BindView(R2.id.player_layout_menu_cover_options_layout)
    public TvVerticalScrollView mScrollView;

    @BindView(R2.id.player_layout_menu_cover_render_rv)
    public TvRecyclerView mRendersRv;

    @BindView(R2.id.player_layout_menu_cover_decoders_rv)
    public TvRecyclerView mDecodersRv;

    @BindView(R2.id.player_layout_menu_cover_aspect_ratio_rv)
    public TvRecyclerView mAspectRatioRv;


    @BindView(R2.id.player_layout_menu_cover_other_speed_option_layout)
    public ViewGroup mSpeedOptionLayout;

    @BindView(R2.id.player_layout_menu_cover_other_skip_time_switch)
    public ViewGroup mSkipTimeSwitchOptionLayout;

    @BindView(R2.id.player_layout_menu_cover_other_skip_time)
    public ViewGroup mSkipTimeOptionLayout;

    @BindView(R2.id.player_layout_menu_cover_other_skip_time_end)
    public ViewGroup mSkipTimeEndOptionLayout;

    @BindView(R2.id.player_layout_menu_cover_other_show_bottom_bar)
    public ViewGroup mShowBottomBarOptionLayout;


    /**
     * Returned by ButterKnife.bind in onAttach and released in onDetach. The bound view fields are
     * only valid between those two calls.
     */
    public Unbinder unbinder;


    /**
     * Created in onAttach. Until then these are null, which is why dataListener checks
     * decoderAdapter before using it.
     */
    public OptionAdapter renderAdapter;
    public OptionAdapter decoderAdapter;
    public OptionAdapter aspectRatioAdapter;

    /**
     * Not read from preferences, so every instance starts at 1.0. The arrows move it in steps of
     * 0.25 within 0.25..2.0.
     */
    public float speed = 1.0f;

    /**
     * Loaded from preferences in onAttach and saved again on every arrow press, so the values
     * survive between sessions.
     */
    public long skipTime;
    public long skipTimeEnd;

    /**
     * Mirrors the checked state of the matching row's Switch. The click handlers flip this field
     * first and then copy it to the widget.
     */
    public boolean skipTimeSwitchOn;
    public boolean showBottomBar;

    public MenuCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context) {
        return View.inflate(context, R.layout.player_layout_menu_cover, null);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // This code only re-sends the current speed; it does not change it.
        switch (eventCode) {
            case -99015:
                refreshSpeedText();
                break;
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A running slide ends here, while mScrollView is still bound; its end callback reads it.
        mScrollView.animate().cancel();
        // Unregistering after unbinding means no store change can reach onChanged once the view
        // fields are cleared.
        unbinder.unbind();
        getDataStore().unregisterObserver(dataListener);
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
        // A tap only closes an open panel. While the cover is hidden the tap is ignored, so it
        // never opens the menu.
        if (getView().getVisibility() == View.VISIBLE) {
            togglePanel();
        }
    }

    /**
     * Keeps the panel in step with values written to the shared data store. The decoder list takes
     * its highlight from current_decoder, and key_is_2times_sped flips between normal and double
     * speed. Either key can change here or elsewhere.
     */
    public DataBus.DataObserver dataListener = new DataBus.DataObserver() {
        @Override
        public void onChanged(String key, Object value) {
            if (key.equals("current_decoder")) {
                if (decoderAdapter != null) {
                    // The value must be an Integer; any other type fails this cast.
                    decoderAdapter.selectedIndex = (int) value;
                    // The whole range is refreshed because two rows change at once: the old
                    // checked row and the new one.
                    decoderAdapter.notifyItemRangeChanged(0, decoderAdapter.getItemCount());
                }
            } else if (key.equals("key_is_2times_sped")) {
                toggleDoubleSpeed();
            }
        }

        @Override
        public String[] getKeys() {
            // The store passes only these keys to onChanged; both are handled above.
            return new String[]{
                    "current_decoder",
                    "key_is_2times_sped"};
        }
    };

    public static AspectRatio[] ASPECT_RATIOS = {
            AspectRatio.AspectRatio_FIT_PARENT,
            AspectRatio.AspectRatio_16_9,
            AspectRatio.AspectRatio_4_3,
            AspectRatio.AspectRatio_FILL_PARENT,
            AspectRatio.AspectRatio_MATCH_PARENT,
            AspectRatio.AspectRatio_ORIGIN
    };

    @Override
    public void onAttach() {
        super.onAttach();
        // Binding must come first, because every step below reads the bound views.
        unbinder = ButterKnife.bind(this, getView());

        /** 渲染模式 */
        renderAdapter = new OptionAdapter(Arrays.asList(getContext().getResources().getStringArray(R.array.player_renders)));
        // The saved index defaults to 0, the first render entry, when nothing has been stored yet.
        renderAdapter.selectedIndex = PreferenceUtils.getInt("sp_key_render_index", 0);
        mRendersRv.setAdapter(renderAdapter);
        mRendersRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (renderAdapter.selectedIndex != position) {
                    renderAdapter.selectedIndex = position;
                    renderAdapter.notifyItemRangeChanged(0, renderAdapter.getItemCount());
                    PreferenceUtils.putInt("sp_key_render_index", position);
                    // The preference is written before the panel closes and the event goes out, so
                    // the saved index already matches whatever the event triggers.
                    setPanelVisible(false);

                    Bundle bundle = BundleFactory.create();
                    bundle.putInt("sp_key_render_index", position);
                    sendEvent(-121, bundle);
                }
            }
        });

        /** 解码器配置 */
        decoderAdapter = new OptionAdapter(Arrays.asList(getContext().getResources().getStringArray(R.array.player_decoders)));
        // -1 means no decoder has been chosen yet. The default decoder is then written back, so
        // later reads and dataListener see a real index.
        int currentDecoder = getDataStore().getInt("current_decoder", -1);
        if (currentDecoder == -1) {
            currentDecoder = DecoderManager.getDefaultDecoder();
            getDataStore().putInt("current_decoder", currentDecoder);
        }
        decoderAdapter.selectedIndex = currentDecoder;
        mDecodersRv.setAdapter(decoderAdapter);
        mDecodersRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // selectedIndex is not set here. Writing current_decoder to the store is what
                // drives dataListener to move the highlight, so the list depends on that observer
                // being registered.
                if(decoderAdapter.selectedIndex!=position) {
                    getDataStore().putInt("current_decoder", position);
                    setPanelVisible(false);

                    Bundle bundle = BundleFactory.create();
                    bundle.putInt("switch_decoder", position);
                    sendEvent(-112, bundle);
                }
            }
        });

        /** 画面比例 */
        aspectRatioAdapter = new OptionAdapter(Arrays.asList(getContext().getResources().getStringArray(R.array.player_aspect_ration_list)));
        mAspectRatioRv.setAdapter(aspectRatioAdapter);
        mAspectRatioRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Aspect ratio is neither saved nor read back. selectedIndex starts at the int
                // default of 0, so each attach shows the first entry as checked.
                if(aspectRatioAdapter.selectedIndex!=position){
                    aspectRatioAdapter.selectedIndex = position;
                    aspectRatioAdapter.notifyItemRangeChanged(0,aspectRatioAdapter.getItemCount());
                    Bundle bundle = BundleFactory.create();
                    bundle.putInt("switch_aspect_ratio", position);
                    sendEvent(-114, bundle);
                }

            }
        });

        // initSpeedOption calls refreshSpeedText, so attaching already sends one speed event with
        // the value 1.0.
        initSpeedOption();
        initSkipTimeSwitchOption();
        initSkipTimeOption();
        initSkipTimeEndOption();
        initShowBottomBarOption();

        // Registered only after decoderAdapter exists, so a current_decoder change finds a list to
        // update.
        getDataStore().registerObserver(dataListener);

        // The panel starts hidden; it is opened by togglePanel, either through the intercepted
        // event below or through the data-store toggle.
        setCoverVisibility(View.GONE);

    }


    @Override
    public int getPriority() {
        return levelMedium(10);
    }

    @Override
    public Bundle onInterceptEvent(int eventCode, Bundle bundle) {
        // Only this code toggles the panel. Every code, this one included, is still passed to
        // super, so interception does not consume it.
        switch (eventCode) {
            case -203:
                togglePanel();
                break;
        }
        return super.onInterceptEvent(eventCode, bundle);
    }

    public void togglePanel() {
        // The choice rests on the cover's own visibility. A hide sets GONE only when its slide
        // ends, so a toggle during that slide still sees VISIBLE and starts another hide.
        setPanelVisible(getView().getVisibility() != View.VISIBLE);
    }

    private void initShowBottomBarOption() {
        showBottomBar = PreferenceUtils.getBoolean("sp_key_show_bottom_bar", false);
        TextView textView = mShowBottomBarOptionLayout.findViewById(R.id.player_item_option_text);
        Switch aSwitch = mShowBottomBarOptionLayout.findViewById(R.id.player_item_option_switch);
        aSwitch.setChecked(showBottomBar);
        textView.setText("全屏显示底部进度条");

        mShowBottomBarOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flip the field first, then copy it to the Switch, so the widget never drives the
                // state.
                showBottomBar = !showBottomBar;
                aSwitch.setChecked(showBottomBar);
                // Written to the data store so other receivers see it now, and to preferences so
                // it survives.
                getDataStore().putBoolean("sp_key_show_bottom_bar", showBottomBar);
                PreferenceUtils.putBoolean("sp_key_show_bottom_bar", showBottomBar);
            }
        });
    }

    private void initSkipTimeOption() {
        skipTime = PreferenceUtils.getLong("sp_key_skip_time", 0L);
        TextView titleTv = mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_tv);
        TextView valueTv = mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_num_tv);

        titleTv.setText(R.string.player_setting_skip_time);
        valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTime), skipTime));

        mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_right_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press adds 5000. Starting from 0, two presses give 5000 and then 10000, and
                // each new value is saved, shown and announced.
                skipTime = skipTime + 5000L;
                PreferenceUtils.putLong("sp_key_skip_time", skipTime);
                valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTime), skipTime));
                sendEvent(-117, null);
            }
        });


        mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is > 1, so at 0 the hint toast appears instead of a step. From 5000
                // one press returns to 0.
                if (skipTime > 1) {
                    skipTime = skipTime - 5000L;
                    PreferenceUtils.putLong("sp_key_skip_time", skipTime);
                    valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTime), skipTime));
                    sendEvent(-117, null);
                } else {
                    ToastUtils.showShort(R.string.player_setting_num_mix_hint);
                }
            }
        });

        mSkipTimeOptionLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down is handled. D-pad left and right press the matching arrow and
                // consume the key, while every other key and action returns false, so focus can
                // still move up and down between rows.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_left_iv).performClick();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_right_iv).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initSkipTimeEndOption() {
        skipTimeEnd = PreferenceUtils.getLong("sp_key_skip_time_end", 0L);
        TextView titleTv = mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_tv);
        TextView valueTv = mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_num_tv);

        titleTv.setText(R.string.player_setting_skip_time_end);
        valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTimeEnd), skipTimeEnd));

        mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_right_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTimeEnd = skipTimeEnd + 5000L;
                PreferenceUtils.putLong("sp_key_skip_time_end", skipTimeEnd);
                valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTimeEnd), skipTimeEnd));
                sendEvent(-117, null);
            }
        });


        mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skipTimeEnd > 1) {
                    skipTimeEnd = skipTimeEnd - 5000L;
                    PreferenceUtils.putLong("sp_key_skip_time_end", skipTimeEnd);
                    valueTv.setText(DateUtils.formatDuration(DateUtils.toParts(skipTimeEnd), skipTimeEnd));
                    sendEvent(-117, null);
                } else {
                    ToastUtils.showShort(R.string.player_setting_num_mix_hint);
                }
            }
        });

        mSkipTimeEndOptionLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_left_iv).performClick();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mSkipTimeEndOptionLayout.findViewById(R.id.item_settings_option_right_iv).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initSkipTimeSwitchOption() {
        // Only this switch's handler sends an event. It saves the flag and sends the same code as
        // the offset arrows, with no bundle, so the receiver reads the values itself.
        skipTimeSwitchOn = PreferenceUtils.getBoolean("sp_key_skip_time_switch", false);
        TextView textView = mSkipTimeSwitchOptionLayout.findViewById(R.id.player_item_option_text);
        Switch aSwitch = mSkipTimeSwitchOptionLayout.findViewById(R.id.player_item_option_switch);
        aSwitch.setChecked(skipTimeSwitchOn);
        textView.setText("跳过片头片尾");

        mSkipTimeSwitchOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                skipTimeSwitchOn = !skipTimeSwitchOn;
                aSwitch.setChecked(skipTimeSwitchOn);
                PreferenceUtils.putBoolean("sp_key_skip_time_switch", skipTimeSwitchOn);
                sendEvent(-117, null);
            }
        });
    }


    private void initSpeedOption() {
        TextView titleTv = mSpeedOptionLayout.findViewById(R.id.item_settings_option_tv);

        // Only the title is set here; refreshSpeedText fills the value text and sends the first
        // speed event.
        titleTv.setText(Html.fromHtml("倍速播放"));
        refreshSpeedText();

        mSpeedOptionLayout.findViewById(R.id.item_settings_option_left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1.0, three presses give 0.75, 0.5 and 0.25. At 0.25 the check fails and the
                // minimum hint is shown. Quarter steps are exact in binary floating point, so the
                // bounds compare cleanly.
                if (speed > 0.25f) {
                    speed = speed - 0.25f;
                    refreshSpeedText();
                } else {
                    ToastUtils.showShort(R.string.player_setting_num_mix_hint);
                }
            }
        });

        mSpeedOptionLayout.findViewById(R.id.item_settings_option_right_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1.75 one press reaches 2.0, and the next press shows the maximum hint
                // instead.
                if (speed < 2.0f) {
                    speed = speed + 0.25f;
                    refreshSpeedText();
                } else {
                    ToastUtils.showShort(R.string.player_setting_num_max_hint);
                }
            }
        });

        mSpeedOptionLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mSpeedOptionLayout.findViewById(R.id.item_settings_option_left_iv).performClick();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mSpeedOptionLayout.findViewById(R.id.item_settings_option_right_iv).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Opening makes the cover and container visible before the slide, so it can be seen moving in.
     * Closing keeps them visible until the slide ends.
     */
    private void setPanelVisible(boolean show) {
        if (show) {
            setCoverVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
            getDataStore().putBoolean("menu_show", true);
            mScrollView.requestFocus();
            // Focus is requested before and again after the slide, so the panel still holds focus
            // if anything took it during the animation.
            mScrollView.animate()
                    .translationX(0)
                    .setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mScrollView.requestFocus();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        } else {
            // The slide distance is the container's current width. It is only read when hiding, so
            // the panel moves exactly one width past its resting place.
            mScrollView.animate()
                    .translationX(mScrollView.getWidth())
                    .setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Visibility and "menu_show" change only at the end of the slide, so
                            // the store still reports the menu as shown while it is moving out.
                            setCoverVisibility(View.GONE);
                            mScrollView.setVisibility(View.GONE);
                            getDataStore().putBoolean("menu_show", false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        }
    }

    private void toggleDoubleSpeed() {
        // Only an exact 2.0 counts as double speed. Any other value, such as 1.5, jumps to 2.0,
        // and the next toggle gives 1.0, not 1.5.
        if (speed == 2.0f) {
            speed = 1.0f;
            refreshSpeedText();
            ToastUtils.showShort(R.string.player_setting_speed_restore_hint);
        } else {
            speed = 2.0f;
            refreshSpeedText();
            ToastUtils.showShort(R.string.player_setting_speed_2times_hint);
        }
    }

    private void refreshSpeedText() {
        TextView speedTv = mSpeedOptionLayout.findViewById(R.id.item_settings_option_num_tv);
        // Always two decimals in the device locale: 1.25 shows as "1.25", and 1.0 shows as "1.00"
        // in an English locale.
        speedTv.setText(String.format(Locale.getDefault(), "%.2f", speed));
        Bundle bundle = BundleFactory.create();
        bundle.putFloat("switch_speed", speed);
        // Every display update also sends the speed. Both the arrows and the double-speed toggle
        // therefore reach the player through this one method.
        sendEvent(-115, bundle);
    }

    @Override
    public void onDown(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
    }


    /**
     * A single-choice list: one selectedIndex for the whole adapter, shown as a checked Switch on
     * that row only. Callers set selectedIndex and then refresh every row.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

        public int selectedIndex;
        public List<String> items;

        public OptionAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            holder.titleView.setText(items.get(position));
            // Every row is rebound against selectedIndex, so an old checked row clears only if it
            // is refreshed too.
            holder.checkSwitch.setChecked(selectedIndex == position);
        }

        @Override
        public @NonNull
        OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item_option, parent, false));
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public Switch checkSwitch;

            public OptionViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.player_item_option_text);
                checkSwitch = view.findViewById(R.id.player_item_option_switch);
            }
        }
    }

}
