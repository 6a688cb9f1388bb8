/*
 * Shows the current line's episodes in a dialog list with the playing one activated and focused.
 * show fills the fields before the dialog is shown, initViews wires the list to EpisodeAdapter,
 * which reads episodes and selectedIndex from the dialog, and a click dismisses it and then
 * reports the position and episode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.PlaySource;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode picker shown over the player: the episodes of the current line, the playing one
 * selected. A click reports the episode and closes the dialog.
 */
public class PlaySourceDialog extends BaseDialogFragment {

    public int selectedIndex;
    public List<PlaySource> episodes = new ArrayList<>();
    public OnSourceSelectedListener listener;
    public TvRecyclerView mRecyclerView;
    public EpisodeAdapter adapter;

    public static PlaySourceDialog show(FragmentManager fragmentManager, int selectedIndex,
                                        List<PlaySource> episodes, OnSourceSelectedListener listener) {
        PlaySourceDialog dialog = new PlaySourceDialog();
        dialog.selectedIndex = selectedIndex;
        if (episodes != null) {
            // The caller's list is kept, not copied; null leaves the empty default.
            dialog.episodes = episodes;
        }
        dialog.listener = listener;
        // Fields are set first so initViews finds them when the dialog builds its views.
        dialog.showDialog(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_play_source;
    }

    @Override
    public int getTheme() {
        return R.style.TextInfoDialogFragment;
    }

    @Override
    public void initViews(View root) {
        mRecyclerView = root.findViewById(R.id.dialog_fragment_play_source_rv);
        adapter = new EpisodeAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Dismissed before the listener is told, so the listener runs with the picker
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onSourceSelected(position, episodes.get(position));
                }
            }
        });
        // Posted so focus moves only after the list has been laid out; an out-of-range index
        // leaves the default focus.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null && selectedIndex >= 0 && selectedIndex < episodes.size()) {
                    mRecyclerView.setSelectedPosition(selectedIndex);
                }
            }
        });
    }

    /**
     * Marks the episode now playing.
     */
    public void setSelectedIndex(int selectedIndex) {
        // Before initViews the adapter is null and only the field changes; after that, all rows
        // rebind so the mark moves.
        this.selectedIndex = selectedIndex;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnSourceSelectedListener {
        void onSourceSelected(int which, PlaySource playSource);
    }

    public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_source_episode, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(episodes.get(position).title);
            // Marks the episode whose position equals selectedIndex, e.g. index 2 highlights the
            // third episode.
            textView.setActivated(position == selectedIndex);
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }
}
