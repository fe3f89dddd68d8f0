/*
 * Collects user feedback and posts it to the server. Two tabs pick the feedback type, the content
 * box shows a live character count, and submit checks both fields before sendFeedback sends JSON
 * behind the loading dialog. Success closes the screen, while a server failure or network error
 * leaves it open with a toast.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.cutvideo.utils.ToastUtil;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.util.RxUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.pro_adv_tv)
    TextView proAdvTv;
    @BindView(R.id.ques_feedback_tv)
    TextView quesFeedbackTv;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    /**
     * Armed when the content reaches 199 characters and used once at 200, so the limit toast fires
     * only when the count steps from 199 to 200.
     */
    private boolean islMaxCount;
    // 1 产品建议, 2 问题反馈
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit, R.id.iv_quit, R.id.tv_quit, R.id.pro_adv_tv, R.id.ques_feedback_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checked in order, content then contact; only empty text is rejected, so
                // whitespace-only input passes.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("反馈内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etContact.getText().toString())) {
                    showToast("联系方式不能为空");
                    return;
                }
                sendFeedback();
                break;
            case R.id.iv_quit:
            case R.id.tv_quit:
                finish();
                break;
            // The two type tabs are exclusive: styling one as selected restyles the other as
            // unselected. The choice is kept in type and sent with the feedback.
            case R.id.pro_adv_tv:
                type = 1;
                proAdvTv.setBackgroundResource(R.drawable.bg_btn_feedback_selected);
                proAdvTv.setTextColor(getResources().getColor(R.color.white));
                quesFeedbackTv.setBackgroundResource(R.drawable.bg_btn_feedback_unselect);
                quesFeedbackTv.setTextColor(getResources().getColor(R.color.color_102141));
                break;
            case R.id.ques_feedback_tv:
                type = 2;
                quesFeedbackTv.setBackgroundResource(R.drawable.bg_btn_feedback_selected);
                quesFeedbackTv.setTextColor(getResources().getColor(R.color.white));
                proAdvTv.setBackgroundResource(R.drawable.bg_btn_feedback_unselect);
                proAdvTv.setTextColor(getResources().getColor(R.color.color_102141));
                break;
        }
    }

    private void sendFeedback() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("content", etContent.getText().toString());
        json.addProperty("contact", etContact.getText().toString());
        // Example body with the question tab selected: {"type":2,"content":"...","contact":"..."}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Each of the three callbacks dismisses the dialog shown here, so it closes whichever way
        // the request ends.
        showLoadingDialog();
        HttpApiServiceProvider.getInstance().provideApiService().feedback(body).compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data, String msg) {
                dismissLoadingDialog();
                // Uses the application context rather than this activity, which finish() closes
                // next.
                ToastUtil.show(App.getContext(), "反馈成功");
                finish();
            }

            @Override
            protected void onFail(int errCode, String errMsg, JsonElement data) {
                dismissLoadingDialog();
                // Shows the server's own message for a rejected request; transport errors go to
                // onException instead.
                showToast(errMsg);
            }

            @Override
            protected void onException(Throwable e) {
                dismissLoadingDialog();
                showToast("网络连接失败");
            }
        });
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable editable) {
        // Example: typing from 198 to 199 shows "199/200" and arms the flag; the next character
        // shows "200/200" and the toast once. Pasting from 150 straight to 200 skips 199, so no
        // toast appears. Deleting back to 199 re-arms it.
        int count = editable.length();
        idEditorDetailFontCount.setText(count + "/" + 200);
        if (count == 199) {
            islMaxCount = true;
        }
        if (count == 200 && islMaxCount) {
            ToastUtil.show(App.getContext(), "输入内容已达200字");
            islMaxCount = false;
        }
    }
}
