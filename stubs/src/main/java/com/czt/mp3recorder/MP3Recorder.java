// Stand-in for MP3Recorder (com.czt.mp3recorder): records the microphone into the given file with
// Android's MediaRecorder. The file holds AAC audio instead of MP3; MediaPlayer plays both.
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /**
     * Starts recording. Throws if the microphone or the file cannot be opened.
     */
    public void a() throws IOException {
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            throw e;
        }
        recorder = mediaRecorder;
    }

    /**
     * Stops recording and closes the file. Does nothing when not recording.
     */
    public void b() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was taken: the file stays empty
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
