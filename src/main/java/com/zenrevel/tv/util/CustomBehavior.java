/*
 * Adapts the app bar's default scrolling so a fling stops before it moves the bar. The constructor
 * hands a shared OverScroller to the parent behavior by reflection. onNestedPreScroll then aborts
 * that scroller if it is still animating, and ends fling-driven nested scrolling once the bar sits
 * at offset 0.
 */
package com.zenrevel.tv.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {  
   
   /**
    * Only set by the attribute constructor; with the no-arg constructor it stays null and the
    * abort step is skipped.
    */
   private OverScroller mScroller;  
   public CustomBehavior() {  
   }   
   public CustomBehavior(Context context, AttributeSet attrs) {  
       super(context, attrs);  
       getParentScroller(context);
   }  
   private void getParentScroller(Context context) {  
       if (mScroller != null)  
           return;  
       mScroller = new OverScroller(context);  
       try {  
           // getClass() is the runtime class, so a subclass of this behavior would shift which
           // class is searched; any lookup failure is ignored and mScroller then stays a separate
           // scroller.
           Field parentField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");  
           parentField.setAccessible(true);  
           parentField.set(this, mScroller);  
       } catch (Exception e) {  
       }  
   }  
   
   @Override
   public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
	  ev.getActionMasked();
      return super.onTouchEvent(parent, abl, ev);
   }
   
   @Override
   public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {  
       //取消fling  
       if (mScroller != null && mScroller.computeScrollOffset()) {  
           mScroller.abortAnimation();  
       }  
       //消耗滑动,达到取消app bar滑动效果,只消耗步长为0的滑动  
       if (type == ViewCompat.TYPE_NON_TOUCH) {  
           int top = getTopAndBottomOffset();  
           // Offset 0 means the bar is not shifted; only then is the target's non-touch nested
           // scroll stopped before delegating.
           if(top != 0){
               super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);  
           }else{
	           //移动相关view，将其滑动状态停止  
	           ViewCompat.stopNestedScroll(target, type);  
	           super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);  
           }
       } else {  
           super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);  
       }  
   }  
   
}
