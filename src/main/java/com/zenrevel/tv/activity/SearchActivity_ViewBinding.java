/*
 * Binds SearchActivity's views from a root view into its fields, wires the search button's click
 * handler, and reverses this in unbind. The two-argument constructor runs a loop whose steps load
 * a stored integer, XOR it with a per-step mask to form a resource id, look up or cast a view, or
 * store it into the activity. The button view is also held here so unbind can detach its listener.
 * The one-argument constructor delegates with the window's decor view. A second unbind call
 * throws.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;
import com.zenrevel.tv.widget.MyViewPager;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the binding constructor and nulled at the start of clearing; a null here makes a
     * later unbind throw.
     */
    private SearchActivity target;
    /**
     * Same object as target.btnSearch, kept so unbind can still remove its listener after the
     * field is nulled.
     */
    private View searchClickView;
    /**
     * Needs the activity's window to exist for the decor view; the later loop assigns nothing, and
     * any key mapped outside the three listed cases returns.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
        String key = "\u06e6\u06e3\u06e0";
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(key)) {
                case 1746752:
                    key = "\u06e7\u06e7\u06e0";
                    break;
                case 1754593:
                    key = "\u06df\u06e1\u06e2";
                    break;
                case 1754624:
                    key = "\u06e7\u06e7\u06e0";
                    break;
                default:
                    return;
            }
        }
    }
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        // One stored value per lookup; index order differs from the order the key chain loads
        // them.
        Integer[] ids = new Integer[7];
        ids[1] = new Integer(2138406256);
        ids[5] = new Integer(2132294980);
        ids[0] = new Integer(2132589669);
        ids[6] = new Integer(2132756579);
        ids[4] = new Integer(2138367069);
        ids[2] = new Integer(2137775764);
        ids[3] = new Integer(2138018818);
        this.target = target;

        // Locals pass values between steps: obj holds the last array entry or found view, n and id
        // the raw value, identifier the XORed resource id.
        Object obj = null;
        Integer n = null;
        int id = 0;
        int identifier = 0;
        RelativeLayout layoutSearch = null;
        LinearLayout llSearchBackground = null;
        MyViewPager viewPager = null;
        View requiredView = null;
        TextView btnSearch = null;
        ImageView ivLeft = null;
        String key = "\u06e8\u06e5\u06e4";

        // Each step is picked by the decoded key; the view ids are the stored values XOR a mask.
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(key)) {
                case 56292:
                    // The lookup checks the view is the project's MyViewPager, failing with this
                    // field name if it is missing or of another type.
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'viewPager'", MyViewPager.class);
                    viewPager = (MyViewPager) obj;
                    key = "\u06e1\u06e4\u06e6";
                    break;
                case 56321:
                    obj = ids[3];
                    n = (Integer) obj;
                    key = "\u06e2\u06e1";
                    break;
                case 56351:
                    identifier = id ^ 0x1748cb;
                    // The result waits in obj until the etContent assignment step, so steps
                    // between them must not overwrite obj.
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'etContent'", EditText.class);
                    key = "\u06e0\u06e1\u06df";
                    break;
                case 56383:
                    id = n;
                    // The XOR with this step's mask gives the resource id used by the following
                    // lookup.
                    identifier = id ^ 0x67950e;
                    key = "\u06e3\u06e6\u06e2";
                    break;
                case 56449:
                    // Relies on obj still holding the view from the ivSearchSearch lookup.
                    target.ivSearchSearch = (ImageView) obj;
                    key = "\u06e7\u06e6\u06e3";
                    break;
                case 56450:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06e1\u06e0";
                    break;
                case 56539:
                    id = n;
                    identifier = id ^ 0x14bdfb;
                    key = "\u06e4\u06e2\u06df";
                    break;
                case 1747710:
                    target.etContent = (EditText) obj;
                    key = "\u06e2\u06e8\u06e4";
                    break;
                case 1748609:
                    id = n;
                    identifier = id ^ 0x7ce717;
                    key = "\u06df\u06e3";
                    break;
                case 1748771:
                    target.viewPager = viewPager;
                    obj = ids[2];
                    key = "\u06e2\u06df\u06e4";
                    break;
                case 1748863:
                    identifier = id ^ 0x63def8;
                    // Found as a plain View because it is both a field and a click target; the
                    // TextView cast comes in a later step.
                    requiredView = Utils.findRequiredView(source, identifier, "field 'btnSearch' and method 'onClickSearchMovie'");
                    key = "\u06e6\u06e6\u06e3";
                    break;
                case 1749575:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06e1\u06e7\u06e5";
                    break;
                case 1749602:
                    n = (Integer) obj;
                    id = n;
                    key = "\u06df\u06e6\u06e2";
                    break;
                case 1749854:
                    obj = ids[4];
                    n = (Integer) obj;
                    key = "\u06e1\u06df\u06df";
                    break;
                case 1750601:
                    // The library listener drops extra clicks until it re-enables itself on the
                    // main thread, so a double tap starts one search.
                    requiredView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            target.onClickSearchMovie();
                        }
                    });
                    key = "\u06e0\u06e1";
                    break;
                case 1750751:
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'ivLeft'", ImageView.class);
                    ivLeft = (ImageView) obj;
                    key = "\u06e8\u06e2\u06e8";
                    break;
                case 1751585:
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'llSearchBackground'", LinearLayout.class);
                    llSearchBackground = (LinearLayout) obj;
                    key = "\u06e5\u06e0\u06e1";
                    break;
                case 1751619:
                    id = n;
                    identifier = id ^ 0x7d7c15;
                    key = "\u06e5\u06e2\u06df";
                    break;
                case 1752486:
                    target.llSearchBackground = llSearchBackground;
                    obj = ids[6];
                    key = "\u06e4\u06e6";
                    break;
                case 1752546:
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'layoutSearch'", RelativeLayout.class);
                    layoutSearch = (RelativeLayout) obj;
                    key = "\u06e8\u06e6\u06e5";
                    break;
                case 1753635:
                    // Checks the found view is a TextView; a wrong type fails with this
                    // description rather than a bare ClassCastException.
                    obj = Utils.castView(requiredView, identifier, "field 'btnSearch'", TextView.class);
                    btnSearch = (TextView) obj;
                    key = "\u06e7\u06df\u06e2";
                    break;
                case 1754378:
                    target.btnSearch = btnSearch;
                    searchClickView = requiredView;
                    key = "\u06e3\u06e1\u06e7";
                    break;
                case 1754596:
                    obj = ids[0];
                    n = (Integer) obj;
                    key = "\u06e7\u06e2";
                    break;
                case 1755438:
                    // Storing ivLeft is the exit step; the loop ends right after it.
                    target.ivLeft = ivLeft;
                    return;
                case 1755527:
                    obj = ids[1];
                    n = (Integer) obj;
                    key = "\u06e4\u06e3\u06e2";
                    break;
                case 1755559:
                    target.layoutSearch = layoutSearch;
                    obj = ids[5];
                    key = "\u06e2\u06e0\u06e0";
                    break;
                default:
                    // Any key value not listed runs the ivSearchSearch lookup, XORing the current
                    // id with its own mask.
                    identifier = id ^ 0x103c63;
                    obj = Utils.findRequiredViewAsType(source, identifier, "field 'ivSearchSearch'", ImageView.class);
                    key = "\u06e4\u06e5";
                    break;
            }
        }
    }

    @Override
    public void unbind() {
        // Local copy so the fields can be nulled after this.target is cleared.
        SearchActivity target = this.target;
        // Trace: 1616 ^ 0x661 = 49, the null check; a live target sets 1709, which XORs to 204,
        // the clearing case.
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
                    // throws; case 14 also reaches it.
                    break;
                case 204:
                    // Nulled before the fields so any repeated unbind finds null and throws.
                    this.target = null;
                    target.layoutSearch = null;
                    target.ivSearchSearch = null;
                    target.llSearchBackground = null;
                    target.etContent = null;
                    target.viewPager = null;
                    target.btnSearch = null;
                    target.ivLeft = null;

                    // Detaching the listener keeps the button from calling into an unbound
                    // activity.
                    searchClickView.setOnClickListener(null);
                    searchClickView = null;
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
