/*
 * Holds a floor's data list and focus listener for subclasses, which supply the layout helper and
 * item layouts; onCreateLayoutHelper only forwards to createLayoutHelper. getItem bounds-checks,
 * and loadImage fetches a cover with Glide, showing the default picture until it arrives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

import java.util.List;

/**
 * Floor of a channel page whose items sit in the page itself, laid out by createLayoutHelper;
 * items take getItemLayoutId of their view type.
 */
public abstract class BaseMovieAdapter<T> extends VirtualAdapter.Item<BaseViewHolder> {

    public List<T> dataList;
    public FocusBorder itemListener;

    public BaseMovieAdapter(List<T> dataList, FocusBorder itemListener) {
        this.dataList = dataList;
        this.itemListener = itemListener;
    }

    public abstract LayoutHelper createLayoutHelper();

    public abstract int getItemLayoutId(int viewType);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    public T getItem(int position) {
        // Null for a missing list or a position out of range: with three items, position 3 or -1
        // gives null.
        return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.icon_img_default).into(imageView);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // adds it.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }
}
