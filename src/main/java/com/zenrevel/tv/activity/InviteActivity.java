/*
 * Shows an invite screen with a header, description text and a QR image, and lets the user save a
 * bundled image as a PNG file. onCreate inflates the layout, binds the views, sets the static
 * rootPath through initPath, then styles the screen through initUI. The save button writes the
 * bitmap on a single-thread executor and delivers the result on the Android main thread. There the
 * loading dialog is dismissed, the file is passed to ImageUtil.saveToPhotoAlbum, and a toast shows
 * the path.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.util.ImageUtil;
import com.zenrevel.tv.util.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; initPath ends it with a separator so file names
     * can be appended directly.
     */
    private static String rootPath;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_invite_bottom_desc)
    TextView tvInviteBottomDesc;
    @BindView(R.id.ll_invite_background)
    LinearLayout llInviteBackground;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Uses external storage when it is mounted, otherwise the app's private files directory, with
     * the same Tomato/Picture subpath in both cases. Any exception is printed and swallowed,
     * leaving rootPath unchanged.
     */
    private void initPath() {
        try {
            boolean canSaveToSDcard = false;
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
                canSaveToSDcard = true;
            }

            if (canSaveToSDcard) {
                rootPath = Environment.getExternalStorageDirectory() + File.separator + "Tomato"
                        + File.separator + "Picture" + File.separator;

            } else {
                rootPath = getFilesDir() + File.separator + "Tomato" + File.separator
                        + "Picture" + File.separator;
            }

            // mkdirs also creates missing parent directories; an existing directory is left alone.
            File pathFile = new File(rootPath);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Theme 0 keeps the defaults from initUI, theme 1 switches to a white background with black
     * text and a black back icon, and any other value changes nothing.
     */
    private void initThemeUi(){

        if (App.theme == 0) {
            return;
        }

        // Only theme 1 overrides the default header and text styling
        if (App.theme == 1) {

            // Opaque white and opaque black in ARGB form.
            int bgColor = 0xFFFFFFFF;
            int textColor = 0xFF000000;
            int iconId = R.drawable.icon_back_black;

            llInviteBackground.setBackgroundColor(bgColor);
            tvDesc.setTextColor(textColor);
            tvInviteBottomDesc.setTextColor(textColor);
            layoutHeader.setBackgroundColor(bgColor);
            ivLeft.setImageDrawable(getResources().getDrawable(iconId));
            tvTitle.setTextColor(textColor);
        }
    }

    /**
     * Sets the header background, a back icon that finishes the activity, and the title text and
     * colour. initThemeUi is called last so that its overrides replace these defaults.
     */
    private void initUI() {
        int headerBackRes = R.drawable.bg_header;
        Resources resources = getResources();
        Drawable headerBg = resources.getDrawable(headerBackRes);
        layoutHeader.setBackground(headerBg);

        ivLeft.setVisibility(View.VISIBLE);
        int leftResId = R.drawable.icon_back_white;
        ivLeft.setImageResource(leftResId);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = "分享好友";
        tvTitle.setText(title);

        int titleColor = R.color.base_button_bg;
        resources = getResources();
        tvTitle.setTextColor(resources.getColor(titleColor));

        initThemeUi();
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveQr(){

        // Every save writes to the same file name, replacing the previous file.
        final String path = rootPath + "tomato_qrcode.png";
        showLoadingDialog();
        // subscribeOn runs this body on the executor thread, so loading and compressing the bitmap
        // does not block the UI.
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                // Uses the drawable's underlying Bitmap so that it can be compressed to a file.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(2139543709 ^ 0x81daca);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                try {
                    OutputStream outputStream = new FileOutputStream(path);
                    // PNG is lossless, so Android ignores the quality argument for this format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 7004764 ^ 0x6ae238, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // onError runs on the main thread, where it shuts down the executor and closes
                    // the dialog without showing a toast.
                    subscriber.onError(e);
                    return;
                }
                // Sent only when the write succeeded. onCompleted is never called, so onNext
                // must close the dialog itself.
                subscriber.onNext(true);
            }
        });

        // Each click creates its own executor, which the subscriber shuts down in onError or
        // onNext. shutdown does not interrupt running work, and the write has already finished by
        // then.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        Scheduler scheduleOn = Schedulers.from(executor);
        Scheduler observerOn = AndroidSchedulers.mainThread();

        Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                executor.shutdown();
                dismissLoadingDialog();
            }

            @Override
            public void onNext(Boolean bitmap) {
                executor.shutdown();
                dismissLoadingDialog();

                // Uri.fromFile gives a file URI for the PNG that was just written.
                Uri uri = Uri.fromFile(new File(path));
                ImageUtil.saveToPhotoAlbum(uri);

                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append("保存成功,路径:").append(path);
                String toastMsg = strBuilder.toString();
                ToastManager.showToast(toastMsg);
            }
        };
        // observeOn moves the onNext and onError callbacks to the main thread, where the dialog
        // and toast calls must run.
        observable.subscribeOn(scheduleOn).observeOn(observerOn).subscribe(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Must come after setContentView so that the @BindView fields and the @OnClick handler can
        // find their views in the inflated layout.
        ButterKnife.bind(this);

        // Runs before the user can press save, so rootPath is set when onClickSaveQr builds the
        // file path.
        initPath();

        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
