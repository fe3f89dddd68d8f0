/*
 * Base class for dialogs that sit at the bottom of the screen, where each subclass supplies only
 * the content view through createView. onCreate applies a dialog theme. onCreateView requests a
 * window feature, stretches the window to full width, anchors it to the bottom, sizes it to the
 * screen height minus a fixed dp offset, and returns the subclass view. onStart then sets the
 * window size again with setLayout and clears the window background. Each method runs its steps in
 * a loop over string states, and ids and sizes are kept as XOR-masked constants that are unmasked
 * at run time.
 */
package com.zenrevel.tv.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;
import com.zenrevel.tv.util.DisplayUtil;

public abstract class BottomDialog extends DialogFragment {

    /**
     * setStyle only has an effect before the dialog is created, and onCreate runs before
     * onCreateDialog, so applying the style here is in time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme resource id is stored XOR-masked
        Integer maskedTheme = new Integer(2137710544);
        String state = "\u06df\u06e7\u06e8";
        int dialogTheme = 0;
        int key = 0;
        Integer boxedInt = null;
        Object raw = null;
        while (true) {
            // Each pass hands the current state string to the shared dispatcher and switches on
            // the number it returns. Every case does one step and names the next state, and the
            // loop ends only at the case that returns.
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 56327: {
                    raw = (new Object[]{maskedTheme})[0];
                    state = "\u06e1\u06e5\u06e0";
                    continue;
                }
                case 56511: {
                    return;
                }
                case 1746944: {
                    super.onCreate(savedInstanceState);
                    state = "\u06e0\u06e7";
                    continue;
                }
                case 1748796: {
                    boxedInt = (Integer) raw;
                    state = "\u06e7\u06e5\u06e3";
                    continue;
                }
                case 1752707: {
                    // dialogTheme is assigned only here, so this XOR must run before the default
                    // case passes it to setStyle. Otherwise setStyle receives 0, which makes
                    // DialogFragment pick its default theme for the style.
                    dialogTheme = key ^ 0x67df15;
                    state = "\u06e2\u06e7\u06e4";
                    continue;
                }
                case 1754565: {
                    key = boxedInt;
                    state = "\u06e5\u06e7\u06e5";
                    continue;
                }
                default: {
                    // STYLE_NORMAL keeps the platform frame, and the unmasked theme id chooses its
                    // look.
                    this.setStyle(DialogFragment.STYLE_NORMAL, dialogTheme);
                    state = "\u06e6\u06e5";
                    continue;
                }
            }
        }
    }

    /**
     * Adjusts the dialog's window before returning the subclass's content. It requests a window
     * feature, sets the width to match the parent, sets Gravity.BOTTOM, and computes a height that
     * leaves the dp offset free at the top.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // [0]: dialog top offset in dp, [1]: masked window feature
        Object[] dataSource = new Object[2];
        // This masked value becomes the argument of requestWindowFeature after it is XORed with
        // 0xe4bf5.
        dataSource[1] = new Integer(936948);
        // This dp value is converted to pixels by DisplayUtil.dip2px before it is subtracted from
        // the pixel screen height.
        dataSource[0] = new Float(180.0F);
        Dialog dialog = null;
        Object raw = null;
        Integer boxedInt = null;
        // value and result each hold two things in turn: first the masked feature and the unmasked
        // feature id, later the screen height and the pixel offset. requestWindowFeature must use
        // result before dip2px overwrites it.
        int value = 0;
        int result = 0;
        Window window = null;
        WindowManager.LayoutParams attributes = null;
        Activity context = null;
        Float boxedDp = null;
        float dp = 0.0F;
        int height = 0;
        String state = "\u06e4\u06e7\u06e1";
        View contentView = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1746726: {
                    dialog = this.getDialog();
                    state = "\u06e4\u06e0\u06e4";
                    continue;
                }
                case 1746813: {
                    context = this.getActivity();
                    state = "\u06e7\u06df\u06e2";
                    continue;
                }
                case 1747655: {
                    context = this.getActivity();
                    state = "\u06e1\u06e4\u06df";
                    continue;
                }
                case 1748710: {
                    boxedInt = (Integer) raw;
                    state = "\u06e8\u06e6\u06e0";
                    continue;
                }
                case 1748735: {
                    attributes.height = height;
                    state = "\u06e7\u06e1\u06e0";
                    continue;
                }
                case 1748764: {
                    value = DisplayUtil.getScreenHeight(context);
                    state = "\u06df\u06e3\u06e1";
                    continue;
                }
                case 1748803: {
                    state = "\u06e1\u06e3\u06e1";
                    // For example, if the screen height is 1920 and dip2px turns 180 dp into 360,
                    // the window height is 1560, which leaves a 360-pixel strip above the dialog.
                    height = value - result;
                    continue;
                }
                case 1749700: {
                    // Window features have to be requested before the dialog's content is set.
                    // DialogFragment sets the content only after onCreateView returns, so this
                    // call still comes early enough.
                    dialog.requestWindowFeature(result);
                    state = "\u06df\u06e0\u06e7";
                    continue;
                }
                case 1749762: {
                    dp = boxedDp;
                    state = "\u06e8\u06e4\u06df";
                    continue;
                }
                case 1749852: {
                    attributes = window.getAttributes();
                    state = "\u06e7\u06e8\u06e2";
                    continue;
                }
                case 1750818: {
                    boxedDp = (Float) raw;
                    state = "\u06e2\u06e5\u06e5";
                    continue;
                }
                case 1751528: {
                    window = dialog.getWindow();
                    state = "\u06e2\u06e8\u06e2";
                    continue;
                }
                case 1751624: {
                    // -1 equals LayoutParams.MATCH_PARENT, so the window spans the full width.
                    attributes.width = -1;
                    state = "\u06e0\u06df\u06e6";
                    continue;
                }
                case 1753515: {
                    // The subclass inflates its layout here, and DialogFragment installs whatever
                    // view is returned as the dialog content.
                    contentView = this.createView(inflater, container);
                    state = "\u06e7\u06e6\u06e6";
                    continue;
                }
                case 1753578: {
                    raw = dataSource[1];
                    state = "\u06e1\u06e2\u06e7";
                    continue;
                }
                case 1754378: {
                    raw = dataSource[0];
                    state = "\u06e3\u06e8\u06e7";
                    continue;
                }
                case 1754438: {
                    // The object from getAttributes is only applied once it is passed back through
                    // setAttributes, so this must follow the width, height and gravity writes.
                    window.setAttributes(attributes);
                    state = "\u06e6\u06e2\u06e7";
                    continue;
                }
                case 1754598: {
                    state = "\u06e2\u06e3\u06e5";
                    // This XOR turns the unboxed masked constant into the window feature id.
                    result = 0xe4bf5 ^ value;
                    continue;
                }
                case 1754599: {
                    return contentView;
                }
                case 1754657: {
                    // Combined with the computed height, BOTTOM keeps the dialog's top edge the dp
                    // offset below the top of the screen.
                    attributes.gravity = Gravity.BOTTOM;
                    state = "\u06e4\u06e3\u06e7";
                    continue;
                }
                case 1755491: {
                    result = DisplayUtil.dip2px(context, dp);
                    state = "\u06e1\u06e5\u06e7";
                    continue;
                }
                case 1755554: {
                    value = boxedInt;
                    state = "\u06e7\u06e6\u06e5";
                    continue;
                }
                default: {
                    dialog = this.getDialog();
                    state = "\u06e6\u06e4\u06e8";
                    continue;
                }
            }
        }
    }

    /**
     * Called from onCreateView. The window settings made there apply to whatever view the subclass
     * returns.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Sets the window size with setLayout from two unmasked constants and removes the window
     * background. Window.setLayout rewrites the window's width and height, so these values replace
     * the width and height set in onCreateView.
     */
    @Override
    public void onStart() {
        // Layout width and height are stored XOR-masked
        Object[] dataSource = new Object[2];
        // Each masked value is turned into a dimension by an XOR key of its own, 0x76741d for
        // height and 0x8c8326 for width.
        dataSource[1] = new Integer(-9208615);
        dataSource[0] = new Integer(-7762973);
        String state = "\u06e5\u06e7";
        int height = 0;
        int width = 0;
        int key = 0;
        Integer boxedInt = null;
        Object raw = null;
        Window window = null;
        Dialog dialog = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 56328: {
                    boxedInt = (Integer) raw;
                    state = "\u06e2\u06e6\u06e8";
                    continue;
                }
                case 1746968: {
                    // With no background drawable the window draws nothing behind the content, so
                    // only the content view's own background shows.
                    window.setBackgroundDrawable(null);
                    state = "\u06e8\u06e4\u06e8";
                    continue;
                }
                case 1746972: {
                    height = key ^ 0x76741d;
                    state = "\u06e5\u06e0\u06e2";
                    continue;
                }
                case 1747935: {
                    width = key ^ 0x8c8326;
                    state = "\u06e1\u06e0\u06e6";
                    continue;
                }
                case 1748647: {
                    raw = dataSource[0];
                    state = "\u06e0\u06e8";
                    continue;
                }
                case 1748708: {
                    dialog = this.getDialog();
                    state = "\u06e8\u06e1\u06e2";
                    continue;
                }
                case 1749792: {
                    boxedInt = (Integer) raw;
                    state = "\u06e5\u06e1\u06e4";
                    continue;
                }
                case 1749796: {
                    key = boxedInt;
                    state = "\u06df\u06e8\u06e5";
                    continue;
                }
                case 1752457: {
                    window = dialog.getWindow();
                    state = "\u06df\u06e8\u06e1";
                    continue;
                }
                case 1752487: {
                    window.setLayout(width, height);
                    state = "\u06e5\u06e6\u06e0";
                    continue;
                }
                case 1752520: {
                    key = boxedInt;
                    state = "\u06e0\u06e8\u06e7";
                    continue;
                }
                case 1752671: {
                    dialog = this.getDialog();
                    state = "\u06e5\u06df\u06e3";
                    continue;
                }
                case 1754445: {
                    raw = dataSource[1];
                    state = "\u06e2\u06e6\u06e4";
                    continue;
                }
                case 1755401: {
                    window = dialog.getWindow();
                    state = "\u06e7\u06e1\u06e7";
                    continue;
                }
                case 1755500: {
                    return;
                }
                default: {
                    super.onStart();
                    state = "\u06e1\u06e2\u06e5";
                    continue;
                }
            }
        }
    }
}
