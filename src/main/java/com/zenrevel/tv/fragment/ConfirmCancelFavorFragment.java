/*
 * A confirmation dialog for removing a video from the favourites. build inflates the layout, finds
 * the confirm and cancel buttons, makes them visible and wires them: cancel only dismisses, and
 * confirm calls cancelFavor with the video id from the arguments. cancelFavor checks the network
 * first and then sends the cancel request. All three request outcomes dismiss the dialog and post
 * a RefreshFavorEvent on the default EventBus with the video id, carrying true only on success.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;
import com.google.gson.JsonElement;
import com.zenrevel.tv.event.RefreshFavorEvent;
import com.zenrevel.tv.fragment.dialog.BaseDialogFragment;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.httprequest.HttpApiServiceProvider;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;

import de.greenrobot.event.EventBus;

public class ConfirmCancelFavorFragment extends BaseDialogFragment {

    /**
     * Fills the builder passed in by BaseDialogFragment with the content view and returns that
     * same builder. Each masked constant is unmasked into resId by XOR with its own key, and resId
     * is used at once, either as the layout to inflate or as a view id to look up. Each use must
     * therefore follow its own XOR before the next one overwrites resId.
     */
    @Override
    protected BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // Layout and view ids are stored XOR-masked
        Object[] dataSource = new Object[4];
        dataSource[0] = new Integer(2141081750);
        dataSource[2] = new Integer(2136644253);
        dataSource[1] = new Integer(2139348600);
        dataSource[3] = new Integer(2139520937);
        LayoutInflater inflater = null;
        Object raw = null;
        Integer boxedInt = null;
        int key = 0;
        int resId = 0;
        View contentView = null;
        View foundView = null;
        TextView confirmView = null;
        TextView cancelView = null;
        Bundle bundle = null;
        String argVideoId = null;
        View.OnClickListener confirm = null;
        View.OnClickListener cancel = null;
        String state = "\u06e6\u06e8\u06e8";
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 56356: {
                    raw = dataSource[3];
                    state = "\u06df\u06e0\u06e4";
                    continue;
                }
                case 56508: {
                    resId = key ^ 0x8bdca3;
                    state = "\u06e1\u06e2\u06e0";
                    continue;
                }
                case 1746723: {
                    boxedInt = (Integer) raw;
                    state = "\u06e0\u06e1\u06e4";
                    continue;
                }
                case 1746782: {
                    raw = dataSource[0];
                    state = "\u06e8\u06e4\u06e1";
                    continue;
                }
                case 1747715: {
                    key = boxedInt;
                    state = "\u06e6\u06e1\u06e1";
                    continue;
                }
                case 1747927: {
                    // This is the Bundle written by ConfirmCancelFavorBuilder. Without it, bundle
                    // is null and getString throws NullPointerException.
                    bundle = this.getArguments();
                    state = "\u06e1\u06e1\u06e1";
                    continue;
                }
                case 1747936: {
                    cancelView.setOnClickListener(cancel);
                    state = "\u06e1\u06e8\u06e0";
                    continue;
                }
                case 1748617: {
                    foundView = contentView.findViewById(resId);
                    state = "\u06e1\u06e5\u06df";
                    continue;
                }
                case 1748673: {
                    argVideoId = bundle.getString("videoId");
                    state = "\u06e8\u06e1\u06e3";
                    continue;
                }
                case 1748703: {
                    foundView = contentView.findViewById(resId);
                    state = "\u06e7\u06e1\u06df";
                    continue;
                }
                case 1748795: {
                    // findViewById returns null when the id is not in the layout, and a view of
                    // another type makes this cast throw ClassCastException.
                    confirmView = (TextView) foundView;
                    state = "\u06e7\u06e8\u06df";
                    continue;
                }
                case 1749763: {
                    cancel = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dismissAllowingStateLoss still works after the host has saved its
                            // state, where dismiss would throw IllegalStateException. The catch is
                            // that the dismissal may not survive a state restore.
                            ConfirmCancelFavorFragment.this.dismissAllowingStateLoss();
                        }
                    };
                    state = "\u06e0\u06e8\u06e8";
                    continue;
                }
                case 1750599: {
                    boxedInt = (Integer) raw;
                    state = "\u06e7\u06e4\u06e2";
                    continue;
                }
                case 1750695: {
                    resId = key ^ 0x9550f5;
                    state = "\u06e5\u06e5\u06df";
                    continue;
                }
                case 1750816: {
                    key = boxedInt;
                    state = "\u06e4\u06df\u06e0";
                    continue;
                }
                case 1751493: {
                    resId = key ^ 0x529991;
                    state = "\u06e1\u06df\u06e7";
                    continue;
                }
                case 1751495: {
                    // The buttons are forced visible here whatever visibility the layout gives
                    // them.
                    confirmView.setVisibility(View.VISIBLE);
                    state = "\u06e4\u06e2\u06e4";
                    continue;
                }
                case 1751590: {
                    // The id is copied into a final local because the anonymous listener can
                    // capture only effectively final variables, and argVideoId is reassigned
                    // inside the loop.
                    final String videoId = argVideoId;
                    confirm = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String clickState = "\u06e1\u06e3\u06e4";
                            String cancelVideoId = null;
                            ConfirmCancelFavorFragment confirmCancelFavorFragment = null;
                            while (true) {
                                switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(clickState)) {
                                    case 1748674: {
                                        return;
                                    }
                                    case 1750755: {
                                        // cancelFavor receives the id captured when build ran and
                                        // does not read it from the arguments again.
                                        confirmCancelFavorFragment.cancelFavor(cancelVideoId);
                                        clickState = "\u06e1\u06e1\u06e2";
                                        continue;
                                    }
                                    case 1753634: {
                                        cancelVideoId = videoId;
                                        clickState = "\u06e3\u06e6\u06e6";
                                        continue;
                                    }
                                    default: {
                                        confirmCancelFavorFragment = ConfirmCancelFavorFragment.this;
                                        clickState = "\u06e6\u06e6\u06e2";
                                        continue;
                                    }
                                }
                            }
                        }
                    };
                    state = "\u06e6\u06e0\u06e8";
                    continue;
                }
                case 1751651: {
                    foundView = contentView.findViewById(resId);
                    state = "\u06e8\u06e1\u06e5";
                    continue;
                }
                case 1752639: {
                    // With a null root, inflate returns the layout's own root view and drops that
                    // root's layout_ attributes, since no parent exists to build LayoutParams
                    // from.
                    contentView = inflater.inflate(resId, null);
                    state = "\u06e6\u06e3\u06e0";
                    continue;
                }
                case 1752674: {
                    boxedInt = (Integer) raw;
                    state = "\u06e3\u06e8\u06e5";
                    continue;
                }
                case 1753454: {
                    confirmView.setOnClickListener(confirm);
                    state = "\u06e2\u06e5\u06e6";
                    continue;
                }
                case 1753478: {
                    resId = key ^ 0x8e7d31;
                    state = "\u06e4\u06e4\u06e3";
                    continue;
                }
                case 1753539: {
                    raw = dataSource[2];
                    state = "\u06e5\u06e6\u06e3";
                    continue;
                }
                case 1753702: {
                    inflater = builder.getInflater();
                    state = "\u06df\u06e2\u06e1";
                    continue;
                }
                case 1754437: {
                    confirmView = (TextView) foundView;
                    state = "\u06e1\u06e5";
                    continue;
                }
                case 1754474: {
                    return builder;
                }
                case 1754533: {
                    key = boxedInt;
                    state = "\u06e6\u06e2";
                    continue;
                }
                case 1754566: {
                    key = boxedInt;
                    state = "\u06e3\u06e4\u06e8";
                    continue;
                }
                case 1754654: {
                    raw = dataSource[1];
                    state = "\u06e3\u06e1\u06e5";
                    continue;
                }
                case 1755402: {
                    cancelView.setVisibility(View.VISIBLE);
                    state = "\u06e4\u06df\u06e2";
                    continue;
                }
                case 1755404: {
                    // cancelView takes the view found by the preceding lookup, so its lookup must
                    // run right before this cast.
                    cancelView = (TextView) foundView;
                    state = "\u06e0\u06e8\u06df";
                    continue;
                }
                case 1755493: {
                    boxedInt = (Integer) raw;
                    state = "\u06e7\u06e5\u06e4";
                    continue;
                }
                default: {
                    // The inflated view becomes the dialog content through the builder that is
                    // returned below.
                    builder.setView(contentView);
                    state = "\u06e7\u06e2\u06e5";
                    continue;
                }
            }
        }
    }

    /**
     * Sends the request only when a network is available. Otherwise it shows a toast and returns,
     * leaving the dialog open and posting no event.
     */
    private void cancelFavor(String videoId) {
        boolean network = AppUtil.isNetworkAvailable(getActivity());
        int state = 1616;
        while (true) {
            // Each pass XORs state with 0x661. 1616 becomes 49, the network test. With no network,
            // 1709 becomes 204, the toast. With a network, the break sets 1678, which becomes 239,
            // the request.
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    if (!network) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Returns right after the toast.
                    ToastManager.showToast("\u5f53\u524d\u65e0\u7f51\u7edc");
                    return;
                case 239: {
                    // Long.parseLong throws NumberFormatException for a null or non-numeric id
                    // before any request is made, so the id must be a plain decimal number.
                    HttpApiServiceProvider.getInstance().provideApiService().cancelFavor(Long.parseLong(videoId))
                            .compose(RxUtil.netWorkSchedules())
                            .subscribe(new ApiResultCallBack() {
                                // An error thrown during the request is handled like a failure:
                                // the dialog is dismissed and RefreshFavorEvent(false, videoId) is
                                // posted to the default EventBus.
                                @Override
                                protected void onException(Throwable e) {
                                    String callbackState = "\u06e4\u06e5\u06e8";
                                    ConfirmCancelFavorFragment confirmCancelFavorFragment = null;
                                    RefreshFavorEvent refreshFavorEvent = null;
                                    String refreshedVideoId = null;
                                    EventBus eventBus = null;
                                    while (true) {
                                        switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(callbackState)) {
                                            case 1746721: {
                                                confirmCancelFavorFragment = ConfirmCancelFavorFragment.this;
                                                callbackState = "\u06e2\u06e4\u06e4";
                                                continue;
                                            }
                                            case 1747933: {
                                                // false tells subscribers that the favourite was not
                                                // cancelled, and the id lets them match the event to
                                                // a video.
                                                refreshFavorEvent = new RefreshFavorEvent(false, refreshedVideoId);
                                                callbackState = "\u06e2\u06e1\u06e2";
                                                continue;
                                            }
                                            case 1749635: {
                                                // The post goes to EventBus.getDefault(), so only
                                                // subscribers registered on the default bus receive
                                                // it.
                                                eventBus.post(refreshFavorEvent);
                                                callbackState = "\u06df\u06e0\u06e2";
                                                continue;
                                            }
                                            case 1749730: {
                                                confirmCancelFavorFragment.dismissAllowingStateLoss();
                                                callbackState = "\u06e2\u06e3";
                                                continue;
                                            }
                                            case 1750632: {
                                                refreshedVideoId = videoId;
                                                callbackState = "\u06e0\u06e8\u06e5";
                                                continue;
                                            }
                                            case 1751687: {
                                                eventBus = EventBus.getDefault();
                                                callbackState = "\u06e3\u06e2\u06e7";
                                                continue;
                                            }
                                            default: {
                                                return;
                                            }
                                        }
                                    }
                                }

                                // Reached from onFail(int, String, Object) below, and it behaves
                                // the same as onException: it dismisses and posts a false event
                                // with the id.
                                protected void onFail(int code, String msg, JsonElement data) {
                                    String callbackState = "\u06df\u06e7\u06e7";
                                    RefreshFavorEvent refreshFavorEvent = null;
                                    String refreshedVideoId = null;
                                    EventBus eventBus = null;
                                    ConfirmCancelFavorFragment confirmCancelFavorFragment = null;
                                    while (true) {
                                        switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(callbackState)) {
                                            case 56479: {
                                                confirmCancelFavorFragment = ConfirmCancelFavorFragment.this;
                                                callbackState = "\u06df\u06e2\u06e0";
                                                continue;
                                            }
                                            case 1746781: {
                                                confirmCancelFavorFragment.dismissAllowingStateLoss();
                                                callbackState = "\u06e8\u06e2\u06e6";
                                                continue;
                                            }
                                            case 1746943: {
                                                eventBus = EventBus.getDefault();
                                                callbackState = "\u06e8\u06df\u06df";
                                                continue;
                                            }
                                            case 1748613: {
                                                refreshFavorEvent = new RefreshFavorEvent(false, refreshedVideoId);
                                                callbackState = "\u06e5\u06e3\u06e8";
                                                continue;
                                            }
                                            case 1755336: {
                                                refreshedVideoId = videoId;
                                                callbackState = "\u06e1\u06df\u06e3";
                                                continue;
                                            }
                                            case 1755436: {
                                                return;
                                            }
                                            default: {
                                                eventBus.post(refreshFavorEvent);
                                                callbackState = "\u06e5\u06e4";
                                                continue;
                                            }
                                        }
                                    }
                                }

                                // Casts the payload and delegates to the JsonElement overload
                                // above.
                                @Override
                                protected void onFail(int code, String msg, Object data) {
                                    JsonElement failData = null;
                                    String callbackState = "\u06e6\u06e3\u06e0";
                                    while (true) {
                                        switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(callbackState)) {
                                            case 1748673: {
                                                // failData has the static type JsonElement, so
                                                // overload resolution picks the JsonElement method
                                                // above. Passing data itself would pick this Object
                                                // overload again and recurse without end.
                                                onFail(code, msg, failData);
                                                callbackState = "\u06e2\u06e8\u06e2";
                                                continue;
                                            }
                                            case 1753539: {
                                                // Throws ClassCastException if the callback delivers
                                                // anything other than a JsonElement, while null
                                                // passes the cast.
                                                failData = (JsonElement) data;
                                                callbackState = "\u06e1\u06e1\u06e1";
                                                continue;
                                            }
                                            default: {
                                                return;
                                            }
                                        }
                                    }
                                }

                                // On success the dialog is also dismissed, but the event carries
                                // true, which is the only outcome that does so.
                                protected void onSuccess(JsonElement data, String msg) {
                                    String callbackState = "\u06e2\u06e5\u06e6";
                                    RefreshFavorEvent refreshFavorEvent = null;
                                    String refreshedVideoId = null;
                                    EventBus eventBus = null;
                                    ConfirmCancelFavorFragment confirmCancelFavorFragment = null;
                                    while (true) {
                                        switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(callbackState)) {
                                            case 56482: {
                                                return;
                                            }
                                            case 1746876: {
                                                // true marks the cancellation as accepted, and
                                                // refreshedVideoId is the id cancelFavor received.
                                                refreshFavorEvent = new RefreshFavorEvent(true, refreshedVideoId);
                                                callbackState = "\u06e2\u06e5\u06e2";
                                                continue;
                                            }
                                            case 1747656: {
                                                confirmCancelFavorFragment.dismissAllowingStateLoss();
                                                callbackState = "\u06e5\u06e7";
                                                continue;
                                            }
                                            case 1747836: {
                                                confirmCancelFavorFragment = ConfirmCancelFavorFragment.this;
                                                callbackState = "\u06e0\u06df\u06e7";
                                                continue;
                                            }
                                            case 1749759: {
                                                eventBus.post(refreshFavorEvent);
                                                callbackState = "\u06e0\u06e5\u06e1";
                                                continue;
                                            }
                                            case 1749763: {
                                                eventBus = EventBus.getDefault();
                                                callbackState = "\u06e6\u06e1\u06e6";
                                                continue;
                                            }
                                            default: {
                                                refreshedVideoId = videoId;
                                                callbackState = "\u06df\u06e5\u06e2";
                                                continue;
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onSuccess(Object data, String msg) {
                                    JsonElement successData = null;
                                    String callbackState = "\u06e5\u06e7\u06e8";
                                    while (true) {
                                        switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(callbackState)) {
                                            case 1746909: {
                                                return;
                                            }
                                            case 1752710: {
                                                // The same cast rule as onFail applies: a
                                                // non-JsonElement payload throws, and null passes.
                                                successData = (JsonElement) data;
                                                callbackState = "\u06e5\u06e8\u06e2";
                                                continue;
                                            }
                                            default: {
                                                // successData is typed JsonElement, so this call
                                                // goes to the JsonElement overload rather than back
                                                // into this method.
                                                onSuccess(successData, msg);
                                                callbackState = "\u06df\u06e6\u06e4";
                                                continue;
                                            }
                                        }
                                    }
                                }
                            });
                    return;
                }
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
