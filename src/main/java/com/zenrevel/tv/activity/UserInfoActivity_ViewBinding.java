/*
 * Binds a UserInfoActivity's views to its fields and wires two click handlers, and unbind undoes
 * all of it. The two-argument constructor finds each view by an id rebuilt from a masked table
 * entry and stores the result on target. It also keeps the two clickable rows in fields so that
 * unbind can detach their listeners. Both constructors and unbind run as state loops in which each
 * case sets the value that picks the next case. unbind nulls target first, so a second call
 * throws.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that is how a repeated
     * unbind is detected.
     */
    private UserInfoActivity target;
    /**
     * Avatar row kept only so unbind can remove its click listener; assigned in case 1754438.
     */
    private View layoutAvatorView;
    /**
     * Nickname row kept only so unbind can remove its click listener; assigned in case 1753668.
     */
    private View layoutNicknameView;

    /**
     * Views are searched under the window's decor view, so they must already be in the activity's
     * hierarchy when this runs; after binding, the loop below keeps going until the helper yields
     * 1752492.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
        String state = "\u06e5\u06e0\u06e7";
        while (true) {
            // Only case 1752492 leaves the loop; every other case just stores a new state string
            // and goes round again.
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1752492:
                    return;
                case 1753638:
                    state = "\u06e6\u06e6\u06e6";
                    break;
                case 1755593:
                    state = "\u06e6\u06e6\u06e6";
                    break;
                default:
                    state = "\u06e8\u06e7\u06e8";
                    break;
            }
        }
    }

    /**
     * Each lookup passes a field description that ButterKnife puts in the error it raises when an
     * id is missing or the view has the wrong type, so a layout lacking any of these sixteen views
     * fails here.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        // View ids are stored XOR-masked and unmasked step by step
        Integer[] xid = {
                2138889179,
                2133414735,
                2139530536,
                2135159463,
                2139634025,
                2130773864,
                2135820099,
                2133479264,
                2137687000,
                2130938167,
                2137400519,
                2134192843,
                2135733124,
                2131941545,
                2138112292,
                2135161150};
        // Stored so unbind can later clear the same sixteen fields.
        this.target = target;
        // Scratch locals shared across cases: one case often only reads an entry or computes id
        // and a later case uses it, so the state order must keep each producer before its
        // consumer.
        Object value = null;
        Integer boxedId = null;
        int rawId = 0;
        int id = 0;
        TextView rightText = null;
        View view = null;
        DebouncingOnClickListener avatorClick = null;
        RelativeLayout nicknameLayout = null;
        LinearLayout backgroundLayout = null;
        // Flattened control flow: each state string selects the next step
        String state = "\u06e7\u06e3\u06e5";
        RelativeLayout headerLayout = null;
        while (true) {
            // The switch runs on the int the helper returns for the current state string, not on
            // the string itself.
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1746687:
                    // Needs view to still hold the avatar row from the default case and
                    // avatorClick from case 1754438; reached in any other order it would
                    // dereference null.
                    view.setOnClickListener(avatorClick);
                    value = xid[2];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    // Each table entry is paired with its own XOR mask in the case that reads it,
                    // so changing a view id means re-masking its stored value with that same
                    // constant.
                    id = rawId ^ 0x8ea5d8;
                    state = "\u06e7\u06df\u06e1";
                    break;
                case 1746693:
                    // Computes no id of its own and uses whatever id an earlier case left.
                    target.ivRight2 = Utils.findRequiredViewAsType(source, id, "field 'ivRight2'", ImageView.class);
                    value = xid[12];
                    boxedId = (Integer) value;
                    state = "\u06e8\u06e1\u06e3";
                    break;
                case 1746811:
                    // Publishes the header layout found in case 1753419.
                    target.layoutHeader = headerLayout;
                    value = xid[13];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x1ada7e;
                    state = "\u06e1\u06e1\u06df";
                    break;
                case 1746879:
                    // Publishes the background layout found in case 1751500.
                    target.llUserinfoBackground = backgroundLayout;
                    value = xid[15];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x4bfa2a;
                    state = "\u06e6\u06e5\u06e2";
                    break;
                case 1748671:
                    // Like the other lookups without an XOR, this depends on id having been set by
                    // an earlier case.
                    target.tvNickname = Utils.findRequiredViewAsType(source, id, "field 'tvNickname'", TextView.class);
                    value = xid[14];
                    boxedId = (Integer) value;
                    state = "\u06e3\u06e0\u06e8";
                    break;
                case 1748864:
                    // value must still hold the TextView from case 1754505; if another step
                    // overwrote it in between, this cast would fail.
                    target.tvLeft = (TextView) value;
                    value = xid[9];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    state = "\u06e6\u06e7\u06e6";
                    break;
                case 1749606:
                    rawId = boxedId;
                    id = rawId ^ 0x74d8c8;
                    value = Utils.findRequiredViewAsType(source, id, "field 'tvUserinfoNicheng'", TextView.class);
                    target.tvUserinfoNicheng = (TextView) value;
                    state = "\u06e2\u06e6\u06e7";
                    break;
                case 1749795:
                    // Reads the entry straight into boxedId, which leaves value free to carry the
                    // ivLeft lookup on to case 1752677.
                    boxedId = xid[11];
                    rawId = boxedId;
                    id = rawId ^ 0x3d33c7;
                    value = Utils.findRequiredViewAsType(source, id, "field 'ivLeft'", ImageView.class);
                    state = "\u06e5\u06e6\u06e6";
                    break;
                case 1750571:
                    rawId = boxedId;
                    id = rawId ^ 0x7901d7;
                    value = Utils.findRequiredViewAsType(source, id, "field 'ivAvator'", ImageView.class);
                    target.ivAvator = (ImageView) value;
                    state = "\u06e8\u06e1\u06e1";
                    break;
                case 1751500:
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x2152eb;
                    value = Utils.findRequiredViewAsType(source, id, "field 'llUserinfoBackground'", LinearLayout.class);
                    backgroundLayout = (LinearLayout) value;
                    state = "\u06df\u06e5\u06e5";
                    break;
                case 1751587:
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x628132;
                    value = Utils.findRequiredViewAsType(source, id, "field 'tvRight'", TextView.class);
                    rightText = (TextView) value;
                    state = "\u06e4\u06e5\u06e7";
                    break;
                case 1751686:
                    target.tvRight = rightText;
                    value = xid[4];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x803876;
                    state = "\u06df\u06df\u06e5";
                    break;
                case 1752677:
                    target.ivLeft = (ImageView) value;
                    value = xid[7];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    state = "\u06e8\u06e2\u06e8";
                    break;
                case 1753419:
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x4bf3e9;
                    value = Utils.findRequiredViewAsType(source, id, "field 'layoutHeader'", RelativeLayout.class);
                    headerLayout = (RelativeLayout) value;
                    state = "\u06df\u06e3\u06df";
                    break;
                case 1753603:
                    target.tvUserinfoTouxiang = Utils.findRequiredViewAsType(source, id, "field 'tvUserinfoTouxiang'", TextView.class);
                    value = xid[0];
                    boxedId = (Integer) value;
                    state = "\u06e2\u06e0\u06e4";
                    break;
                case 1753668:
                    target.layoutNickname = nicknameLayout;
                    layoutNicknameView = view;
                    // Nickname clicks go through a debounced ButterKnife listener to
                    // target.onClickNickname.
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                            target.onClickNickname();
                        }
                    });
                    value = xid[1];
                    state = "\u06e4\u06df\u06e7";
                    break;
                case 1753669:
                    // Unmasks the rawId left by an earlier case instead of reading the table here.
                    id = rawId ^ 0xb8829;
                    target.ivRight = Utils.findRequiredViewAsType(source, id, "field 'ivRight'", ImageView.class);
                    value = xid[8];
                    state = "\u06e4\u06e2\u06e1";
                    break;
                case 1754377:
                    target.ivArrorNicheng = Utils.findRequiredViewAsType(source, id, "field 'ivArrorNicheng'", ImageView.class);
                    value = xid[10];
                    boxedId = (Integer) value;
                    state = "\u06e8\u06e5\u06df";
                    break;
                case 1754438:
                    // Casts the view already found in the default case rather than searching
                    // again; the listener made here is attached later, in case 1746687.
                    value = Utils.castView(view, id, "field 'layoutAvator'", RelativeLayout.class);
                    target.layoutAvator = (RelativeLayout) value;
                    layoutAvatorView = view;
                    avatorClick = new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                            target.onClickAvator();
                        }
                    };
                    state = "\u06df\u06df\u06df";
                    break;
                case 1754505:
                    boxedId = xid[6];
                    rawId = boxedId;
                    id = rawId ^ 0x460588;
                    value = Utils.findRequiredViewAsType(source, id, "field 'tvLeft'", TextView.class);
                    state = "\u06e1\u06e7\u06e6";
                    break;
                // Exit of the binding loop.
                case 1755400:
                    return;
                case 1755402:
                    rawId = boxedId;
                    id = rawId ^ 0x44b375;
                    value = Utils.findRequiredViewAsType(source, id, "field 'ivArrorOne'", ImageView.class);
                    target.ivArrorOne = (ImageView) value;
                    state = "\u06e2\u06e7";
                    break;
                case 1755438:
                    id = rawId ^ 0x224c6d;
                    target.tvTitle = Utils.findRequiredViewAsType(source, id, "field 'tvTitle'", TextView.class);
                    value = xid[3];
                    state = "\u06e6\u06df\u06e4";
                    break;
                case 1755522:
                    rawId = boxedId;
                    id = rawId ^ 0x6e259d;
                    // findRequiredView followed by castView keeps the untyped view for wiring the
                    // listener and also checks that it is a RelativeLayout.
                    view = Utils.findRequiredView(source, id, "field 'layoutNickname' and method 'onClickNickname'");
                    value = Utils.castView(view, id, "field 'layoutNickname'", RelativeLayout.class);
                    nicknameLayout = (RelativeLayout) value;
                    state = "\u06e6\u06e7\u06e5";
                    break;
                default:
                    // Any state the switch does not list lands here and starts the avatar row
                    // lookup.
                    value = xid[5];
                    boxedId = (Integer) value;
                    rawId = boxedId;
                    id = rawId ^ 0x90651;
                    view = Utils.findRequiredView(source, id, "field 'layoutAvator' and method 'onClickAvator'");
                    state = "\u06e7\u06e1\u06e0";
                    break;
            }
        }
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared even though this.target is nulled first.
        UserInfoActivity target = this.target;
        // 1616 ^ 0x661 = 49, so the first pass checks target. If it is set, 1709 ^ 0x661 = 204 and
        // the bindings are cleared; otherwise the break stores 1678, which becomes 239 and throws.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                // Breaks to the same 1678 path, so this state also ends in the exception.
                case 14:
                    break;
                case 49:
                    if (target != null) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Nulled before anything else, so any later unbind takes the 49 then 239 path
                    // and throws.
                    this.target = null;
                    target.tvLeft = null;
                    target.ivRight = null;
                    target.tvRight = null;
                    target.ivRight2 = null;
                    target.ivArrorOne = null;
                    target.layoutAvator = null;
                    target.ivArrorNicheng = null;
                    target.layoutNickname = null;
                    target.llUserinfoBackground = null;
                    target.tvUserinfoTouxiang = null;
                    target.tvUserinfoNicheng = null;
                    target.ivLeft = null;
                    target.tvTitle = null;
                    target.layoutHeader = null;
                    target.tvNickname = null;
                    target.ivAvator = null;
                    // Listeners are removed from the kept views so those views no longer reference
                    // target.
                    layoutAvatorView.setOnClickListener(null);
                    layoutAvatorView = null;
                    layoutNicknameView.setOnClickListener(null);
                    layoutNicknameView = null;
                    return;
                case 239:
                    throw new IllegalStateException("Bindings already cleared.");
                // Unlisted values are simply XORed again on the next pass.
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
