package com.owen.base.frame;

/**
 * Replaces the maker's fragment presenter base (com.owen.base.frame, not served): the presenter
 * base as fragments hold it, bound to their view in the same way.
 */
public class MvpBaseFragmentPresenter<V> extends MvpBasePresenter<V> {
}
