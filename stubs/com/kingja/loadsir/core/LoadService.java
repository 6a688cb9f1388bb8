// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served): the target view, moved
// into a frame that takes its place (and layout) in its parent; showCallback shows the view of a
// state instead of the target, showSuccess the target again.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener listener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> stateViews = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.listener = listener;
        this.callbacks = callbacks;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> type) {
        View shown = type == SuccessCallback.class ? target : stateView(type);
        target.setVisibility(shown == target ? View.VISIBLE : View.GONE);
        for (View view : stateViews.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View stateView(Class<? extends Callback> type) {
        View view = stateViews.get(type);
        if (view != null) {
            return view;
        }
        for (Callback callback : callbacks) {
            if (callback.getClass() == type) {
                view = LayoutInflater.from(loadLayout.getContext()).inflate(callback.getLayoutId(), loadLayout, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click on a state view reaches the listener here; in LoadSir a
                        // Callback can first consume the click through its onReloadEvent.
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    }
                });
                loadLayout.addView(view);
                stateViews.put(type, view);
                return view;
            }
        }
        throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
    }
}
