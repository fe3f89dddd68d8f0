/*
 * Builds, saves and shares invitation images. createWatermark decodes a background resource and,
 * when a code string is given, draws a fixed label and the code onto a copy. savaWaterparkFile
 * writes a bitmap into a directory and returns a file Uri, which saveToPhotoAlbum passes to the
 * media scanner and startShareWX or startShareWXC pass to the Umeng share SDK. A completed share
 * shows a toast and calls shareCallback, which reports the task type to the server and ignores the
 * reply. drawable2Bitmap and getBitmap are standalone bitmap helpers.
 */
package com.zenrevel.tv.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.JsonElement;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenrevel.tv.App;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

public class ImageUtil {

    /**
     * Returns an ARGB_8888 bitmap the size of the decoded background, and with a null or empty
     * qrContent it is an unmarked copy. The resource must decode, because its width is read with
     * no null check.
     */
    public static Bitmap createWatermark(int backgroundImageId, String qrContent) {
        final float waterTextSize = 16f;
        final float shaderRadius = 0.5f;
        final float shaderDx = 0f;
        final float shaderDy = 1f;
        final float invitationCodeTextSize = 27f;
        final float invitationCodeRadius = 0.5f;
        final float invitationCodeDx = 0f;
        final float invitationCodeDy = 1f;
        final float invitationCodeLineSpacingMultiplier = 1f;
        final float invitationCodeLineSpacingExtra = 0.5f;
        final float invitationCodeTranslateDx = 20;
        final float invitationCodeTranslateDy = -30;
        final float waterTranslateDy = -15;
        final float watermarkScale = 2;

        Bitmap backGroundBm = BitmapFactory.decodeResource(App.getInstance().getResources(), backgroundImageId);
        int drawBgWidth = backGroundBm.getWidth();
        int drawBgHeight = backGroundBm.getHeight();
        MyLog.d("TEST---bitmapWidth:" + drawBgWidth + ";bitmapHeight:" + drawBgHeight);

        Bitmap bitmap = Bitmap.createBitmap(drawBgWidth, drawBgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backGroundBm, 0, 0, null);

        //加水印
        if (!TextUtils.isEmpty(qrContent)) {

            // Text sizes are scaled by background width over screen width, so the text keeps the
            // same share of the image as it would on screen. For example, if dip2px gives 48 px on
            // a 1080-wide screen, a 1125-wide background gives 48 × 1125 / 1080 = 50 px.
            int screenWidth = DisplayUtil.getScreenWidth(App.getContext());
            //水印字体大小，单位dp，按背景宽度缩放
            float textSize = DisplayUtil.dip2px(App.getContext(), waterTextSize) * drawBgWidth / screenWidth;

            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();

            //文字大小
            textPaint.setTextSize(textSize);
            //文字颜色
            textPaint.setColor(Color.parseColor("#FFFFFF"));
            //设置阴影
            textPaint.setShadowLayer(shaderRadius, shaderDx, shaderDy, Color.parseColor("#FFFFFF"));
            //设置抗锯齿
            textPaint.setAntiAlias(true);
            // bounds receives the label's measured width, which later places the code just after
            // the label.
            textPaint.getTextBounds("邀请码", 0, 3, bounds);

            textPaint.setColor(Color.parseColor("#FFFFFF"));
            // The layout wraps at the background width minus one text size. It draws at the canvas
            // origin, so the translate below decides where the label lands.
            StaticLayout layout = new StaticLayout("邀请码", 0, 3, textPaint, (int) (drawBgWidth - textSize),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);

            // 按背景图宽度选择文字位置
            if (drawBgWidth == 750) {
                canvas.translate(300, 975);
            } else if (drawBgWidth == 1125) {
                canvas.translate(430, 1470);
            } else if (drawBgWidth == 1500) {
                canvas.translate(450, 1450);
            } else {
                // For any other width, the label's top-left corner goes to the centre of the
                // image.
                canvas.translate(drawBgWidth / watermarkScale, drawBgHeight / watermarkScale);
            }
            layout.draw(canvas);


            // textSize is reused for the code and scaled the same way, starting from a larger base
            // size.
            textSize = DisplayUtil.dip2px(App.getContext(), invitationCodeTextSize) * drawBgWidth / screenWidth;

            TextPaint textPaintCode = new TextPaint();
            Rect boundsCode = new Rect();

            //文字大小
            textPaintCode.setTextSize(textSize);
            //文字颜色
            textPaintCode.setColor(Color.parseColor("#FF4B4F"));
            //设置阴影
            textPaintCode.setShadowLayer(invitationCodeRadius, invitationCodeDx, invitationCodeDy, Color.parseColor("#FF4B4F"));
            //设置抗锯齿
            textPaintCode.setAntiAlias(true);
            textPaintCode.getTextBounds(qrContent, 0, qrContent.length(), boundsCode);

            textPaintCode.setColor(Color.parseColor("#FF4B4F"));
            StaticLayout layoutCode = new StaticLayout(qrContent, 0, qrContent.length(), textPaintCode,
                    (int) (drawBgWidth - textSize), Layout.Alignment.ALIGN_NORMAL, invitationCodeLineSpacingMultiplier, invitationCodeLineSpacingExtra, true);

            // 邀请码紧跟在“邀请码”文字右侧
            if (drawBgWidth == 750) {
                // Translations add up, so this offset is relative to the label. The code starts 20
                // px past the label's measured width, and it moves 15 px up for 750-wide
                // backgrounds and 30 px up for all others.
                canvas.translate(bounds.width() + invitationCodeTranslateDx, waterTranslateDy);
            } else {
                canvas.translate(bounds.width() + invitationCodeTranslateDx, invitationCodeTranslateDy);
            }
            layoutCode.draw(canvas);
        }

        canvas.save();
        canvas.restore();

        return bitmap;
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap, using RGB_565 only for opaque
     * drawables because they need no alpha. Drawables with no intrinsic size report -1, which
     * createBitmap rejects.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmap(int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources resources = App.getContext().getResources();
        options.inScaled = false;
        TypedValue value = new TypedValue();
        // 读取资源的原始密度，避免解码时被缩放
        try {
            // Opening the raw resource fills value with the density the file was stored for. With
            // inScaled false and that density as the target, the decoded bitmap keeps its stored
            // pixel size instead of being scaled to the screen. If opening fails, value.density
            // keeps its default.
            resources.openRawResource(id , value).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        options.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources , id , options);
    }

    /**
     * 将Bitmap保存至本地磁盘中
     */
    public static Uri savaWaterparkFile(String destPath, Bitmap bm) {
        // destPath is joined to the file name with no separator, so it must end with one. Each
        // call writes to the same file name and replaces the previous image.
        Integer albumQuality = 80;
        File dirFile = new File(destPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(destPath + "tomato_invite.png");
        MyLog.d("savaWaterparkFile: success ");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));

            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.JPEG, albumQuality, bos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            if (bos != null) {
                bos.flush();
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file Uri is returned in every case, and exceptions are only printed, so callers get
        // the Uri whether or not compress ran.
        return Uri.fromFile(myCaptureFile);
    }

    /**
     * 保存到相册
     */
    public static void saveToPhotoAlbum(Uri uri) {
        try {
            // Asks the media scanner to index the file at uri so it appears in the gallery. Any
            // exception is printed and dropped.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            App.getContext().sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享统计
     */
    public static void shareCallback(int type) {
        // The report runs on RxUtil's network schedulers and every callback is empty, so neither
        // success nor failure reaches the caller.
        HttpApiService httpApiService = HttpApiServiceProvider.getInstance().provideApiService();
        Observable<HttpResult<JsonElement>> observable = httpApiService.shareReport(type);
        observable.compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data, String msg) {

            }

            @Override
            protected void onException(Throwable e) {

            }

            @Override
            protected void onFail(int resultType, String msg, JsonElement data) {

            }
        });
    }

    /**
     * Shares the image file at uri to SHARE_MEDIA.WEIXIN. uri must be a file Uri, such as the one
     * from savaWaterparkFile, because only its path is used to build the File.
     */
    public static void startShareWX(final int taskType, Activity context, Uri uri) {
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a completed share is reported with taskType. A cancel shows a toast, and an
                // error does nothing.
                ToastManager.showToast("分享成功");
                shareCallback(taskType);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastManager.showToast("取消分享");
            }
        };
        String path = uri.getPath();
        File file = new File(path);
        UMImage imagelocal = new UMImage(context, file);
        new ShareAction(context)
                .withMedia(imagelocal)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Same flow as startShareWX, with the same listener and reporting, but it targets
     * SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    public static void startShareWXC(final int taskType, Activity context, Uri uri) {
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastManager.showToast("分享成功");
                shareCallback(taskType);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastManager.showToast("取消分享");
            }
        };
        String path = uri.getPath();
        File file = new File(path);
        UMImage imagelocal = new UMImage(context, file);
        new ShareAction(context)
                .withMedia(imagelocal)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
    }


}
