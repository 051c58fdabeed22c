package com.tencent.qt.media.misc;

import java.io.IOException;

/**
 * Each read names an absolute byte position, so callers may read out of order.
 */
public interface IMediaDataSource {
    /**
     * Reads bytes of the media at the given offset into a buffer.
     *
     * @param position the byte offset in the media to read from
     * @param buffer   the buffer to be filled with data
     * @param offset   the offset into the buffer at which data should be written
     * @param size     the number of bytes requested
     * @return the number of bytes read
     * @throws IOException any error which occurs during reading data
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /**
     * Returns the size of the media which is being read.
     *
     * @throws IOException any error which occurs while determining the size
     */
    long getSize() throws IOException;

    /**
     * Closes the data source and releases any associated resources.
     *
     * @throws IOException any error which occurs while closing
     */
    void close() throws IOException;
}
