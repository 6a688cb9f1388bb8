/*
 * Shows a playback error panel over the player, or first tries an automatic change of decoder.
 * onErrorEvent either switches decoder at once for two decoder/code pairs, or waits three seconds
 * and then shows the panel with a retry button. For every code except -88000, the panel also
 * offers buttons for the other decoders. The showing flag, retryState and currentPosition are
 * shared by the delayed runnable, the player-event handler and the click handler, and retryState
 * decides what retry does. Views are bound in onViewCreated and unbound in onDestroy, so view work
 * must fall between those two calls.
 */
package com.owen.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.owen.player.R;
import com.owen.player.R2;

import java.util.List;

import unnamed.BaseCover;
import unnamed.BundleFactory;
import unnamed.DecoderManager;
import unnamed.PlayerConfig;

public class ErrorCover extends BaseCover {
    /**
     * Set when retry handles errorStreamCodec. It is static, so every instance shares it, and
     * nothing in this class clears it.
     */
    public static boolean pendingRetry;
    /**
     * These are final fields with constant initialisers, which makes them constant variables that
     * retry() can use as switch case labels.
     */
    public final int errorOtherSource = -1;            //其它源文件加载失败
    public final int errorUrlFailed = -2;              //当前源文件加载失败
    public final int errorDefault = 0;               //默认
    public final int errorStreamCodec = 1;            //加载失败重试
    public final int errorDecoderLib = 2;              //换解码库
    /**
     * Position from the last -99019 player event, reset to 0 by -99001. It is sent as int_data
     * whenever playback is restarted, resumed or handed to another decoder.
     */
    public int currentPosition;
    /**
     * True from the moment an error is accepted until the panel hides. It stops a second delayed
     * display from being scheduled and lets a pending display abort.
     */
    public boolean showing;
    @BindView(R2.id.tv_error_info)
    public TextView mInfo;
    @BindView(R2.id.tv_retry)
    public TextView mRetry;

    /**
     * Index order matters: updateOtherRetryButtons fills positions 0 to 2 in ascending decoder
     * order.
     */
    @BindViews({R2.id.tv_retry_other1, R2.id.tv_retry_other2, R2.id.tv_retry_other3})
    public List<TextView> mRetryOthers;
    @BindView(R2.id.layout_retry_other)
    public ViewGroup mRetryOtherLayout;
    public int retryState = errorDefault;         //默认0，-1其它源文件有效-2当前源文件有效，1加载失败 2换解码库
    public Unbinder unbinder;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(0);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.player_layout_error_cover, null);
    }

    @Override
    public void onErrorEvent(final int eventCode, final Bundle bundle) {
        if (bundle != null) {
            bundle.getString("causeMessage");
        }
        // getCurrDecoder stores the default decoder on first use, so this branch and the later
        // button labelling read the same value.
        int currentDecoder = getCurrDecoder();

        // decoders: 0 system, 1 IJK, 2 KSY, 3 EXO
        if (currentDecoder == PlayerConfig.TYPE_SYSTEM && eventCode == -88012) {
            // Only two pairs switch at once: system with -88012 goes to EXO, and EXO with -88015
            // goes to IJK. For example, IJK with -88012 falls through to the delayed panel.
            switchDecoder(PlayerConfig.TYPE_EXO, "解码失败，自动为您尝试EXO解码");
        } else if (currentDecoder == PlayerConfig.TYPE_EXO && eventCode == -88015) {
            switchDecoder(PlayerConfig.TYPE_IJK, "解码失败，自动为您尝试IJK解码");
        } else {
            Log.d("tvmovie", "eventCode=" + eventCode + " isJx=" + (bundle != null && bundle.getBoolean("key_is_jx_source", false)));
            // showing is set before posting, so errors arriving during the 3000 ms wait post no
            // second runnable. A hide within that window clears showing, and the runnable then
            // does nothing.
            if (!showing) {
                showing = true;
                mInfo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (showing) {
                            if (eventCode == -88000) {
                                // retryState must be set before updateErrorVisibility, which reads
                                // it to decide whether the decoder row appears. -88000 gives a
                                // plain retry; any other code also offers the other decoders.
                                retryState = errorUrlFailed;
                                setInfoText("视频地址加载失败\n请点击重试或更换其它播放源");
                            } else {
                                retryState = errorOtherSource;
                                setInfoText("视频流加载失败！请重试或切换解码库");
                            }
                            setRetryText("点击重试");
                            updateErrorVisibility(true, eventCode, bundle);
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * The new decoder goes into the shared data store before event -112 is raised, so later
     * getCurrDecoder calls already see it. The bundle carries the resume position, the decoder and
     * a message, which is null when a button chose the decoder.
     */
    private void switchDecoder(int decoder, String msg) {
        getDataStore().putInt("current_decoder", decoder);
        Bundle bundle = BundleFactory.create();
        bundle.putInt("int_data", currentPosition);
        bundle.putInt("switch_decoder", decoder);
        bundle.putString("switch_decoder_msg", msg);
        sendEvent(-112, bundle);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99050:
                setShowError(false);
                break;
            case -99019:
                // Keeps the latest position so retries and decoder switches resume from it.
                currentPosition = bundle.getInt("int_arg1");
                break;
            case -99015:
                // A -99015 event resets the player only while retryState is errorStreamCodec.
                if (retryState == errorStreamCodec) {
                    resetPlayer(null);
                }
                break;
            case -99001:
                currentPosition = 0;
                setShowError(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A display still waiting out its delay is cancelled, as a hide does, before the views go.
        showing = false;
        unbinder.unbind();
    }

    @OnClick({R2.id.tv_retry, R2.id.tv_retry_other1, R2.id.tv_retry_other2, R2.id.tv_retry_other3})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_retry) {
            retry();
        } else if (view.getId() == R.id.tv_retry_other1 || view.getId() == R.id.tv_retry_other2 || view.getId() == R.id.tv_retry_other3) {
            setShowError(false);
            switchDecoder((Integer) view.getTag(), null);
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        unbinder = ButterKnife.bind(this, getView());
    }

    /**
     * Any value other than system, IJK or KSY, including unknown ones, is labelled as EXO.
     */
    private String getDecoderName(int decoder) {
        switch (decoder) {
            case PlayerConfig.TYPE_SYSTEM:
                return "系统硬解";
            case PlayerConfig.TYPE_IJK:
                return "IJK解码";
            case PlayerConfig.TYPE_KSY:
                return "KSY解码";
        }
        return "EXO解码";
    }

    /**
     * -1 means no decoder is stored yet. The default is written back, so later reads return it
     * without asking DecoderManager again.
     */
    private int getCurrDecoder() {
        int currDecoder = getDataStore().getInt("current_decoder", -1);
        if (currDecoder == -1) {
            currDecoder = DecoderManager.getDefaultDecoder();
            getDataStore().putInt("current_decoder", currDecoder);
        }
        return currDecoder;
    }

    /**
     * The branch is chosen from retryState before setShowError(false) resets it to errorDefault.
     * In errorDefault, for example after the panel has already been hidden, a click only builds an
     * unused bundle.
     */
    private void retry() {
        Bundle bundle = BundleFactory.create();
        bundle.putInt("int_data", currentPosition);
        switch (retryState) {
            case errorDefault:

                break;
            case errorUrlFailed:
            case errorOtherSource:
                setShowError(false);
                restartPlay(bundle);
                break;
            case errorStreamCodec:
                // pendingRetry is set before the panel hides, and playback resumes rather than
                // restarting.
                pendingRetry = true;
                setShowError(false);
                resumePlay(bundle);
                break;
            case errorDecoderLib:
                setShowError(false);
                restartPlay(bundle);
                break;
        }
    }

    /**
     * Fills the buttons with every decoder except the current one, in ascending order. For
     * example, with four types and current decoder 1, the buttons get tags 0, 2 and 3. Only three
     * buttons exist, so more than three remaining types would make get throw
     * IndexOutOfBoundsException.
     */
    private void updateOtherRetryButtons() {
        int currentDecoder = getCurrDecoder();
        int buttonIndex = 0;
        for (int i = 0; i < PlayerConfig.TYPE_COUNT; i++) {
            if (i == currentDecoder) {
                continue;
            }
            TextView textView = mRetryOthers.get(buttonIndex);
            textView.setTag(i);
            textView.setText(getDecoderName(i));
            buttonIndex++;
        }
    }

    private void setInfoText(String text) {
        mInfo.setText(text);
    }

    /**
     * Hiding goes through the same path as showing, with a code of 0 and no bundle.
     */
    private void setShowError(boolean show) {
        updateErrorVisibility(show, 0, null);
    }

    /**
     * Showing focuses retry and clears its down-focus target; when the decoder row is visible,
     * down leads to the middle decoder button instead. Both show and hide copy the state into the
     * data store under error_show.
     */
    private void updateErrorVisibility(boolean show, int eventCode, Bundle bundle) {
        showing = show;
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            mRetryOtherLayout.setVisibility(View.GONE);
            retryState = errorDefault;
        } else {
            mRetry.setVisibility(View.VISIBLE);
            mRetry.requestFocus();
            mRetry.setNextFocusDownId(0);
            if (retryState == errorOtherSource) {
                mRetryOtherLayout.setVisibility(View.VISIBLE);
                updateOtherRetryButtons();
                mRetry.setNextFocusDownId(R.id.tv_retry_other2);

            }
            sendEvent(-111, null);
            dispatchState(null);
        }
        getDataStore().putBoolean("error_show", show);
    }

    private void setRetryText(String text) {
        mRetry.setText(text);
    }

    /**
     * Detaching hides the cover and the decoder row but leaves showing, retryState and error_show
     * unchanged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        setCoverVisibility(View.GONE);
        mRetryOtherLayout.setVisibility(View.GONE);
    }
}
