/*
 * Draws a 4-digit numeric image captcha and remembers the digits so the caller can compare what
 * the user types with getCode(). One shared instance holds the latest code, so each createBitmap
 * call replaces the previous answer.
 */
package com.zenrevel.tv.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：随机 4 位数字画成图片，getCode() 返回最近一次生成的数字。
 */
public class FanqieCaptch {
    private static final int WIDTH = 180;
    private static final int HEIGHT = 60;
    /**
     * Lazily created on first getInstance with no locking, and shared by all callers.
     */
    private static FanqieCaptch instance;

    private final Random random = new Random();
    /**
     * Null until createBitmap has run once.
     */
    private String code;

    public static FanqieCaptch getInstance() {
        if (instance == null) {
            instance = new FanqieCaptch();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each digit is 0 to 9, so leading zeros occur, for example "0472".
            builder.append(random.nextInt(10));
        }
        code = builder.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        for (int i = 0; i < code.length(); i++) {
            // Channels are capped below 150, so the digits stay dark against the white background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Digits sit at x = 20, 60, 100 and 140 on a 180-wide image, with baselines jittered
            // to 40 to 49.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 40, 45 + random.nextInt(10) - 5, paint);
        }
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            // Three noise lines in random colors, with both endpoints anywhere inside the 180 by
            // 60 bitmap.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
