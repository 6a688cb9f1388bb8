// Stand-in for LoadSir (com.kingja.loadsir, not served): the states (Callbacks) set up once with
// beginBuilder()...commit(), and register, which wraps a view in a LoadService that switches it
// between those states.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir loadSir;

    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener listener) {
        // Only a View target works here, since the cast throws ClassCastException for an Activity,
        // which LoadSir itself accepts.
        return new LoadService((View) target, listener, callbacks, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> type) {
            defaultCallback = type;
            return this;
        }

        public void commit() {
            LoadSir sir = getDefault();
            sir.callbacks.clear();
            sir.callbacks.addAll(callbacks);
            sir.defaultCallback = defaultCallback;
        }
    }
}
