/*
 * Base fragment for channel pages that turns a list of Group_V256CC sections into one vertically
 * scrolling TvRecyclerView. initViews binds the view, creates the focus border and a
 * RecycledViewPool shared with the nested adapters, and sets a VirtualLayoutManager with a
 * VirtualAdapter. setGroups then builds one adapter item per section, preceded by a title item
 * when the group has a title, and hands the list to that adapter. scrollToTop and hideFocus act on
 * the same items and border, so both assume initViews has run.
 */
package com.owen.tv.movie.v256cc.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.owen.base.frame.MvpBaseFragmentPresenter;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.ComingMoviesAdapter;
import unnamed.BannerMovieAdapter;
import unnamed.DimenUtils;
import unnamed.FocusHelper;
import unnamed.GroupTitleAdapter;
import unnamed.HorizontalMovieAdapter;
import unnamed.FocusBorder;
import unnamed.LinkageAdapter;
import unnamed.MovieFixedWidthAdapter;
import unnamed.MovieGridAdapter;
import unnamed.MvpView;
import unnamed.OnItemListener;
import unnamed.OnePlusNAdapter;
import unnamed.StarringMovieAdapter;
import unnamed.V256ccOverflowAdapter;
import unnamed.VirtualAdapter;
import unnamed.VirtualAdapter.Item;

/**
 * 频道通用界面
 **/
public abstract class BaseChannelFragment_V256CC<P extends MvpBaseFragmentPresenter<V>, V extends MvpView>
		extends BaseFragment<P, V> {


	public Unbinder unbinder;
	@BindView(R.id.fragment_v256cc_rv)
	public TvRecyclerView mRecyclerView;//RecyclerView
	/**
	 * Created in initViews from the list's layout manager; setGroups fills it and attaches it to
	 * the list.
	 */
	public VirtualAdapter adapter;
	/**
	 * Border drawn around the focused item; it is passed into every section adapter, so nested
	 * rows move this same border.
	 */
	public FocusBorder focusManager;
	/**
	 * Shared by the outer list and the nested row adapters, so row views can be reused across
	 * sections.
	 */
	public RecyclerView.RecycledViewPool recycledViewPool;
	/**
	 * Sections in display order, rebuilt by setGroups and walked by scrollToTop.
	 */
	public List<Item> items = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_v256cc;
	}

	@Override
	public void setupListeners() {
		mRecyclerView.setOnItemListener(new OnItemListener() {

			@Override
			public void onItemFocus(TvRecyclerView parent, View view, int position) {
				// Each newly focused item of the outer list gets the border, configured with the
				// 1.1 factors and a 4dp value.
				focusManager.onFocus(view, FocusBorder.Options.create(1.1f, 1.1f, DimenUtils.dpToPx(4.0f)));
			}
		});
		mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Hides the border when focus leaves the list and shows it again when focus
				// returns.
				focusManager.setVisible(hasFocus);
			}
		});
	}

	@Override
	public void initViews(@NonNull View view) {
		unbinder = ButterKnife.bind(this, view);
		// The border is tied to the root layout rather than to the list itself.
		focusManager = FocusHelper.forContainer((ViewGroup) view.findViewById(R.id.fragment_v256cc_root_layout));
		recycledViewPool = new RecyclerView.RecycledViewPool();
		// Caps how many views of each type the pool keeps; the Group_V256CC type constants double
		// as view type keys, and plain and small horizontal rows get 20 slots against 4 to 6 for
		// the other section types.
		recycledViewPool.setMaxRecycledViews(0, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL, 20);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_BANNER, 6);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_LINKAGE, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_OVERFLOW, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_STARRING, 4);
		recycledViewPool.setMaxRecycledViews(Group_V256CC.TYPE_HORIZONTAL_SCROLL_SMALL, 20);
		recycledViewPool.setMaxRecycledViews(1001, 50);
		recycledViewPool.setMaxRecycledViews(1002, 100);
		recycledViewPool.setMaxRecycledViews(1003, 30);
		recycledViewPool.setMaxRecycledViews(1004, 30);
		recycledViewPool.setMaxRecycledViews(1005, 30);
		recycledViewPool.setMaxRecycledViews(2001, 30);
		mRecyclerView.setRecycledViewPool(recycledViewPool);
		mRecyclerView.setHasFixedSize(true);
		// VirtualLayoutManager has no constructor a layout file can call, so it is set here.
		mRecyclerView.setLayoutManager(new VirtualLayoutManager(view.getContext()));
		// Must follow setLayoutManager, because the adapter takes the layout manager read back
		// from the list.
		adapter = new VirtualAdapter((VirtualLayoutManager) mRecyclerView.getLayoutManager(), true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unbinder is null if initViews never ran; unbind clears mRecyclerView through the
		// generated binding.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	public void hideFocus(boolean lostFocus) {
		// Hides only when the caller reports lost focus and the border is showing; the null check
		// covers calls made before initViews.
		if (lostFocus && focusManager != null && focusManager.isVisible()) {
			focusManager.setVisible(false);
		}
	}

	/**
	 * 滚动到顶部
	 */
	public boolean scrollToTop() {
		// Returns false and does nothing when the list already shows position 0 first, or when
		// there are no sections.
		if (mRecyclerView.getFirstVisiblePosition() != 0) {
			int size = items.size();
			if (size > 0) {
				// When the first section has a title, position 1 is the target, skipping that
				// title item; otherwise position 0.
				int position = items.get(0) instanceof GroupTitleAdapter ? 1 : 0;
				mRecyclerView.scrollToPosition(position);
				// Also resets each nested row's scroll position to 0, so rows show their start
				// when they come back into view.
				for (int i = 0; i < size; i++) {
					Item item = items.get(i);
					if (item instanceof BaseRecyclerAdapter) {
						((BaseRecyclerAdapter) item).setScrollPosition(0);
					}
				}
				// Returns true once the scroll has been requested.
				return true;
			}
		}
		return false;
	}

	public void setGroups(List<Group_V256CC> groups) {
		// Rebuilds from scratch: earlier items are dropped, so calling again replaces the whole
		// page.
		items.clear();
		Item item;
		Group_V256CC group;
		for (int i = 0; i < groups.size(); i++) {
			group = groups.get(i);
			// Null or empty titles add no heading item.
			if (!TextUtils.isEmpty(group.title)) {
				items.add(new GroupTitleAdapter(group.title));
			}

			switch (group.type) {
				case Group_V256CC.TYPE_VERTICAL_GRID://垂直网格布局
					// The 6 matches the six-per-row count given in the type comment of
					// Group_V256CC.
					item = new MovieGridAdapter(group.movies, focusManager, 6);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL://水平滚动的布局
					item = new HorizontalMovieAdapter(group.movies, focusManager, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING://即将上映
					item = new ComingMoviesAdapter(group.movies, focusManager, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N://水平滚动的布局
					item = new OnePlusNAdapter(group.movies, focusManager, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_LINKAGE://水平联动布局
					// Requires subGroups to be non-null with at least one entry, since get(0)
					// throws otherwise. The movie row starts with the first sub-group's movies and
					// is handed to the LinkageAdapter, which is added here, giving title, tabs,
					// then movies.
					HorizontalMovieAdapter horizontalMovieAdapter
							= new HorizontalMovieAdapter(group.subGroups.get(0).movies, focusManager, recycledViewPool);
					item = new LinkageAdapter(group.subGroups, focusManager, horizontalMovieAdapter);
					items.add(item);
					item = horizontalMovieAdapter;//联动的电影列表紧跟在分组标签之后
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_OVERFLOW://水平横向滚动布局
					item = new V256ccOverflowAdapter(group.movies, focusManager, mRecyclerView, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_STARRING://水平横向滚动布局
					item = new StarringMovieAdapter(group.movies, focusManager, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_BANNER://水平横向滚动布局
					item = new BannerMovieAdapter(group.movies, focusManager, recycledViewPool);
					break;
				case Group_V256CC.TYPE_HORIZONTAL_SCROLL_SMALL://水平滚动的布局，小楼层
					item = new MovieFixedWidthAdapter(group.movies, focusManager, recycledViewPool);
					break;
				default:
					// Unknown types add no content item, though a title added above stays in the
					// list.
					item = null;
					break;
			}
			if (item != null) {
				items.add(item);
			}
		}
		// setAdapter runs on every call, re-attaching the same VirtualAdapter with the new items.
		adapter.setItems(items);
		mRecyclerView.setAdapter(adapter);
	}
}
