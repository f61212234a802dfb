/*
 * Receives the video service's progress in order: the frame stage, then the encoding stage, then
 * the finished file's path.
 */
package unnamed;

/**
 * Progress of the video service: first the frames (0..100), then the encoding (0..100), then the
 * path of the finished video.
 */
public interface VideoProgressListener {

    void onFirstStageProgress(float progress);

    void onSecondStageProgress(float progress);

    void onVideoCreated(String path);
}
