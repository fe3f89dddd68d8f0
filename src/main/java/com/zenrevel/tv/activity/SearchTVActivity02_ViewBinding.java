/*
 * Binds views of a SearchTVActivity02 to its fields and attaches two debounced click handlers,
 * then releases all of it in unbind. Each constructor runs a loop that passes a state string to a
 * helper and switches on the result, and each case sets the next state string. Locals such as obj,
 * integer, i, i2 and view carry values from one step to the next, so a step that reads them relies
 * on the step that set them. The two stored click views let unbind detach the listeners, and a
 * second unbind call throws because target is already null.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;

public class SearchTVActivity02_ViewBinding implements Unbinder {
    /**
     * Set by the two-argument constructor and nulled by unbind, so a null value marks bindings
     * that were already cleared.
     */
    private SearchTVActivity02 target;
    /**
     * The raw view found for ivRight, kept so unbind can remove the refresh listener from it.
     */
    private View refreshClick;
    /**
     * The raw view found for ivLeft, kept so unbind can remove the finish listener from it.
     */
    private View finishClick;

    /**
     * The window's decor view is the root for every lookup, so the activity's views must already
     * be in its window when this runs.
     */
    public SearchTVActivity02_ViewBinding(SearchTVActivity02 target) {
        this(target, target.getWindow().getDecorView());
        String str = "\u06df\u06e0\u06e0";
        // Runs after all binding is done and ends only in the case that returns; every other case
        // replaces the state string and loops again.
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(str)) {
                case 1746719:
                    return;
                case 1752485:
                    str = "\u06e8\u06e8\u06df";
                    break;
                case 1755615:
                    str = "\u06e8\u06df\u06e0";
                    break;
                default:
                    str = "\u06e8\u06df\u06e0";
                    break;
            }
        }
    }

    public SearchTVActivity02_ViewBinding(final SearchTVActivity02 target, View source) {
        // Nine masked ids, one per view looked up below; a step loads one into integer, and this
        // or a later step XORs it with a constant of its own to get the real id.
        Object[] objArr = new Object[9];
        objArr[1] = new Integer(2136456775);
        objArr[5] = new Integer(2135677011);
        objArr[2] = new Integer(2139652977);
        objArr[0] = new Integer(2139305404);
        objArr[3] = new Integer(2133190113);
        objArr[6] = new Integer(2135885291);
        objArr[8] = new Integer(2141054812);
        objArr[4] = new Integer(2137063035);
        objArr[7] = new Integer(2137652731);
        this.target = target;
        Object obj = null;
        Integer integer = null;
        int i = 0;
        int i2 = 0;
        View view = null;
        ImageView imageView = null;
        DebouncingOnClickListener refreshListener = null;
        TextView textView = null;
        LinearLayout backgroundLayout = null;
        // View ids are stored XOR-masked; the state string selects the next binding step.
        String str = "\u06df\u06e4\u06e8";
        // One step runs per pass, and the method ends in the step that stores rvMain and returns.
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(str)) {
                case 56324:
                    target.rvMain = (RecyclerView) obj;
                    return;
                case 56475:
                    // Uses the Integer loaded by an earlier step; the lookup result stays in obj
                    // until a later step casts it into layoutError.
                    i = integer.intValue();
                    i2 = i ^ 0x80823b;
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'layoutError'", LinearLayout.class);
                    str = "\u06e5\u06e4\u06e1";
                    break;
                case 1746851:
                    obj = objArr[1];
                    integer = (Integer) obj;
                    i = integer.intValue();
                    str = "\u06e4\u06e4\u06e2";
                    break;
                case 1746975:
                    i2 = i ^ 0x2de6fb;
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'tvWifi'", TextView.class);
                    textView = (TextView) obj;
                    str = "\u06e7\u06e7\u06e4";
                    break;
                case 1747843:
                    view.setOnClickListener(refreshListener);
                    obj = objArr[2];
                    integer = (Integer) obj;
                    str = "\u06e5\u06e0";
                    break;
                case 1748610:
                    obj = objArr[4];
                    integer = (Integer) obj;
                    i = integer.intValue();
                    str = "\u06e2\u06e0\u06df";
                    break;
                case 1748646:
                    // i2 here is the id computed by the step before, so this lookup is valid only
                    // directly after that XOR.
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'layoutSearch'", LinearLayout.class);
                    target.layoutSearch = (LinearLayout) obj;
                    str = "\u06e1\u06df\u06e0";
                    break;
                case 1748770:
                    // Stores the refresh view and builds its listener; another step then reads
                    // view and refreshListener to attach it, so this step must run before that
                    // one.
                    target.ivRight = imageView;
                    this.refreshClick = view;
                    // ButterKnife's debouncing listener ignores further clicks on debounced views
                    // until a posted reset runs, so a quick burst of clicks reaches doClick once.
                    refreshListener = new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            target.onClickRefresh();
                        }
                    };
                    str = "\u06e0\u06e5\u06e8";
                    break;
                case 1749601:
                    i2 = i ^ 0x68ffe4;
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'llSearchTvBackground'", LinearLayout.class);
                    backgroundLayout = (LinearLayout) obj;
                    str = "\u06e7\u06e0\u06df";
                    break;
                case 1749671:
                    // obj still holds the ImageView cast in the ivLeft lookup step, and view is
                    // the same view kept uncast for unbind.
                    target.ivLeft = (ImageView) obj;
                    this.finishClick = view;
                    str = "\u06e8\u06e3\u06e5";
                    break;
                case 1749695:
                    i = integer.intValue();
                    i2 = i ^ 0x4704a5;
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'layoutHeader'", RelativeLayout.class);
                    str = "\u06e3\u06e1\u06e4";
                    break;
                case 1750598:
                    target.layoutHeader = (RelativeLayout) obj;
                    obj = objArr[8];
                    str = "\u06e4\u06e8\u06e2";
                    break;
                case 1750750:
                    integer = (Integer) obj;
                    i = integer.intValue();
                    i2 = i ^ 0x8b3753;
                    str = "\u06e7\u06e1\u06e8";
                    break;
                case 1751650:
                    i2 = i ^ 0x5fbf4b;
                    // The raw view is kept in view as well as cast into obj, because the click
                    // listener is attached to the raw view later.
                    view = Utils.findRequiredView(source, i2, "field 'ivLeft' and method 'onClickFinish'");
                    obj = Utils.castView(view, i2, "field 'ivLeft'", ImageView.class);
                    str = "\u06e2\u06e2\u06e7";
                    break;
                case 1751774:
                    integer = (Integer) obj;
                    i = integer.intValue();
                    i2 = i ^ 0x95e639;
                    str = "\u06e1\u06e0\u06e5";
                    break;
                case 1752491:
                    // i2 was set by the preceding step; view now refers to the ivRight view, which
                    // the refresh listener and refreshClick rely on.
                    view = Utils.findRequiredView(source, i2, "field 'ivRight' and method 'onClickRefresh'");
                    obj = Utils.castView(view, i2, "field 'ivRight'", ImageView.class);
                    imageView = (ImageView) obj;
                    str = "\u06e1\u06e4\u06e5";
                    break;
                case 1752610:
                    target.layoutError = (LinearLayout) obj;
                    obj = objArr[0];
                    str = "\u06e3\u06e6\u06e1";
                    break;
                case 1753415:
                    obj = objArr[3];
                    integer = (Integer) obj;
                    i = integer.intValue();
                    str = "\u06df\u06e8\u06e8";
                    break;
                case 1754406:
                    target.llSearchTvBackground = backgroundLayout;
                    obj = objArr[7];
                    integer = (Integer) obj;
                    str = "\u06e7\u06e6\u06e3";
                    break;
                case 1754446:
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'tvSearch'", TextView.class);
                    target.tvSearch = (TextView) obj;
                    str = "\u06e6\u06df\u06e0";
                    break;
                case 1754596:
                    i = integer.intValue();
                    i2 = i ^ 0x61fff1;
                    obj = Utils.findRequiredViewAsType(source, i2, "field 'rvMain'", RecyclerView.class);
                    str = "\u06e0\u06e4";
                    break;
                case 1754628:
                    target.tvWifi = textView;
                    obj = objArr[6];
                    integer = (Integer) obj;
                    str = "\u06e2\u06e3\u06e0";
                    break;
                case 1755466:
                    // view must still be the ivLeft view at this point, so this step has to follow
                    // the ivLeft lookup before view is reused for ivRight.
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            target.onClickFinish();
                        }
                    });
                    obj = objArr[5];
                    str = "\u06df\u06e7\u06e2";
                    break;
                default:
                    // Any state the helper maps to no listed case lands here; it unmasks whatever
                    // Integer an earlier step left in obj.
                    integer = (Integer) obj;
                    i = integer.intValue();
                    i2 = i ^ 0x43d94d;
                    str = "\u06e5\u06e0\u06e6";
                    break;
            }
        }
    }

    @Override
    public void unbind() {
        // Copied to a local so the target's fields can still be nulled after this.target is
        // cleared.
        SearchTVActivity02 target = this.target;
        // 1616 ^ 1633 = 49 reaches the null check; a non-null target sets 1709, and 1709 ^ 1633 =
        // 204 reaches the clearing step. A null target breaks out, i becomes 1678, and 1678 ^ 1633
        // = 239 reaches the throw.
        int i = 1616;
        while (true) {
            i ^= 1633;
            switch (i) {
                case 14:
                    break;
                case 49:
                    if (target != null) {
                        i = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Clearing this.target first sends any later unbind call down the throwing
                    // path.
                    this.target = null;
                    target.ivLeft = null;
                    target.ivRight = null;
                    target.layoutError = null;
                    target.tvSearch = null;
                    target.tvWifi = null;
                    target.layoutHeader = null;
                    target.layoutSearch = null;
                    target.llSearchTvBackground = null;
                    target.rvMain = null;
                    // The anonymous listeners capture the activity, so removing them from the
                    // stored views drops those references.
                    this.finishClick.setOnClickListener(null);
                    this.finishClick = null;
                    this.refreshClick.setOnClickListener(null);
                    this.refreshClick = null;
                    return;
                case 239:
                    throw new IllegalStateException("Bindings already cleared.");
                default:
                    continue;
            }
            i = 1678;
        }
    }
}
