package unnamed;

import android.view.View;

import com.owen.tvgridlayout.TvGridLayout;

public class EmptyGridListener implements TvGridLayout.g {

    @Override
    public void a(TvGridLayout parent, View view, int position) {
        // ignore
    }

    @Override
    public void b(TvGridLayout parent, View view, int position) {

    }

    @Override
    public void c(TvGridLayout parent, View view, int position) {

    }
}
