package unnamed;

import android.view.View;

import com.owen.tvgridlayout.TvGridLayout;

public class EmptyGridListener implements TvGridLayout.g {

    @Override
    public void a(TvGridLayout parent, View view, int position) {
        onItemUnselected(parent, view, position);
    }

    @Override
    public void b(TvGridLayout parent, View view, int position) {
        onItemSelected(parent, view, position);
    }

    @Override
    public void c(TvGridLayout parent, View view, int position) {
        onItemClick(parent, view, position);
    }

    public void onItemUnselected(TvGridLayout parent, View view, int position) {
    }

    public void onItemSelected(TvGridLayout parent, View view, int position) {
    }

    public void onItemClick(TvGridLayout parent, View view, int position) {
    }
}
