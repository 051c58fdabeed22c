/*
 * Decodes one still Bitmap from a video file descriptor with MediaMetadataRetriever and wraps it
 * for Glide's bitmap pool. Two disk options steer decoding: TARGET_FRAME picks the time in
 * microseconds and FRAME_OPTION picks the retriever's seek mode. Both options write their values
 * into the cache key, so different frames are cached separately. handles() checks whether the
 * retriever accepts the descriptor, while decode() validates the options, pulls the frame and
 * closes the descriptor. Each call builds its own retriever from the factory and releases it in a
 * finally block.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Opens an {@link android.graphics.Bitmap} for a given video file.
 *
 * <p>When the default frame is requested, the frame option is ignored.
 */
public class VideoBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

  /**
   * Option passed to {@link android.media.MediaMetadataRetriever#getFrameAtTime(long, int)}
   * together with the target frame.
   *
   * @see android.media.MediaMetadataRetriever
   */
  public static final Option<Integer> FRAME_OPTION =
      Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
          null,
          new Option.CacheKeyUpdater<Integer>() {
            // One buffer is shared by every key update, so writes to it are synchronized on the
            // buffer itself; its four bytes hold one int.
            private final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

            @Override
            public void update(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
              // A null frame option adds nothing to the digest, neither the key bytes nor a value.
              if (value != null) {
                messageDigest.update(keyBytes);
                synchronized (buffer) {
                  // Rewinding before putInt makes each update write bytes 0 to 3 again, instead of
                  // overflowing after the first use.
                  buffer.position(0);
                  messageDigest.update(buffer.putInt(value).array());
                }
              }
            }
          });

  /**
   * Specifies the frame to extract from the video, in microseconds. -1 requests the default
   * frame; other negative values are rejected.
   *
   * @see android.media.MediaMetadataRetriever#getFrameAtTime(long)
   */
  public static final Option<Long> TARGET_FRAME =
      Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame",
          -1L,
          new Option.CacheKeyUpdater<Long>() {
            // Eight bytes hold one long, and the buffer is reused across updates under the same
            // lock pattern as the frame option.
            private final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
            @Override
            public void update(byte[] keyBytes, Long value, MessageDigest messageDigest) {
              messageDigest.update(keyBytes);
              synchronized (buffer) {
                buffer.position(0);
                messageDigest.update(buffer.putLong(value).array());
              }
            }
          });

  private static final MediaMetadataRetrieverFactory DEFAULT_FACTORY =
      new MediaMetadataRetrieverFactory();
  private final BitmapPool bitmapPool;
  private final MediaMetadataRetrieverFactory factory;

  public VideoBitmapDecoder(Context context) {
    this(Glide.get(context).getBitmapPool());
  }

  public VideoBitmapDecoder(BitmapPool bitmapPool) {
    this(bitmapPool, DEFAULT_FACTORY);
  }

  /**
   * Package-private so a different retriever factory can be supplied; the public constructors pass
   * the shared default.
   */
  VideoBitmapDecoder(
      BitmapPool bitmapPool, MediaMetadataRetrieverFactory retrieverFactory) {
    this.bitmapPool = bitmapPool;
    this.factory = retrieverFactory;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) throws IOException {
    MediaMetadataRetriever mediaMetadataRetriever = factory.build();
    try {
      // Any RuntimeException from setDataSource counts as an unsupported source, and the retriever
      // is released in every case.
      mediaMetadataRetriever.setDataSource(source.getFileDescriptor());
      return true;
    } catch (RuntimeException e) {
      return false;
    } finally {
      mediaMetadataRetriever.release();
    }
  }

  @Override
  public Resource<Bitmap> decode(ParcelFileDescriptor resource, int outWidth, int outHeight,
      Options options) throws IOException {
    // Example: -1 selects the retriever's default frame, 0 and larger pass through, and -5 throws
    // before any retriever is built.
    long frameTimeMicros = options.get(TARGET_FRAME);
    if (frameTimeMicros < 0 && frameTimeMicros != -1) {
      throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: "
          + frameTimeMicros);
    }
    // This is read only when a specific time is requested.
    Integer frameOption = options.get(FRAME_OPTION);

    MediaMetadataRetriever mediaMetadataRetriever = factory.build();
    Bitmap result = null;
    try {
      mediaMetadataRetriever.setDataSource(resource.getFileDescriptor());
      // With -1 the frame option is not used at all, which matches the class note.
      if (frameTimeMicros == -1) {
        result = mediaMetadataRetriever.getFrameAtTime();
      } else if (frameOption == null) {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros);
      } else {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
      }
    } finally {
      // The retriever is released even when frame extraction throws, but the descriptor is closed
      // only when extraction succeeds.
      mediaMetadataRetriever.release();
    }
    resource.close();
    return BitmapResource.obtain(result, bitmapPool);
  }

  /**
   * Wraps the retriever constructor so that the package-private constructor can supply another
   * implementation.
   */
  static class MediaMetadataRetrieverFactory {
    public MediaMetadataRetriever build() {
      return new MediaMetadataRetriever();
    }
  }
}
