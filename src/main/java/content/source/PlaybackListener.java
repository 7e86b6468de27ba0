/*
 * Callbacks for playback events: load, load failure, play, completion and errors.
 */
package content.source;

public interface PlaybackListener {
  void onError(Exception exception);

  void onComplete();

  void onLoad();

  void onLoadError();

  void onPlay();
}
