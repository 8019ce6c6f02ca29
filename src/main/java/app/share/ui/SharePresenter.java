/*
 * Presenter contract that receives the ShareView through TaskCallback's onResult and onComplete.
 */
package app.share.ui;

import app.core.task.TaskCallback;

public interface SharePresenter extends TaskCallback<ShareView> {

}
