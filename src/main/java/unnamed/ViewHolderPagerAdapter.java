/*
 * Lets a ViewPager use holder-based pages. instantiateItem asks for a holder of the page's view
 * type, binds it, adds its itemView to the container and returns the holder as the page key.
 * destroyItem and isViewFromObject cast that key back to Holder, so only Holder keys may reach
 * them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter whose pages are made and bound like a RecyclerView adapter's items: each page is a
 * Holder from onCreateViewHolder, bound by onBindViewHolder.
 */
public abstract class ViewHolderPagerAdapter extends PagerAdapter {

    public abstract int getItemCount();

    public abstract Holder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(Holder holder, int position);

    public int getItemViewType(int position) {
        // A single view type, 0, for every page; override it to give pages different holders.
        return 0;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Holder holder = onCreateViewHolder(container, getItemViewType(position));
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((Holder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Holder) object).itemView == view;
    }
}
