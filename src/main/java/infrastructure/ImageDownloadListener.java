package infrastructure;

/**
 * The interface Image download listener.
 */
/*
 *  This interface for getting the callbacks.
 */
public interface ImageDownloadListener {
    /**
     * position and videoUrl are taken from the download broadcast extras.
     */
    void onDownloadSuccess(int position,String videoUrl);
    void onDownloadError();
}
