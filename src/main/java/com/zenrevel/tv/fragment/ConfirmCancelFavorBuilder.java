/*
 * Builds a ConfirmCancelFavorFragment whose arguments Bundle carries the video id and the movie.
 * Arguments set this way are restored when the fragment is recreated.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;
import com.zenrevel.tv.bean.HomeMovie;

public class ConfirmCancelFavorBuilder {

    /**
     * This is the Bundle key for the HomeMovie, and buildDialog writes under the same literal.
     */
    public static final String DATA = "data";

    /**
     * The fragment reads the id back under "videoId", so both key strings must match. Returns the
     * fragment, which the caller has not yet shown.
     */
    public ConfirmCancelFavorFragment buildDialog(String videoId, HomeMovie data) {
        String state = "\u06e4\u06e1\u06e5";
        Bundle arguments = null;
        ConfirmCancelFavorFragment obj = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1747654: {
                    obj.setArguments(arguments);
                    state = "\u06e2\u06e0\u06e7";
                    continue;
                }
                case 1748647: {
                    arguments = new Bundle();
                    state = "\u06e7\u06e2\u06e1";
                    continue;
                }
                case 1749609: {
                    return obj;
                }
                case 1751560: {
                    obj = new ConfirmCancelFavorFragment();
                    state = "\u06e1\u06e0\u06e6";
                    continue;
                }
                case 1754470: {
                    arguments.putString("videoId", videoId);
                    state = "\u06e5\u06e1\u06e6";
                    continue;
                }
                default: {
                    // putSerializable only accepts a Serializable, so HomeMovie must remain
                    // Serializable for this to compile. A null data is stored as null.
                    arguments.putSerializable("data", data);
                    state = "\u06e0\u06df\u06e5";
                    continue;
                }
            }
        }
    }
}
