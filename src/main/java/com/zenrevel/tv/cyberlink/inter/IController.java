package com.zenrevel.tv.cyberlink.inter;

import org.cybergarage.upnp.Device;

/**
 * Controls playback and volume on a DLNA renderer device.
 */
public interface IController {
	/* -------------------- AVTransport section -------------------- */

	/** Play media *//* 播放媒体资源 */
	public boolean play(Device device, String url, String _headerXML_);

	/** Pause playing *//* 暂停播放 */
	public boolean pause(Device device);

	/**
	 * Stop playback
	 * */public boolean stop(Device device);

	/**
	 * Adjust video playback position
	 *//* 调节视频播放位置 */
	public boolean seek(Device device, String relTime);

	/**
	 * Continue playing at the given speed
	 *//* 继续播放 */
	public boolean goon(Device device, String speed);

	/**
	 * @return Return to the format is "-hh: mm: ss", such as 00:06:50, not up
	 *         to 24:00:00.
	 *         返回的时间格式为(String)"-hh:mm:ss",例如00:06:50，不可超过24:00:00.
	 */
	public String getMediaDuration(Device device);

	/**
	 * Current playback position, returned in the time format: "-hh: mm: ss",
	 * such as 00:06:50, not up to 24:00:00.
	 * 
	 * 返回时间格式为(String)"-hh:mm:ss",例如00:06:50，不可超过24:00:00.
	 */
	public String getPositionInfo(Device dev);

	/** The transport state retrieves the current state of the transport service in DLAN Render
	*   Such as stop, playing , pause play.
	*
	*   得到该DLNA渲染器 传输状态
	*   比如停止、播放中、暂停播放....
	*/
	/**
	 * STOPPED : Stop state. PLAYING : playing . TRANSITIONING : Jump status.

	 * 例如停止、播放中、暂停播放....
	 * 
	 STOPPED : 停止状态＞
	 PLAYING : 播放中＞
	 TRANSITIONING : 跳转状态＞
	 */
	public String getTransportState(Device dev);

	/* ------------------- RenderingControl section -------------------- */

	public boolean setMute(Device dev, String DesiredMute);

	/* Mute state: 1 means muted; 0 means not muted */
	public String getMute(Device dev);

	/**
	 * Sets the renderer volume to DesiredVolume. The value is sent as given, so callers should
	 * keep it between getMinVolumeValue and getMaxVolumeValue for this device. Returns whether the
	 * request succeeded.
	 */
	public boolean setVoice(Device dev, int DesiredVolume);

	/**
	 * Returns the current renderer volume on the same scale that setVoice uses, so the two can be
	 * paired when stepping the volume up or down.
	 */
	public int getVoice(Device dev);

	/**
	 * Get the minimum value of device volume settings
	 */
	public int getMinVolumeValue(Device dev);

	/**
	 * Get the maximum value of device volume settings
	 */
	public int getMaxVolumeValue(Device dev);
}
