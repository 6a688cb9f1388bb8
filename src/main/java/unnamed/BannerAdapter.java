/*
 * Shows a list of items as swipeable banner pages. When looping is on and there is more than one
 * item, it reports a huge virtual page count and maps every virtual position back onto the list
 * with a modulo, so swiping can go on without end. Subclasses supply createView and bindView, and
 * onBindViewHolder passes them the wrapped position and its item. notifyDataSetChanged first tells
 * the count listener the real size, then, in loop mode, makes getItemPosition answer POSITION_NONE
 * during the superclass call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BannerAdapter<T> extends ViewHolderPagerAdapter {

    public List<T> items;
    public CountChangeListener changeListener;
    public boolean infiniteLoop = true;
    public boolean notifying = false;

    @Override
    public int getItemCount() {
        int realitem = getRealCount();

        // With three items and looping on, the count is Integer.MAX_VALUE; with one item the real
        // count is used even when looping is on, so a single page cannot scroll.
        return infiniteLoop && realitem > 1 ? Integer.MAX_VALUE : realitem;
    }

    @Override
    public void onBindViewHolder( Holder holder, int position ) {

        bindView(holder.itemView, getRealPosition(position), getItem(position));
    }

    @Override
    public Holder onCreateViewHolder( ViewGroup parent, int viewType ) {

        return new ViewHolder(createView(LayoutInflater.from(parent.getContext()), parent, viewType));
    }

    public List<T> getItems() {

        return items;
    }

    public T getItem( int position ) {

        position = getRealPosition(position);

        // Because getRealPosition keeps the sign of its input, a negative position such as -1 with
        // 3 items stays -1 and yields null here.
        return null == items || position < 0 || position >= items.size() ? null : items.get(position);
    }

    public int getRealCount() {

        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemPosition( Object object ) {

        // While notifying in loop mode, every item reports POSITION_NONE, not the superclass's answer.
        return notifying ? POSITION_NONE : super.getItemPosition(object);
    }

    public int getRealPosition( int position ) {

        // Example: position 7 with 3 items maps to 1; a null or empty list maps every position to
        // 0.
        return getRealCount() > 0 ? position % getRealCount() : 0;
    }

    public void setInfiniteLoop( boolean infiniteLoop ) {

        this.infiniteLoop = infiniteLoop;
    }

    public void setItems( List<T> items ) {

        this.items = items;
    }

    public void setOnChangeListener( CountChangeListener listener ) {

        this.changeListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {

        // The flag is set only for the duration of the superclass notify and is cleared right
        // after, so later getItemPosition calls get the normal answer.
        notifying = infiniteLoop;

        if (null != changeListener) {

            changeListener.onCountChanged(getRealCount());
        }

        super.notifyDataSetChanged();

        notifying = false;
    }

    public abstract View createView( LayoutInflater inflater, ViewGroup parent, int viewType );

    public abstract void bindView( View view, int position, T data );

    public static class ViewHolder extends Holder {

        public ViewHolder( View itemView ) {
            super(itemView);
        }
    }
}
