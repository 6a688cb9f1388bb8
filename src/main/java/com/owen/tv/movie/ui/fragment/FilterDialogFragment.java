/*
 * Filter dialog with four option lists whose initial choices come from an int array. show stores
 * the array and listener and then shows the dialog. onViewCreated gives each TvRecyclerView its
 * own OptionAdapter, toggles the stored index on, and attaches a click listener. A click toggles
 * that option and, only when the adapter reports a change, passes the group index, position and
 * the adapter's selected values to OptionSelectListener.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.OnItemListener;
import unnamed.OptionAdapter;

/**
 * 影片分类选择器对话框
 */
public class FilterDialogFragment extends BaseDialogFragment {

    @BindViews({R.id.dialog_fragment_filter_option1_rv, R.id.dialog_fragment_filter_option2_rv, R.id.dialog_fragment_filter_option3_rv, R.id.dialog_fragment_filter_option4_rv})
    public List<TvRecyclerView> mOptionRvs;

    /**
     * Indexed by list position, so it needs at least as many entries as there are bound lists; the
     * default is four zeros.
     */
    public int[] selectedIndexes = new int[4];
    public OptionSelectListener listener;

    public Unbinder unbinder;

    public static void show(FragmentManager manager, int[] selectedIndexes, OptionSelectListener listener) {
        FilterDialogFragment dialog = new FilterDialogFragment();
        dialog.setSelectedIndexes(selectedIndexes);
        dialog.setListener(listener);
        dialog.showDialog(manager);
    }

    @Override
    public void onViewCreated(View view) {
        unbinder = ButterKnife.bind(this, view);

        // Runs over the lists in @BindViews order, so i is also the group index reported to the
        // listener.
        for (int i = 0; i < mOptionRvs.size(); i++) {
            TvRecyclerView mOptionRv = mOptionRvs.get(i);

            final int groupIndex = i;
            // Group i gets i + 2 as the constructor argument: 2, 3, 4 and 5 for the four lists.
            OptionAdapter optionAdapter = new OptionAdapter(i + 2);
            optionAdapter.toggleOption(selectedIndexes[i]);
            mOptionRv.setAdapter(optionAdapter);

            mOptionRv.setOnItemListener(new OnItemListener() {
                @Override
                public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                    final OptionAdapter optionAdapter = (OptionAdapter) parent.getAdapter();
                    if (optionAdapter != null) {
                        // No callback fires when toggleOption returns false; a null listener also
                        // suppresses it.
                        boolean changed = optionAdapter.toggleOption(position);
                        if (changed && listener != null) {
                            listener.onOptionSelected(groupIndex, position, optionAdapter.getSelectedValues());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_filter;
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public int getTheme() {
        return R.style.FilterDialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndexes(int[] selectedIndexes) {
        // Stores the caller's array reference as is.
        this.selectedIndexes = selectedIndexes;
    }

    public interface OptionSelectListener {
        /**
         * 选项被选择了
         *
         * @param groupIndex     组索引
         * @param position       位置索引
         * @param selectedValues 选中的值集合
         */
        void onOptionSelected(int groupIndex, int position, String selectedValues);
    }
}
