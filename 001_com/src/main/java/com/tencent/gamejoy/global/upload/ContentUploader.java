/*
 * Sends a video file, one piece per HTTP request, to the upload server chosen by the apply step.
 * uploadChunk reads up to 128 KB at a given offset and fills an UploadBody with the check key and
 * the SHA-1, both decoded from hex. It serializes the body with encodeBody, prefixes a Header with
 * packRequest, and posts the bytes to the server's ftn_handler path, where ContentPieceListener
 * receives each reply. startUpload either sends the report request at once, when the task already
 * has a report token, or hands off to a ContentHashThread; start2 goes straight to the piece at
 * offset 0.
 */
package com.tencent.gamejoy.global.upload;

import android.text.TextUtils;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.upload.UploadUtil;
import com.tencent.component.net.http.upload.Uploader;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.utils.IOUtils;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.business.ReportUploadVideoRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ContentUploader
{
  ContentUploadListener listener;
  /**
   * Supplies the server IP, port and hex check key used for every piece; it must be non-null
   * before uploadChunk runs.
   */
  private ApplyUpload.ApplyUploadResult applyResult;
  /**
   * One listener instance is shared by all the piece requests of this uploader.
   */
  private AsyncRequestListener requestListener = new ContentPieceListener(this);
  VideoUploadTask task;

  public ContentUploader(VideoUploadTask paramVideoUploadTask, ApplyUpload.ApplyUploadResult paramApplyUploadResult)
  {
    this.task = paramVideoUploadTask;
    this.applyResult = paramApplyUploadResult;
  }

  private byte[] encodeBody(UploadBody paramUploadBody)
  {
    if (paramUploadBody != null)
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      try
      {
        // Each variable-length field is written as an int length followed by its bytes; a null
        // field writes length 0 and no bytes.
        if (paramUploadBody.checkKey == null)
        {
          localByteArrayOutputStream.write(ByteConvert.intToBytes(0));
        }
        else
        {
          localByteArrayOutputStream.write(ByteConvert.intToBytes(paramUploadBody.checkKeyLength));
          localByteArrayOutputStream.write(paramUploadBody.checkKey);
        }
        if (paramUploadBody.sha1 == null)
        {
          localByteArrayOutputStream.write(ByteConvert.intToBytes(0));
        }
        else
        {
          localByteArrayOutputStream.write(ByteConvert.intToBytes(paramUploadBody.sha1Length));
          localByteArrayOutputStream.write(paramUploadBody.sha1);
        }
        // File size, piece offset and piece length follow as longs, and the piece bytes come last,
        // only when they are present and non-empty.
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramUploadBody.fileSize));
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramUploadBody.offset));
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramUploadBody.dataLength));
        if ((paramUploadBody.data != null) && (paramUploadBody.dataLength > 0L))
          localByteArrayOutputStream.write(paramUploadBody.data);
        return localByteArrayOutputStream.toByteArray();
      }
      catch (IOException localIOException)
      {
        // On a write error the method falls through to return null, which uploadChunk treats as an
        // encoding failure.
        RLog.errorWithThrowable("ContentUploader", localIOException.getMessage(), localIOException);
      }
      finally
      {
        IOUtils.closeQuietly(localByteArrayOutputStream);
      }
    }
    return null;
  }

  private byte[] packRequest(Header paramHeader, byte[] paramArrayOfByte)
  {
    if ((paramHeader != null) && (paramArrayOfByte != null))
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      try
      {
        // Header fields are written as longs in the order magic, command, sequence, bodyLength,
        // and the encoded body follows; reserved is not written.
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramHeader.magic));
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramHeader.command));
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramHeader.sequence));
        localByteArrayOutputStream.write(ByteConvert.longToBytes(paramHeader.bodyLength));
        localByteArrayOutputStream.write(paramArrayOfByte);
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        return arrayOfByte;
      }
      catch (IOException localIOException)
      {
        RLog.errorWithThrowable("ContentUploader", localIOException.getMessage(), localIOException);
        return null;
      }
      finally
      {
        IOUtils.closeQuietly(localByteArrayOutputStream);
      }
    }
    return null;
  }

  public void setListener(ContentUploadListener paramContentUploadListener)
  {
    this.listener = paramContentUploadListener;
  }

  /**
   * Starts with the piece at offset 0, skipping the report-token and ContentHashThread step that
   * startUpload takes.
   */
  public void start2()
  {
    uploadChunk(0);
  }

  final void startUpload()
  {
    // With a stored report token only the report request is sent; otherwise the next step runs on
    // a new ContentHashThread built on this uploader.
    if (!TextUtils.isEmpty(this.task.reportToken))
    {
      reportUpload();
      return;
    }
    new ContentHashThread(this).start();
  }

  final void reportUpload()
  {
    ReportUploadVideoRequest localReportUploadVideoRequest = new ReportUploadVideoRequest(null, this.task.title, this.task.vid, this.task.fileSize, this.task.description, this.task.reportToken);
    localReportUploadVideoRequest.setRequestListener(new ReportFinishListener(this));
    GameJoyProtocolManager.getInstance().sendRequest(localReportUploadVideoRequest);
  }

  void uploadChunk(int paramInt)
  {
    // applyResult must be set, because the URL and check key are read from it before the task is
    // checked for null.
    String str1 = "http://" + this.applyResult.serverIp + ":" + this.applyResult.serverPort + "/ftn_handler";
    String str2 = this.applyResult.checkKey;
    if (this.task != null)
    {
      // read at most 128 KB of the file starting at the given offset
      UploadUtil.RetrieveSendDataResult localRetrieveSendDataResult = UploadUtil.retrieveSendData(this.task, paramInt, 131072);
      if (localRetrieveSendDataResult != null)
      {
        if (localRetrieveSendDataResult.errorCode == 0)
        {
          UploadBody localUploadBody = new UploadBody();
          localUploadBody.checkKey = HexUtil.hexStr2Bytes(str2);
          // A check key that decodes to null or to an empty array gets length 0, the same length
          // encodeBody writes when the key is null.
          localUploadBody.checkKeyLength = (short)((localUploadBody.checkKey != null) && (localUploadBody.checkKey.length != 0) ? localUploadBody.checkKey.length : 0);
          localUploadBody.offset = paramInt;
          localUploadBody.data = localRetrieveSendDataResult.data;
          // The length comes from the bytes actually read, not from the 128 KB limit, so a piece
          // shorter than the limit is described by its real size.
          localUploadBody.dataLength = (localUploadBody.data == null ? 0L : localUploadBody.data.length);
          localUploadBody.fileSize = this.task.fileSize;
          localUploadBody.sha1 = HexUtil.hexStr2Bytes(this.task.sha1);
          localUploadBody.sha1Length = (short)((localUploadBody.sha1 != null) && (localUploadBody.sha1.length != 0) ? localUploadBody.sha1.length : 0);
          byte[] arrayOfByte = encodeBody(localUploadBody);
          if (arrayOfByte != null)
          {
            Header localHeader = new Header();
            // bodyLength counts only the encoded body, not the header; sequence stays 0 and
            // command is 1000 for every piece.
            localHeader.bodyLength = arrayOfByte.length;
            localHeader.command = 1000L;
            localHeader.magic = -1412589450L;
            arrayOfByte = packRequest(localHeader, arrayOfByte);
            if (arrayOfByte != null)
              Uploader.getInstance().upload(str1, arrayOfByte, this.requestListener);
          }
          else
          {
            // An encoding failure aborts the task with -104. A read error aborts with the code and
            // message from the read, and a missing read result aborts with -105.
            this.task.abort(-104, "组包失败", "组包失败", true);
          }
        }
        else
        {
          this.task.abort(localRetrieveSendDataResult.errorCode, localRetrieveSendDataResult.errorMessage, localRetrieveSendDataResult.errorMessage, true);
        }
      }
      else
      {
        this.task.abort(-105, "读取分片数据失败", "读取分片数据失败", true);
      }
    }
  }

  /**
   * Fixed prefix of every request; packRequest writes every field except reserved, each as a long.
   */
  public static class Header
  {
    public long bodyLength;
    public long command;
    public long magic;
    public int reserved;
    public long sequence;
  }

  /**
   * Payload of one piece request; uploadChunk sets the two short length fields from the sizes of
   * checkKey and sha1.
   */
  public static class UploadBody
  {
    public byte[] checkKey;
    public short checkKeyLength;
    public byte[] data;
    public long dataLength;
    public long fileSize;
    public long offset;
    public byte[] sha1;
    public short sha1Length;
  }

  public static class UploadResponse
  {
    public Header header;
    public long length;
    public byte status;
  }

  /**
   * Callbacks for the outcome of a whole upload; VideoUploadTask implements them.
   */
  public static abstract interface ContentUploadListener
  {
    public abstract void onUploadFailure(boolean paramBoolean);

    public abstract void onUploadSuccess(boolean paramBoolean);
  }
}
