/*
 * A lazily created singleton that stores and queries offline-download records through two
 * greenDAO-style DAOs taken from the DBManager session. One table holds whole videos
 * (DownloadMovie) and the other holds per-episode download tasks (DownloadMoviePlay). Callers
 * register a video with saveDownloadMovie and each episode with saveMoviePlay. As a download runs
 * they update its progress, merge flag or state, and later list or delete the records. Queries
 * treat a DownloadState below 2 as still downloading and exactly 2 as finished, and video rows are
 * saved with and filtered on the fixed user id "userid".
 */
package com.zenrevel.tv.model;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.dao.DaoSession;
import com.zenrevel.tv.dao.DownloadMovieDao;
import com.zenrevel.tv.dao.DownloadMoviePlayDao;
import com.zenrevel.tv.util.DateUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import java.util.Date;
import java.util.List;

public class DownloadMovieService {

    private Context context;
    private DownloadMovieDao movieDao;
    private DownloadMoviePlayDao moviePlayDao;

    /**
     * The one shared instance, created and initialised on the first getInstance call.
     */
    private static DownloadMovieService movieService;

    private DownloadMovieService(){
    }

    /**
     * Every call takes the class lock, not only the first, so creation and init happen exactly
     * once even if threads race; the instance is initialised with the application context.
     */
    public static DownloadMovieService getInstance() {
        synchronized (DownloadMovieService.class) {
            if (movieService == null) {
                movieService = new DownloadMovieService();
                movieService.init(App.getContext());
            }
            return movieService;
        }
    }

    /**
     * Must run before any query or the DAO fields stay null; a second call replaces the context
     * and re-fetches both DAOs from the same session getter.
     */
    public void init(Context context) {
        this.context = context;

       DBManager mManager= DBManager.getInstance();
        DaoSession daoSession = mManager.getDaoSession();
        movieDao = daoSession.getDownloadMovieDao();

        DaoSession daoSession1 = DBManager.getInstance().getDaoSession();
        moviePlayDao = daoSession1.getDownloadMoviePlayDao();

    }


    /**
     * 保存下载记录资料
     */
    public void saveDownloadMovie( VideoDetail info) {
        // A null detail is ignored silently, with nothing saved and no error.
        if (info == null) {
            return;
        }

        MyLog.d("TEST---videoId:" + info.getVideoId());

        // Negative video ids are skipped while 0 is accepted; the null test repeats the guard
        // above.
        if (info != null && info.getVideoId() >= 0) {
            MyLog.d("TEST---videoId:" + info.getVideoId());

            DownloadMovie movie = null;
            // greenDAO's unique() returns null when nothing matches, so an existing row for this
            // video and fixed user makes the method return without refreshing that row's details.
            movie = movieDao.queryBuilder().where(DownloadMovieDao.Properties.VideoId.eq(info.getVideoId()),DownloadMovieDao.Properties.UserId.eq("userid"))
                    .build().forCurrentThread().unique();
            if (movie != null) {
                return;
            }
            movie = new DownloadMovie();

            movie.setVideoId(info.getVideoId());
            movie.setTitle(info.getTitle());
            movie.setType(info.getType());
            movie.setArea(info.getArea());
            movie.setYear(info.getYear());
            movie.setCategory(info.getCategory());
            movie.setIntroduction(info.getIntroduction());
            movie.setDirector(info.getDirector());
            movie.setActor(info.getActor());
            movie.setImgUrl(info.getImgUrl());
            movie.setUpdateText(info.getUpdateText());
            movie.setUserId("userid");// userId, 先默认使用相同userId
            // An empty or null play JSON leaves the field at whatever default a new DownloadMovie
            // has.
            if (!TextUtils.isEmpty(info.getPlayJson())) {
                movie.setPlayJson(info.getPlayJson());
            }
            movie.setDownloadUrl(info.getDownloadUrl());


            MyLog.d("TEST---playjson:" + info.getPlayJson());
            // The lookup above already excluded an existing row, so this acts as a plain insert.
            movieDao.insertOrReplace(movie);
        }
    }

    /**
     * 插入下载task任务
     *视频剧集
     * @param videoDetailPlay
     * @param title
     * @param imgUrl
     * @param ngVideoId
     */
    public void saveMoviePlay(VideoDetailPlay videoDetailPlay,int jishu,String title,String imgUrl,long ngVideoId,long taskId,String filePath,int isKeyMovie) {
        if (videoDetailPlay == null) {
            return;
        }
        // Duplicates are detected by episode number plus download URL across every video, not by
        // ngVideoId; any match shows a toast and aborts, and the limit only caps how many rows are
        // loaded.
        List<DownloadMoviePlay> list = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.isNotNull(),DownloadMoviePlayDao.Properties.Jishu.eq(jishu),
                DownloadMoviePlayDao.Properties.DownloadUrl.eq(videoDetailPlay.getDownloadUrl()))
                .orderDesc(DownloadMoviePlayDao.Properties.Id).limit(1000)
                .build().forCurrentThread().list();
        if (list.size() > 0) {
            ToastManager.showToast("已经添加到下载列表了");
            return;
        }
        MyLog.d("TEST---play:" + videoDetailPlay.getTitle());
        DownloadMoviePlay moviePlay = new DownloadMoviePlay();
        // The VideoId column gets the ngVideoId argument, while UserId below gets the play
        // object's own ngVideoId as a string; callers read rows back by VideoId.
        moviePlay.setVideoId(ngVideoId);
        moviePlay.setEpisode(videoDetailPlay.getEpisode());
        moviePlay.setPlayUrl(videoDetailPlay.getPlayUrl());
        moviePlay.setSource(videoDetailPlay.getSource());
        moviePlay.setBaseHost(videoDetailPlay.getBaseHost());
        // The download time is recorded once, when the task row is created.
        moviePlay.setDownloadTime(DateUtil.getFormatTime(new Date()));
        moviePlay.setUserId(String.valueOf(videoDetailPlay.getNgVideoId()));

        MyLog.d("TEST-----haha jishu:"+jishu);
        moviePlay.setJishu(jishu);// 第几集
        moviePlay.setTitle(title);
        moviePlay.setImgUrl(imgUrl);
        moviePlay.setDownloadUrl(videoDetailPlay.getDownloadUrl());// 下载地址
        // The starting progress is copied from the play object, not reset to zero.
        moviePlay.setDownloadProgress(videoDetailPlay.getDownloadProgress());// 下载进度
        moviePlay.setTaskId(taskId);
        moviePlay.setFilePath(filePath);
        moviePlay.setIsKeyMovie(isKeyMovie);

        moviePlayDao.insertOrReplace(moviePlay);
    }

    /**
     * 更新下载task任务
     */
    public void updateDownloadPregress(long taskId,int jishu, int downloadProgress) {
        List<DownloadMoviePlay> playList ;
        // The taskId argument is compared with the VideoId column, not TaskId, and only unfinished
        // rows match; the query still runs when downloadProgress is 0 or negative, but then
        // nothing is written, e.g. progress 0 leaves every row unchanged.
        playList = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.eq(taskId),DownloadMoviePlayDao.Properties.Jishu.eq(jishu),
                DownloadMoviePlayDao.Properties.DownloadState.lt(2))
                .orderDesc(DownloadMoviePlayDao.Properties.Id)
                .build().forCurrentThread().list();

        if (downloadProgress > 0) {
            for (DownloadMoviePlay play : playList) {
                play.setDownloadProgress(downloadProgress);
                moviePlayDao.update(play);
            }
        }
    }

    /**
     * 更新下载状态
     */
    public void updateDownloadMovieStateRecord(DownloadMovie movie, DownloadMoviePlay moviePlay) {
        // The video row is written before the episode row, each through its own DAO update, which
        // needs rows that already exist.
        updateDownloadMovieState(movie);
        updateDownloadMovieState(moviePlay);
    }
    //更新下载状态
    private void updateDownloadMovieState(DownloadMovie movie) {
        movieDao.update(movie);
    }
    public void updateDownloadMovieState(DownloadMoviePlay moviePlay) {
        moviePlayDao.update(moviePlay);
    }
    //更新合并文件标记
    public void updateDownloadMerFile(long taskId, int jishu, int isMergyFile) {
        List<DownloadMoviePlay> playList ;
        // Rows are matched the same way as in updateDownloadPregress, and the flag is written to
        // every unfinished match, including the value 0.
        playList = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.eq(taskId),DownloadMoviePlayDao.Properties.Jishu.eq(jishu),
                DownloadMoviePlayDao.Properties.DownloadState.lt(2))
                .orderDesc(DownloadMoviePlayDao.Properties.Id)
                .build().forCurrentThread().list();

        for (DownloadMoviePlay play : playList) {
            play.setIsMergeFile((isMergyFile));
            moviePlayDao.update(play);
        }
    }
    //获得正在下载列表
    public List<DownloadMoviePlay> getAllDownloadingMovies() {
        // In-progress episodes come back oldest first by id, at most 1000 of them.
        List<DownloadMoviePlay> moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.isNotNull(),
                DownloadMoviePlayDao.Properties.DownloadState.lt(2)).orderAsc(DownloadMoviePlayDao.Properties.Id)
                .limit(1000)
                .build().forCurrentThread().list();
        return moviePlays;
    }
    //获得已经下载完成列表
    public List<DownloadMoviePlay> getAllDownloadedMovies() {
        // Finished episodes come back oldest first by id, at most 1000.
        List<DownloadMoviePlay> moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.isNotNull(),
                DownloadMoviePlayDao.Properties.DownloadState.eq(2)).orderAsc(DownloadMoviePlayDao.Properties.Id)
                .limit(1000)
                .build().forCurrentThread().list();
        return moviePlays;
    }

    //获得剧集列表
    public List<DownloadMoviePlay> getDownloadMoviePlays(String videoId) {
        // Only finished episodes of one video are returned, ordered by episode number so they list
        // in playing order.
        List<DownloadMoviePlay> moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.DownloadState.eq(2),DownloadMoviePlayDao.Properties.VideoId.eq(videoId))
                .orderAsc(DownloadMoviePlayDao.Properties.Jishu)
                .limit(1000).build().forCurrentThread().list();
        return moviePlays;

    }

    //获得影片
    public DownloadMovie getDownloadMovieInfo(String videoId) {
        MyLog.d("TEST---videoId:" + videoId);
        // With no sort order, the row returned when several match is whichever the database yields
        // first; null means the video was never saved.
        List<DownloadMovie> movies = movieDao.queryBuilder().where(DownloadMovieDao.Properties.VideoId.eq(videoId),DownloadMovieDao.Properties.UserId.eq("userid"))
                .build().forCurrentThread().list();
        if(movies!=null){
            if (movies.size() > 0) {
                return movies.get(0);
            }
        }

        return null;
    }

    //获得下载剧集
    public List<DownloadMoviePlay> getMovieDownloadPlays(long videoId) {
        List<DownloadMoviePlay> moviePlays = null;
        // Every episode of the video is returned whatever its state, newest id first.
        moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.VideoId.eq(videoId)).orderDesc(DownloadMoviePlayDao.Properties.Id).limit(1000)
                .build().forCurrentThread().list();
            return moviePlays;
    }

   //获得用taskid下载剧集
    public DownloadMoviePlay getMovieDownloadPlaysByTaskId(long taskId) {
        // Returns the first row with this task id, or null when none exists.
        List<DownloadMoviePlay> moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.TaskId.eq(taskId))
                .build().forCurrentThread().list();
        if (moviePlays != null) {
            if (moviePlays.size() > 0) {
                return moviePlays.get(0);
            }
        }
        return null;
    }

    //获得下载剧集,用videoid和视频剧集id
    public DownloadMoviePlay getDownloadMoviePlay(long videoId, int jishu) {
        // Only finished copies match; if the same episode was downloaded more than once, the
        // highest id wins.
        List<DownloadMoviePlay> moviePlays = moviePlayDao.queryBuilder().where(DownloadMoviePlayDao.Properties.DownloadState.eq(2),DownloadMoviePlayDao.Properties.VideoId.eq(videoId),
                DownloadMoviePlayDao.Properties.Jishu.eq(jishu)).orderDesc(DownloadMoviePlayDao.Properties.Id).limit(1000)
                .build().forCurrentThread().list();
        if (moviePlays != null) {
            if (moviePlays.size() > 0) {
                return moviePlays.get(0);
            }
        }
        return null;
    }

    //删除
    private void deleteDownloadMovie(DownloadMovie movie) {
        movieDao.delete(movie);
    }
    public void deleteDownloadMoviePlay(DownloadMoviePlay moviePlay) {
        moviePlayDao.delete(moviePlay);
    }

    //删除影片记录
    private void deleteDownloadMovie(String videoId) {
        // Every row for this video under the fixed user is deleted; the else branches only return
        // and change nothing.
        List<DownloadMovie> movieInfo = movieDao.queryBuilder().where(DownloadMovieDao.Properties.VideoId.eq(videoId),DownloadMovieDao.Properties.UserId.eq("userid"))
                .build().forCurrentThread().list();
        if (movieInfo != null) {
            int size = movieInfo.size();
            if (size > 0) {
                for (DownloadMovie movie : movieInfo) {
                    movieDao.delete(movie);
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }
    //删除下载任务
    public void deleteDownloadMovieStateRecord(String videoId,DownloadMoviePlay play ) {
       //删除影片和剧集记录
       deleteDownloadMovie(videoId);
       // Only the given episode row is deleted after the video rows; the video's other episode
       // rows stay in the table.
       deleteDownloadMoviePlay(play);
    }

    /**
     * Gives callers the raw episode DAO for queries these helpers do not cover, which also
     * bypasses their state filters.
     */
    public DownloadMoviePlayDao getMoviePlayDao() {
        return moviePlayDao;
    }
}
