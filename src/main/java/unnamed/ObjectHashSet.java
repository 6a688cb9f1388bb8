package unnamed;

import io.reactivex.internal.util.Pow2;

/**
 * A linear probing hash table-based set.
 *
 * @param <T> the value type
 */
public final class ObjectHashSet<T> {
    /**
     * The fraction used to figure out the magic hash value.
     */
    public static final int GOLDEN_RATIO_INT = (int)(0x9e3779b9L);

    /**
     * The mask used to limit the range of the hash.
     */
    public int mask;

    /**
     * The backing array.
     */
    public T[] table;

    /**
     * The element count.
     */
    public int size;

    /**
     * The threshold that triggers a rehashing.
     */
    public int threshold;

    /**
     * The fraction to decide where the threshold is in relation to the table size.
     */
    public final float loadFactor;

    /**
     * Constructs an empty set with the capacity of 16.
     */
    public ObjectHashSet() {
        this(16, 0.75f);
    }

    /**
     * Constructs an empty set with the given initial capacity and 0.75 load factor.
     *
     * @param expectedSize the initial capacity
     */
    public ObjectHashSet(int expectedSize) {
        this(expectedSize, 0.75f);
    }

    /**
     * Constructs an empty set with the given capacity and load factor.
     *
     * @param expectedSize Expected number of elements in the set.
     * @param loadFactor   How large the backing table can be in relation to the number of actual items.
     */
    @SuppressWarnings("unchecked")
    public ObjectHashSet(int expectedSize, float loadFactor) {
        this.loadFactor = loadFactor;
        int capacity = Pow2.roundToPowerOfTwo(expectedSize);
        // capacity is used as a power of two so that hc & mask maps any hash into the table.
        mask = capacity - 1;
        // With the defaults, 0.75 * 16 = 12, so the 12th element doubles the table to 32 with
        // threshold 24.
        threshold = (int)(loadFactor * capacity);
        table = (T[])new Object[capacity];
    }

    /**
     * Adds the given value to this set.
     *
     * @param value the value to add
     * @return true if the value didn't exist and was added to the set
     */
    public boolean add(T value) {
        T[] array = table;
        int mask = this.mask;

        // A null value throws NullPointerException here; null can never be stored because it marks
        // an empty slot.
        int hc = hash(value.hashCode());
        int idx = hc & mask;

        T v = array[idx];
        if (v != null) {
            if (v.equals(value)) {
                return false;
            } else {
                // Linear probing steps to the next slot, wrapping with the mask, until it finds
                // the value or an empty slot. Rehashing at the threshold keeps a slot empty while
                // the load factor is below 1.
                for (; ; ) {
                    idx = (idx + 1) & mask;
                    v = array[idx];
                    if (v != null) {
                        if (v.equals(value)) {
                            return false;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        array[idx] = value;
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    /**
     * Returns the backing array of this set; empty slots are null.
     *
     * @return the backing array
     */
    public Object[] toArray() {
        // Hands out the live table, not a copy, so later changes to the set show through it.
        return table;
    }


    /**
     * Rehashes the table.
     */
    @SuppressWarnings("unchecked")
    public void rehash() {
        T[] array = table;
        int capacity = array.length;
        int newCapacity = capacity << 1;
        int newMask = newCapacity - 1;

        Object[] newArray = new Object[newCapacity];
        // Moves exactly size elements, scanning the old table downward from its end and skipping
        // empty slots.
        for (int i = size; i-- != 0; ) {
            while (array[--capacity] == null) {
                // skip
            }
            // Home slots are recomputed with the new mask; after doubling, a hash lands either on
            // its old index or on that index plus the old capacity.
            int idx = hash(array[capacity].hashCode()) & newMask;
            if (newArray[idx] != null) {
                do {
                    idx = (idx + 1) & newMask;
                } while (newArray[idx] != null);
            }
            newArray[idx] = array[capacity];
        }
        this.mask = newMask;
        this.threshold = (int)(newCapacity * loadFactor);
        this.table = (T[])newArray;
    }

    /**
     * Removes the given value from the set if present.
     *
     * @param value the value to remove
     * @return true if the value was removed
     */
    public boolean remove(T value) {
        T[] array = table;
        int mask = this.mask;

        int hc = hash(value.hashCode());
        int idx = hc & mask;

        T v = array[idx];
        // An empty home slot means the value is absent; probing stops at the first null, just as
        // add does.
        if (v == null) {
            return false;
        } else if (v.equals(value)) {
            return backshift(idx, array, mask);
        } else {
            for (; ; ) {
                idx = (idx + 1) & mask;
                v = array[idx];
                if (v != null) {
                    if (v.equals(value)) {
                        return backshift(idx, array, mask);
                    }
                } else {
                    break;
                }
            }
            return false;
        }
    }

    /**
     * Do the backshift after value removed.
     *
     * @param index the removed value index
     * @param array the array
     * @param mask  the hash mask
     * @return true to indicate the value is removed
     */
    public boolean backshift(int index, T[] array, int mask) {
        // Backward-shift deletion leaves no marker. Later entries of the same probe run are moved
        // into the hole, so lookups never stop early at it.
        size--;
        int replaceIndex = index;
        int includeIndex;
        int acquireIndex = index;
        T v;
        for (; ; ) {
            replaceIndex = (replaceIndex + 1) & mask;
            v = array[replaceIndex];
            if (v == null) {
                break;
            }
            includeIndex = (hash(v.hashCode()) & mask);
            // Moves v when its home slot lies cyclically outside (acquireIndex, replaceIndex].
            // With mask 7 and a hole at 6, an entry at 7 whose home is 6 moves to 6. An entry at 0
            // whose home is 7 then moves into the new hole at 7.
            if ((acquireIndex <= replaceIndex
                    ? acquireIndex >= includeIndex || includeIndex > replaceIndex
                    : acquireIndex >= includeIndex && includeIndex > replaceIndex)) {
                array[acquireIndex] = v;
                acquireIndex = replaceIndex;
            }
        }
        // The last vacated slot becomes empty, ending the run.
        array[acquireIndex] = null;
        return true;
    }

    /**
     * Returns the number of elements in this collection.
     *
     * @return the number of element in this collection
     */
    public int getSize() {
        return size;
    }

    /**
     * Computes the hash from the given int value.
     *
     * @param value the input value
     * @return the hash code
     */
    public static int hash(int value) {
        // Multiplying by the golden-ratio constant and folding the high half into the low half
        // spreads hashCode values whose low bits alone would collide.
        int h = value * GOLDEN_RATIO_INT;
        return h ^ (h >>> 16);
    }
}
