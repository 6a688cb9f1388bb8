package unnamed;

/**
 * An entry of a multi-type list: its type picks the item layout.
 */
public interface CategoryItem {

    int getItemType();
}
