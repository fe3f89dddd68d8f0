/*
 * Binds RegisterSecondActivity's views from a root view into its fields, wires two click handlers,
 * and undoes both in unbind. The two-argument constructor does the work: each step of its loop
 * either loads a stored integer, XORs it with a per-step mask to get a resource id, looks up or
 * casts a view, or stores one into the activity. The clicked views are also kept here so unbind
 * can detach their listeners. The one-argument constructor delegates using the window's decor
 * view. unbind can succeed only once; a second call throws.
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

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
    /**
     * Set by the binding constructor and nulled first in unbind; a null here is what makes a
     * repeated unbind throw.
     */
    private RegisterSecondActivity target;

    /**
     * Same view object as target.tvCode, kept so unbind can remove its get-code listener after the
     * field is cleared.
     */
    private View codeClickView;
    /**
     * Kept only so unbind can remove the register listener; no activity field receives this view.
     */
    private View registerClickView;

    /**
     * Searches from the activity's decor view, so the activity must already have a window; the key
     * loop after delegation assigns nothing and ends only when the helper maps the key to the
     * returning case.
     */
    public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
        this(target, target.getWindow().getDecorView());
        String key = "\u06e3\u06e1\u06e2";
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(key)) {
                case 56514:
                    key = "\u06e6\u06e8";
                    break;
                case 1750596:
                    return;
                case 1752489:
                    key = "\u06e8\u06e0\u06e3";
                    break;
                default:
                    key = "\u06e6\u06e8";
                    break;
            }
        }
    }

    public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
        // Seven stored values, one per lookup; array index order does not match lookup order,
        // which follows the key chain.
        Integer[] ids = new Integer[7];
        ids[3] = new Integer(2132340111);
        ids[0] = new Integer(2133016800);
        ids[1] = new Integer(2134690069);
        ids[2] = new Integer(2136937512);
        ids[4] = new Integer(2135551779);
        ids[6] = new Integer(2137279169);
        ids[5] = new Integer(2134166263);
        this.target = target;

        // Locals carry values between switch steps: obj holds the last array entry or found view,
        // n and id the raw stored value, and identifier the XORed resource id.
        Object obj = null;
        Integer n = null;
        int id = 0;
        int identifier = 0;
        ImageView ivLeft = null;
        TextView tvPhone = null;
        View requiredView = null;
        TextView tvCode = null;
        EditText etCode = null;
        String key = "\u06e8\u06e7";

        // Each step is picked by the decoded key; the view ids are the stored values XOR a mask.
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(key)) {
                case 56291:
                    obj = ids[4];
                    n = (Integer) obj;
                    key = "\u06e1\u06e6\u06df";
                    break;
                case 56297:
                    obj = ids[5];
                    n = (Integer) obj;
                    key = "\u06e1\u06df\u06e6";
                    break;
                case 56474:
                    id = n;
                    // The XOR result is the resource id the next lookup step passes to the view
                    // search.
                    identifier = id ^ 0x34cbf5;
                    key = "\u06df\u06e1\u06e1";
                    break;
                case 56540:
                    target.tvPhone = tvPhone;
                    obj = ids[2];
                    key = "\u06e0\u06e8\u06e0";
                    break;
                case 56575:
                    obj = ids[3];
                    n = (Integer) obj;
                    key = "\u06e8\u06df\u06e7";
                    break;
                case 1746751:
                    // Fails through the library if no view with this id is under source or it is
                    // not a TextView, naming the field in the message.
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'tvPhone'", TextView.class);
                    tvPhone = (TextView) obj;
                    key = "\u06e7\u06e3";
                    break;
                case 1747748:
                    identifier = id ^ 0x571688;
                    // Found as a plain View because the same view serves a field and a click
                    // handler; the TextView cast happens in a later step.
                    requiredView = Utils.findRequiredView(source, identifier, "field 'tvCode' and method 'onClickGetCode'");
                    key = "\u06e8\u06df\u06df";
                    break;
                case 1747807:
                    identifier = id ^ 0x2b41ae;
                    // The result stays in obj until the layoutHeader assignment step, so no step
                    // between them may reuse obj.
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'layoutHeader'", RelativeLayout.class);
                    key = "\u06e0\u06e8\u06e8";
                    break;
                case 1747870:
                    // Relies on obj still holding the view from the etPwd lookup step.
                    target.etPwd = (EditText) obj;
                    key = "\u06df\u06e8";
                    break;
                case 1747928:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06e0\u06e2\u06e6";
                    break;
                case 1747936:
                    target.layoutHeader = (RelativeLayout) obj;
                    key = "\u06e6\u06df\u06e2";
                    break;
                case 1748616:
                    id = n;
                    identifier = id ^ 0x3cca9d;
                    key = "\u06e1\u06e1\u06e4";
                    break;
                case 1748676:
                    // No cast is needed because only the click on this view matters.
                    requiredView = Utils.findRequiredView(source, identifier, "method 'onClickRegister'");
                    registerClickView = requiredView;
                    key = "\u06e4\u06e0\u06e2";
                    break;
                case 1748832:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06e5\u06e8\u06e5";
                    break;
                case 1749639:
                    return;
                case 1750596:
                    // The library listener ignores further clicks until it re-enables itself on
                    // the main thread, so a quick double tap runs onClickGetCode once.
                    requiredView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            target.onClickGetCode();
                        }
                    });
                    key = "\u06df\u06e2";
                    break;
                case 1750600:
                    target.ivLeft = ivLeft;
                    obj = ids[0];
                    key = "\u06e4\u06e7\u06e7";
                    break;
                case 1751526:
                    // Debounced in the same way; the listener reaches the activity through the
                    // captured final target.
                    requiredView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            target.onClickRegister();
                        }
                    });
                    key = "\u06e2\u06e1\u06e6";
                    break;
                case 1751748:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06e0\u06e4\u06e3";
                    break;
                case 1752679:
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'ivLeft'", ImageView.class);
                    ivLeft = (ImageView) obj;
                    key = "\u06e3\u06e1\u06e6";
                    break;
                case 1752732:
                    target.etCode = etCode;
                    obj = ids[6];
                    key = "\u06e1\u06e6\u06e5";
                    break;
                case 1752738:
                    identifier = id ^ 0x6c4a6f;
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'etPwd'", EditText.class);
                    key = "\u06e0\u06e6\u06e4";
                    break;
                case 1753417:
                    obj = ids[1];
                    n = (Integer) obj;
                    key = "\u06e5\u06df";
                    break;
                case 1753631:
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'etCode'", EditText.class);
                    etCode = (EditText) obj;
                    key = "\u06e5\u06e8\u06df";
                    break;
                case 1754631:
                    target.tvCode = tvCode;
                    codeClickView = requiredView;
                    key = "\u06e3\u06e1\u06e2";
                    break;
                case 1755336:
                    // Checks that the already found view is a TextView; a wrong type fails with
                    // this description instead of a bare ClassCastException.
                    obj = Utils.castView(requiredView, identifier, "field 'tvCode'", TextView.class);
                    tvCode = (TextView) obj;
                    key = "\u06e7\u06e7\u06e7";
                    break;
                case 1755344:
                    id = n;
                    identifier = id ^ 0x10ec83;
                    key = "\u06e5\u06e6\u06e8";
                    break;
                default:
                    // Any key value not listed runs this step, turning the current n into an id
                    // and XORing it with its own mask.
                    id = n;
                    identifier = id ^ 0x41ef86;
                    key = "\u06e6\u06e6\u06df";
                    break;
            }
        }
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after this.target has been cleared.
        RegisterSecondActivity target = this.target;
        // Trace: 1616 ^ 0x661 = 49, the null check; a live target sets 1709, and 1709 ^ 0x661 =
        // 204, the clearing case.
        int key = 1616;
        while (true) {
            key ^= 0x661;
            switch (key) {
                case 14:
                    break;
                case 49:
                    if (target != null) {
                        key = 1709;
                        continue;
                    }
                    // A null target breaks out, key becomes 1678, and 1678 ^ 0x661 = 239, which
                    // throws; case 14 leads there too.
                    break;
                case 204:
                    // Cleared before the fields so any later unbind sees null and throws.
                    this.target = null;

                    target.ivLeft = null;
                    target.layoutHeader = null;
                    target.tvPhone = null;
                    target.tvCode = null;
                    target.etCode = null;
                    target.etPwd = null;

                    // Removing the listeners stops the views from calling into the activity after
                    // it is unbound.
                    codeClickView.setOnClickListener(null);
                    codeClickView = null;
                    registerClickView.setOnClickListener(null);
                    registerClickView = null;
                    return;
                case 239:
                    throw new IllegalStateException("Bindings already cleared.");
                default:
                    continue;
            }
            key = 1678;
        }
    }
}
