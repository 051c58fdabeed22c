package com.tencent.xrecom.xgather.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class Utils {

	/**
	 * 读取文件全部内容，以字节数据形式返回.
	 *
	 * @param file 文件
	 * @return 文件内容
	 * @throws java.io.IOException 读取文件发生内部错误时抛出的异常
	 */
	public static byte[] readFile(File file) throws IOException {
		final byte[] data;
		// A missing file also reports length 0, so it returns an empty array without opening a
		// stream.
		int fileSize = (int) file.length();

		if (fileSize == 0) {
			return new byte[0];
		}

		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(file));
			data = new byte[fileSize];
			bis.read(data);
		} finally {
			if (null != bis) {
				try {
					// Close errors are swallowed so they never replace the read result or an
					// exception from the read.
					bis.close();
				} catch (Exception ignored) {
				}
			}
		}

		return data;
	}

	/**
	 * 将字节数组的指定部分写入指定的文件.
	 *
	 * @param filePath      文件的路径名
	 * @param data          要写入的数据内容
	 * @param offsetInBytes 数据内容中的起始位置，以字节为单位
	 * @param len           写入的数据内容的长度，以字节为单位
	 * @return 是否成功写入目标文件
	 */
	public static boolean writeFile(String filePath, byte[] data, int offsetInBytes, int len) {
		FileOutputStream fos = null;

		try {
			// Creates missing parent directories first. Any IOException, including one from file
			// creation, ends in false instead of propagating.
			if (!ensureFile(filePath)) {
				return false;
			}
			// FileOutputStream truncates an existing file, so the previous content is replaced.
			fos = new FileOutputStream(filePath);
			fos.write(data, offsetInBytes, len);

			return true;

		} catch (FileNotFoundException ignored) {
		} catch (IOException ignored) {
		} finally {
			try {
				if (null != fos) {
					fos.close();
				}
			} catch (Exception ignored) {
			}
		}

		return false;
	}

	/**
	 * 确保文件存在，不存在时创建.
	 *
	 * @param filePath 文件的路径名
	 * @return 指定的文件是否存在，或者新创建文件是否成功
	 * @throws java.io.IOException 创建文件失败时抛出的异常
	 */
	public static boolean ensureFile(String filePath) throws IOException {
		return createFile(new File(filePath));
	}

	/**
	 * 创建文件，文件已存在时直接返回成功.
	 *
	 * @param f 文件
	 * @return 指定的文件是否存在，或者新创建文件是否成功
	 * @throws java.io.IOException 创建文件失败时抛出的异常
	 */
	public static boolean createFile(File f) throws IOException {

		boolean result = false;

		if (f.exists()) {
			result = true;
		} else {
			final File parent = f.getParentFile();
			// A bare name with no parent component, such as "a.txt", is refused with false even if
			// the file could be created.
			if (null == parent) {
				result = false;
			} else {
				// mkdirs also returns false when the directories already exist, so its result is
				// not used; createNewFile decides.
				if (!parent.mkdirs()) {
				}
				result = f.createNewFile();
			}
		}

		return result;
	}
}
