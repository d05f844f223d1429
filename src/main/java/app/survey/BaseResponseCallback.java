/*
 * A subscriber for BaseResponse results that adds no methods of its own to EmptySubscriber.
 */
package app.survey;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class BaseResponseCallback extends EmptySubscriber<BaseResponse> {}
