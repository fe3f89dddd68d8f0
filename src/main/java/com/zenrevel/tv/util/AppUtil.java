/*
 * Static helpers shared across the app: AES and HMAC-SHA1 output as lowercase hex, MD5 hashing,
 * hex parsing, recursive file deletion and folder sizing, storage, network and Wi-Fi queries
 * through Android system services, and saving or clearing the logged-in user's profile through the
 * AppInfoSPManager singleton. Several helpers take their Context from App.getContext(), so they
 * depend on the application having set that up before they are called. logoutClear clears the
 * stored data before it posts a LogoutEvent on the default EventBus.
 */
package com.zenrevel.tv.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.event.LogoutEvent;
import com.zenrevel.tv.manager.AppInfoSPManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtil {

    private static final String AES = "AES";
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * Returns null when the key is null or is not exactly 16 characters long. Otherwise the input
     * is encrypted with AES-CBC and PKCS5 padding, and each ciphertext byte becomes two lowercase
     * hex digits. Padding rounds the output up to whole 16-byte blocks. For example, a 5-byte
     * input gives one block and 32 hex characters, while a 16-byte input gains a full padding
     * block and gives 64.
     */
    public static String Encrypt2Hex(String sSrc, String sKey) throws Exception {
        if (sKey == null) {
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length() == 16) {
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), AES);
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(raw);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes());

            StringBuilder result = new StringBuilder();
            for (byte b : encrypted) {
                // %02x formats a byte as its unsigned value, so byte -1 becomes "ff" and every
                // byte takes exactly two digits.
                result.append(String.format("%02x", b));
            }

            String s = result.toString();
            while (s.length() < 32) {
                s = "0" + s;
            }
            return s;
        } else {
            return null;
        }

    }

    /**
     * Computes an HMAC-SHA1 tag over the data, keyed by the key string's default-charset bytes,
     * and returns the 20-byte tag as 40 lowercase hex characters. Any failure inside the try,
     * including a null data or key, is printed to standard error and returns null instead of
     * throwing.
     */
    public static String genHMACSHA1(String data, String key) {
        try {
            SecretKeySpec secret = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(secret);
            byte[] digest = mac.doFinal(data.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                result.append(String.format("%02x", b));
            }

            String s = result.toString();
            while (s.length() < 32) {
                s = "0" + s;
            }
            return s;
        } catch (NoSuchAlgorithmException e) {
            System.err.println(e.getMessage());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return null;
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        // A null string throws here, and an empty string returns null rather than an empty array.
        int len = hexStr.length();
        if (len < 1)
            return null;

        byte[] result = null;
        result = new byte[hexStr.length() / 2];
        int j = 0;
        int m = 0;
        // Each pass reads the two hex digits at positions 2i and 2i+1, high digit first. For
        // example, "1f" gives 1*16+15 = 31, and "ff" gives 255, which is stored as byte -1. The
        // loop runs length/2 times, so a trailing odd digit is never read. A non-hex character
        // makes Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < hexStr.length() / 2; i++) {
            m = i * 2 + 1;
            int high = Integer.parseInt(hexStr.substring(i * 2, m), 16);
            int low = Integer.parseInt(hexStr.substring(m, i * 2 + 2), 16);
            result[j] = (byte) (high * 16 + low);
            j++;
        }
        return result;
    }

    public static boolean copyToClipboard(String content) {
        try {
            // Puts the content on the system clipboard as plain text. Any exception from the
            // service lookup or the clip call is reported as false instead of propagating.
            ClipboardManager cm = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param dir 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符  
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出  
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录  
        File[] files = dirFile.listFiles();
        // Files go to deleteFile and subdirectories recurse here. The first entry that can't be
        // removed stops the walk, the remaining entries and this directory stay in place, and
        // false is returned.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件  
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } // 删除子目录  
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag)
            return false;
        // 删除当前目录  
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String fileName) {
        // Returns false without deleting anything when the path is missing or names a directory.
        // Directories have to go through deleteDirectory.
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Reports free space on primary external storage in GiB with two decimals. It multiplies the
     * block size by the available block count and divides by 1024 three times. For example,
     * 4096-byte blocks times 524288 free blocks is 2147483648 bytes, formatted as "2.00". When the
     * storage is not mounted it returns the string "-1".
     */
    public static String getAvailableSize() {
        Float MEM_UNIT = new Float(1024f);

        String status = Environment.getExternalStorageState();
        File sdcardPath = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(sdcardPath.getPath());
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            long blockSize = stat.getBlockSize();
            float availableSize = stat.getAvailableBlocks();
            return new DecimalFormat("0.00").format(blockSize * availableSize / MEM_UNIT / MEM_UNIT / MEM_UNIT);
        } else {
            return "-1";
        }
    }

    public static String getDeviceId() {
        String deviceId;
        try {
            // Asks the telephony service for the device identifier. If the lookup throws, or the
            // result is null or empty, the method returns its fixed default value.
            TelephonyManager tm = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            deviceId = "";
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "0000000000";
        }
        return deviceId;
    }

    /**
     * 下载目录，无sd卡时使用内部存储
     */
    public static String getDownloadPath() {
        // Builds a path ending in a separator, under external storage when it is mounted and under
        // the app's internal files directory otherwise, so callers can append a file name
        // directly. Missing directories are created before the path is returned.
        String path;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory()
                    + File.separator + "Tomato" + File.separator
                    + "download" + File.separator;
        } else {
            path = App.getContext().getFilesDir().getAbsolutePath()
                    + File.separator + "Tomato" + File.separator
                    + "download" + File.separator;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 获取文件扩展名（最后一个"."之后的部分）
     */
    public static String getExtName(String fileName) {
        // With no dot, lastIndexOf returns -1 and the whole name comes back. "a.tar.gz" yields
        // "gz", and a name ending in a dot yields an empty string.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    /**
     * Treats a file as an image only when it exists and BitmapFactory decodes it into a bitmap
     * with positive width and height. A null result or a decoding exception gives false. The full
     * bitmap is decoded into memory to make this check.
     */
    public static boolean isImage(String filePath) {
        boolean bRet = false;
        if (new File(filePath).exists()) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(filePath);
                if (null != bitmap) {
                    int nWidth = bitmap.getWidth();
                    if (nWidth > 0) {
                        int nHeight = bitmap.getHeight();
                        if (nHeight > 0) {
                            bRet = true;
                        }
                    }
                }
            } catch (Exception e) {
                // 解码失败视为非图片
            }
        }

        return bRet;
    }

    /**
     * 读取一个文件夹的大小
     */
    public static long getFolderSize(File f) {
        // Adds up file lengths, recursing into subdirectories. If listFiles returns null, for
        // example on a plain file or an unreadable folder, the resulting exception is printed and
        // the total gathered so far is returned, so that folder counts as 0.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            int length = flist.length;
            for (int i = 0; i < length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取当前WiFi连接的本机ip
     */
    public static String getLocalIpStr(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return intToIpAddr(ipAddress);
    }

    private static String intToIpAddr(int ipAddress) {
        return "http://" + ((ipAddress >> 0) & 0xFF) + "."
                + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF)
                + "." + ((ipAddress >> 24) & 0xFF);
    }

    /**
     * Returns true only when there is an active network that reports itself available. With no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (null != info && info.isAvailable()) {
            return true;
        }
        return false;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return mgr.getActiveNetworkInfo();
    }

    /**
     * Only an SSID wrapped in double quotes is unwrapped. An unquoted value, or a value of two
     * characters or fewer such as a bare quote pair, yields an empty string, as does a missing
     * Wi-Fi service or connection info.
     */
    public static String getSSID() {
        WifiManager wifiManager = (WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (null != wifiInfo) {
                String wiFiId = wifiInfo.getSSID();
                if (wiFiId.length() <= 2) {
                    return "";
                }
                if (wiFiId.charAt(0) == '"' && wiFiId.charAt(wiFiId.length() - 1) == '"') {
                    return wiFiId.substring(1, wiFiId.length() - 1);
                } else {
                    return "";
                }
            } else {
                return "";
            }

        } else {
            return "";
        }
    }

    /**
     * 如果主动退出登录，需要清空相关缓存数据
     */
    public static void logoutClear() {
        // The stored preferences are cleared first, so the LogoutEvent is posted only after
        // clearAll has returned.
        AppInfoSPManager.getInstance().clearAll();

        EventBus eventBus = EventBus.getDefault();
        LogoutEvent logoutEvent = new LogoutEvent();
        eventBus.post(logoutEvent);
    }

    /**
     * Copies the logged-in user's profile, including the token, into AppInfoSPManager; the numeric
     * id is stored as a string through concatenation. VIP status and dates are written only when
     * the user has a VIP object; otherwise the previously stored VIP values stay as they are.
     */
    public static void saveLoinInfo(User user) {
        AppInfoSPManager.getInstance().setUserId(user.getUserid()+"");
        AppInfoSPManager.getInstance().setInviteCode(user.getInviteCode());
        AppInfoSPManager.getInstance().setUserAvator(user.getAvatar());
        AppInfoSPManager.getInstance().setUsername(user.getName());
        AppInfoSPManager.getInstance().setUserPhone(user.getPhone());
        AppInfoSPManager.getInstance().setUsertoken(user.getToken());
        AppInfoSPManager.getInstance().setUserIntroduction(user.getIntroduction());
        AppInfoSPManager.getInstance().setCoin(user.getCoin());
        if (user.getVip() != null) {
            AppInfoSPManager.getInstance().setUserVip(user.getVip().getIsVip());
            AppInfoSPManager.getInstance().setUserVipStart(user.getVip().getVipStart());
            AppInfoSPManager.getInstance().setUserVipEnd(user.getVip().getVipEnd());
        }

    }

    /**
     * Writes the same fields as saveLoinInfo except the token, so refreshing the profile keeps the
     * stored token.
     */
    public static void saveUserInfo(User user) {
        AppInfoSPManager.getInstance().setUserId(user.getUserid()+"");
        AppInfoSPManager.getInstance().setInviteCode(user.getInviteCode());
        AppInfoSPManager.getInstance().setUserAvator(user.getAvatar());
        AppInfoSPManager.getInstance().setUsername(user.getName());
        AppInfoSPManager.getInstance().setUserPhone(user.getPhone());
        AppInfoSPManager.getInstance().setUserIntroduction(user.getIntroduction());
        AppInfoSPManager.getInstance().setCoin(user.getCoin());
        if (user.getVip() != null) {
            AppInfoSPManager.getInstance().setUserVip(user.getVip().getIsVip());
            AppInfoSPManager.getInstance().setUserVipStart(user.getVip().getVipStart());
            AppInfoSPManager.getInstance().setUserVipEnd(user.getVip().getVipEnd());
        }

    }

    //将byte数组转换为16进制字符串
    private static String toHex(byte[] hash) {
        // Produces uppercase hex, two characters per byte, and returns an empty string for a null
        // array. Masking each nibble with 0x0f keeps the sign extension of negative bytes out of
        // the index, so byte -1 gives "FF".
        if (hash == null) {
            return "";
        }
        int l = hash.length;
        StringBuffer out = new StringBuffer(l * 2);
        for (int i = 0; i < hash.length; i++) {
            out.append("0123456789ABCDEF".charAt((hash[i] >> 4) & 0x0f)).append(
                    "0123456789ABCDEF".charAt(hash[i] & 0x0f));
        }
        return out.toString();
    }

    /**
     * 一个32位数的md5加密
     */
    public static String md5Decode32(String content) {
        // Obtain a message digest object.
        MessageDigest digest = null;
        try {
            // Both checked exceptions are rethrown unchecked, because every Java platform must
            // provide MD5 and UTF-8. The result is the MD5 digest of the content's UTF-8 bytes as
            // 32 lowercase hex characters.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }

        // Calculate the digest for the given bytes.
        byte[] hash = null;
        try {
            hash = digest.digest(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        // This bit of magic wrangles the bytes into a properly made hex String.
        StringBuilder hashString = new StringBuilder(hash.length * 2);
        for (byte aHash : hash) {
            // Integer.toHexString drops leading zeros, so values below 0x10 get an explicit "0"
            // first; for example, 0x0a becomes "0a" instead of "a".
            if ((aHash & 0xff) < 0x10) hashString.append("0");
            hashString.append(Integer.toHexString(aHash & 0xFF));
        }

        return hashString.toString();
    }

}
