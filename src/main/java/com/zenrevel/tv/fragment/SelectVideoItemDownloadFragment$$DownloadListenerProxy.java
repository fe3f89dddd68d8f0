/*
 * Forwards download-task lifecycle events to one SelectVideoItemDownloadFragment. Each ITask
 * overload casts its argument to DownloadTask and calls the typed overload. That overload then
 * calls the matching fragment method, which may have a different name, such as onTaskRunning
 * calling running. The fragment is held in a single field set by setListener, so setListener must
 * be called before any event arrives; until then target is null and any callback throws
 * NullPointerException.
 */
package com.zenrevel.tv.fragment;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.task.ITask;

public final class SelectVideoItemDownloadFragment$$DownloadListenerProxy extends AptNormalTaskListener {
  private SelectVideoItemDownloadFragment target;

  public void onPre(DownloadTask task) {
    target.onPre(task);
  }

  @Override
  public void onPre(ITask task) {
    // The cast throws ClassCastException if the scheduler passes a task that is not a
    // DownloadTask; the same holds for every ITask overload here.
    onPre((DownloadTask) task);
  }

  public void onTaskResume(DownloadTask task) {
    target.taskResume(task);
  }

  @Override
  public void onTaskResume(ITask task) {
    onTaskResume((DownloadTask) task);
  }

  public void onTaskStart(DownloadTask task) {
    target.taskStart(task);
  }

  @Override
  public void onTaskStart(ITask task) {
    onTaskStart((DownloadTask) task);
  }

  public void onTaskRunning(DownloadTask task) {
    target.running(task);
  }

  @Override
  public void onTaskRunning(ITask task) {
    onTaskRunning((DownloadTask) task);
  }

  public void onTaskStop(DownloadTask task) {
    target.taskStop(task);
  }

  @Override
  public void onTaskStop(ITask task) {
    onTaskStop((DownloadTask) task);
  }

  public void onTaskCancel(DownloadTask task) {
    target.taskCancel(task);
  }

  @Override
  public void onTaskCancel(ITask task) {
    onTaskCancel((DownloadTask) task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    target.taskFail(task, e);
  }

  @Override
  public void onTaskFail(ITask task, Exception e) {
    // The exception is passed through unchanged next to the cast task.
    onTaskFail((DownloadTask) task, e);
  }

  public void onTaskComplete(DownloadTask task) {
    target.taskComplete(task);
  }

  @Override
  public void onTaskComplete(ITask task) {
    onTaskComplete((DownloadTask) task);
  }

  public void onWait(DownloadTask task) {
    target.onWait(task);
  }

  @Override
  public void onWait(ITask task) {
    onWait((DownloadTask) task);
  }

  @Override
  public void setListener(Object obj) {
    // obj must be a SelectVideoItemDownloadFragment or the cast fails; each call replaces the
    // previous target.
    target =  (SelectVideoItemDownloadFragment) obj;
  }
}
