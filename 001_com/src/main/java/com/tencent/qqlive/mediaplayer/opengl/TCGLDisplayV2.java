package com.tencent.qqlive.mediaplayer.opengl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 2.0 display of one YUV420 frame: the three planes go to three luminance textures and
 * a fragment shader turns them into RGB. Must be created and used on the GL thread.
 */
public class TCGLDisplayV2 {
	private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
			+ "attribute vec2 aTexCoord;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "void main() {\n"
			+ "  gl_Position = aPosition;\n"
			+ "  vTexCoord = aTexCoord;\n"
			+ "}\n";
	private static final String FRAGMENT_SHADER = "precision mediump float;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "uniform sampler2D tY;\n"
			+ "uniform sampler2D tU;\n"
			+ "uniform sampler2D tV;\n"
			+ "void main() {\n"
			+ "  float y = 1.164 * (texture2D(tY, vTexCoord).r - 0.0625);\n"
			+ "  float u = texture2D(tU, vTexCoord).r - 0.5;\n"
			+ "  float v = texture2D(tV, vTexCoord).r - 0.5;\n"
			+ "  gl_FragColor = vec4(y + 1.596 * v, y - 0.391 * u - 0.813 * v, y + 2.018 * u, 1.0);\n"
			+ "}\n";

	private int program = 0;
	private int[] textures = null;
	private int viewWidth;
	private int viewHeight;
	private final FloatBuffer vertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	private final FloatBuffer texCoords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Drops the program and textures; the next frame builds them again.
	 */
	public void reset() {
		if (textures != null) {
			GLES20.glDeleteTextures(3, textures, 0);
			textures = null;
		}
		if (program != 0) {
			GLES20.glDeleteProgram(program);
			program = 0;
		}
	}

	/**
	 * rotation in degrees (multiples of 90), flip mirrors left to right, crop* are the pixels cut
	 * from the right and bottom, scale* the share of the view the picture takes.
	 */
	public void drawFrame(GL10 gl, byte[] yPlane, byte[] uPlane, byte[] vPlane, int yStride, int uvStride,
			int width, int height, float rotation, boolean flip, int cropX, int cropY, float scaleX, float scaleY) {
		if (program == 0) {
			program = buildProgram();
			textures = new int[3];
			GLES20.glGenTextures(3, textures, 0);
		}
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glUseProgram(program);
		upload(0, "tY", yPlane, yStride, height);
		upload(1, "tU", uPlane, uvStride, (height + 1) / 2);
		upload(2, "tV", vPlane, uvStride, (height + 1) / 2);

		float sx = scaleX > 0 ? scaleX : 1.0f;
		float sy = scaleY > 0 ? scaleY : 1.0f;
		vertices.clear();
		vertices.put(new float[] { -sx, -sy, sx, -sy, -sx, sy, sx, sy }).position(0);
		float right = (float) (width - cropX) / yStride;
		float bottom = (float) (height - cropY) / height;
		float[] corners = { 0, bottom, right, bottom, 0, 0, right, 0 };
		if (flip) {
			for (int i = 0; i < 8; i += 2) {
				corners[i] = right - corners[i];
			}
		}
		int turns = ((int) (rotation / 90) % 4 + 4) % 4;
		int[] order = { 0, 1, 3, 2 };
		float[] texture = new float[8];
		for (int i = 0; i < 4; i++) {
			int from = order[(i + turns) % 4];
			texture[order[i] * 2] = corners[from * 2];
			texture[order[i] * 2 + 1] = corners[from * 2 + 1];
		}
		texCoords.clear();
		texCoords.put(texture).position(0);

		int position = GLES20.glGetAttribLocation(program, "aPosition");
		int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
		GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
		GLES20.glEnableVertexAttribArray(position);
		GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
		GLES20.glEnableVertexAttribArray(texCoord);
		GLES20.glViewport(0, 0, viewWidth, viewHeight);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	private void upload(int unit, String sampler, byte[] plane, int stride, int rows) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, stride, rows, 0,
				GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(plane));
		GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), unit);
	}

	private static int buildProgram() {
		int program = GLES20.glCreateProgram();
		int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
		int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		return program;
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}
}
