/*
 * Builds an Aria VOD download option for M3U8 streams. It registers converters that rewrite
 * relative ts segment and key URLs into absolute ones, using the m3u8 URL as the base. It also
 * turns off ts merging and asks for an index file. TsMergeHandler only logs the entity's paths and
 * reports that no merge happened.
 */
package com.zenrevel.tv.util;

import android.net.Uri;
import android.util.Log;

import com.arialyy.aria.core.download.M3U8Entity;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.processor.IKeyUrlConverter;
import com.arialyy.aria.core.processor.ITsMergeHandler;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Aria-M3U8Retrieval 扩展功能层
 */
public class M3U8OptionUtil {

    static class VodTsUrlConverter implements IVodTsUrlConverter {

        @Override
        public List<String> convert(String m3u8Url, List<String> tsUrls) {

            MyLog.d("TEST--m3u8Url:"+m3u8Url);
            // The parent is everything before the last "/", so a URL ending ".../v/i.m3u8" gives
            // ".../v". A URL without any "/" makes substring throw
            // StringIndexOutOfBoundsException.
            String m3u8UrlTsParent = m3u8Url.substring(0, m3u8Url.lastIndexOf("/"));

            MyLog.d("TEST--m3u8UrlTsParent:"+m3u8UrlTsParent);
            Uri uri = Uri.parse(m3u8UrlTsParent);
            if (tsUrls != null) {

                int size = tsUrls.size();
                if (size > 0) {
                    String tsurl = tsUrls.get(0);

                    if (tsurl.startsWith("http://") || tsurl.startsWith("https://")) {
                        return tsUrls;
                    } else {
                        List<String> newTsList = new ArrayList<>();
                        for (String ts : tsUrls) {
                            if (ts.startsWith("/")) {
                                // 以"/"开头的相对地址拼接到m3u8的scheme与authority之后
                                ts = uri.getScheme() + "://" + uri.getAuthority() + ts;
                            } else {
                                // A plain relative name such as "s1.ts" becomes ".../v/s1.ts".
                                ts = m3u8UrlTsParent + "/" + ts;
                            }

                            newTsList.add(ts);
                            MyLog.d("TEST--m3u8--newurl:"+ts);
                        }
                        return newTsList;
                    }

                }
            }

            MyLog.d("TEST--m3u8--tsurl:"+tsUrls);
            // Reached only for a null or empty list, which is returned as given.
            return tsUrls;
        }
    }

    /**
     * Resolves the key URI the same way as ts entries, but tsListUrl is not used. The key must be
     * non-null.
     */
    private static class KeyUrlConverter implements IKeyUrlConverter {

        @Override
        public String convert(String m3u8Url, String tsListUrl, String key) {
            Uri uri = Uri.parse(m3u8Url);
            // The "http" prefix covers https as well; such keys are logged and returned unchanged.
            if (key.startsWith("http")) {
                Log.e("fjsioad", key);
            } else {
                if (key.startsWith("/")) {
                    // The authority (host and port) of m3u8Url is used as the base.
                    key = uri.getScheme() + "://" + uri.getAuthority() + key;
                } else {
                    // Same parent rule as the ts converter; an m3u8Url without "/" throws here
                    // too.
                    key = m3u8Url.substring(0, m3u8Url.lastIndexOf("/")) + "/" + key;
                }
            }
            return key;
        }
    }

    static class TsMergeHandler implements ITsMergeHandler {

        /**
         * 打印key路径、文件路径和缓存目录，不进行合并
         *
         * @param m3U8Entity 请求的M3U8实体
         * @param tsPaths    所有ts的路径
         * @return 始终返回{@code false}
         */
        @Override
        public boolean merge(M3U8Entity m3U8Entity, List<String> tsPaths) {
            String m3u8KeyPath = m3U8Entity.getKeyPath();
            // The three paths are joined into a single debug line, separated by semicolons.
            StringBuilder builder = new StringBuilder();
            builder.append("TEST----m3u8 keypath:" + m3U8Entity.getKeyPath());
            builder.append(";filepath:" + m3U8Entity.getFilePath());
            builder.append(";cache dir:" + m3U8Entity.getCacheDir());
            String str = builder.toString();
            MyLog.d(str);

            return false;
        }
    }

    /**
     * Each call builds a new option with new converter instances, so callers never share one.
     */
    public static M3U8VodOption  getM3U8Option() {

        KeyUrlConverter keyUrlConverter=new KeyUrlConverter();

        VodTsUrlConverter vodTsUrlConverter=new VodTsUrlConverter();

        M3U8VodOption option=new M3U8VodOption();

        //设置自定义修改ts地址的接口
        option.setVodTsUrlConvert(vodTsUrlConverter);
        //设置自定义修改key地址的接口
        option.setKeyUrlConverter(keyUrlConverter);

       // With merging off, the downloaded ts files stay as separate files.
       option.merge(false);       //不合并ts文件

        option.generateIndexFile();

        return option;
    }

}
