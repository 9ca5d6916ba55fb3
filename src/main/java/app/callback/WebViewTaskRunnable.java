package app.callback;

import com.solronex.copynsync.ShareReceiveActivity;

/** Posts an import progress status to the share sheet. */
public final class WebViewTaskRunnable implements Runnable {
    public final ShareReceiveActivity activity;
    public final String message;
    public final String headline;
    public final String detail;
    public final Float progress;

    public WebViewTaskRunnable(ShareReceiveActivity activity, String message, String headline, String detail, Float progress) {
        this.activity = activity;
        this.message = message;
        this.headline = headline;
        this.detail = detail;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.activity.updateStatus(true, this.message, this.headline, this.detail, this.progress);
    }
}
