/*
 * Calls the feed presenter and save subscriber make to toggle retry and content, list choices and
 * confirm saves.
 */
package app.presenter;

import android.content.Context;

import app.feed.Choice;
import presentation.base.BaseView;

import java.util.List;

public interface FeedView extends BaseView
{
    void showRetry();

    void showItems(final List<Choice> items);

    void showContent();

    void hideContent();

    Context getContext2();

    void onSaved();

    void hideRetry();
}
