/*
 * One channel page of the V256CC home. It is built either by newInstance with channel rules or by
 * newCategoryInstance with a category number, and both are kept in the arguments. initViews sets
 * up the list and calls loadGroups. loadGroups uses the rules when they are present and otherwise
 * picks one of the four fixed category pages. Both loaders answer through the same callback, which
 * hands the floors to setGroups, and onDestroy releases both loaders.
 */
package com.owen.tv.movie.v256cc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.base.frame.MvpBaseFragmentPresenter;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;

import java.util.List;

import unnamed.ApiError;
import unnamed.Logger;
import unnamed.MovieRuleRepository;
import unnamed.MvpView;
import unnamed.ResponseCallback;
import unnamed.V256ccCategoryParser;

/**
 * One channel page of the V256CC home: its floors are read from the channel's page with the
 * channel's group rules, or, on the old home, from one of the four fixed category pages.
 */
public class ChannelFragment_V256CC extends BaseChannelFragment_V256CC<MvpBaseFragmentPresenter<MvpView>, MvpView> {

    /**
     * Arguments key of the parcelable channel rules; when present, the rules take precedence over
     * the category.
     */
    public static final String KEY_CHANNEL_RULES = "key_channel_rules";
    /**
     * Arguments key of the category number.
     */
    public static final String KEY_CATEGORY = "key_category";

    public MovieRuleRepository ruleRepository = new MovieRuleRepository();
    public V256ccCategoryParser categoryParser = new V256ccCategoryParser();

    public static ChannelFragment_V256CC newInstance(TabChannelRes.ChannelRulesBean rules) {
        Bundle args = new Bundle();
        // The rules travel as a Parcelable in the arguments, so they are restored with the
        // fragment.
        args.putParcelable(KEY_CHANNEL_RULES, rules);
        ChannelFragment_V256CC fragment = new ChannelFragment_V256CC();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * category: 0 TV series, 1 movies, 2 anime, 3 variety.
     */
    public static ChannelFragment_V256CC newCategoryInstance(int category) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY, category);
        ChannelFragment_V256CC fragment = new ChannelFragment_V256CC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@NonNull View view) {
        // The floors are laid out by vlayout, whose adapter the base class builds on this manager.
        RecyclerView list = view.findViewById(R.id.fragment_v256cc_rv);
        // The layout manager is set before super.initViews.
        list.setLayoutManager(new VirtualLayoutManager(view.getContext()));
        super.initViews(view);
        // Loading starts only after the base views are set up, because onSuccess uses
        // mRecyclerView and setGroups.
        loadGroups();
    }

    public void loadGroups() {
        ResponseCallback<List<Group_V256CC>> callback = new ResponseCallback<List<Group_V256CC>>() {
            @Override
            public void onSuccess(List<Group_V256CC> groups) {
                // The view may be gone by the time the page arrives.
                if (mRecyclerView != null && groups != null) {
                    setGroups(groups);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("V256CC", "loadGroups", error);
                // Failures are logged and shown only as a short toast saying the data failed to
                // load and to try again later; the page stays empty.
                ToastUtils.showShort("数据加载失败，请稍后重试");
            }
        };
        Bundle args = getArguments();
        TabChannelRes.ChannelRulesBean rules = args != null ? args.getParcelable(KEY_CHANNEL_RULES) : null;
        if (rules != null) {
            // The groups are read from the channel's own address with its rules; the category
            // below is not used.
            ruleRepository.loadGroupRules(rules.url, rules, callback);
            return;
        }
        // With no arguments, or no category stored, the value is 0, which picks the TV series
        // page.
        switch (args != null ? args.getInt(KEY_CATEGORY) : 0) {
            case 1:
                categoryParser.loadMovieCategory(callback);
                break;
            case 2:
                categoryParser.loadAnimeCategory(callback);
                break;
            case 3:
                categoryParser.loadVarietyCategory(callback);
                break;
            // Any number other than 1, 2 or 3 also falls back to the TV series page.
            default:
                categoryParser.loadTvCategory(callback);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both loaders are released, whichever one was used.
        ruleRepository.release();
        categoryParser.release();
    }
}
