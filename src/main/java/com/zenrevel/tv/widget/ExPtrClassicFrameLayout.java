/*
 * A pull-to-refresh frame layout that pauses pulling while a drag runs more sideways than up or
 * down, and lets callers resize its header and a separate line view. Each touch passes through
 * dispatchTouchEvent, which notes where it went down, disables the layout on a sideways move and
 * re-enables it on lift before handing the event to the parent. setHeardView must come before
 * setHeaderH or setLineHeight, since both read the stored header.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 描述  自定义刷新控件
 */
public class ExPtrClassicFrameLayout extends PtrClassicFrameLayout {

    private View refreshView;
    private View refreshLine;
    public ExPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public ExPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    /**
     * Position where the current touch went down, compared against every later move.
     */
    private  float lastY ;
    private  float lastX ;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            lastY=event.getY();
            lastX=event.getX();
        }else if (event.getAction()==MotionEvent.ACTION_MOVE){
            float curY=event.getY();
            float curX=event.getX();
            float btY=Math.abs(curX - lastX);//左右滑
            float leY=Math.abs(curY - lastY);//上下滑
            // Example: down at (10,10), move to (40,20) gives 30 sideways against 10 vertical, so
            // pulling stays off until lift.
            if (btY>leY){
                setEnabled(false);//左右滑时禁用下拉刷新
            }
        }else if (event.getAction()==MotionEvent.ACTION_UP){
            setEnabled(true);
        }
        return super.dispatchTouchEvent(event);
    }
    RefreshHeader header;
    public void setHeardView(RefreshHeader header) {
        super.setHeaderView(header);
        if (header!=null){
            this.header=header;
            // Zeroing forces setHeaderH to measure the new header's height again.
            headerH = 0;
        }
    }

    public RefreshHeader getRefreshHeaderView(){
        View headerView = getHeaderView();
        if (headerView instanceof  RefreshHeader){
            return (RefreshHeader) headerView;
        }
        // Also reached when the header is not a RefreshHeader.
        return  null;
    }
    public   void   setRefreshView(View refreshView){
          this.refreshView=refreshView;
    }
    public    void   setRefreshLine(View refreshLine){
        this.refreshLine=refreshLine;
    }
    public  void    reSetLineHeight(){
        if (refreshLine!=null){
            ViewGroup.LayoutParams lp = refreshLine.getLayoutParams();
            lp.height =0;
            refreshLine.setLayoutParams(lp);
        }
    }

    public  void    setLineHeight(){
        if (refreshLine!=null){
            ViewGroup.LayoutParams lp = refreshLine.getLayoutParams();
            // Stretches the line from the parent's top to the top of the header's ball image.
            lp.height = header.getTop() + header.getBollImageTop();
            refreshLine.setLayoutParams(lp);
        }
    }

    public void setHeaderH(float i ) {
        // Caches the header's first measured height, so each call offsets from that base rather
        // than compounding: base 120 with i 30 gives 150.
        if (headerH == 0) {
            headerH = header.getHeight();
        }
         i =headerH + i ;
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        layoutParams.height =(int) i;
        header.setLayoutParams(layoutParams);
    }
    /**
     * Base header height; 0 means not yet measured.
     */
    private   int  headerH;
}
