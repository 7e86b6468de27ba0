package upload;

/**
 * Listener of a file upload (tag release documents, vehicle pictures). Its implementers name their progress and
 * result callbacks differently and nothing calls them through this type yet, so it holds no member.
 */
public interface UploadListener {
}
