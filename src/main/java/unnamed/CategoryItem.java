/*
 * Redeclares MultiItemEntity's getItemType, the value adapters take a view type from.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of a multi-type list: its type picks the item layout.
 */
public interface CategoryItem extends MultiItemEntity {

    int getItemType();
}
