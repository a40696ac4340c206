/*
 * A dialog fragment that shows update notes with confirm and cancel buttons. The setters must run
 * before it is shown, because onCreateView reads the fields only once, when it builds the view. A
 * forced update hides the cancel button and also turns off back-key and outside-touch dismissal.
 */
package com.dtk.lib_view.dialog.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;

// 版本更新提醒: what the new version brings, with update and cancel; a forced update can't be cancelled
public class AppUpdateRemindDialogFragment extends DialogFragment {

    private CharSequence content;
    private boolean forceUpdate;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;

    public static AppUpdateRemindDialogFragment newInstance() {
        return new AppUpdateRemindDialogFragment();
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Setting cancelable to false stops the back key and outside touches from closing the
        // dialog, so the confirm listener's own action is all that remains.
        setCancelable(!forceUpdate);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        onConfirmClickListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update_remind, container, false);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(content);
        // Nothing here dismisses the dialog on a click; each listener must close it itself if it
        // should.
        view.findViewById(R.id.btn_update_confirm).setOnClickListener(onConfirmClickListener);
        View cancel = view.findViewById(R.id.btn_update_cancel);
        cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(onCancelClickListener);
        return view;
    }
}
