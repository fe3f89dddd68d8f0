/*
 * Binds a password-change activity's views and click handlers, then clears them again on request.
 * The constructor looks up each required view under the root view and stores it in a field of the
 * activity. It also attaches debounced click listeners that call the activity's get-code and
 * register methods. The binding steps run inside a state loop and pass partial results to one
 * another through shared local variables. unbind undoes the work once: it clears the fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.ripple.SwitchKeys;

public class ChangePwdStep2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    private ChangePwdStep2Activity target;

    /**
     * Kept only so unbind can detach the get-code listener from this view.
     */
    private View view7f0802a0;
    /**
     * Kept only so unbind can detach the register listener from this view.
     */
    private View view7f08006a;
    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the
     * activity's whole view tree.
     */
    public ChangePwdStep2Activity_ViewBinding(ChangePwdStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdStep2Activity_ViewBinding(final ChangePwdStep2Activity target, View source) {
        // View ids are stored XOR-encoded and decoded right before each lookup
        Object[] encodedIds = new Object[8];
        encodedIds[2] = new Integer(2140030262);
        encodedIds[4] = new Integer(2132509156);
        encodedIds[0] = new Integer(2133929495);
        encodedIds[1] = new Integer(2134808625);
        encodedIds[5] = new Integer(2132600451);
        encodedIds[7] = new Integer(2134471487);
        encodedIds[3] = new Integer(2136502832);
        encodedIds[6] = new Integer(2132826322);
        this.target = target;
        // These locals carry results between loop passes: a step often reads the value, boxed or
        // encoded value left by an earlier step, so reordering steps changes which id is resolved.
        Object value = null;
        Integer boxed = null;
        int encoded = 0;
        int id = 0;
        ImageView ivLeft = null;
        TextView tvPhone = null;
        View clickView = null;
        EditText etCode = null;
        DebouncingOnClickListener registerListener = null;
        // Each state key selects the next binding step
        String state = "\u06e2\u06e2\u06e6";
        // The loop exits only through the return in the step that attaches the register listener;
        // every other step sets the next state and continues.
        while (true) {
            switch (SwitchKeys.keyOf(state)) {
                case 1746720:
                    value = encodedIds[1];
                    boxed = (Integer) value;
                    encoded = boxed;
                    state = "\u06e3\u06e5\u06e0";
                    continue;
                case 1746783:
                    // Casts the view already found for the combined field-and-method lookup
                    // instead of searching the tree a second time.
                    value = Utils.castView(clickView, id, "field 'tvCode'", TextView.class);
                    target.tvCode = (TextView) value;
                    state = "\u06e5\u06e2\u06e8";
                    continue;
                case 1747778:
                    target.ivLeft = ivLeft;
                    value = encodedIds[4];
                    boxed = (Integer) value;
                    state = "\u06e4\u06e6\u06e6";
                    continue;
                case 1748676:
                    // Relies on value having been loaded from the id array by an earlier step.
                    boxed = (Integer) value;
                    encoded = boxed;
                    id = encoded ^ 0x392f59;
                    state = "\u06e6\u06e4\u06e0";
                    continue;
                case 1748835:
                    target.tvPhone = tvPhone;
                    value = encodedIds[5];
                    boxed = (Integer) value;
                    state = "\u06e7\u06e6\u06e2";
                    continue;
                case 1749670:
                    value = encodedIds[2];
                    boxed = (Integer) value;
                    encoded = boxed;
                    state = "\u06e6\u06e4\u06df";
                    continue;
                case 1749826:
                    // An untyped lookup is enough because this view is only a click target, not a
                    // field.
                    clickView = Utils.findRequiredView(source, id, "method 'onClickRegister'");
                    view7f08006a = clickView;
                    // The listener is created here but attached in a later step, so the view has
                    // no click handler until the end of binding.
                    registerListener = new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                            target.onClickRegister();
                        }
                    };
                    state = "\u06e3\u06e4\u06e2";
                    continue;
                case 1750536:
                    target.tvTitle = (TextView) value;
                    value = encodedIds[0];
                    state = "\u06e1\u06e1\u06e4";
                    continue;
                case 1750689:
                    // Final step. Returning here ends the constructor with all fields and both
                    // listeners in place.
                    clickView.setOnClickListener(registerListener);
                    return;
                case 1750718:
                    id = encoded ^ 0x369ad1;
                    value = Utils.findRequiredViewAsType(source, id, "field 'tvPhone'", TextView.class);
                    tvPhone = (TextView) value;
                    state = "\u06e1\u06e6\u06e8";
                    continue;
                case 1750722:
                    encoded = boxed;
                    id = encoded ^ 0x50729e;
                    value = Utils.findRequiredViewAsType(source, id, "field 'etPwd'", EditText.class);
                    state = "\u06e8\u06e8\u06e1";
                    continue;
                case 1751592:
                    target.etCode = etCode;
                    value = encodedIds[3];
                    boxed = (Integer) value;
                    state = "\u06e3\u06e5\u06e4";
                    continue;
                case 1751716:
                    encoded = boxed;
                    id = encoded ^ 0x1382e9;
                    value = Utils.findRequiredViewAsType(source, id, "field 'tvTitle'", TextView.class);
                    state = "\u06e3\u06df\u06e4";
                    continue;
                case 1752515:
                    id = encoded ^ 0x31739a;
                    value = Utils.findRequiredViewAsType(source, id, "field 'etCode'", EditText.class);
                    etCode = (EditText) value;
                    state = "\u06e4\u06e2\u06e6";
                    continue;
                case 1752555:
                    // Stored before the listener is attached so that unbind can always reach the
                    // view it has to clear.
                    view7f0802a0 = clickView;
                    clickView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                            target.onClickGetCode();
                        }
                    });
                    state = "\u06e6\u06e6";
                    continue;
                case 1753569:
                    id = encoded ^ 0x86443a;
                    value = Utils.findRequiredViewAsType(source, id, "field 'ivLeft'", ImageView.class);
                    ivLeft = (ImageView) value;
                    state = "\u06e0\u06e3\u06e5";
                    continue;
                case 1753570:
                    // Uses the id computed in a separate earlier step rather than computing it
                    // inline.
                    value = Utils.findRequiredViewAsType(source, id, "field 'layoutHeader'", RelativeLayout.class);
                    target.layoutHeader = (RelativeLayout) value;
                    state = "\u06df\u06e0\u06e1";
                    continue;
                case 1753699:
                    boxed = (Integer) value;
                    encoded = boxed;
                    id = encoded ^ 0x2858b8;
                    state = "\u06e2\u06e7\u06e7";
                    continue;
                case 1754595:
                    encoded = boxed;
                    id = encoded ^ 0x14e423;
                    // A single lookup serves as both the tvCode field and the get-code click
                    // target, so the two always refer to the same view.
                    clickView = Utils.findRequiredView(source, id, "field 'tvCode' and method 'onClickGetCode'");
                    state = "\u06df\u06e2\u06e2";
                    continue;
                case 1755617:
                    target.etPwd = (EditText) value;
                    value = encodedIds[6];
                    state = "\u06e6\u06e8\u06e5";
                    continue;
                default:
                    // Runs for any key that has no case of its own and loads the last slot of the
                    // id array.
                    value = encodedIds[7];
                    boxed = (Integer) value;
                    encoded = boxed;
                    state = "\u06e5\u06e1\u06df";
                    continue;
            }
        }
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any fields are cleared,
        // so a repeated call hits the guard instead of clearing fields twice.
        ChangePwdStep2Activity target = this.target;
        if (target == null){ 
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutHeader = null;
        target.tvPhone = null;
        target.tvCode = null;
        target.etCode = null;
        target.etPwd = null;

        // The anonymous listeners hold the activity, so detaching them stops these views from
        // keeping the activity alive. This assumes the constructor finished, because both views
        // are set only then.
        view7f0802a0.setOnClickListener(null);
        view7f0802a0 = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
    }
}
