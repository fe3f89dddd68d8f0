/*
 * Lists media and folder contents for the app and deletes single files. getVideos and getMusic
 * read the MediaStore external video and audio tables through the ContentResolver saved at the
 * first getInstance call. They skip rows whose file no longer exists and turn the rest into
 * MyVideo objects. getCutVideos lists the plain files of one folder after the entry last passed to
 * addCompressVideo or flipVerticalVideo. The delete methods report success as a boolean and show a
 * Toast when deletion fails.
 */
package com.zenrevel.tv.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.zenrevel.tv.bean.MyCutVideo;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.util.MyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManager {
    /**
     * Set from the context of the first getInstance call only; context arguments on later calls
     * are ignored.
     */
    private static Context mContext;
    private static Object mLock = new Object();
    /**
     * Public and static, so other code can query through it directly once getInstance has run; it
     * is null until then.
     */
    public static ContentResolver mContentResolver;
    private static FileManager mInstance;
    /**
     * Holds at most one entry, because both add methods replace the list with a new one-item list.
     */
    List<MyCutVideo> compressVideos;

    /**
     * 获取单例对象
     */
    public static FileManager getInstance(Context context) {
        // The instance is created once under mLock; the null checks before and inside the lock
        // keep a second thread from making another one.
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new FileManager();
                    mContext = context;
                    mContentResolver = context.getContentResolver();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the cached entry first, then one MyCutVideo for each plain file in searchPath in
     * listFiles order; subfolders are skipped. With cached entry x and folder files c1 and c2, the
     * result is [x, c1, c2]. The method returns null when searchPath does not exist.
     */
    public List<MyCutVideo> getCutVideos(String searchPath) {
        List<MyCutVideo> searchedFiles = new ArrayList<>();
        if (compressVideos != null && compressVideos.size() > 0) {
            for (int i = 0; i < compressVideos.size(); i++) {
                searchedFiles.add(compressVideos.get(i));
            }
        }
        File searchpathFile = new File(searchPath);
        if (!searchpathFile.exists())
            return null;

        try {
            File[] df = searchpathFile.listFiles();
            // If searchPath is a file rather than a folder, listFiles gives null and this line
            // throws. The catch below then returns a list holding only the cached entry.
            int length = df.length;

            for (int i = 0; i < length; i++) {

                File f = df[i];

                if (f.isFile()) {

                    String fileAPath = f.getAbsolutePath();
                    String fileName = f.getName();

                    MyCutVideo myCutVideo = new MyCutVideo(fileAPath, fileName);
                    searchedFiles.add(myCutVideo);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchedFiles;
    }
    /**
     * Returns an empty or partial list if the query or a read fails: the exception is printed and
     * the cursor is closed in the finally block.
     */
    public  List<MyVideo> getVideos() {
        List<MyVideo> videoBeans = new ArrayList<>();


        {
            Cursor cursor = null;
            try {
                // A null projection requests all columns, and rows come back in the table's
                // default sort order.
                cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
                while (cursor.moveToNext()) {
                    //获取视频的路径
                    String path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // 如果文件路径不存在
                    if (!MyUtils.isExists(path)) {
                        continue;
                    }
                    //获取视频的id
                    int _id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String displayName = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    //获取视频的分辨率
                    String resolution = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    long size = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    long duration = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long dateModified = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                    // For example, path "/storage/emulated/0/Movies/clip.mp4" gives absolutePath
                    // "/storage/emulated/0/Movies" and fileName "Movies".
                    File parent = new File(path).getParentFile();
                    String absolutePath = parent.getPath();
                    String fileName  = parent.getName();


                    // The type argument is 0 here, where getMusic passes 1, and the parent
                    // folder's path and name fill the last two arguments.
                    videoBeans.add(new MyVideo(_id, path, displayName, resolution, size, dateModified,duration, 0, absolutePath, fileName));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return videoBeans;
    }
    /**
     * Follows the same flow as getVideos over the audio table. The artist column goes where
     * getVideos passes the resolution, the type argument is 1, and the shorter constructor leaves
     * out the folder fields.
     */
    public  List<MyVideo> getMusic() {
        List<MyVideo> musicBeans = new ArrayList<>();


        {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
                while (cursor.moveToNext()) {
                    //获取音乐的路径
                    String path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    // 如果文件路径不存在
                    if (!MyUtils.isExists(path)) {
                        continue;
                    }
                    //获取音乐的id
                    int _id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    String displayName = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    String artist = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    long size = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    long duration = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    long dateModified = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));

                    musicBeans.add(new MyVideo(_id, path, displayName, artist, size, dateModified,duration, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return musicBeans;
    }
    /**
     * Returns true only when the path names an existing plain file and File.delete succeeds. A
     * failed delete is logged and shown in a Toast, while a missing path or a folder returns false
     * with no message.
     */
    public boolean deleteSingleFile(Context context, String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath$Name + "成功！");
                return true;
            } else {
                Log.e("fsdafasd", "fsdafasd" + filePath$Name);
                Toast.makeText(context, "删除单个文件" + filePath$Name + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return false;
    }

    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public boolean deleteCutVideoSingleFile(Context context, String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath$Name + "成功！");
                return true;
            } else {
                Log.e("fsdafasd", "fsdafasd" + filePath$Name);
                Toast.makeText(context, "删除单个文件" + filePath$Name + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Unlike deleteSingleFile, a missing path or a folder also shows a Toast here.
            Toast.makeText(context, "删除单个文件失败：" + filePath$Name + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 添加文件
     * @param myCutVideo
     */
    public void addCompressVideo(MyCutVideo myCutVideo) {
        // A new list is made on each call, so any earlier entry is dropped.
        compressVideos = new ArrayList<>();
        compressVideos.add(myCutVideo);
    }
    /**
     * 添加翻转文件
     * @param myCutVideo
     */
    public void flipVerticalVideo(MyCutVideo myCutVideo) {
        // Like addCompressVideo, this replaces compressVideos with a list holding only the given
        // entry.
        compressVideos = new ArrayList<>();
        compressVideos.add(myCutVideo);
    }

}
