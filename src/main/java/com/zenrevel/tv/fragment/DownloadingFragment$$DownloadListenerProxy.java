/*
 * Forwards each download task event (fail, stop, start, running, complete) to the matching
 * DownloadingFragment method, passing the task, and the exception on failure, unchanged.
 * setListener must run before any event, since every callback dereferences the stored fragment.
 */
package com.zenrevel.tv.fragment;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadingFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
	private DownloadingFragment obj;

	@Override
	public void onTaskFail(DownloadTask downloadTask, Exception e) {
		obj.taskFail(downloadTask,e);
	}

	@Override
	public void onTaskStop(DownloadTask downloadTask) {
		obj.taskStop(downloadTask);
	}

	@Override
	public void onTaskStart(DownloadTask downloadTask) {
		obj.taskStart(downloadTask);
	}

	@Override
	public void onTaskRunning(DownloadTask downloadTask) {
		obj.running(downloadTask);
	}

	@Override
	public void onTaskComplete(DownloadTask downloadTask) {
		obj.taskComplete(downloadTask);
	}

	@Override
	public void setListener(Object listener) {
		// Any listener that is not a DownloadingFragment makes this cast throw ClassCastException.
		obj = (DownloadingFragment)listener;
	}

}
