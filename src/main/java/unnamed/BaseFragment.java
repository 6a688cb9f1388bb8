/*
 * Creates the presenter by reflection in onCreate and inflates the layout unattached. After the
 * view exists it runs the subclass hooks, then hands the presenter this fragment. Only a presenter
 * that is an MvpBasePresenter is attached and destroyed; any other type is created and left alone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.owen.base.frame.MvpBasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the V256CC fragments: the view comes from getLayoutId(), then initViews(View) and
 * setupListeners() run. The presenter is made from the first type argument, as in BaseActivity,
 * and holds this fragment as its view from then until onDestroy.
 */
public abstract class BaseFragment<P, V> extends Fragment {

    public P presenter;

    public abstract int getLayoutId();

    public void initViews(@NonNull View view) {
    }

    public void setupListeners() {
    }

    @SuppressWarnings("unchecked")
    public P createPresenter() {
        Class<?> c = getClass();
        // Climbs from the runtime class to the direct subclass of BaseFragment, whose generic
        // superclass holds the real P: for A extends B extends BaseFragment<HomePresenter, V> the
        // loop stops at B.
        while (c != null && c.getSuperclass() != BaseFragment.class) {
            c = c.getSuperclass();
        }
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        // A type variable or parameterized type as P gives no presenter.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; any failure becomes an IllegalStateException
            // thrown from onCreate.
            return (P) ((Class<?>) arg).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create presenter " + arg, e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setupListeners();
        if (presenter instanceof MvpBasePresenter) {
            ((MvpBasePresenter) presenter).attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Attached on every onViewCreated but destroyed only once, with the fragment rather than
        // its view.
        if (presenter instanceof MvpBasePresenter) {
            ((MvpBasePresenter) presenter).onDestroy();
        }
    }
}
