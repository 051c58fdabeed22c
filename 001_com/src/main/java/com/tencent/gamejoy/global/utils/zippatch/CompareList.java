/*
 * Compares two manifest digest maps, each mapping an entry name to its digest line, to sort the
 * entries of an old package. parseManifests reads both manifest files through ParseManifestFile.
 * compareManifests then walks the old map's names and fills two shared collections: names missing
 * from the new map and names whose digest is unchanged. Callers that pass null maps must run
 * parseManifests first, since null falls back to the parsed manifests.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * 比较出新老版本里不同的文件
 * 
 */
public class CompareList {
    // 清单文件
    private ParseManifestFile oldManifest;
    private ParseManifestFile newManifest;
    private ArrayList pendingFiles = new ArrayList();
    /**
     * 新包中没有摘要的文件
     */
    private ArrayList changedFiles = new ArrayList();
    /**
     * 不变
     */
    private HashMap sameFiles = new HashMap();
    private String oldPath;
    private String newPath;

    public CompareList() {
    }

    public CompareList(String oldPath, String newPath) {
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    /**
     * 解析新老清单文件
     */
    public void parseManifests() {
        oldManifest = new ParseManifestFile(oldPath);
        oldManifest.parse();
        newManifest = new ParseManifestFile(newPath);
        newManifest.parse();
    }

    /**
     * 比较清单文件
     */
    public void compareManifests(HashMap manifestNew, HashMap manifestOld) {
        // A null argument means the digests parsed by parseManifests are used; newManifest and
        // oldManifest stay null until that call.
        if (manifestNew == null) {
            manifestNew = newManifest.getDigests();
        }
        if (manifestOld == null) {
            manifestOld = oldManifest.getDigests();
        }

        // Only names in the old map are visited, so names found only in the new map reach neither
        // collection, and names whose digests differ are recorded in neither.
        Set dnameSet = manifestOld.keySet();
        Iterator iterator = dnameSet.iterator();
        while (iterator.hasNext()) {
            String dname = (String) iterator.next();
            String digestNew = (String) manifestNew.get(dname);
            String digestOld = (String) manifestOld.get(dname);

            if (digestNew == null || digestNew.length() == 0) {
                // 在新包中找不到，说明新包把这个文件删除了
                changedFiles.add(dname);
            } else {
                if (digestOld.equals(digestNew)) {
                    // 这里不对这种文件作过多处理
                    sameFiles.put(dname, 0);
                }
            }
        }
    }

    /**
     * @return Returns the changedFiles.
     */
    public ArrayList getChangedFiles() {
        return changedFiles;
    }

    /**
     * @param changedFiles
     *            The changedFiles to set.
     */
    public void setChangedFiles(ArrayList changedFiles) {
        this.changedFiles = changedFiles;
    }

    /**
     * @return Returns the sameFiles.
     */
    public HashMap getSameFiles() {
        return sameFiles;
    }

    /**
     * @param sameFiles
     *            The sameFiles to set.
     */
    private void setSameFiles(HashMap sameFiles) {
        this.sameFiles = sameFiles;
    }

}
