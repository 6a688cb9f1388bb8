/*
 * Builds a titleless dialog whose window takes its dim amount from getDimAmount and its size from
 * the inflated layout root. onCreateView records the root's layout params, and onStart, which runs
 * once the dialog is shown, copies their width and height onto the window, so the sizing depends
 * on that order. After the view exists, the view-only onViewCreated hook runs before initViews. A
 * listener set with setOnDismissListener is told of each dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: the view comes from getLayoutId(), and onViewCreated(View) and
 * initViews(View) fill it. Back and an outside touch are checked when they happen, so a subclass
 * may allow them later (isDialogCancelable, isCancelableOnTouchOutside).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Told after the framework's own dismiss handling; null means no one is told.
     */
    public DialogListeners.DismissListener dismissListener;
    /** The layout root's size: the dialog's content view fills the window, so the window takes it. */
    private ViewGroup.LayoutParams rootParams;

    public abstract int getLayoutId();

    public void onViewCreated(View view) {
    }

    public void initViews(View root) {
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    public float getDimAmount() {
        return 0.6f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isDialogCancelable()) {
                    super.onBackPressed();
                }
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // When outside touches may not cancel, the touch is reported unhandled and the
                // base handling, which is what cancels on an outside touch, never runs.
                if (!isCancelableOnTouchOutside()) {
                    return false;
                }
                return super.onTouchEvent(event);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Always on here: whether an outside touch really cancels is decided per touch in
        // onTouchEvent above.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against a parent, so that the root keeps its layout_width and layout_height.
        View view = inflater.inflate(getLayoutId(), container != null ? container : new FrameLayout(inflater.getContext()), false);
        rootParams = view.getLayoutParams();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(getDimAmount());
            if (rootParams != null) {
                // Width and height may be the MATCH_PARENT (-1) or WRAP_CONTENT (-2) constants,
                // which setLayout takes as they are, so a root of match_parent by 300dp gives a
                // full-width window of that height.
                dialog.getWindow().setLayout(rootParams.width, rootParams.height);
            }
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Tagged with the simple class name, so every dialog of one class shares one tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    public BaseDialogFragment setOnDismissListener(DialogListeners.DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
