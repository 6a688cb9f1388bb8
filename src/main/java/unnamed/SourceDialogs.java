/*
 * showPlaybackSource creates the dialog, sets keyword before showing it, and returns it so the
 * caller can dismiss it. Once the dialog's views are built, ThirdMovieResSearchListHelper starts
 * the search. The helper refreshes its items on each resume and is released when the dialog is
 * destroyed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.presenter.ThirdMovieResSearchListHelper;

/**
 * Dialogs of the play screen.
 */
public class SourceDialogs {

    /**
     * Searches the other sources for the keyword and lists them; a result opens its detail.
     */
    public static DialogFragment showPlaybackSource(FragmentManager fragmentManager, String keyword) {
        PlaybackSourceDialog dialog = new PlaybackSourceDialog();
        // Must be set before showDialog, because initViews reads it when the views are created.
        dialog.keyword = keyword;
        dialog.showDialog(fragmentManager);
        return dialog;
    }

    public static class PlaybackSourceDialog extends BaseDialogFragment {
        public String keyword;
        public ThirdMovieResSearchListHelper searchListHelper;

        @Override
        public int getLayoutId() {
            return R.layout.dialog_fragment_playback_source;
        }

        @Override
        public int getTheme() {
            return R.style.TextInfoDialogFragment;
        }

        @Override
        public void initViews(View root) {
            searchListHelper = new ThirdMovieResSearchListHelper(
                    root.findViewById(R.id.layout_third_movie_res_search_list), getActivity());
            // The search starts as soon as the list view exists, on every creation of the dialog's
            // views.
            searchListHelper.search(keyword);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (searchListHelper != null) {
                // Runs on every resume, for example after returning from a detail screen opened
                // from the list.
                searchListHelper.refreshItems();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (searchListHelper != null) {
                searchListHelper.release();
                // Set to null so the checks above find no helper once it has been released.
                searchListHelper = null;
            }
        }
    }
}
