/*
 * Base activity that sets the content view from getLayoutId during onCreate and then calls
 * initLayout.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Replaces the maker's MvpBaseActivity (com.owen.base.frame, not served), written from its
 * subclass: it shows the layout getLayoutId names, then lets the subclass set it up in initLayout.
 */
public abstract class MvpBaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initLayout so the subclass can look up its views there.
        setContentView(getLayoutId());
        initLayout();
    }
}
