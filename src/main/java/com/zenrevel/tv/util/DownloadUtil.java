/*
 * Download directory strings are fixed once at class initialization, so the date subfolder never
 * changes afterward.
 */
package com.zenrevel.tv.util;

import java.io.File;
import java.util.Date;

public class DownloadUtil {
	public static String DOWNLOAD_DIR = AppUtil.getDownloadPath();
	public static String DOWNLOAD_SUB_DIR = DateUtil.getFormatDate(new Date())+File.separator;
}
