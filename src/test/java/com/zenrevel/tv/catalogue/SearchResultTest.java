/*
 * Hosts MainSearchResultFragment and feeds it two keywords through setKeyword. The first must
 * yield exactly one match, with the feedback link hidden. The second yields none, which shows a
 * toast, empties the adapter, shows the not-found image and lets the feedback link open
 * AddMovieFeedBackDialogFragment under the tag movie_feedback. The same fragment and root view
 * serve both searches, so the second replaces the first's results.
 */
package com.zenrevel.tv.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.fragment.MainSearchResultFragment;
import com.zenrevel.tv.fragment.dialog.AddMovieFeedBackDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 搜索结果: a keyword lists the server stand-in's matches; no match shows the
 * not-found state whose link opens the film request dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Test
    public void keywordListsMatchesAndNoMatchOffersARequest() {
        MainSearchResultFragment f = MainSearchResultFragment.newInstance();
        FragmentActivity a = RecommendTest.host(f);
        View root = f.getView();
        f.setKeyword("星际");
        // The wait is on the item count reaching one, which marks the search reply as shown.
        TestServer.await(() -> RecommendTest.list(root, R.id.rv_search).getAdapter().getItemCount() == 1);
        RecyclerView rv = RecommendTest.list(root, R.id.rv_search);
        assertEquals("星际归途", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_search_result_feedback).getVisibility());

        f.setKeyword("没有这部片");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("搜索结果为空，请更换搜索词", ShadowToast.getTextOfLatestToast());
        // The empty search clears the earlier single result rather than leaving it in place.
        assertEquals(0, RecommendTest.list(root, R.id.rv_search).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_search_result_nofound).getVisibility());
        root.findViewById(R.id.tv_search_result_feedback).performClick();
        // The dialog is shown through the fragment manager, so the looper is idled before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("movie_feedback") instanceof AddMovieFeedBackDialogFragment);
    }
}
