/*
 * Reports the outcome of the save request that saveReminders starts, acting on the presenter's
 * view. A response either shows its message or calls onRemindersSaved, and a failure becomes an
 * error display.
 */
package reminders;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class SaveRemindersCallback extends EmptySubscriber {
    public final ProfileRemindersPresenterImpl presenter;

    public SaveRemindersCallback(ProfileRemindersPresenterImpl presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onNext(Object response) {
        // The response must be a BaseResponse; any other type makes this cast throw.
        final BaseResponse baseResponse = (BaseResponse) response;
        presenter.view.hideError();
        // A response with getHasError set shows its message as a snackbar. Any other response
        // calls onRemindersSaved.
        if (baseResponse.getHasError()) {
            presenter.view.showSnackbar(baseResponse.getMessage());
        } else  {
            presenter.view.onRemindersSaved();
        }
    }
    
    @Override
    public void onError(Throwable exception) {
        presenter.view.hideError();
        // Only Exception subclasses are shown; an Error just clears the current error.
        if(exception instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }

}
