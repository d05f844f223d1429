/*
 * Subscriber for BaseResponse results that overrides nothing, so EmptySubscriber's behaviour
 * applies; deleteNotification passes one in.
 */
package app.notifications;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class BaseResponseObserver extends EmptySubscriber<BaseResponse> {
}
