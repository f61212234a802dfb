// Stand-in for the Google Mobile Ads SDK class of this role (an ad service, not rebuilt), under the name the app gives it.
package unnamed;

/**
 * The placeholder ad has no video.
 */
public final class AdVideoController {

    private Callbacks callbacks;

    /**
     * Fixed false, unlike the SDK's per-ad answer.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class Callbacks {
    }
}
