/*
 * Receives Aria scheduler events for a download task, casts the generic task to DownloadTask and
 * passes it to the matching DownloadService method. setListener must run before any event arrives,
 * since every handler dereferences target.
 */
package com.zenrevel.tv.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.task.ITask;

/**
 * Forwards download task events to the DownloadService.
 */
public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener {
  private DownloadService target;

  @Override public void setListener(Object object) {
    this.target = (DownloadService) object;
  }

  /**
   * Each ITask overload forwards to its DownloadTask overload, so a task of another type fails
   * here with a ClassCastException.
   */
  @Override public void onTaskComplete(ITask task) {
    onTaskComplete((DownloadTask)task);
  }

  @Override public void onTaskFail(ITask task, Exception e) {
    onTaskFail((DownloadTask)task, e);
  }

  @Override public void onTaskRunning(ITask task) {
    onTaskRunning((DownloadTask)task);
  }

  @Override public void onTaskStart(ITask task) {
    onTaskStart((DownloadTask)task);
  }

  public void onTaskComplete(DownloadTask task) {
    target.taskComplete(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    target.taskFail(task, e);
  }

  public void onTaskRunning(DownloadTask task) {
    target.running(task);
  }

  public void onTaskStart(DownloadTask task) {
    target.onTaskStart(task);
  }
}
