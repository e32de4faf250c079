/*
 * Receives the outcome of the review-info request and, only when that task succeeded, passes its
 * ReviewInfo with AppMain to AppMain's review manager to start the review flow.
 */
package app.view;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.ixberel.blockcall.AppMain;

/**
 * Completion listener of AppMain's review request: on success the review flow is launched.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final AppMain appMain;

    public ReviewRequestListener(AppMain appMain) {
        this.appMain = appMain;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // On failure nothing happens, because getResult on a failed task throws instead of
        // returning a ReviewInfo.
        if (task.isSuccessful()) {
            appMain.reviewManager.launchReviewFlow(appMain, task.getResult());
        }
    }
}
