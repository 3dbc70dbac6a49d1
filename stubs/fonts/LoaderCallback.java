// Stand-in for androidx emoji2's metadata loader callback.
package fonts;

public interface LoaderCallback {
    void onLoaded(byte[] font);

    void onFailed(Throwable throwable);
}
