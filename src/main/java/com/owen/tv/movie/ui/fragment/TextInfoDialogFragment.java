/*
 * Shows a text in a dialog whose only button closes it. showText sets the text on a new fragment
 * before showing it, and onViewCreated fills the view from that field.
 */
package com.owen.tv.movie.ui.fragment;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.owen.tv.movie.R;

import unnamed.BaseDialogFragment;

/**
 * Shows a long text (simple HTML such as "<br>" allowed) with one close button.
 */
public class TextInfoDialogFragment extends BaseDialogFragment {

    public String text;

    public static TextInfoDialogFragment showText(FragmentManager fragmentManager, String text) {
        TextInfoDialogFragment fragment = new TextInfoDialogFragment();
        // The text is set before showDialog, because onViewCreated reads it when the view is
        // built.
        fragment.text = text;
        fragment.showDialog(fragmentManager);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        TextView textView = view.findViewById(R.id.dialog_fragment_text_info_tv);
        // A null text shows nothing instead of failing in Html.fromHtml.
        textView.setText(text == null ? "" : Html.fromHtml(text));
        // The scrolling movement method lets a text longer than the view be scrolled inside the
        // TextView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The title and the first button are hidden, so only the close button remains.
        view.findViewById(R.id.dialog_fragment_text_info_title_tv).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_fragment_text_info_button1).setVisibility(View.GONE);
        final TextView closeView = view.findViewById(R.id.dialog_fragment_text_info_button2);
        closeView.setText(R.string.dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The focus request is posted, so it runs after the view has been laid out and the close
        // button can take the remote's focus.
        closeView.post(new Runnable() {
            @Override
            public void run() {
                closeView.requestFocus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_text_info;
    }

    @Override
    public int getTheme() {
        return R.style.TextInfoDialogFragment;
    }
}
