/*
 * Drives FeedbackActivity under Robolectric: it picks a feedback kind, fills in the content and
 * contact, submits, and checks the toasts, the n/200 counter and what the StubServer recorded.
 * Each test starts the test server and builds a fresh activity. It reads the server's private
 * feedback list by reflection and compares that list against its size taken at the start of the
 * test.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrevel.tv.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

/**
 * 投诉反馈: the two kinds, the n/200 counter, the checks before sending, and the feedback sent to
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private StubServer server;
    private FeedbackActivity feedback;

    @Before
    public void setUp() {
        server = TestServer.start();
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /**
     * Clicks, then runs the queued main-looper tasks, so toasts and state changes posted by the
     * click exist before the next assert.
     */
    private void click(int id) {
        feedback.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return feedback.findViewById(id);
    }

    private String counter() {
        return ((TextView) feedback.findViewById(R.id.id_editor_detail_font_count)).getText().toString();
    }

    /**
     * Reads the server's private feedback field by reflection; the unchecked cast assumes the
     * field holds a List of JsonObject.
     */
    @SuppressWarnings("unchecked")
    private List<JsonObject> received() throws Exception {
        Field f = StubServer.class.getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(server);
    }

    /**
     * new char[n] holds n '\0' chars and each is replaced, so chars(3) is "字字字" and chars(0) is
     * empty.
     */
    private static String chars(int n) {
        return new String(new char[n]).replace('\0', '字');
    }

    @Test
    public void feedbackOfTheChosenKindReachesTheServer() throws Exception {
        // Counting from this size keeps the assert independent of feedback the server already
        // holds.
        int before = received().size();
        click(R.id.ques_feedback_tv);
        assertEquals(Color.WHITE, ((TextView) feedback.findViewById(R.id.ques_feedback_tv)).getCurrentTextColor());
        assertEquals(0xFF102141, ((TextView) feedback.findViewById(R.id.pro_adv_tv)).getCurrentTextColor());
        field(R.id.et_content).setText("投屏时没有声音");
        // The content is 7 characters, so the counter reads 7/200 as soon as the text is set.
        assertEquals("7/200", counter());
        field(R.id.et_contact).setText("13800000000");
        click(R.id.btn_submit);

        // Waits until the activity is finishing before checking the toast and the recorded entry.
        TestServer.await(() -> feedback.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = received();
        assertEquals(before + 1, all.size());
        JsonObject sent = all.get(before);
        // Choosing ques_feedback_tv is expected to send type "2".
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("投屏时没有声音", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("contact").getAsString());
    }

    @Test
    public void emptyFieldsStayHereAndBlankContentIsRefusedByTheServer() throws Exception {
        int before = received().size();
        // The checks run in order: empty content is reported first, and empty contact only once
        // content is filled.
        click(R.id.btn_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        field(R.id.et_content).setText("卡顿");
        click(R.id.btn_submit);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());

        // Whitespace-only content passes the client checks and reaches the server, which rejects
        // it; the activity must stay open with no loading dialog, and nothing is recorded.
        field(R.id.et_content).setText("   ");
        field(R.id.et_contact).setText("qq");
        click(R.id.btn_submit);
        TestServer.await(() -> "缺少参数content".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertFalse(feedback.isShowLoadingDialog());
        assertEquals(before, received().size());
    }

    @Test
    public void counterStopsAt200AndWarnsOnlyWhenTypingUpToIt() {
        EditText content = field(R.id.et_content);
        content.setText(chars(199));
        assertEquals("199/200", counter());
        // This is taken after the 199-character text, so only warnings from the edits below count.
        int toasts = ShadowToast.shownToastCount();
        content.append("字");
        assertEquals("200/200", counter());
        assertEquals("输入内容已达200字", ShadowToast.getTextOfLatestToast());
        // Past the limit, the extra character is dropped and the length stays 200.
        content.append("字");
        assertEquals(200, content.length());

        // Setting the text directly, even 250 characters cut to 200, shows no further warning; the
        // count rises only by the one toast from typing.
        content.setText(chars(150));
        content.setText(chars(250));
        assertEquals("200/200", counter());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
