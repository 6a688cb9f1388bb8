/*
 * A one-method callback, so a lambda fits; count is the page total excluding any extra pages an
 * adapter adds.
 */
package unnamed;

/**
 * Told the real number of pages whenever a BannerAdapter's data is changed.
 */
public interface CountChangeListener {
    void onCountChanged(int count);
}
