/*
 * Records a file's total and available bytes, computed by StatFs as block counts multiplied by
 * block size. fromFile never lets a StatFs failure escape: any exception, including one from a
 * null file, leaves both sizes at 0. toString prints the path, available bytes and total bytes.
 */
package com.tencent.component.os.info;

import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    private File file;
    private long totalSpace;
    private long availableSpace;

    public void setFile(File file) {
        this.file = file;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public long getAvailableSpace() {
        return availableSpace;
    }

    public void setAvailableSpace(long availableSpace) {
        this.availableSpace = availableSpace;
    }
    
    /**
     * Long arithmetic avoids int overflow; for example, 1000 blocks of 4096 bytes give 4,096,000.
     */
    public static StorageInfo fromFile(File file) {
    	StorageInfo result = new StorageInfo();
    	result.setFile(file);

    	try {
	    	StatFs stat = new StatFs(file.getAbsolutePath());
	    	long blockSize = stat.getBlockSize();
	    	long totalBlock = stat.getBlockCount();
	    	long availableBlock = stat.getAvailableBlocks();
	    	result.setTotalSpace(totalBlock * blockSize);
	    	result.setAvailableSpace(availableBlock * blockSize);
    	} catch(Exception e) {
    		result.setAvailableSpace(0);
    		result.setTotalSpace(0);
    	}
    	
    	return result;
    }
    
    @Override
    public String toString() {
    	return String.format("[%s : %d / %d]",
    			file == null ? "NULL" : file.getAbsolutePath(),
    			getAvailableSpace(), getTotalSpace());
    }
}
