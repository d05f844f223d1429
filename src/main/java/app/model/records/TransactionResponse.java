package app.model.records;

import app.model.response.ApiResponse;

/** A login-type reply (error flag, message and login data) that the detail mapper hands to mapTransaction. */
public class TransactionResponse extends ApiResponse {
}
