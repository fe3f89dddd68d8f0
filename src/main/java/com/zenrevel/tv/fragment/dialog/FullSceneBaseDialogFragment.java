/*
 * Base for dialog fragments whose layout comes from a subclass's getLayoutId. onCreateView hides
 * the title bar, then setDialogSize inflates the layout into the view field and sets the window's
 * size and gravity, and only then can ButterKnife bind against that view. width, height, isFull,
 * isSetH and gravity are read only in setDialogSize, so they must be set before the view is
 * created.
 */
package com.zenrevel.tv.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrevel.tv.util.ToastManager;

public abstract class FullSceneBaseDialogFragment extends DialogFragment {
    public int width;
    public int height = WindowManager.LayoutParams.MATCH_PARENT;
    protected boolean isFull = true;
    protected boolean isSetH = false;
    protected int gravity = Gravity.CENTER;
    private View view;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        {
            //去掉标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }


        // This call must stay before the bind below, because it is what fills the view field.
        setDialogSize(inflater);//设置dialog大小
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutId();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fragment holds no views after its view
        // is gone.
        unbinder.unbind();
    }

    /**
     * 设置Dialog大小
     */
    public void setDialogSize(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        view = inflater.inflate(getLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);

        // A colour value of 0 is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // Full mode takes the screen width from dm, ignores width and height, and leaves the
        // window height as it is.
        if (isFull) {
            params.width = dm.widthPixels;
            getDialog().getWindow().setAttributes(params);
            return;
        }
        // height defaults to MATCH_PARENT, which is negative, so this branch runs only once a
        // positive height is set; for example, width 600 and height 400 give a 600x400 window.
        if (height > 0) {
            params.width = width;
            params.height = height;
            getDialog().getWindow().setAttributes(params);
            return;
        }

        params.width = width;
        // With width 300 the height becomes (int)(4 * 300 / 3.0F) = 400; without isSetH the window
        // keeps its existing height.
        if (isSetH) {
            // 高 = 宽 * 4/3
            params.height = (int) (4 * width / 3.0F);
            getDialog().getWindow().setAttributes(params);
            return;
        }
        getDialog().getWindow().setAttributes(params);
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    protected void showToast(String content) {
        ToastManager.showToast(content);
    }

    /**
     * Returns false for null, for empty text and for any text containing "null" in any case, such
     * as "Null" or "nullable"; "abc" returns true.
     */
    protected boolean stringNotNull(String s) {
        if (!TextUtils.isEmpty(s) && !s.toLowerCase().contains("null")) {
            return true;
        }
        return false;
    }


}
