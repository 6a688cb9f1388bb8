/*
 * Binds search results of two bean kinds into one multi-type list. The constructor maps the movie
 * and actor item types to two layouts, and convert dispatches on each item's runtime class. Actor
 * ItemBeans fill only a title. Other ItemBeans and SearchMovie both fill the horizontal movie
 * layout, with Glide loading the cover into its image view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.SearchMovie;
import com.owen.widget.LabelView;

import java.util.List;

public class SearchResultAdapter<T extends CategoryItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<T> data) {
        super(data);
        // Rows of type ITEM_TYPE_MOVIE inflate the horizontal movie layout and ITEM_TYPE_ACTOR
        // rows the actor layout, and the bind methods use view ids from these layouts.
        addItemType(QQSearchMovieList.ItemBean.ITEM_TYPE_MOVIE, R.layout.item_search_movie_hori);
        addItemType(QQSearchMovieList.ItemBean.ITEM_TYPE_ACTOR, R.layout.item_search_mingxing);
    }

    private void bindSearchMovie(BaseViewHolder helper, SearchMovie item) {
        // The type and starring views are set to empty because this layout is shared with ItemBean
        // rows, and recycled views could otherwise keep their text. An episode of "12" becomes
        // "共12集", while an empty episode gives "".
        helper.setText(R.id.item_search_movie_title_tv, item.title)
                .setText(R.id.item_search_movie_sub_title_tv, item.sub_title)
                .setText(R.id.item_search_movie_episode_tv,
                        TextUtils.isEmpty(item.episode) ? "" : StringUtils.appendPairToBuilder(StringUtils.newBuilder("共"), item.episode, "集"))
                .setText(R.id.item_search_movie_type_tv, "")
                .setText(R.id.item_search_movie_starring_tv, "");
        LabelView yearLv = helper.getView(R.id.item_search_movie_year_lv);
        yearLv.setText(item.year);
        // The label is hidden when the year is empty, not left blank.
        yearLv.setVisibility(TextUtils.isEmpty(item.year) ? View.GONE : View.VISIBLE);
        ImageView iv = helper.getView(R.id.item_movie_img);
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.icon_img_default).into(iv);
    }

    private void bindMovieItem(BaseViewHolder helper, QQSearchMovieList.ItemBean itemBean) {
        // If tt is empty the search word is shown as the title.
        helper.setText(R.id.item_search_movie_title_tv, TextUtils.isEmpty(itemBean.tt) ? itemBean.word : itemBean.tt)
                .setText(R.id.item_search_movie_sub_title_tv, itemBean.et)
                .setText(R.id.item_search_movie_episode_tv, itemBean.getEpisode())
                .setText(R.id.item_search_movie_type_tv, itemBean.getTypes())
                .setText(R.id.item_search_movie_starring_tv, itemBean.getStarring());

        LabelView yearLv = helper.getView(R.id.item_search_movie_year_lv);
        yearLv.setText(String.valueOf(itemBean.da));
        // A da of 0 or below hides the label, although its text is still set to that number.
        yearLv.setVisibility(itemBean.da > 0 ? View.VISIBLE : View.GONE);
        ImageView iv = helper.getView(R.id.item_movie_img);
        Glide.with(getContext()).load(itemBean.getCover()).placeholder(R.drawable.icon_img_default).into(iv);
    }

    private void bindActorItem(BaseViewHolder helper, QQSearchMovieList.ItemBean itemBean) {
        helper.setText(R.id.item_search_mingxing_title_tv, itemBean.word);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryItem item) {
        // An item of any other class is left unbound.
        if (item instanceof QQSearchMovieList.ItemBean) {
            QQSearchMovieList.ItemBean itemBean = (QQSearchMovieList.ItemBean) item;
            if (itemBean.isActorType()) {
                bindActorItem(helper, itemBean);
            } else {
                bindMovieItem(helper, itemBean);
            }
        } else if (item instanceof SearchMovie) {
            SearchMovie itemBean = (SearchMovie) item;
            bindSearchMovie(helper, itemBean);
        }
    }
}
