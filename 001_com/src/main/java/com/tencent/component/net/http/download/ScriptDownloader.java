/*
 * Downloader subclass that passes null to its parent constructor and adds nothing.
 */
package com.tencent.component.net.http.download;

public class ScriptDownloader extends Downloader {

	protected ScriptDownloader() {
		super(null);
	}

}
