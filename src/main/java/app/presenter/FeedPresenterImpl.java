/*
 * Loads the feed's choices through ModeDispatchUseCase and turns the outcome into FeedView states:
 * progress first, then either content with items or retry with an error.
 */
package app.presenter;

import app.feed.Choice;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;
import app.usecase.PushTokenRequest;

import java.util.List;

public class FeedPresenterImpl implements FeedPresenter
{
    public final ModeDispatchUseCase interactor;
    public final PushTokenRequest saveRequest;
    public final FeedView view;

    public List<Choice> items;

    public FeedPresenterImpl(final FeedView view, final ModeDispatchUseCase interactor, final PushTokenRequest saveRequest)
    {
        this.view = view;
        this.interactor = interactor;
        this.saveRequest = saveRequest;
    }

    public final void loadItems()
    {

        // Progress shows while content and retry are hidden for the request; neither callback
        // below hides progress itself.
        view.showProgress();
        view.hideContent();
        view.hideRetry();
        interactor.execute(new EmptySubscriber(){

            @Override
            public void onError(Throwable t)
            {
                // Failure shows retry and clears any old error before the new one is shown.
                view.showRetry();
                view.hideError();
                // Only Exception subclasses get the detailed error; any other Throwable gets just
                // showRetry.
                if (t instanceof Exception) {
                    view.showError(new ErrorResult((Exception) t), false);
                }
            }

            @Override
            public void onNext(Object o) {
                List<Choice> items  = (List<Choice>) o;
                view.hideError();
                view.showContent();
                // The last loaded list is kept in items before it is shown.
                FeedPresenterImpl.this.items = items;
                view.showItems(FeedPresenterImpl.this.items);
            }

        });
    }

    @Override
    public void destroy()
    {
        // Disposes both use cases held by this presenter.
        interactor.dispose();
        saveRequest.dispose();
    }
}
