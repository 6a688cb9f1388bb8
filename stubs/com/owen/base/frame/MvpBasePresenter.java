package com.owen.base.frame;

/**
 * Replaces the maker's MVP presenter base (com.owen.base.frame, not served), written from its
 * callers: a presenter holds its view in mView from attachView, which then calls onCreate, until
 * onDestroy, after which callbacks that arrive late find mView null.
 */
public class MvpBasePresenter<V> {

    public V mView;

    public void attachView(V view) {
        mView = view;
        onCreate();
    }

    public void onCreate() {
    }

    public void onDestroy() {
        mView = null;
    }
}
