/*
 * Keeps one UploadManager per account uin, created the first time it is requested and held in a
 * static map keyed by the uin as a string; all of them share one TaskPersistenceAgent. addTask
 * raises a write-operation event for each video task that the base manager accepts. uploadPhoto
 * wraps a file path in a PhotoUploadTask and queues it.
 */
package com.tencent.gamejoy.global.upload;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameJoyUploadManager extends UploadManager
{
  private static volatile ConcurrentHashMap instances = new ConcurrentHashMap();
  private static UploadManager.PersistenceAgent persistenceAgent = new TaskPersistenceAgent();

  private GameJoyUploadManager()
  {
    super(persistenceAgent);
  }

  public static GameJoyUploadManager getInstance(long paramLong)
  {
    String str = String.valueOf(paramLong);
    GameJoyUploadManager localGameJoyUploadManager = (GameJoyUploadManager)instances.get(str);
    if (localGameJoyUploadManager == null)
    {
      // The second lookup under the map's lock stops two threads that ask for the same uin from
      // building two managers; the first lookup, without the lock, skips locking once the manager
      // exists.
      synchronized (instances)
      {
        localGameJoyUploadManager = (GameJoyUploadManager)instances.get(str);
        if (localGameJoyUploadManager == null)
        {
          localGameJoyUploadManager = new GameJoyUploadManager();
          instances.put(str, localGameJoyUploadManager);
        }
      }
    }
    return localGameJoyUploadManager;
  }

  /**
   * 上传一张图片：新建图片上传任务并加入队列，结果通过 callback 返回
   */
  public PhotoUploadTask uploadPhoto(String filePath, IUploadTaskCallback callback)
  {
    PhotoUploadTask task = new PhotoUploadTask();
    task.uploadFilePath = filePath;
    task.setOriginalFile(filePath);
    task.uploadTaskCallback = callback;
    addTask(task);
    return task;
  }

  @Override
  public boolean addTask(UploadTask paramUploadTask)
  {
    if (super.addTask(paramUploadTask))
    {
      // Only video tasks raise event 5 on the writeOperation source, with a new random id and the
      // task as payload; a task the base manager rejects raises nothing.
      if ((paramUploadTask instanceof VideoUploadTask))
        EventCenter.getInstance().notify(new EventSource("writeOperation"), 5, Event.EventRank.NORMAL, UUID.randomUUID().toString(), paramUploadTask);
      return true;
    }
    return false;
  }

  /**
   * The stored tasks are loaded and resumed when getInstance builds the manager, so a call on the
   * instance has nothing left to start.
   */
  public void resumeUploads()
  {
  }

  public void release()
  {
  }
}
