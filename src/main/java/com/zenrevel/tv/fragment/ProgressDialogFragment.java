/*
 * Shows a loading dialog the user cannot cancel, with optional tip text, optional hiding of the
 * system bars and an optional auto-dismiss timeout. The newInstance variants only fill the
 * arguments Bundle. onCreateDialog reads timeout, tips and fullscreen, and onActivityCreated reads
 * back. onStart schedules a Timer that sends a message from its own thread to the Handler, which
 * then dismisses the dialog. onStop cancels the timer, and onDestroy drops pending messages and
 * fires the DismissListener.
 */
package com.zenrevel.tv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrevel.tv.R;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialogFragment extends DialogFragment {

    /**
     * Milliseconds until auto-dismiss; 0 means no timer is started.
     */
    private long timeOut = 0;
    private Timer timer = null;

    private boolean fullscreen;

    /**
     * A Handler built without a Looper is tied to the thread that creates the fragment, so the
     * dismiss runs there rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {//Handler根据接收到的message来做事情
            // Dismissing is skipped when the activity is gone or finishing. The state-loss variant
            // avoids the exception a normal dismiss throws after the state has been saved.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
            }
        }
    };

    public static ProgressDialogFragment newInstance(int timeout) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout);
        progressDialog.setArguments(bundle);

        return progressDialog;
    }

    public static ProgressDialogFragment newInstance(int timeout, String string) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout);
        bundle.putString("tips", string);
        progressDialog.setArguments(bundle);

        return progressDialog;
    }

    public static ProgressDialogFragment newInstance(int timeout, boolean fullscreen) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout);
        bundle.putBoolean("fullscreen", fullscreen);
        progressDialog.setArguments(bundle);

        return progressDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Variants that never put a timeout leave getInt returning 0, so no timer starts. Missing
        // tips give null, and a missing fullscreen entry gives false.
        timeOut = getArguments().getInt("timeout");
        String tips = getArguments().getString("tips");
        fullscreen = getArguments().getBoolean("fullscreen");

        LoadingDialog loadingDialog = new LoadingDialog(getActivity(), fullscreen);

        // Empty or null tips leave the layout's tip view as it is.
        if (!TextUtils.isEmpty(tips))
            loadingDialog.setTips(tips);

        return loadingDialog;
    }

    /**
     * This variant sets no timeout, so the dialog stays until something else dismisses it.
     */
    public static ProgressDialogFragment newInstance(String url, boolean back) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tips", url);
        bundle.putBoolean("back", back);
        progressDialog.setArguments(bundle);

        return progressDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start schedules a fresh, full timeout. Example: newInstance(3000) dismisses 3000 ms
        // after start. If the fragment stops at 2000 ms and starts again, the countdown begins
        // again at 3000. A negative timeout makes schedule throw.
        if (timeOut != 0) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    handler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, timeOut);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != timer) {
            // Cancelling stops the pending task, but a message it has already sent can still
            // arrive; onDestroy clears that.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removes every pending message so that a late timer message cannot dismiss after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (dismissListener != null) {
            // The listener is cleared after firing, so it does not fire again unless it is set
            // anew.
            dismissListener.dismissCallBack();
            dismissListener = null;
        }
        super.onDestroy();
    }

    private boolean back;

    /**
     * Called when the Activity's {@link android.app.Activity#onCreate
     * Activity.onCreate} method has returned.
     * <p>
     * <p>This is called after the Activity's Window and View hierarchy has been fully initialized,
     * as well as any saved state has been restored.
     * Subclasses can override this method to know if parent is available or not.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to false when the Bundle has no back entry.
        back = getArguments().getBoolean("back", false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key. Returning false passes it on to the
                    // dialog, which setCancelable(false) keeps from cancelling.
                    return back;
                }
                return false;
            }
        });
    }

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(FragmentManager mgr, String tag) {//显示方式通过transaction
        // Uses a plain add and commit. If the commit throws IllegalStateException because the
        // activity has already saved its state, the exception is printed and the dialog is not
        // added.
        try {
            FragmentTransaction transaction = mgr.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public interface DismissListener {
        void dismissCallBack();
    }

    /**
     * The loading dialog itself; the user cannot cancel it by touching outside or pressing back.
     */
    static class LoadingDialog extends Dialog implements View.OnClickListener {

        public LoadingDialog(Context context, boolean fullscreen) {
            super(context, R.style.dialog_loading);

            // The transparent window background leaves only the inflated layout visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (fullscreen) {
                // The system UI flags are applied to the decor view before the content is set.
                hideAllLayout2(getWindow().getDecorView());
            }

            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
            setContentView(view);

            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        void setTips(String tips) {
            // Looks up the tip view in the content the constructor set, so it works only after
            // construction; empty text hides the view.
            TextView tipsTv = (TextView) findViewById(R.id.tips);
            if (!TextUtils.isEmpty(tips)) {
                tipsTv.setText(tips);
                tipsTv.setVisibility(View.VISIBLE);
            } else {
                tipsTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Hides the status and navigation bars. From API 19, IMMERSIVE_STICKY hides them again after a
     * swipe reveals them. Older levels lack that flag and use LAYOUT_STABLE instead.
     */
    public static void hideAllLayout2(View contenteView) {
        if (Build.VERSION.SDK_INT >= 19) {
            contenteView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            contenteView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
