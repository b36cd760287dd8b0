/*
 * Mutable record of one download, filled by DownloadService and then updated by DownloadTask as
 * bytes arrive.
 */
package com.bravatia.box.service;

final class DownloadInfo
{
	final DownloadService service;
	public int downloadedBytes;
	public int progress;
	public int softId;
	/**
	 * Set to 7 after a completed download and 6 after a failure.
	 */
	public int status;
	public int totalBytes;
    public String filePath;
    public String taskName;
    public String url;

	DownloadInfo(DownloadService service) {
		this.service = service;
	}
}
