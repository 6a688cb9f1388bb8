package unnamed;

import android.view.View;

import com.owen.tvgridlayout.TvGridLayout;

public class EmptyGridListener implements TvGridLayout.OnItemListener {

    public void onItemUnselected(TvGridLayout parent, View view, int position) {
    }

    public void onItemSelected(TvGridLayout parent, View view, int position) {
    }

    public void onItemClick(TvGridLayout parent, View view, int position) {
    }
}
