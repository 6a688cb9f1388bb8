/*
 * Shows the My page as a horizontally scrolling grid of entries and routes a click on each grid
 * index to search, history, collection, settings, disclaimer, direct search, sponsor, a prompt
 * dialog, the phone input server or a classify filter page. initViews binds the grid and creates
 * the focus border; setupListeners moves the border with the grid's selection and shows it only
 * while the inner grid has focus. onDestroy unregisters the phone input server and releases the
 * binding.
 */
package com.owen.tv.movie.v256cc.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.activity.ClassifyFilterActivity;
import com.owen.tv.movie.ui.activity.CollectionActivity;
import com.owen.tv.movie.ui.activity.DirectSearchActivity;
import com.owen.tv.movie.ui.activity.DisclaimerActivity;
import com.owen.tv.movie.ui.activity.HistoryActivity;
import com.owen.tv.movie.ui.activity.SearchActivity;
import com.owen.tv.movie.ui.activity.SponsorActivity;
import com.owen.tv.movie.ui.fragment.SettingsDialogFragment;
import com.owen.tvgridlayout.TvGridLayout;
import com.owen.tvgridlayout.TvHorizontalScrollGridLayout;

import unnamed.BaseFragment;
import unnamed.PromptDialog;
import unnamed.DimenUtils;
import unnamed.FocusHelper;
import unnamed.FocusBorder;
import unnamed.PhoneInputServer;

/**
 * 我的
 **/
public class MyFragment_V256CC extends BaseFragment {

	public Unbinder unbinder;
	@BindView(R.id.fragment_my_horizontal_gridlayout)
	public TvHorizontalScrollGridLayout mTopGridLayout;//上面网格布局
	public FocusBorder focusManager;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my_v256cc;
	}

	@Override
	public void setupListeners() {
		mTopGridLayout.getTvGridLayout().setOnItemListener(new TvGridLayout.OnItemListener() {

			@Override
			public void onItemSelected(TvGridLayout parent, View view, int index) {
				// The border follows the selected grid item, using the same 1.1 factors and 4dp
				// value as the channel pages.
				focusManager.onFocus(view, FocusBorder.Options.create(1.1f, 1.1f, DimenUtils.dpToPx(4.0f)));
			}

			@Override
			public void onItemUnselected(TvGridLayout parent, View view, int position) {
			}

			@Override
			public void onItemClick(TvGridLayout parent, View view, int position) {
				// The mapping rests on item index alone, so reordering the grid's items changes
				// which screen each entry opens.
				switch (position) {
					case 0:
						SearchActivity.startSearch(getContext());
						break;
					case 1:
						HistoryActivity.start(getContext());
						break;
					case 2:
						CollectionActivity.start(getContext());
						break;
					case 3:
						// Dialogs go through the child fragment manager, so they are skipped once
						// the fragment is detached.
						if (!isDetached()) {
							SettingsDialogFragment.show(getChildFragmentManager(), (SettingsDialogFragment.OnSettingsChangeListener) null);
						}
						break;
					case 4:
						DisclaimerActivity.start(getContext());
						break;
					case 5:
						DirectSearchActivity.start(getContext());
						break;
					case 6:
						SponsorActivity.launch(getContext());
						break;
					case 7:
						if (!isDetached()) {
							PromptDialog.show(getChildFragmentManager());
						}
						break;
					case 8:
						// Registers with the host activity before showing; onDestroy unregisters
						// it.
						PhoneInputServer.getInstance().register(getActivity()).show();
						break;
					default:
						// Indices past 8 open the filter screen with position minus 8, so index 9
						// passes 1.
						ClassifyFilterActivity.start(getContext(), position - 8);
						break;
				}
			}
		});
		mTopGridLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Whenever the scroll container gains or loses focus, focus is passed on to the
				// inner grid's selected item, whatever the value of hasFocus.
				mTopGridLayout.getTvGridLayout().focusSelected();
			}
		});
		mTopGridLayout.getTvGridLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The border is visible only while the inner grid holds focus.
				focusManager.setVisible(hasFocus);
			}
		});
	}

	@Override
	public void initViews(@NonNull View view) {
		unbinder = ButterKnife.bind(this, view);
		// Uses the same root layout id as the channel pages as the border's container.
		focusManager = FocusHelper.forContainer((ViewGroup) view.findViewById(R.id.fragment_v256cc_root_layout));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered on every destroy, whether or not index 8 was ever clicked.
		PhoneInputServer.getInstance().unregister();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

}
